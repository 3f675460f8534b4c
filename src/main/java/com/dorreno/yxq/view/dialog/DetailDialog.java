/*
 * Hosts a profile-history list in a full-width dialog anchored to the bottom of the screen. The
 * constructor collects the content, source and episode values. onCreateView packs them into a
 * Bundle for ProfileHistoryFragment.newInstance(1, bundle) inside fragment_container, and onStart
 * sets the window background, size and gravity. Callers can use refreshDialogHeight to re-fit the
 * window after the hosted fragment's content changes.
 */
package com.dorreno.yxq.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dorreno.yxq.R;
import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.bean.SourceItemBean;
import com.dorreno.yxq.presentation.profile.view.ProfileHistoryFragment;

import java.io.Serializable;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class DetailDialog extends DialogFragment implements View.OnClickListener {

    public DialogListener mListener;
    public List<SourceItemBean> listSource;
    public int contentID;
    public int selectNum;
    /**
     * Id of the selected source, passed on under a bundle key with the same spelling.
     */
    public int slectedSourceId;
    public ContentModel contentModel;
    public int currentEpisodeID;

    /**
     * Leaves every field at its default. On recreation, onCreateView skips building the bundle and
     * the child fragment manager restores the hosted fragment itself.
     */
    public DetailDialog() {
    }

    public DetailDialog(int selectNum, int contentID, ContentModel contentModel, List<SourceItemBean> listSource, int slectedSourceId, int currentEpisodeID) {
        this.selectNum = selectNum;
        this.contentID = contentID;
        this.contentModel = contentModel;
        this.listSource = listSource;
        this.slectedSourceId = slectedSourceId;
        this.currentEpisodeID = currentEpisodeID;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DefaultDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_detail_with_num, container, false);

        // Runs only on first creation, because adding the fragment again on restore would replace
        // the one the child manager already restored.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("selectNum", selectNum);
            bundle.putInt("contentID", contentID);
            bundle.putSerializable("contentModel", contentModel);
            // The list must be a Serializable implementation such as ArrayList, or this cast
            // throws ClassCastException; a null list passes.
            bundle.putSerializable("listSource", (Serializable) listSource);
            bundle.putInt("slectedSourceId", slectedSourceId);
            bundle.putInt("currentEpisodeID", currentEpisodeID);
            log.error("DetailDialog  currentEpisodeID:" + currentEpisodeID);
            // commit is asynchronous, so the child fragment attaches after this method returns.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, ProfileHistoryFragment.newInstance(1, bundle))
                    .commit();
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(
                        android.graphics.Color.TRANSPARENT));

                // Height is left entirely to the hosted fragment's content; no list cap is applied
                // here.
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                // 恢复WRAP_CONTENT，让高度根据内容自动调整
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // 强制底部对齐
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
                window.getDecorView().setPadding(0, 0, 0, 0);

                // 设置对话框属性
                dialog.setCanceledOnTouchOutside(true);
                // Outside taps and back dismiss the dialog, and nothing in this class calls
                // mListener.
                dialog.setCancelable(true);

            }
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    public void setDialogListener(DialogListener listener) {
        this.mListener = listener;
    }

    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }

    // 刷新对话框高度，可以在需要时调用
    public void refreshDialogHeight() {
        // Returns without effect when there is no window or the fragment is not attached or is
        // being removed, so callers need not check its state first.
        if (getDialog() != null && getDialog().getWindow() != null && isAdded() && !isRemoving() && !isDetached()) {
            // 刷新对话框布局
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();

            // 强制重新计算布局
            View decorView = window.getDecorView();
            // requestLayout and invalidate make the decor re-measure to the fragment's current
            // content. Re-applying the attributes then pushes the WRAP_CONTENT height back to the
            // window.
            decorView.requestLayout();
            decorView.invalidate();

            // 重新设置高度为WRAP_CONTENT，让Fragment内容决定高度
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

}
