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
import com.dorreno.yxq.bean.BaseBean2;
import com.dorreno.yxq.bean.BatchDeleteBody;
import com.dorreno.yxq.bean.GroupHistoryItemBean;
import com.dorreno.yxq.bean.GuessSearchBean;
import com.dorreno.yxq.bean.HistoryItemBean;
import com.dorreno.yxq.bean.HistoryPageBean;
import com.dorreno.yxq.databinding.FragmentSearchItemBinding;
import com.dorreno.yxq.event.RefreshEvent;
import com.dorreno.yxq.presentation.detail.view.DetailActivity;
import com.dorreno.yxq.presentation.detail.view.TiktokVideoActivity;
import com.dorreno.yxq.presentation.historyandcollect.adapter.HistoryItemAdapter;
import com.dorreno.yxq.presentation.historyandcollect.presenter.HistoryPresenter;
import com.dorreno.yxq.utils.TimeGroupHelper;
import com.dorreno.yxq.view.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

import lombok.Generated;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HistoryItemFragment extends BaseFragment<HistoryPresenter> implements View.OnClickListener {
    public static final String KEY_TITLE = "key_title";

    @Generated
    public static final Logger log = LoggerFactory.getLogger(HistoryItemFragment.class);

    public String mTitle;

    public FragmentSearchItemBinding binding;
    public HistoryItemAdapter adapter;

    public int pageNum = 1;
    public int firstNum = 0;

    public static HistoryItemFragment newInstance(String title) {
        HistoryItemFragment fragment = new HistoryItemFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mTitle = getArguments().getString(KEY_TITLE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchItemBinding.inflate(inflater, container, false);
        initAdatpter();
        binding.tvCheckAll.setOnClickListener(this);
        binding.tvCheckDel.setOnClickListener(this);
        setSmartRefresh();
        pageNum = 1;
        mPresenter.historyPage(pageNum);
        return binding.getRoot();
    }

    private void setSmartRefresh() {
        binding.refreshLayout.setEnableRefresh(false);
    }

    private void initAdatpter() {
        binding.rvSearchItem.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new HistoryItemAdapter(requireActivity());
        binding.rvSearchItem.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HistoryItemAdapter adapter1 = (HistoryItemAdapter) adapter;
                GroupHistoryItemBean item = adapter1.getItem(position);
                if (item.getItemType() == 1) {
                    if (adapter1.isEdit()) {
                        adapter1.toggleItemCheck(position);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("content_id", item.getMessageItem().getContentId());
                        if (item.getMessageItem().getCategory().equals("短剧")) {
                            TiktokVideoActivity.newInstance(getContext(), bundle);
                        } else {
                            DetailActivity.newInstance(getContext(), bundle);
                        }
                    }
                } else if (item.getItemType() == 3) {
                    // "more" footer: load the next page
                    pageNum++;
                    mPresenter.historyPage(pageNum);
                }
            }
        });
    }

    public final void loadData(HistoryPageBean baseBean) {
        List<HistoryItemBean> result = baseBean.getData().getList();
        if (result.size() > 0) {
            List<GroupHistoryItemBean> typeBeanList = TimeGroupHelper.groupMessagesByTime(result);
            adapter.addData(typeBeanList);
            firstNum = adapter.getData().size();
            adapter.addData(new GroupHistoryItemBean(3, "更多"));
        } else {
            if (pageNum == 1) {
                adapter.addData(new GroupHistoryItemBean(4, "暂无数据"));
            }
        }
        mPresenter.guessLike();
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
    public HistoryPresenter getmPresenterInstance() {
        return new HistoryPresenter();
    }

    public void reponseError(String msg) {
        myToast(msg);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_check_all) {
            List<GroupHistoryItemBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getMessageItem() != null) {
                    if (binding.tvCheckAll.getText().equals("全选")) {
                        data.get(i).getMessageItem().setChecked(true);
                    } else {
                        data.get(i).getMessageItem().setChecked(false);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            if (binding.tvCheckAll.getText().equals("全选")) {
                binding.tvCheckAll.setText("取消全选");
            } else {
                binding.tvCheckAll.setText("全选");
            }
        } else if (id == R.id.tv_check_del) {
            showTipDialog("友情提示", "确定删除所有记录？", 0, new TipDialog.OnStateClickListener() {
                @Override
                public void onSure() {
                    List<Integer> listIds = new ArrayList<>();
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).getItemType() == 1 && adapter.getData().get(i).getMessageItem().isChecked()) {
                            listIds.add(adapter.getData().get(i).getMessageItem().getId());
                        }
                    }
                    if (listIds.size() > 0) {
                        BatchDeleteBody bean = new BatchDeleteBody();
                        bean.setIds(listIds);
                        mPresenter.historyBatchDelete(bean);
                    } else {
                        myToast("请选择要删除的内容");
                    }
                    tipDialogCancel();
                }

                @Override
                public void onCancel() {
                    tipDialogCancel();
                    EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_2004));
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent refreshEvent) {
        if (refreshEvent.getMsg().equals(RefreshEvent.msg_2001)) {
            binding.llCheck.setVisibility(View.VISIBLE);
            log.info("RefreshEvent msg_2001");
            binding.tvCheckAll.setText("全选");
            adapter.setEdit(true);
            List<GroupHistoryItemBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getMessageItem() != null) {
                    data.get(i).getMessageItem().setChecked(false);
                }
            }
            adapter.notifyDataSetChanged();
        } else if (refreshEvent.getMsg().equals(RefreshEvent.msg_2004)) {
            log.info("RefreshEvent msg_2004");
            binding.llCheck.setVisibility(View.GONE);
            adapter.setEdit(false);
            List<GroupHistoryItemBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getMessageItem() != null) {
                    data.get(i).getMessageItem().setChecked(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void historyBatchDeleteResponse(BaseBean2 baseBean) {
        if (baseBean.isData()) {
            adapter.setEdit(false);
            binding.llCheck.setVisibility(View.GONE);
            EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_2003));
            pageNum = 1;
            mPresenter.historyPage(pageNum);
        }
    }

    public void historyPageResponse(HistoryPageBean historyPageBean) {
        if (pageNum == 1) {
            adapter.getData().clear();
            loadData(historyPageBean);
        } else {
            List<HistoryItemBean> result = historyPageBean.getData().getList();
            if (result.size() > 0) {
                List<GroupHistoryItemBean> typeBeanList = TimeGroupHelper.groupMessagesByTime(result);
                adapter.addData(firstNum, typeBeanList);
                adapter.notifyDataSetChanged();
                firstNum = firstNum + typeBeanList.size();
            } else {
                adapter.removeAt(firstNum);
                myToast("没有更多数据了");
            }
        }
    }

    public void guessLikeResponse(GuessSearchBean guessSearchBean) {
        adapter.addData(new GroupHistoryItemBean(5, "猜你喜欢"));
        List<GroupHistoryItemBean> typeBeanList = TimeGroupHelper.groupMessagesByNum(guessSearchBean.getData());
        adapter.addData(typeBeanList);
    }
}
