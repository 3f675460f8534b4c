/*
 * Shows the ranking tab: a horizontal row of category tags above a one-column list of ranked
 * content mixed with ad slots. Opening the view asks for the categories. Their response puts the
 * default category into defcode and then requests the first page. Tag taps, pull-to-refresh and
 * load-more all work through pageNum and defcode, which the presenter also reads to drop stale
 * pages and roll back failed ones. rankingPageResponse replaces the list when pageNum is 1 and
 * appends otherwise, putting an ad row before every third item.
 */
package com.dorreno.yxq.presentation.rank.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.base.BaseFragment;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.bean.GroupListBean;
import com.dorreno.yxq.bean.RankingCategoriesBean;
import com.dorreno.yxq.bean.RankingCategoryBean;
import com.dorreno.yxq.bean.RankingPageBean;
import com.dorreno.yxq.bean.TagBean;
import com.dorreno.yxq.databinding.FragmentCategoryMainItemBinding;
import com.dorreno.yxq.event.RefreshAdEvent;
import com.dorreno.yxq.presentation.filter.adapter.FilterAdapter;
import com.dorreno.yxq.presentation.rank.adapter.RankingContentAdapter;
import com.dorreno.yxq.presentation.rank.presenter.RankingMainPresenter;
import com.dorreno.yxq.utils.SpacesItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 排行tab
 */
public class RankingMainFragment extends BaseFragment<RankingMainPresenter> implements View.OnClickListener {
    public static final Logger log = LoggerFactory.getLogger(RankingMainFragment.class);
    public FragmentCategoryMainItemBinding binding;
    /**
     * Created only once, so the rows survive onDestroyView while binding and the RecyclerView are
     * inflated anew.
     */
    public RankingContentAdapter adapter;//分页适配器
    /**
     * 1-based page shown or being loaded. Load-more raises it, refresh and tag taps reset it to 1,
     * and the presenter lowers it when a later page fails.
     */
    public int pageNum = 1;
    public final ArrayList<Class> fragments = new ArrayList<>();

    /**
     * Empty until categories arrive; the presenter compares it with the code each page response
     * was requested for.
     */
    public String defcode = "";//当前选择的排行分类

    public boolean addAd = false;//是否加载了广告
    public static RankingMainFragment newInstance(String code, String pos, long id) {
        return new RankingMainFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentCategoryMainItemBinding.inflate(inflater, container, false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),
                1);// 1 表示要显示的列数
        binding.rvContent.setLayoutManager(gridLayoutManager);
        if (adapter == null) {
            adapter = new RankingContentAdapter(requireActivity());
        }
        binding.rvContent.setAdapter(adapter);

        //item decoration
        int spanCount = 1; // 列数
        int spacing = UIUtil.dip2px(requireContext(), 8f); // 间隔
        // The decoration goes on the freshly inflated RecyclerView, so recreating the view does
        // not stack spacings.
        binding.rvContent.addItemDecoration(
                new SpacesItemDecoration(spacing,
                spanCount));

        setSmartRefresh();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only categories are requested here; the first page waits for their response so that
        // defcode already holds the default code.
        super.onViewCreated(view, savedInstanceState);
        // 初始化标签
        mPresenter.getRankingCategories();
    }

    @Override
    public void onDestroyView() {
        // A null binding lets late responses detect that the view is gone, as
        // getRankingCategoriesResponse checks.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Requests outlive the view and are cancelled only when the fragment itself is destroyed.
        mPresenter.cancelAllRequest();//结束阻塞的网络请求
        super.onDestroy();
    }

    @Override
    public RankingMainPresenter getmPresenterInstance() {
        return new RankingMainPresenter();
    }

    public void reponseError(String userMessage) {
        myToast(userMessage);
    }

    /**
     * 获取排行榜分类（成功）
     *
     * @param rankingCategoriesBean
     */
    public void getRankingCategoriesResponse(RankingCategoriesBean rankingCategoriesBean) {
        if (rankingCategoriesBean == null || rankingCategoriesBean.getData() == null || rankingCategoriesBean.getData().getList() == null)
            return;
        // The view may have been destroyed while the request was in flight.
        if (binding == null) return;
        List<RankingCategoryBean> dict1List = rankingCategoriesBean.getData().getList();//排行分类
        setupRV(binding.rvType0, dict1List);
        // Uses pageNum as it stands, 1 on first load, and the defcode that setupRV has just set.
        mPresenter.rankingPage(defcode, pageNum);//获取默认分类的排行榜数据
    }

    private void setupRV(RecyclerView mRecyclerView, List<RankingCategoryBean> dictListBeans) {
        List<TagBean> tagBeans = new ArrayList<>();
        for (int i = 0; i < dictListBeans.size(); i++) {
            // If several categories are marked default, the last one wins; if none is, defcode
            // keeps its previous value, which is empty on first load.
            if (dictListBeans.get(i).isDefaultSelected()) {
                defcode = dictListBeans.get(i).getCode();
                tagBeans.add(new TagBean(dictListBeans.get(i), true, 5));
            } else {
                tagBeans.add(new TagBean(dictListBeans.get(i), false, 5));
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter<TagBean, BaseViewHolder> adapter =
                new FilterAdapter(getContext(), R.layout.item_filter_tag, tagBeans);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                    int position) {
                List<TagBean> beans = (List<TagBean>) adapter.getData();
                // All checks are cleared first so that only the tapped tag stays selected.
                for (int i = 0; i < beans.size(); i++) {
                    beans.get(i).setCheck(false);
                }
                defcode = beans.get(position).getRankingCategoryBean().getCode();
                beans.get(position).setCheck(true);
                ((FilterAdapter) adapter).setData1(beans);//用来强制更新Selected
                adapter.notifyDataSetChanged();

                // Resetting to 1 makes the coming response replace the list instead of appending
                // to the previous category's rows.
                pageNum = 1;
                mPresenter.rankingPage(defcode, pageNum);//获取指定分类的排行榜数据
            }
        });
    }

    /**
     * 分页获取排行榜（成功）
     *
     * @param rankingPageBean
     */
    @SuppressLint("NotifyDataSetChanged")
    public void rankingPageResponse(RankingPageBean rankingPageBean) {
        // Replace versus append is decided by pageNum as it stands when the response arrives. The
        // presenter drops a page that a later switch or refresh has made stale.
        if (pageNum == 1) {
            // The list is cleared before the null check, so a first page with null data leaves an
            // empty list without the placeholder.
            adapter.setNewInstance(new ArrayList<>());
            if (rankingPageBean.getData() == null) return;
            if (rankingPageBean.getData().getList().size() <= 0) {//如果第一页数据返回0则展示空占位
                View emptyView = getLayoutInflater().inflate(R.layout.empty_list_view, null);
                TextView textView = emptyView.findViewById(R.id.tv_no_data);
                textView.setText("暂无数据");
                adapter.setEmptyView(emptyView);//空数据占位
            } else {
                // All ad rows share this one AdPositionBean, looked up by the key
                // "ranking_top_banner", with its banner height set to 100. Without that position
                // the ad rows stay empty.
                AdPositionBean adPositionBean = MyApplication.getApplication().positionMap.get(
                        "ranking_top_banner");
                if (adPositionBean != null) adPositionBean.setBannerHeight(100);
                List<ContentModel> contentModels = rankingPageBean.getData().getList();
                List<GroupListBean> groups = new ArrayList<>();
                for (int i = 0; i < contentModels.size(); i++) {
                    // An ad row goes before items 0, 3, 6 and so on: six items become ad, c0, c1,
                    // c2, ad, c3, c4, c5. This puts page 1's first card at position 1, where the
                    // adapter shows the rank label.
                    if (i % 3 == 0) {
                        groups.add(new GroupListBean(1, adPositionBean));
                    }
                    groups.add(new GroupListBean(3, contentModels.get(i)));
                }
                adapter.addData(groups);
                addAd = true;
            }
        } else {
            if (rankingPageBean.getData() == null) return;
            if (rankingPageBean.getData().getList().size() <= 0) {//如果第二页数据的返回为0则表示流到了尽头
                myToast("没有更多数据了");
            } else {
                AdPositionBean adPositionBean = MyApplication.getApplication().positionMap.get(
                        "ranking_top_banner");
                if (adPositionBean != null) adPositionBean.setBannerHeight(100);
                List<ContentModel> contentModels = rankingPageBean.getData().getList();
                List<GroupListBean> groups = new ArrayList<>();
                // The index restarts at 0 for each page, so every appended page also begins with
                // an ad row.
                for (int i = 0; i < contentModels.size(); i++) {
                    if (i % 3 == 0) {
                        groups.add(new GroupListBean(1, adPositionBean));
                    }
                    groups.add(new GroupListBean(3, contentModels.get(i)));
                }
                adapter.addData(groups);
            }
        }
    }

    /**
     * 设置智能刷新
     */
    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        ClassicsHeader classicsHeader = new ClassicsHeader(requireActivity());
        refreshLayout.setRefreshHeader(classicsHeader);
        BallPulseFooter refresh = new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale);
        refreshLayout.setRefreshFooter(refresh);
        // Refresh restarts at page 1 in the current category. The header closes after 1000 ms
        // whether or not the response has arrived.
        refreshLayout.setOnRefreshListener(layout -> {
            pageNum = 1;
            mPresenter.rankingPage(defcode, pageNum);
            layout.finishRefresh(1000);//延迟1000毫秒结束刷新
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // pageNum is raised before the request, so the presenter's stale check and rollback
            // compare against the page being loaded.
            pageNum++;
            mPresenter.rankingPage(defcode, pageNum);
            layout.finishLoadMore(1000);//延迟1000毫秒结束加载
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Paired with unregister in onDetach; EventBus rejects registering the same subscriber
        // twice, so an attach without a matching detach would fail.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshAdEvent message) {
        if (message.getMsg().equals(RefreshAdEvent.msg_3009)) {

        }
    }
}
