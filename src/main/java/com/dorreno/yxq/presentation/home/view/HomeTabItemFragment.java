/*
 * Shows one home tab's feed in a RecyclerView for the category passed in the arguments, with
 * pull-to-refresh and load-more on scroll. The home content response is flattened into
 * GroupMainItemBean rows on a background thread: banners, a ranking row, featured rows with ad
 * rows, and tabbed sections with a header, item rows and a "换一换" button. These rows are then
 * posted to the adapter on the UI thread. mGroupPositionMap records each tabbed section by type
 * with its start row, refresh API, selected tab and page number. Tab clicks and the button
 * re-request a section, and the response replaces its rows and recomputes start rows. page,
 * isLoading, hasMore and staleLoad tie scroll loading to refresh and to error callbacks.
 */
package com.dorreno.yxq.presentation.home.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.base.BaseFragment;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.bean.BannerListBean;
import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.bean.ContentPageBean;
import com.dorreno.yxq.bean.GroupMainItemBean;
import com.dorreno.yxq.bean.HomeContentBean;
import com.dorreno.yxq.bean.HomeRecommendBean;
import com.dorreno.yxq.bean.HomeTabCategoriesBean;
import com.dorreno.yxq.bean.SectionBean;
import com.dorreno.yxq.bean.SectionsBean;
import com.dorreno.yxq.bean.TabsBean;
import com.dorreno.yxq.databinding.FragmentHomeMainItemBinding;
import com.dorreno.yxq.event.RefreshEvent;
import com.dorreno.yxq.presentation.home.adapter.HomeMainItemAdapter;
import com.dorreno.yxq.presentation.home.presenter.HomeTabPresenter;
import com.dorreno.yxq.utils.TimeGroupHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeTabItemFragment extends BaseFragment<HomeTabPresenter> implements View.OnClickListener  {

    /**
     * Argument key for the HomeTabCategoriesBean read in onCreate; its name is the category string
     * sent with every presenter request.
     */
    public static final String KEY_CATEGORY = "HomeTabCategorie";
    public static final Logger log = LoggerFactory.getLogger(HomeTabItemFragment.class);
    public FragmentHomeMainItemBinding binding;
    public HomeMainItemAdapter adapter;
    public HomeTabCategoriesBean categoriesBean;
    // 分组信息，key=分组类型，value=分组的位置、刷新接口和数据
    public Map<String, SectionBean> mGroupPositionMap = new HashMap<>();

    /**
     * Load-more page number: starts at 1, is raised before each contentPage request, is reset to 1
     * by pull-to-refresh and is lowered again by reponseError when a load-more fails.
     */
    public int page = 1;
    /**
     * True while a contentPage request is outstanding, which keeps further scrolls from sending
     * another.
     */
    public boolean isLoading = false;
    /**
     * Cleared when a page comes back null or empty, which stops scroll loading until
     * pull-to-refresh sets it again.
     */
    public boolean hasMore = true;
    /**
     * Set by pull-to-refresh when a load-more was still outstanding, so that request's late result
     * is dropped and its failure does not lower the already reset page.
     */
    private boolean staleLoad = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDetach.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            // When there are no arguments, categoriesBean stays null and neither the first load
            // nor pull-to-refresh sends a request.
            categoriesBean = (HomeTabCategoriesBean) getArguments().get(KEY_CATEGORY);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      binding = FragmentHomeMainItemBinding.inflate(inflater, container,  false);

      return binding.getRoot();
    }

    private void setSmartRefresh() {
        binding.swipeRefresh.setOnRefreshListener(() -> {
            if (categoriesBean!=null){
                page=1;
                hasMore=true;
                // Remembers whether a load-more is in flight, because page is reset under it and
                // its response must no longer be applied.
                staleLoad=isLoading;
                mPresenter.getHomeContent(categoriesBean.getName());    // 下拉刷新
            }
            // The spinner is hidden at once rather than on response; the response and error
            // callbacks hide it too.
            binding.swipeRefresh.setRefreshing(false);
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept in a local variable so the scroll listener below can read visible positions from
        // it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext()){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager.setInitialPrefetchItemCount(4);
        binding.rvSearchItem.setLayoutManager(layoutManager);
        binding.rvSearchItem.setHasFixedSize(true); //RecyclerView 高度与内容无关时设置这个会提高滚动性能
        binding.rvSearchItem.setNestedScrollingEnabled(false);   //关闭内部滑动
        binding.rvSearchItem.setItemViewCacheSize(20);
        // ===== 绘图缓存 =====
        binding.rvSearchItem.setDrawingCacheEnabled(true);                 // 开启绘图缓存
        binding.rvSearchItem.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);

        // ===== 启用 ViewHolder 缓存 =====
        binding.rvSearchItem.setItemViewCacheSize(20);

        // ===== 关闭预取 =====
        binding.rvSearchItem.getLayoutManager().setItemPrefetchEnabled(false);
        adapter = new HomeMainItemAdapter(requireActivity());
        binding.rvSearchItem.setAdapter(adapter);
        binding.rvSearchItem.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 20 rows, the last fully visible index 18 meets 18 >= 20 - 2, so
                // page + 1 is requested.
                if (dy > 0 && !isLoading && hasMore) { // dy > 0 表示向下滑动
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    if (lastVisibleItemPosition >= totalItemCount - 2 ) { // 提前2个条目开始预加载
                        // Raised before the request is sent; on failure reponseError undoes this
                        // so the next scroll asks for the same page.
                        page++;
                        isLoading = true;
                        mPresenter.contentPage(page,categoriesBean.getName()); // 调用加载更多方法
                    }
                }
            }
        });
        setSmartRefresh();

        log.error("HomeTabItemFragment onViewCreated");
        // First load for this tab; its result arrives in getHomeContentResponse.
        if (categoriesBean!=null)mPresenter.getHomeContent(categoriesBean.getName());
    }
    /**
     * Called on a background thread by getHomeContentResponse; the rows are built off the main
     * thread and only the adapter changes are posted to it. The clear and the add are posted in
     * that order, so the old rows are gone before the new ones land.
     */
    public final void loadData(HomeContentBean.DataBean value) {
        if (adapter == null || binding == null||value==null) {
            return;
        }
        List<GroupMainItemBean> newItems = new ArrayList<>();
        // 切换UI更新到主线程
        requireActivity().runOnUiThread(() -> {
            adapter.setNewInstance(new ArrayList<>()); // 清空
        });
        // Built locally and swapped into mGroupPositionMap in the final UI runnable, so click
        // handlers only see positions that match rows already in the adapter.
        Map<String, SectionBean> groupMap = new HashMap<>();
        // The banner row always comes first, at index 0.
        newItems.add(new GroupMainItemBean(2,generateBannerList(value))); //轮播图
        List<SectionsBean> lisSection=value.getSections();
        log.error("HomeTabItemFragmentloadData lisSection.size()="+lisSection.size());
        if (lisSection.size()>0){
            for (int i = 0; i < lisSection.size(); i++) {
                SectionsBean sectionsBean=lisSection.get(i);
                String type=sectionsBean.getType();
                if (type.equals("ranking")){ //排行榜
                    // A ranking section becomes one row holding the whole section and the category
                    // name.
                    newItems.add(new GroupMainItemBean(1, sectionsBean,categoriesBean.getName()));
                    continue;
                }
                if (type.equals("featured")){ //精选视频
                    // A featured section gets a header row of type 5, then the grouped rows, with
                    // an ad row of type 10 before row 3, 6, 9 and so on, but never before row 0.
                    newItems.add(new GroupMainItemBean(5, sectionsBean.getTitle()));
                    List<GroupMainItemBean> newData=TimeGroupHelper.groupMessagesByNum3(sectionsBean.getItems());
                    for (int j = 0; j < newData.size(); j++) {
                        if (j != 0 && j % 3 == 0) {
                            //获取广告数据
                            AdPositionBean adPositionBean = MyApplication.getApplication().positionMap.get("home_section_feed");
                            adPositionBean.setBannerHeight(100);
                            newItems.add(new GroupMainItemBean(10, adPositionBean));
                        }
                        newItems.add(newData.get(j));
                    }
                    continue;
                }
                String refreshApi=sectionsBean.getRefreshApi(); //获取刷新api
                log.error("HomeTabItemFragmentloadData type="+type+" refreshApi="+refreshApi);
                // Any other type gets a type 8 header with tabs; a tab click stores that tab's
                // value as the section's selected category and requests the section again.
                newItems.add(new GroupMainItemBean(8, type,sectionsBean.getTitle(),sectionsBean.getTabs(), new GroupMainItemBean.Listener() {
                    @Override
                    public void onItemClick(TabsBean position) {
                        SectionBean mGroup=mGroupPositionMap.get(type);
                        if (mGroup!=null) {
                            mGroup.setSelectCategory(position.getValue());
                        }
                        refreshGroupByType(type);
                    }
                }));
                List<GroupMainItemBean> newData=TimeGroupHelper.groupMessagesByNum2(sectionsBean.getItems());
                // The index the section's first item row will have, just after its header; e.g.
                // banner at 0 and header at 1 gives 2.
                int groupPosition=newItems.size();
                SectionBean sectionBean = new SectionBean();
                sectionBean.setGroupPosition(groupPosition);//分组位置

                // One past the last item row; updatePosition later refreshes only the start row,
                // not this value.
                sectionBean.setEndGroupPosition(groupPosition + newData.size());//分组结束位置
                sectionBean.setRefreshApi(refreshApi);
                sectionBean.setList(newData);
                sectionBean.setType(type);

                // The first tab starts out selected; sections without tabs leave the selected
                // category unset.
                if (sectionsBean.getTabs()!=null&&sectionsBean.getTabs().size()>0){
                    sectionBean.setSelectCategory(sectionsBean.getTabs().get(0).getValue());
                }
                // Keyed by type, so a later section with the same type replaces the earlier entry.
                groupMap.put(type,sectionBean);
                newItems.addAll(newData);
                //换一换
                newItems.add(new GroupMainItemBean(9, "换一换", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 换一换的逻辑
                        SectionBean sectionBean = mGroupPositionMap.get(type);
                        sectionBean.setPageNum(sectionBean.getPageNum() + 1);
                        refreshGroupByType(type);
                    }
                }));
            }
        }
        // 切换UI更新到主线程
        requireActivity().runOnUiThread(() -> {
            mGroupPositionMap = groupMap;
            adapter.addData(newItems); // 添加数据
        });
    }

    /**
     * Puts a placeholder with id -1 and type 2 after every banner, so 2 banners give [b1, p, b2,
     * p]; with no banners the list holds a single placeholder.
     */
    public static List<BannerListBean> generateBannerList(HomeContentBean.DataBean dataBean) {
        List<BannerListBean> items = new ArrayList<>();
        List<BannerListBean> bannerListBeans=dataBean.getBannerList();
        if (bannerListBeans.size()>0){
            for (int i = 0; i < bannerListBeans.size(); i++) {
                items.add(bannerListBeans.get(i));
                BannerListBean bannerListBean = new BannerListBean();
                bannerListBean.setId(-1);
                bannerListBean.setType(2);
                items.add(bannerListBean);
            }
        }else {
            BannerListBean bannerListBean = new BannerListBean();
            bannerListBean.setId(-1);
            bannerListBean.setType(2);
            items.add(bannerListBean);
        }
        return items;
    }

    /**
     * 按类型刷新分组
     */
    public final void refreshGroupByType(String type) {
        // Types not in the current map are ignored; the SectionBean goes with the request so the
        // response can find that section's rows.
        if (!mGroupPositionMap.containsKey(type)) return;
        SectionBean section=mGroupPositionMap.get(type);
        int pos = section.getGroupPosition();
        String refreshApi=section.getRefreshApi();
        log.info("refreshGroupByType -> type=" + type + " pos=" + pos+" api="+refreshApi);

        mPresenter.getHomeRecommend(refreshApi,section,categoriesBean.getName());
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
    public HomeTabPresenter getmPresenterInstance() {
        return new HomeTabPresenter();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Clears isLoading so the next scroll can try loading again. A failed load-more gives its
     * page back, so that scroll asks for the same page.
     */
    public void reponseError(String msg) {
        if (isLoading) {
            if (staleLoad) staleLoad = false; else page--;
        }
        isLoading = false;
        myToast(msg);
        binding.swipeRefresh.setRefreshing(false); // 加载失败也取消刷新
    }

    public void getHomeContentResponse(HomeContentBean responseBean) {
        binding.swipeRefresh.setRefreshing(false);
        if (responseBean.getData()!=null){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    loadData(responseBean.getData());
                }
            }).start();
        }
    }

    /**
     * 分组推荐数据返回后，替换该分组的内容
     */
    public void getHomeRecommendResponse(HomeRecommendBean value,SectionBean sectionBean) {
        // A swap page past the first that comes back empty wraps to page 1 and is requested again;
        // an empty page 1 falls through and empties the section.
        if (sectionBean.getList()!=null&&value.getData().getList().size()<=0&&sectionBean.getPageNum()>1){
            sectionBean.setPageNum(1);
            mGroupPositionMap.put(sectionBean.getType(),sectionBean);
            refreshGroupByType(sectionBean.getType());
            return;
        }

        log.error("HomeTabItemFragmentsectionBean.getGroupPosition()" + sectionBean.getGroupPosition());

        // 1️⃣ 移除旧数据
        if (sectionBean.getList() != null && sectionBean.getList().size() > 0) {
            List<GroupMainItemBean> oldItems = sectionBean.getList();
            for (GroupMainItemBean mainItemBean : oldItems) {
                adapter.getData().remove(mainItemBean);
            }
            adapter.notifyItemRangeRemoved(sectionBean.getGroupPosition(), oldItems.size());
        }

        // 2️⃣ 构造新数据
        List<GroupMainItemBean> newData = TimeGroupHelper.groupMessagesByNum2(value.getData().getList());

        // 3️⃣ 插入新数据
        if (!newData.isEmpty()) {
            log.error("newData: is not empty");
            // New rows go in at the same start row the old ones occupied.
            adapter.getData().addAll(sectionBean.getGroupPosition(), newData);
            adapter.notifyItemRangeInserted(sectionBean.getGroupPosition(), newData.size());
        } else {
            log.error("newData: is empty");
        }

        // 4️⃣ 更新分组数据和位置
        sectionBean.setList(newData);
        // The section may have grown or shrunk, shifting every later section, so all start rows
        // are recomputed.
        updatePosition();
    }

    /**
     * Scans the adapter rows and, for each type 8 header, sets its section's start row to the
     * header index plus one; e.g. a header at 12 gives 13.
     */
    public void updatePosition() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            GroupMainItemBean groupMainItemBean = adapter.getData().get(i);
            if (groupMainItemBean.getItemType() == 8) {
                // 从Map获取该分组（key=type），更新其起始位置
                SectionBean sectionBean = mGroupPositionMap.get(groupMainItemBean.getSectionType());
                sectionBean.setGroupPosition(i+1);
                mGroupPositionMap.put(groupMainItemBean.getSectionType(),sectionBean);
            }
        }
    }


    public void contentPageResponse(ContentPageBean value) {
        // Cleared first so that any path out of this method allows the next scroll to load.
        isLoading = false;
        if (staleLoad) {
            staleLoad = false;
            return;
        }
        List<ContentModel> list=value.getData().getList();
        log.error("listcontent"+list);
        // A null list stops further loading without a message; an empty list shows a toast, and
        // nothing is added because every branch below needs a non-empty list.
        if (list==null){
            hasMore = false;
            return;
        }
        if (list.size()<=0){
            hasMore = false;
            myToast("没有更多了");
        }
        int lastIndex;
        List<GroupMainItemBean> listItem=adapter.getData();
        // When the last row is type 4 and has free slots, those slots are filled from the front of
        // the new list before the rest is grouped into new rows.
        GroupMainItemBean lastItem = listItem.get(listItem.size() - 1);
        List<GroupMainItemBean> newItems;
        // Rows since the last ad, so ad spacing carries on across pages.
        int adPosition=getAdPosition(listItem);
        if (lastItem.getItemType() == 4&&list.size()>0) { //判断最后一项的状态
            if (lastItem.getContentModel3().getContentModel2()==null){
                // Second slot empty: it takes item 0 and, when there are at least two items, the
                // third slot takes item 1, so 7 items leave 5 to group.
                lastItem.getContentModel3().setContentModel2(list.get(0));
                if (list.size()>1){
                    if (lastItem.getContentModel3().getContentModel3()==null){ //判断是谁的位置
                        lastItem.getContentModel3().setContentModel3(list.get(1));
                        lastIndex = listItem.size() - 1;
                        adapter.setData(lastIndex, lastItem);
                        newItems = new ArrayList<>();
                        list = list.subList(2, list.size());
                        List<GroupMainItemBean> newData = TimeGroupHelper.groupMessagesByNum3(list);
                        for (int i = 0; i < newData.size(); i++) {
                            // An ad goes before new row i when (i + adPosition) % 3 == 0; e.g.
                            // adPosition 1 places ads before rows 2 and 5.
                            if ((i + adPosition) % 3 == 0) {
                                //获取广告数据
                                AdPositionBean adPositionBean = MyApplication.getApplication().positionMap.get("home_section_feed");
                                adPositionBean.setBannerHeight(100);
                                newItems.add(new GroupMainItemBean(10, adPositionBean));
                            }
                            newItems.add(newData.get(i));
                        }
                        adapter.addData(newItems);
                    }else {
                        lastIndex = listItem.size() - 1;
                        adapter.setData(lastIndex, lastItem);
                    }
                }else {
                    // Only one item arrived: it fills the second slot and the row is bound again.
                    lastIndex = listItem.size() - 1;
                    adapter.setData(lastIndex, lastItem);
                }

            } else {
                // Second slot taken and third free: item 0 fills it and the rest are grouped.
                if (lastItem.getContentModel3().getContentModel3()==null){
                    lastItem.getContentModel3().setContentModel3(list.get(0));
                    lastIndex = listItem.size() - 1;
                    adapter.setData(lastIndex, lastItem);
                    newItems = new ArrayList<>();
                    list = list.subList(1, list.size());
                    List<GroupMainItemBean> newData = TimeGroupHelper.groupMessagesByNum3(list);
                    for (int i = 0; i < newData.size(); i++) {
                        if ((i + adPosition) % 3 == 0) {
                            //获取广告数据
                            AdPositionBean adPositionBean = MyApplication.getApplication().positionMap.get("home_section_feed");
                            adPositionBean.setBannerHeight(100);
                            newItems.add(new GroupMainItemBean(10, adPositionBean));
                        }
                        newItems.add(newData.get(i));
                    }
                    adapter.addData(newItems);
                }else {
                    // The last row is full, so every new item goes into new rows.
                    newItems = new ArrayList<>();
                    List<GroupMainItemBean> newData = TimeGroupHelper.groupMessagesByNum3(list);
                    for (int i = 0; i < newData.size(); i++) {
                        if ((i + adPosition) % 3 == 0) {
                            //获取广告数据
                            AdPositionBean adPositionBean = MyApplication.getApplication().positionMap.get("home_section_feed");
                            adPositionBean.setBannerHeight(100);
                            newItems.add(new GroupMainItemBean(10, adPositionBean));
                        }
                        newItems.add(newData.get(i));
                    }
                    adapter.addData(newItems);
                }

            }
        }
    }
    /**
     * Counts the rows after the last ad row; e.g. 10 rows with the last ad at index 6 gives 3.
     * With no ad it gives the index of the last row.
     */
    public final int getAdPosition(List<GroupMainItemBean> listItem) {
        // 没有广告时，按离首项的距离计算
        int adPosition = listItem.size() - 1;
        // 从后往前遍历，找到第一个广告项，计算其离尾部距离
        for (int i = listItem.size() - 1; i >= 0; i--) {
            if (listItem.get(i).getItemType() == 10) {
                adPosition = listItem.size() - 1 - i;
                break;
            }
        }
        log.error("getAdPosition:" + adPosition);
        return adPosition;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent refreshEvent){
	}
}
