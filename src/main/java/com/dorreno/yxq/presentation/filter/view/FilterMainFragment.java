/*
 * Shows four rows of filter tags and a paged list of content that matches the chosen tags.
 * onViewCreated asks the presenter for the filter options, and getfilterOptionsResponse passes a
 * non-null result to initAllRv. initAllRv fills the four tag rows and builds the first content
 * list from the options' alsoWatch data. Tag clicks, pull-to-refresh and load-more all write into
 * the shared fields category, genres, years, regions and pageNum, then call filterAlsoWatch with
 * them. filterAlsoWatchResponse replaces the list when pageNum is 1 and appends to it otherwise.
 */
package com.dorreno.yxq.presentation.filter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.base.BaseFragment;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.bean.FilterAlsoWatchBean;
import com.dorreno.yxq.bean.FilterOptionItemBean;
import com.dorreno.yxq.bean.FilterOptionsBean;
import com.dorreno.yxq.bean.GroupListBean;
import com.dorreno.yxq.bean.TagBean;
import com.dorreno.yxq.databinding.FragmentFilterBinding;
import com.dorreno.yxq.presentation.filter.adapter.FilterAdapter;
import com.dorreno.yxq.presentation.filter.adapter.FilterContentAdapter;
import com.dorreno.yxq.presentation.filter.presenter.FilterPresenter;
import com.dorreno.yxq.utils.SpacesItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FilterMainFragment extends BaseFragment<FilterPresenter> {
    public static final Logger log = LoggerFactory.getLogger(FilterMainFragment.class);
    public FragmentFilterBinding binding;
    /**
     * Rows currently in the content adapter: grouped content rows plus ad rows (type 1, built from
     * adPositionBean). It is kept in step with the adapter's data by clearing or appending to both
     * together.
     */
    public List<GroupListBean> list = new ArrayList<>();
    public FilterContentAdapter adapter;
    /**
     * Page to request next. 1 means the response replaces the list and a larger value means it is
     * appended. Any filter change or pull-to-refresh resets it to 1.
     */
    public int pageNum = 1;
    /**
     * Current value for each of the four filter dimensions. setupRV sets each one to its first
     * option, tag clicks overwrite it, and every filterAlsoWatch call sends all four together.
     */
    public String category , genres, years, regions;


    /**
     * Banner ad inserted between content groups. It is null when positionMap has no entry for the
     * key, and then no ad rows are added.
     */
    public AdPositionBean adPositionBean;


    public static FilterMainFragment newInstance() {
        return new FilterMainFragment();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentFilterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        log.info("filter onViewCreated");

        // The height is set once on this single object, and every ad row added later refers to
        // this same instance.
        adPositionBean = MyApplication.getApplication().positionMap.get("category_top_banner");
        if(adPositionBean != null){
            adPositionBean.setBannerHeight(100);
        }
        // Only the options are requested here. The content list is built later, when initAllRv
        // runs on the options result.
        mPresenter.getfilterOptions();

    }

    /**
     * Expects responseBean.getData() to be non-null. It replaces the four tag adapters and the
     * content adapter, and it registers the refresh listeners that read the same filter fields.
     */
    public final void initAllRv(FilterOptionsBean responseBean) {
        // The type index 0..3 picks which fixed tag view (tvType0..tvType3) and which filter field
        // setupRV updates.
        setupRV(binding.rvType0, responseBean.getData().getCategory(), 0);
        setupRV(binding.rvType1, responseBean.getData().getGenres(), 1);
        setupRV(binding.rvType2, responseBean.getData().getYears(), 2);
        setupRV(binding.rvType3, responseBean.getData().getRegions(), 3);

        // Clicking the fixed first tag goes back to that dimension's first option. Rebuilding the
        // row through setupRV restores the selected style and creates fresh unchecked TagBeans, so
        // a tag checked in the list loses its check. The content then reloads from page 1. If the
        // option list is null or empty, the click does nothing.
        binding.tvType0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (responseBean.getData().getCategory() != null && responseBean.getData().getCategory().size() >0){
                    category = responseBean.getData().getCategory().get(0).getValue();

                    setupRV(binding.rvType0, responseBean.getData().getCategory(), 0);
                    pageNum = 1;
                    mPresenter.filterAlsoWatch(pageNum, category, genres, years, regions);
                }

            }
        });
        binding.tvType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (null != responseBean.getData().getGenres() && responseBean.getData().getGenres().size()>0){
                    pageNum = 1;
                    genres = responseBean.getData().getGenres().get(0).getValue();
                    setupRV(binding.rvType1, responseBean.getData().getGenres(), 1);
                    mPresenter.filterAlsoWatch(pageNum, category, genres, years, regions);
                }

            }
        });
        binding.tvType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != responseBean.getData().getYears() && responseBean.getData().getYears().size()>0) {
                    pageNum = 1;
                    years = responseBean.getData().getYears().get(0).getValue();
                    setupRV(binding.rvType2, responseBean.getData().getYears(), 2);
                    mPresenter.filterAlsoWatch(pageNum, category, genres, years, regions);
                }
            }
        });
        binding.tvType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != responseBean.getData().getRegions() && responseBean.getData().getRegions().size()>0) {
                    regions = responseBean.getData().getRegions().get(0).getValue();
                    pageNum = 1;
                    setupRV(binding.rvType3, responseBean.getData().getRegions(), 3);
                    mPresenter.filterAlsoWatch(pageNum, category, genres, years, regions);
                }
            }
        });


        adapter = new FilterContentAdapter(requireActivity());
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvContent.setAdapter(adapter);
        // Adds 8dp of spacing, converted to pixels for the current screen density, between content
        // rows.
        SpacesItemDecoration item = new SpacesItemDecoration(UIUtil.dip2px(requireContext(), 8), 1008);
        binding.rvContent.addItemDecoration(item);
        // Cleared first so a repeated options response does not keep the rows from an earlier one.
        list.clear();
        // When an ad exists, one ad row goes in before groups 0, 3, 6 and so on. For example, 5
        // groups become ad, g0, g1, g2, ad, g3, g4, which is 7 rows.
        List<GroupListBean> beanList = GroupListBean.groupMessagesByNum3(responseBean.getData().getAlsoWatch());
        for (int i=0; i<beanList.size(); i++) {
            if (adPositionBean != null){
                if (i %3 == 0){
                    list.add(new GroupListBean(1,adPositionBean));

                }
            }
            list.add(beanList.get(i));
        }
        adapter.addData(list);


        setSmartRefresh();


    }

    /**
     * Item 0 goes into the fixed TextView for this type, styled as selected, and its value is
     * written to the matching filter field. Items 1 onward become unchecked tags in the horizontal
     * list. An empty dataList leaves the fixed view and the field unchanged and gives an empty
     * list. A type outside 0..3 only fills the list.
     */
    public final void setupRV(RecyclerView recyclerView, List<FilterOptionItemBean> dataList, int type) {
        List<TagBean> originList = new ArrayList<>();

        // The first option is shown in the fixed tag view, the rest go into the list
        for (int i = 0; i < dataList.size(); i++) {
            if (i == 0){
                if (type == 0){
                    binding.tvType0.setText(dataList.get(i).getLabel());
                    binding.tvType0.setBackgroundResource(R.drawable.bg_tag_sel);
                    binding.tvType0.setTextColor(context.getColor(R.color.color_F47044));
                    category = dataList.get(i).getValue();
                }else if (type == 1){
                    binding.tvType1.setText(dataList.get(i).getLabel());
                    binding.tvType1.setBackgroundResource(R.drawable.bg_tag_sel);
                    binding.tvType1.setTextColor(context.getColor(R.color.color_F47044));
                    genres = dataList.get(i).getValue();
                }else if (type == 2){
                    binding.tvType2.setText(dataList.get(i).getLabel());
                    binding.tvType2.setBackgroundResource(R.drawable.bg_tag_sel);
                    binding.tvType2.setTextColor(context.getColor(R.color.color_F47044));
                    years = dataList.get(i).getValue();
                }else if (type == 3){
                    binding.tvType3.setText(dataList.get(i).getLabel());
                    binding.tvType3.setBackgroundResource(R.drawable.bg_tag_sel);
                    binding.tvType3.setTextColor(context.getColor(R.color.color_F47044));
                    regions = dataList.get(i).getValue();
                }

                log.error("filterMainFragment value111:"+ dataList.get(i).getValue());
                log.error("filterMainFragment label111:"+dataList.get(i).getLabel());
            }else{
                originList.add(new TagBean(dataList.get(i), false, 0));
            }
        }

        // A new adapter is created on each call, so any checked state from the previous adapter is
        // discarded.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter<TagBean, BaseViewHolder> adapter = new FilterAdapter(getContext(),
                R.layout.item_filter_tag, originList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter,
                                    @NonNull View view, int i) {
                // Single selection: every tag is unchecked, then the clicked position is checked.
                // notifyDataSetChanged then redraws every tag so the earlier check disappears.
                List<TagBean> list = (List<TagBean>) baseQuickAdapter.getData();

                for (int j = 0; j < list.size(); j++) {
                    list.get(j).setCheck(false);
                }
                list.get(i).setCheck(true);
                ((FilterAdapter) baseQuickAdapter).setData1(list);

                baseQuickAdapter.notifyDataSetChanged();
                log.error("filterMainFragment value"+ list.get(i).getTag().getValue());
                log.error("filterMainFragment label"+list.get(i).getTag().getLabel());
               // Picking a tag from the list takes the selection off the fixed first tag, so that
               // tag is restyled as unselected. The clicked tag's value replaces this dimension's
               // field, and the other three fields stay as they were.
               if (type == 0){
                   category = list.get(i).getTag().getValue();
                   binding.tvType0.setBackgroundResource(R.drawable.bg_tag_dis);
                   binding.tvType0.setTextColor(context.getColor(R.color.color_666666));
               }else if (type == 1){
                   genres = list.get(i).getTag().getValue();
                   binding.tvType1.setBackgroundResource(R.drawable.bg_tag_dis);
                   binding.tvType1.setTextColor(context.getColor(R.color.color_666666));
               }else if (type == 2){
                   years = list.get(i).getTag().getValue();
                   binding.tvType2.setBackgroundResource(R.drawable.bg_tag_dis);
                   binding.tvType2.setTextColor(context.getColor(R.color.color_666666));
               }else if (type == 3){
                   regions = list.get(i).getTag().getValue();
                   binding.tvType3.setBackgroundResource(R.drawable.bg_tag_dis);
                   binding.tvType3.setTextColor(context.getColor(R.color.color_666666));
               }
                // A changed filter always restarts at page 1, so the response replaces the list
                // instead of appending to it.
                pageNum = 1;
                mPresenter.filterAlsoWatch(pageNum, category, genres, years, regions);
            }
        });
    }


    @Override
    public FilterPresenter getmPresenterInstance() {
        return new FilterPresenter();
    }

    public void reponseError(String errorMsg) {
        myToast(errorMsg);
    }

    /**
     * A null response is ignored. No rows are built, and no content request or refresh listener is
     * set up.
     */
    public void getfilterOptionsResponse(FilterOptionsBean responseBean) {
        if (responseBean != null) {
            initAllRv(responseBean);
        }
    }

    /**
     * dialogCancel runs first, so the dialog closes even when getData() is null. In that case the
     * list is left as it was. responseBean itself must be non-null.
     */
    public void filterAlsoWatchResponse(FilterAlsoWatchBean responseBean) {
        dialogCancel();
        if (responseBean.getData() != null) {
            if (pageNum == 1) {
                // The adapter is emptied and list is cleared together, so both start the new first
                // page from nothing.
                adapter.setNewInstance(new ArrayList<>());
                list.clear();
                if (responseBean.getData().size() > 0) {
                    List<GroupListBean> listBeans = GroupListBean.groupMessagesByNum3(responseBean.getData());
                    for (int i=0; i<listBeans.size(); i++) {
                        if (adPositionBean != null){
                            // The index counts groups within this response only. Every page
                            // therefore starts with its own ad row when an ad exists.
                            if (i %3 == 0){
                                list.add(new GroupListBean(1,adPositionBean));

                            }
                        }
                        list.add(listBeans.get(i));
                    }
                    adapter.addData(list);
                }else{
                    // An empty first page shows the empty layout with a transparent background in
                    // place of the rows.
                    View emptyView = getLayoutInflater().inflate(R.layout.empty_list_view, null);
                    RelativeLayout rl_view = emptyView.findViewById(R.id.rl_view);
                    rl_view.setBackgroundResource(R.color.transparent);
                    adapter.setEmptyView(emptyView);
                }
            }else{
                // An empty later page appends nothing, and pageNum keeps its incremented value.
                if (responseBean.getData().size() > 0) {
                    List<GroupListBean> listBeans = GroupListBean.groupMessagesByNum3(responseBean.getData());
                    List<GroupListBean> newItems = new ArrayList<>();
                    for (int i=0; i<listBeans.size(); i++) {
                        if (adPositionBean != null){
                            if (i %3 == 0){
                                // Page 2 with 4 groups appends ad, g0, g1, g2, ad, g3 to both list
                                // and the adapter.
                                newItems.add(new GroupListBean(1,adPositionBean));

                            }
                        }
                        newItems.add(listBeans.get(i));
                    }
                    list.addAll(newItems);
                    adapter.addData(newItems);
                }
            }

        }

    }

    /**
     * 刷新设置
     */
    private void setSmartRefresh() {
        // Both listeners send the current filter fields. Only pageNum differs between them, and
        // that decides whether filterAlsoWatchResponse replaces or appends.
        SmartRefreshLayout refreshLayout = binding.refreshLayout;

        refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            pageNum = 1;
            mPresenter.filterAlsoWatch(pageNum, category, genres, years, regions);
            // The refresh animation ends after 1000 ms whether or not the response has arrived
            // yet.
            refreshLayout1.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            // pageNum is incremented before the request, so the response takes the append branch
            // because pageNum is not 1.
            pageNum++;
            mPresenter.filterAlsoWatch(pageNum, category, genres, years, regions);
            refreshLayout1.finishLoadMore(1000);
        });
    }

}
