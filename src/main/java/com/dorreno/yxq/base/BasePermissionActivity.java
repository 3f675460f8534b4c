/*
 * Runtime permission handling through PermissionX, using two dialogs. A PermissionTextDialog
 * explains the need before asking. A RequestPermissionDialog appears when a permission is
 * permanently denied, and its confirm button opens the app's details page. The usual path runs
 * initPermissionTextDialog, then onPermissionTextSure when the user confirms, then
 * checkPermission, then the PermissionX request, and ends in afterCheckPermission with the result
 * and the request code. Subclasses override afterCheckPermission, which does nothing by default,
 * and may override afterExplainRequestReason.
 */
package com.dorreno.yxq.base;

import com.dorreno.yxq.utils.HelperUtils;
import com.dorreno.yxq.view.dialog.PermissionTextDialog;
import com.dorreno.yxq.view.dialog.RequestPermissionDialog;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public abstract class BasePermissionActivity extends BaseActivity implements PermissionTextDialog.OnClickListener, RequestPermissionDialog.OnClickListener {
    
    public PermissionTextDialog permissionTextDialog;
    public RequestPermissionDialog permissionDialog;
    
    /**
     * Each call replaces permissionDialog with a new dialog and shows it; the touch-outside
     * setting is applied after show.
     */
    public void initPermissionDialog(String permission){
        permissionDialog = new RequestPermissionDialog(this, permission);
        permissionDialog.setDialogListener(this);
        permissionDialog.show();
        permissionDialog.setCanceledOnTouchOutside(false);
    
    }
    
    /**
     * Only valid after initPermissionDialog has run, since the field is null until then.
     */
    public void permissionDialogCancel(){
        permissionDialog.dismiss();
    }
    public void initPermissionTextDialog(String permission_desc,String onSureBtnText,String permission) {
        // A single permission is wrapped into a one-element array, matching the varargs overload.
        permissionTextDialog = new PermissionTextDialog(this,permission_desc,onSureBtnText, new String[]{permission});
        permissionTextDialog.setDialogListener(this);
        permissionTextDialog.show();
        permissionTextDialog.setCanceledOnTouchOutside(false);

    }
    public void initPermissionTextDialog(String permission_desc,String onSureBtnText,String... permissions) {
        permissionTextDialog = new PermissionTextDialog(this,permission_desc,onSureBtnText, permissions);
        permissionTextDialog.setDialogListener(this);
        permissionTextDialog.show();
        permissionTextDialog.setCanceledOnTouchOutside(false);

    }
    public void initPermissionTextDialog(String permission_desc,String onSureBtnText,int requestCode, String... permissions) {
        // Carries the request code so confirming routes to the two-argument onPermissionTextSure.
        permissionTextDialog = new PermissionTextDialog(this,permission_desc,onSureBtnText,requestCode, permissions);
        permissionTextDialog.setDialogListener(this);
        permissionTextDialog.show();
        permissionTextDialog.setCanceledOnTouchOutside(false);
        
    }
    
    public void permissionTextDialogCancel() {
        permissionTextDialog.dismiss();
    }
    
    @Override
    public void onPermissionTextSure(String... permissions) {
        permissionTextDialogCancel();
        // Confirming without a request code uses 0, which afterCheckPermission receives.
        checkPermission(0,permissions);
    }
    
    @Override
    public void onPermissionTextSure(int requestCode , String... permissions) {
        permissionTextDialogCancel();
        // Code 1001 skips PermissionX and reports allGranted true with null lists, so handlers for
        // 1001 must not read those lists.
        if(requestCode==1001){
            afterCheckPermission(true,null,null,requestCode);
        }else
        checkPermission(requestCode,permissions);
    }
    
    @Override
    public void onPermissionTextCancel() {
        permissionTextDialogCancel();
    }

    public void checkPermission(int requestCode, String... permissions) {
        // Null permissions report failure with null lists and send no request.
        if (permissions == null) {
            afterCheckPermission(false,null,null,requestCode);
        } else {
            PermissionX.init(this)
                    .permissions(permissions)
                    .onExplainRequestReason(
                            (scope, deniedList, beforeRequest) -> afterExplainRequestReason(scope, deniedList, beforeRequest))
                    .onForwardToSettings((scope, deniedList) -> {
                        // 权限被永久拒绝后，弹窗提示用户去设置中手动开启
                        String message=null;
                        // The message depends only on the first denied permission. Any permission
                        // not listed here leaves message null, and null is passed to the dialog.
                        if (deniedList.get(0).equals("android.permission.ACCESS_FINE_LOCATION")) {
                            message="使用定位权限被拒绝";
                        }
                        if (deniedList.get(0).equals("android.permission.ACCESS_COARSE_LOCATION")) {
                            message="使用定位权限被拒绝";
                        }
                        if (deniedList.get(0).equals("android.permission.CAMERA")) {
                            message="使用相机权限被拒绝";
                        }
                        if (deniedList.get(0).equals("android.permission.READ_EXTERNAL_STORAGE")) {
                            message="使用文件读写权限被拒绝";
                        }
                        if (deniedList.get(0).equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            message="使用文件读写权限被拒绝";
                        }
                        if (deniedList.get(0).equals("android.permission.RECORD_AUDIO")) {
                            message="使用录音权限被拒绝";
                        }
                        initPermissionDialog(message);
                    })
                    .request((allGranted, grantedList, deniedList) -> {
                        // The request code captured from the call is passed through unchanged, so
                        // subclasses can tell requests apart.
                        afterCheckPermission(allGranted, grantedList, deniedList, requestCode);
                    });
        }
    }
    
    @Override
    public void onPermissionCancel() {
        permissionDialogCancel();
    }
    
    @Override
    public void onPermissionSure() {
        // Opens the app details screen so the user can grant the permission there, then closes the
        // dialog.
        HelperUtils.gotoAppDetailIntent(this);
        permissionDialogCancel();
    }
    
    /**
     * Shows the reason dialog that PermissionX waits for before it asks again or reports.
     * Subclasses may override it to explain a denied request their own way.
     */
    public void afterExplainRequestReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
        scope.showRequestReasonDialog(deniedList, "需要以下权限才能继续", "确定", "取消");
    }
    
    /**
     * Empty by default; subclasses act on the result here.
     */
    public void afterCheckPermission(boolean allGranted, List<String> grantedList, List<String> deniedList, int requestCode) {
    }
}
