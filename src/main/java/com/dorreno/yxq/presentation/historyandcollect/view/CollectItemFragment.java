/*
 * Lists one category's favorites page by page and handles selecting and batch-deleting them. The
 * category name comes from the arguments and goes with every favoritePage request. pageNum is
 * shared by the first load, pull-to-refresh, load-more and the type-3 row, and
 * favoritePageResponse reads it to decide between replacing and appending. Edit mode is driven
 * from outside: the activity's msg_2001 and msg_2004 events show or hide the check bar and reset
 * every check. After a confirmed delete, favoriteBatchDeleteResponse posts msg_2003 and msg_2004
 * and reloads page 1.
 */
package com.dorreno.yxq.presentation.historyandcollect.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorreno.yxq.R;
import com.dorreno.yxq.base.BaseFragment;
import com.dorreno.yxq.bean.BatchDeleteBody;
import com.dorreno.yxq.bean.FavoritePageBean;
import com.dorreno.yxq.bean.GroupHistoryItemBean;
import com.dorreno.yxq.bean.HistoryItemBean;
import com.dorreno.yxq.databinding.FragmentSearchItemBinding;
import com.dorreno.yxq.event.RefreshEvent;
import com.dorreno.yxq.presentation.detail.view.DetailActivity;
import com.dorreno.yxq.presentation.detail.view.TiktokVideoActivity;
import com.dorreno.yxq.presentation.historyandcollect.adapter.HistoryItemAdapter;
import com.dorreno.yxq.presentation.historyandcollect.presenter.CollectPresenter;
import com.dorreno.yxq.view.dialog.TipDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户--收藏子-通用Fragment
 */
@Slf4j
public class CollectItemFragment extends BaseFragment<CollectPresenter> implements View.OnClickListener {
    public FragmentSearchItemBinding binding;
    /**
     * 1-based number of the page last requested. It is reset to 1 before every full reload, and
     * favoritePageResponse reads it to choose between clearing and appending.
     */
    public int pageNum = 1;
    public HistoryItemAdapter adapter;//收藏条目的adapter
    /**
     * Argument key shared with CollectActivity, which stores the tab's category name under it.
     */
    public static final String KEY_CATEGORY = "key_category";
    /**
     * Stays null when no arguments were set; requests then go out with a null category.
     */
    public String category;

    public static CollectItemFragment newInstance(Bundle bundle) {
        CollectItemFragment fragment = new CollectItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDetach, so edit-mode events reach this fragment
        // for as long as it stays attached.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            category = getArguments().getString(KEY_CATEGORY);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentSearchItemBinding.inflate(inflater, container, false);

        // The adapter is created before the first request, so favoritePageResponse always has a
        // list to write into.
        initAdatpter();
        binding.tvCheckAll.setOnClickListener(this);
        binding.tvCheckDel.setOnClickListener(this);
        // Reset because the field outlives the view; a recreated view must start again from page 1
        // and replace rows instead of appending.
        pageNum = 1;
        mPresenter.favoritePage(pageNum, category);
        setSmartRefresh();
        return binding.getRoot();
    }

    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        //设置 Header 为 经典 样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        //设置 Footer 为 球脉冲 样式
        refreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // Both listeners update pageNum before requesting. The spinner closes after a fixed 1000
        // ms, not when the response arrives.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            pageNum = 1;
            mPresenter.favoritePage(pageNum, category);
            refreshLayout1.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            // Example: with pages 1 and 2 shown, pageNum becomes 3 and that page's rows are
            // appended.
            pageNum = pageNum + 1;
            mPresenter.favoritePage(pageNum, category);
            refreshLayout1.finishLoadMore(1000);
        });
    }

    public final void initAdatpter() {
        binding.rvSearchItem.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new HistoryItemAdapter(requireActivity());
        binding.rvSearchItem.setAdapter(adapter);

        //点击事件监听器
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HistoryItemAdapter adp = (HistoryItemAdapter) adapter;
                GroupHistoryItemBean entity = adp.getItem(position);
                // Type-6 rows hold a favorite entry. In edit mode a tap only toggles that row's
                // check; otherwise it opens the content, passing its id under "content_id".
                if (entity.getItemType() == 6) {
                    if (adp.isEdit()) {//编辑状态，点击后选择状态改变
                        adp.toggleItemCheck(position);
                    } else {//非编辑状态，点击跳转
                        Bundle bundle = new Bundle();
                        bundle.putInt("content_id", entity.getMessageItem().getContentId());
                        // Entries whose category is "短剧" open TiktokVideoActivity; every other
                        // category opens DetailActivity.
                        if (entity.getMessageItem().getCategory().equals("短剧")) {
                            TiktokVideoActivity.newInstance(getContext(), bundle);
                        } else {
                            DetailActivity.newInstance(getContext(), bundle);
                        }
                    }
                } else if (entity.getItemType() == 3) {
                    // The local copy shadows the field, is pre-incremented, then written back, so
                    // the field and the request agree. Example: pageNum 2 gives local 3, field 3,
                    // and page 3 is requested.
                    int pageNum = CollectItemFragment.this.pageNum;
                    mPresenter.favoritePage(CollectItemFragment.this.pageNum=++pageNum, category);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public CollectPresenter getmPresenterInstance() {
        return new CollectPresenter();
    }

    public void reponseError(String errorMsg) {
        myToast(errorMsg);
    }

//-----------------------------view-----------------------------
    @Override
    public void onClick(View v) {
        // The label decides the direction. "全选" checks every row that has a message item, any
        // other label unchecks them, and then the label flips. Rows without a message item are
        // skipped.
        if (v.getId() == R.id.tv_check_all) {
            List<GroupHistoryItemBean> list = adapter.getData();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getMessageItem() != null) {
                    if (binding.tvCheckAll.getText().equals("全选")) {
                        list.get(i).getMessageItem().setChecked(true);
                    } else {
                        list.get(i).getMessageItem().setChecked(false);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            if (binding.tvCheckAll.getText().equals("全选")) {
                binding.tvCheckAll.setText("取消全选");
            } else {
                binding.tvCheckAll.setText("全选");
            }
        } else if (v.getId() == R.id.tv_check_del) {
            // Only checked type-6 rows are collected. When none are checked, a toast is shown and
            // nothing is sent. The dialog closes in both cases.
            showTipDialog("友情提示", "确定删除所有记录？", 0, new TipDialog.OnStateClickListener() {
                @Override
                public void onSure() {
                    List<Integer> contentIds = new ArrayList<>();
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).getItemType() == 6) {
                            if (adapter.getData().get(i).getMessageItem().isChecked()) {
                                contentIds.add(adapter.getData().get(i).getMessageItem().getContentId());
                            }
                        }
                    }
                    if (contentIds.size() > 0) {
                        BatchDeleteBody requestBody = new BatchDeleteBody();
                        requestBody.setContentIds(contentIds);
                        mPresenter.favoriteBatchDelete(requestBody);
                    } else {
                        myToast("请选择要删除的内容");
                    }
                    tipDialogCancel();
                }

                @Override
                public void onCancel() {
                    tipDialogCancel();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent event) {
        // Sent by the activity's Edit tap to every registered tab. This shows the check bar,
        // clears all checks and resets the select-all label so its next tap checks everything.
        if (event.getMsg().equals(RefreshEvent.msg_2001)) {
            binding.llCheck.setVisibility(View.VISIBLE);
            log.info("RefreshEvent msg_2001");
            adapter.setEdit(true);
            binding.tvCheckAll.setText("全选");
            List<GroupHistoryItemBean> list = adapter.getData();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getMessageItem() != null) {
                    list.get(i).getMessageItem().setChecked(false);
                }
            }
            adapter.notifyDataSetChanged();
        } else if (event.getMsg().equals(RefreshEvent.msg_2004)) {
            // Leaves edit mode and clears all checks. The select-all label is left as is until the
            // next msg_2001 resets it.
            log.info("RefreshEvent msg_2004");
            binding.llCheck.setVisibility(View.GONE);
            adapter.setEdit(false);
            List<GroupHistoryItemBean> list = adapter.getData();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getMessageItem() != null) {
                    list.get(i).getMessageItem().setChecked(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
//-----------------------------view-----------------------------


//-----------------------------response-----------------------------
    public void favoriteBatchDeleteResponse() {
        // Runs after the server confirms the delete. msg_2003 resets the activity's Edit label;
        // msg_2004 reaches every registered tab, this one included, so all of them leave edit mode
        // and clear their checks. Page 1 is then reloaded so the deleted rows disappear.
        adapter.setEdit(false);
        binding.llCheck.setVisibility(View.GONE);
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_2003));
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_2004));
        pageNum = 1;
        mPresenter.favoritePage(pageNum, category);
    }

    public void favoritePageResponse(FavoritePageBean response) {
        // Reads the current pageNum: page 1 replaces the list and later pages append. The clear
        // happens before the data check, so a page-1 response without data leaves the list empty.
        if (pageNum == 1) {
            adapter.getData().clear();
        }
        if (response.getData() != null) {
            if (response.getData().getList().size() > 0) {
                List<HistoryItemBean> list = response.getData().getList();
                List<GroupHistoryItemBean> list1 = new ArrayList<>();
                for (HistoryItemBean bean : list) {
                    // Each entry is wrapped as a type-6 row, the type the click and delete code
                    // act on.
                    list1.add(new GroupHistoryItemBean(6, bean));
                }
                adapter.addData(list1);
            } else {
                // An empty page shows a toast. Only on page 1 is a single type-4 "暂无数据" row added
                // in place of the list; for example, an empty page 3 shows just the toast.
                myToast(getString(R.string.discover_no_more));
                if (pageNum == 1) {
                    adapter.addData(new GroupHistoryItemBean(4, "暂无数据"));
                }
            }
        }
        // Redraws the whole list, which also covers the direct clear of the backing list above
        // that the adapter was not told about.
        adapter.notifyDataSetChanged();
    }
//-----------------------------response-----------------------------
}
