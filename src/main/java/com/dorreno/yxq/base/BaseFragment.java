/*
 * Base fragment tied to a presenter of type P: onAttach creates the presenter through
 * getmPresenterInstance and binds the fragment to it, and onDestroy cancels its requests and
 * removes its disposables. It also offers waiting and tip dialogs, a check that blocks actions
 * while the profile is under review or rejected, and a permission flow. That flow runs from an
 * explanation dialog, through a PermissionX request, to a dialog that leads to app settings when a
 * permission is permanently denied. Results reach afterCheckPermission along with the request
 * code, and the fragment listens to both permission dialogs itself.
 */
package com.dorreno.yxq.base;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.utils.HelperUtils;
import com.dorreno.yxq.utils.SharedUtil;
import com.dorreno.yxq.utils.ToastUtil;
import com.dorreno.yxq.view.dialog.PermissionTextDialog;
import com.dorreno.yxq.view.dialog.RequestPermissionDialog;
import com.dorreno.yxq.view.dialog.TipDialog;
import com.dorreno.yxq.view.dialog.WaitingDialog;
import com.permissionx.guolindev.PermissionX;

import java.util.List;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView, PermissionTextDialog.OnClickListener, RequestPermissionDialog.OnClickListener {
    public static final String TAG = "BaseFragment";
    public Context context;
    public WaitingDialog waitingDialog;
    /**
     * Called on every attach, and its result is bound at once, so it must return a non-null
     * presenter.
     */
    public abstract P getmPresenterInstance();
    public P mPresenter;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        mPresenter = getmPresenterInstance();
        mPresenter.bindView(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Relies on mPresenter having been set in onAttach; presenter cleanup runs before the
        // fragment's own teardown.
        mPresenter.cancelAllRequest();
        mPresenter.removeDisposable();
        super.onDestroy();
    }


    /**
     * Removes this fragment through its parent's child manager, so it needs a parent fragment. Any
     * exception, including a missing parent, skips the removal. commitAllowingStateLoss lets it
     * run after state is saved.
     */
    public void destroySelf() {
        try {
            FragmentTransaction transaction = this.getParentFragment().getChildFragmentManager().beginTransaction();
            transaction.remove(this);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            new StringBuilder().append(context.getClass()).append("--------------").append(e);
        }
    }

    /*
     * 资料在审核中或被拒绝时显示提示
     * */
    public boolean messageIsWaitingForReviewOrRejected() {
        // Review is checked before rejection, so when both flags are set only the review toast
        // appears. The toast is skipped when the fragment is not added, because requireContext
        // would throw, but true is still returned so the caller stops.
        if (SharedUtil.isMessageWaitingForReview()) {
            if (isAdded()) {
                Toast.makeText(requireContext(), R.string.toast_plase_wait_until_profile_reviewed, Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        if (SharedUtil.isMessageRejected()) {
            if (isAdded()) {
                Toast.makeText(requireContext(), R.string.toast_please_update_profile, Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }

    /*
     * 权限检查结果回调
     * */
    public void afterCheckPermission(boolean granted, List<String> grantedList, List<String> deniedList, int requestCode) {

    }

    /*
     * 权限被拒绝后引导去设置
     * */
    public RequestPermissionDialog permissionDialog;

    /**
     * Each call builds a new dialog and overwrites permissionDialog, with this fragment as its
     * listener for cancel and settings.
     */
    public void initPermissionDialog(String title) {
        permissionDialog = new RequestPermissionDialog(requireContext(), title);
        permissionDialog.setDialogListener(this);
        permissionDialog.show();
        permissionDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onPermissionCancel() {
        permissionDialogCancel();
    }

    @Override
    public void onPermissionSure() {
        // Opens this app's system settings page first, then closes the dialog.
        HelperUtils.gotoAppDetailIntent(requireActivity());
        permissionDialogCancel();
    }

    public void permissionDialogCancel() {
        // Assumes initPermissionDialog has already created the dialog.
        permissionDialog.dismiss();
    }

    /*
     * 提示文本
     * */
    public PermissionTextDialog permissionTextDialog;

    /**
     * With exactly one tip argument, Java chooses this overload over the varargs one and wraps the
     * tip in a one-element array.
     */
    public void initPermissionTextDialog(String title, String text, String tips) {
        permissionTextDialog = new PermissionTextDialog(requireContext(), title, text, new String[]{tips});
        permissionTextDialog.setDialogListener(this);
        permissionTextDialog.show();
        permissionTextDialog.setCanceledOnTouchOutside(false);
    }

    public void initPermissionTextDialog(String title, String text, String... tips) {
        permissionTextDialog = new PermissionTextDialog(requireContext(), title, text, tips);
        permissionTextDialog.setDialogListener(this);
        permissionTextDialog.show();
        permissionTextDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Same as the other overloads but also forwards type to the dialog.
     */
    public void initPermissionTextDialog(String title, String text, int type, String... tips) {
        permissionTextDialog = new PermissionTextDialog(requireContext(), title, text, type, tips);
        permissionTextDialog.setDialogListener(this);
        permissionTextDialog.show();
        permissionTextDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onPermissionTextSure(String... permission) {
        // This overload always requests with code 0 after closing the text dialog.
        permissionTextDialogCancel();
        checkPermission(0, permission);
    }

    @Override
    public void onPermissionTextSure(int code, String... permission) {
        // Code 1001 skips the system request and reports success straight to afterCheckPermission
        // with null lists; any other code requests the permissions and echoes that code back.
        if (code == 1001) {
            afterCheckPermission(true, null, null, code);
        } else {
            checkPermission(code, permission);
        }
    }

    @Override
    public void onPermissionTextCancel() {
        permissionTextDialogCancel();
    }

    public void permissionTextDialogCancel() {
        permissionTextDialog.dismiss();
    }

    /**
     * i is not used for the request itself; it is handed back untouched to afterCheckPermission so
     * callers can tell requests apart.
     */
    private void checkPermission(int i, String... permission) {
        PermissionX.init(this)
                .permissions(permission)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    // PermissionX waits for this reason dialog before it asks again or reports.
                    scope.showRequestReasonDialog(deniedList, "需要以下权限才能继续", "确定", "取消");
                })
                .onForwardToSettings((scope, deniedList) -> {
                    // Only the first permanently denied permission chooses the settings dialog
                    // text.
                    initForwardToSetting(deniedList.get(0));
                })
                .request((allGranted, grantedList, deniedList) -> {
                    // allGranted is true only when every requested permission was granted.
                    afterCheckPermission(allGranted, grantedList, deniedList, i);
                });
    }

    /**
     * Maps a permission to a refusal message. Fine and coarse location share one text, as do
     * storage read and write. Any other permission passes a null title to initPermissionDialog.
     */
    public void initForwardToSetting(String permission) {
        String permissionString = null;
        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionString = "使用定位权限被拒绝";
        }
        if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            permissionString = "使用定位权限被拒绝";
        }
        if (permission.equals(Manifest.permission.CAMERA)) {
            permissionString = "使用相机权限被拒绝";
        }
        if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissionString = "使用文件读写权限被拒绝";
        }
        if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionString = "使用文件读写权限被拒绝";
        }
        if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
            permissionString = "使用录音权限被拒绝";
        }
        initPermissionDialog(permissionString);

    }

    /**
     * Any previous waiting dialog is dismissed whether or not it is showing. The new one cannot be
     * cancelled by back or outside touch.
     */
    public void dialogShow() {
        //启动之前判断是否有相关的WaitingDailog并关闭
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
        //打开新的Dailog
        waitingDialog = new WaitingDialog(context);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    public TipDialog tipDialog;

    /**
     * Null or empty messages are dropped; the application context is used, so the toast does not
     * depend on this fragment being attached.
     */
    public void myToast(String message) {
        if (!TextUtils.isEmpty(message))
            ToastUtil.showShort(MyApplication.getApplication(), message);
    }

    public void showTipDialog(String title, String content, int confirmResourceId, TipDialog.OnStateClickListener OnStateClickListener) {
        // Each call builds a new TipDialog and overwrites tipDialog; it closes with the back key
        // but not with an outside touch.
        tipDialog = new TipDialog(requireContext(), title, content, confirmResourceId);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setDialogListener(OnStateClickListener);
        tipDialog.setCancelable(true);
        tipDialog.show();
    }

    public void tipDialogCancel() {
        // Assumes showTipDialog has already created the dialog.
        tipDialog.dismiss();
    }

}
