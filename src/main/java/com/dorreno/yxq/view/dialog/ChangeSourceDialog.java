/*
 * Shows a bottom-anchored sheet that lists play sources, marks the current one and announces a
 * switch when the user taps another. The constructor stores the source list and the selected id.
 * onCreateView builds the list through initView and getSourceTags, and onStart sizes the window
 * and caps the list height. A tap rewrites the check flags in place and posts a RefreshEvent on
 * the default EventBus rather than calling DialogListener; only the cancel row calls the listener.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yxq.R;
import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.bean.SourceItemBean;
import com.dorreno.yxq.bean.TagBean;
import com.dorreno.yxq.event.RefreshEvent;
import com.dorreno.yxq.view.adapter.SourceContentAdapter;

import java.util.ArrayList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.greenrobot.eventbus.EventBus;

@Slf4j
public class ChangeSourceDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set through setDialogListener. The cancel row calls onCancel on it, and nothing in this
     * class calls onConfirm.
     */
    public DialogListener mListener;
    public List<SourceItemBean> listSource;
    public int contentID;
    public int selectNumID;
    public ContentModel contentModel;

    /**
     * Used when the system restores the dialog. Its sources and listener are not restored, so
     * onCreate closes it again.
     */
    public ChangeSourceDialog() {
        this(0, 0, null, new ArrayList<>());
    }

    public ChangeSourceDialog(int selectNum, int contentID, ContentModel contentModel, List<SourceItemBean> listSource) {
        this.selectNumID = selectNum;
        this.contentID = contentID;
        this.contentModel = contentModel;
        this.listSource = listSource;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_change_source, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is called in onCreate, before the dialog is built, so the style and the no-title
        // flag take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DefaultDialog);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    /**
     * Reads listSource and selectNumID and uses mListener on cancel, so these must be set before
     * onCreateView runs.
     */
    private void initView(View view){
        // 取消按钮
        view.findViewById(R.id.ll_cancel).setOnClickListener(v -> mListener.onCancel());

        // 播放源列表
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is filled once from getSourceTags, so the first check mark follows
        // selectNumID.
        BaseQuickAdapter<TagBean, BaseViewHolder> playSourceAdapter = new SourceContentAdapter(requireContext(), R.layout.item_source_tag2, getSourceTags());
        recyclerView.setAdapter(playSourceAdapter);
        playSourceAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast holds because the adapter was built with TagBean items.
                List<TagBean> data = (List<TagBean>) adapter.getData();
                // Every flag is cleared before the tapped one is set, so exactly one row is
                // checked afterwards, even if several source ids matched selectNumID at the start.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setCheck(false);
                }
                data.get(position).setCheck(true);
                ((SourceContentAdapter) adapter).setData1(data);
                // A full rebind redraws both the old and the new check mark. The event that
                // follows carries the tapped source's id, and the dialog stays open.
                adapter.notifyDataSetChanged();

                // 发送切换播放源事件
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_20013, data.get(position).getSourceItemBean().getId()));
            }
        });
    }

    // 构建播放源列表
    public final List<TagBean> getSourceTags(){
        // Builds one TagBean per source, in list order. A source is checked when its id equals
        // selectNumID, so if nothing matches no row is checked, and an empty list gives an empty
        // adapter. For example, ids 5, 7 and 9 with selectNumID 7 give false, true, false.
        List<TagBean> list = new ArrayList<>();
        for (int a=0; a<listSource.size(); a++){
            if(listSource.get(a).getId() == selectNumID){
                list.add(new TagBean(listSource.get(a),true,3));
            }else {
                list.add(new TagBean(listSource.get(a),false,3));
            }
        }
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the fragment has no dialog, none of the window settings below are applied.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The transparent background lets the layout's own shape show at its edges.
                window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
                
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                // 恢复WRAP_CONTENT，让高度根据内容自动调整
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // 强制底部对齐
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
                // Clearing the decor padding lets the full-width setting reach the screen edges.
                window.getDecorView().setPadding(0, 0, 0, 0);

                // 列表最大高度为屏幕高度的60%
                int maxHeightPx = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.6f);
                // maxHeightPx is measured in pixels; for example, a screen 2000 px tall gives
                // 1200.
                RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
                if (recyclerView != null) {
                    // Posting waits until the list has been laid out, so getHeight returns a real
                    // size rather than 0.
                    recyclerView.post(() -> {
                        ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
                        // Each run starts from WRAP_CONTENT and switches to the fixed maxHeightPx
                        // only when the laid-out height reaches it.
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        recyclerView.setLayoutParams(lp);
                        recyclerView.setMinimumHeight(0);
                        // 如果内容高度达到或超过最大高度，则重新设置为固定最大高度
                        if (recyclerView.getHeight() >= maxHeightPx) {
                            // With maxHeightPx at 1200, a list laid out at 1300 px is pinned to
                            // 1200 and scrolls, while one at 800 px keeps WRAP_CONTENT.
                            lp.height = maxHeightPx;
                            recyclerView.setLayoutParams(lp);
                        }
                    });
                }
                
                // 设置对话框属性
                dialog.setCanceledOnTouchOutside(true);
                // Together with setCanceledOnTouchOutside, this lets outside taps and back dismiss
                // the sheet without calling mListener.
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
}
