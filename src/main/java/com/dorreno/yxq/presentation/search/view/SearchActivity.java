/*
 * Runs the search screen: an optional banner ad, a SearchFragment shown until results arrive, a
 * result list and a suggestion list. A search starts from the search button, the keyboard's search
 * action, a tapped suggestion or a RefreshEvent. Each path resets both page counters, stores the
 * trimmed text in keyWord and calls showSearchResult, which asks SearchMainPresenter for a page of
 * two results. searchPageResponse hides the fragment and passes the list to loadData, which on the
 * first page rebuilds the list and then requests the related items, paged separately by
 * pageNumKeyWord through the footer load-more. Another event makes the empty box's hint cycle
 * through recommended titles.
 */
package com.dorreno.yxq.presentation.search.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.TTAdManagerHolder;
import com.dorreno.yxq.adutils.BannerAdUtils;
import com.dorreno.yxq.base.BaseNormalActivity;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.bean.ContentModel2;
import com.dorreno.yxq.bean.FilterAlsoWatchBean;
import com.dorreno.yxq.bean.GroupSearchItemBean;
import com.dorreno.yxq.bean.GuessSearchBean;
import com.dorreno.yxq.bean.SearchHotBean;
import com.dorreno.yxq.bean.SearchPageBean;
import com.dorreno.yxq.bean.SearchSuggestionBean;
import com.dorreno.yxq.databinding.ActivitySearchBinding;
import com.dorreno.yxq.event.RefreshEvent;
import com.dorreno.yxq.presentation.search.adapter.SearchMainItemAdapter;
import com.dorreno.yxq.presentation.search.adapter.SearchSuggestAdapter;
import com.dorreno.yxq.presentation.search.presenter.SearchMainPresenter;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.BallPulseFooter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SearchActivity extends BaseNormalActivity<SearchMainPresenter> {
    public static final Logger log = LoggerFactory.getLogger(SearchActivity.class);

    /**
     * Passes an empty Bundle as start options and no extras, so the screen opens with keyWord
     * still empty.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        Bundle bundle = new Bundle();
        context.startActivity(intent, bundle);
    }

    public ActivitySearchBinding binding;

    @Override
    public View getLayoutID() {
        // binding stays null until this runs, and every later method reads it.
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public String keyWord = "";
    public SearchMainItemAdapter adapter;
    public List<ContentModel> listRecommend;
    /**
     * Index into listRecommend of the hint now shown; autoPlayRunnable advances it.
     */
    public int currentIndex = 0;
    public Runnable autoPlayRunnable;
    public Handler autoPlayHandler = new Handler(Looper.getMainLooper());
    //搜索结果当前页码
    public int pageNum = 1;
    /**
     * Page of the related-items list, kept separate from pageNum; the footer load-more advances it
     * and the presenter rolls it back on failure.
     */
    public int pageNumKeyWord = 1;
    /**
     * Cleared when a related-items page comes back empty; while it is false, the footer load-more
     * only shows a toast.
     */
    public boolean isHasMore = true;
    /**
     * Index of the load-more row in adapter, which is also where the next page of results gets
     * inserted.
     */
    public int firstNum =  0;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);


        //检测是否有广告位信息
        AdPositionBean entryBean = MyApplication.getApplication().positionMap.get("home_search_entry_banner");
        // The ad loads only when the app's position map has an entry under this key; otherwise its
        // container is hidden.
        if(entryBean!=null){
            //加载广告
            TTAdManagerHolder.loadAdWithType(this, binding.containerAd,entryBean);
        }else {
            //隐藏广告布局
            binding.containerAd.setVisibility(View.GONE);
        }

        // Adds the fragment only on first creation; after a restore the fragment manager already
        // holds it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .add(R.id.fra_container, SearchFragment.newInstance())
                    .commit();
        }

        binding.rvSearch.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
        adapter = new SearchMainItemAdapter();

        binding.rvSearch.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                GroupSearchItemBean itemBean = (GroupSearchItemBean) adapter.getItem(position);
                // Only the load-more row reacts to taps. pageNum is advanced before the request,
                // and the presenter undoes that if the page fails.
                if(itemBean.getItemType() == 1){
                    pageNum++;
                    //加载搜索页面
                    showSearchResult(keyWord);
                }
            }
        });

        //绑定搜索框
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts both the IME search action and an Enter key; event can be null here,
                // hence the null check.
                if (   actionId == EditorInfo.IME_ACTION_SEARCH
                        ||
                        (event != null
                                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                ) {
                    pageNum = 1;
                    pageNumKeyWord = 1;
                    isHasMore = true;
                    binding.refreshLayout.setEnableLoadMore(true);
                    // keyWord must be set before showSearchResult, because the request reads this
                    // field.
                    keyWord = binding.etSearch.getText().toString().trim();
                    showSearchResult(keyWord);
                    return true;
                }
                return false;
            }
        });

        setSmartRefresh();
    }


    @Override
    public void initData() {
        binding.ivBack.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
    }


    private void setSmartRefresh(){
        //禁用下拉刷新
        binding.refreshLayout.setEnableRefresh(false);

        //底部加载
        BallPulseFooter ballPulseFooter = new BallPulseFooter(this);
        ballPulseFooter.setSpinnerStyle(SpinnerStyle.Scale);
        binding.refreshLayout.setRefreshFooter(ballPulseFooter);

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // pageNumKeyWord is pre-incremented, so starting from 1 the first footer load asks for
            // page 2.
            if (isHasMore) {
                mPresenter.filterAlsoWatch(++pageNumKeyWord,keyWord);
            } else {
                // Stops the footer spinner at once, since no request will call finishLoadMore.
                refreshLayout.finishLoadMore();
                myToast("没有更多数据了");
            }
        });

    }

    @Override
    public SearchMainPresenter getmPresenterInstance() {
        return new SearchMainPresenter();
    }





    public void loadData(List<ContentModel> list) {
        // The first page rebuilds the list: the results followed by the load-more row, or a single
        // empty-result row when nothing was found.
        if(pageNum == 1 ){
            adapter.setNewInstance(new ArrayList<>());
            if(list.size()>0){
                //搜索到内容
                for (int i = 0; i < list.size(); i++) {
                    adapter.addData(new GroupSearchItemBean(0, list.get(i)));
                }
                // Set before the load-more row is added, so it equals that row's index; for
                // example, two results give firstNum 2.
                this.firstNum = adapter.getData().size();

                adapter.addData(new GroupSearchItemBean(1,"加载更多"));
            }else {
                //未搜索到任何内容
                adapter.addData(new GroupSearchItemBean(5,"搜索返回数据为空"));
            }
           // The related items are requested only after a first page, so they are appended below
           // the load-more or empty row.
           mPresenter.filterAlsoWatch(pageNumKeyWord,keyWord);
        }else {
            if(list.size()>0){
                //插入到“加载更多”项之前
                List<GroupSearchItemBean> itemBeanList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    itemBeanList.add(new GroupSearchItemBean(0, list.get(i)));
                }
                // Inserts above the load-more row and moves firstNum past the new rows. With
                // firstNum 2 and two new results, they take indexes 2 and 3 and firstNum becomes
                // 4.
                adapter.addData(firstNum,itemBeanList);
                firstNum+=itemBeanList.size();
            }else {
                myToast("没有更多了");
            }
        }

    }



    @Override
    public void destroy() {
        log.error("search destoty");

        //销毁广告
        BannerAdUtils.releaseNormalBanner();
    }

    @Override
    public void reponseError(String msg) {
        // Stops any footer spinner and the loading dialog whichever request failed, then shows the
        // message.
        binding.refreshLayout.finishLoadMore();

        dialogCancel();
        myToast(msg);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_back){
            finish();
        }else if(v.getId() == R.id.tv_search){
            //搜索按钮
            pageNum = 1;
            pageNumKeyWord = 1;
            isHasMore = true;
            keyWord = binding.etSearch.getText().toString().trim();

            binding.refreshLayout.setEnableLoadMore(true);

            showSearchResult(binding.etSearch.getText().toString());
        }
    }



    //搜索
    public void showSearchResult(String keyWord){
        // With nothing typed, the current hint becomes the query: it is copied into the box and
        // the method calls itself again with the filled keyWord.
        if(TextUtils.isEmpty(this.keyWord)){
            pageNum = 1;
            pageNumKeyWord = 1;
            isHasMore = true;

            binding.refreshLayout.setEnableLoadMore(true);

            this.keyWord = binding.etSearch.getHint().toString().trim();
            binding.etSearch.setText(this.keyWord);
            showSearchResult(this.keyWord);
            return;
        }

        dialogShow();
        // The request uses the field this.keyWord, with two results per page.
        mPresenter.searchPage(this.keyWord, pageNum, 2);
    }


    public void searchPageResponse(SearchPageBean body){
        dialogCancel();

        // Hides the fragment so the result list takes its place; nothing in this class shows it
        // again.
        binding.fraContainer.setVisibility(View.GONE);

        loadData(body.getData().getList());
    }

    /**
     * Pairs consecutive items into two-column rows: five items give three rows, and the last row
     * has a null second item. Null or empty input yields an empty list.
     */
    public static List<GroupSearchItemBean> groupMessagesByNum(List<ContentModel> messages) {
        List<GroupSearchItemBean> result = new ArrayList<>();
        if (messages == null || messages.isEmpty()) {
            return result;
        }
        // 每两个对象组成一组（若消息数为奇数，则最后一组包含一个对象）
        for (int i = 0; i < messages.size(); i += 2) {
            ContentModel first = messages.get(i);
            ContentModel second = (i + 1) < messages.size() ? messages.get(i + 1) : null;
            GroupSearchItemBean group = new GroupSearchItemBean(2,new ContentModel2(first, second));
            result.add(group);
        }

        return result;
    }

    /**
     * 猜您想搜接口返回
     * @param body
     */
    public void guessSearchResponse(GuessSearchBean body){


    }

    /**
     * 搜索热词接口返回
     * @param body
     */
    public void searchHotResponse(SearchHotBean body){

    }

    /**
     * 搜索建议接口返回值
     * @param body
     */
    public void searchSuggestResponse(SearchSuggestionBean body){
        // A reply without keywords leaves the suggestion list as it was.
        if (body.getData() == null || body.getData().getKeywords() == null) return;

        binding.rvSuggest.setVisibility(View.VISIBLE);

        binding.rvSuggest.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
        // A new layout manager and adapter are set on every reply, replacing the previous
        // suggestions.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new SearchSuggestAdapter(mContext,R.layout.item_search_tag,body.getData().getKeywords());

        binding.rvSuggest.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Takes the tapped keyword from the clicked adapter, fills the box and hides the
                // suggestions before starting a fresh search.
                List<String> data = (List<String>) adapter.getData();

                binding.etSearch.setText(data.get(position));
                binding.rvSuggest.setVisibility(View.GONE);

                pageNum = 1;
                pageNumKeyWord = 1;
                isHasMore = true;

                binding.refreshLayout.setEnableLoadMore(true);
                keyWord = binding.etSearch.getText().toString().trim();
                //加载搜索页面
                showSearchResult(binding.etSearch.getText().toString());


            }
        });

    }

    /**
     * 搜索页 搜过的人都在看接口回调
     * @param body
     */
    public void filterAlsoWatchResponse(FilterAlsoWatchBean body){
        binding.refreshLayout.finishLoadMore();

        // Null data leaves the list unchanged, although the spinner has already stopped.
        if (body.getData()  == null) return;

        // The header row is added only with the first page, so later pages continue under it.
        if(pageNumKeyWord == 1){
            adapter.addData(new GroupSearchItemBean(3,"搜过的人都在看"));
        }

        if (body.getData().size()>0){
            List<GroupSearchItemBean> dataList = groupMessagesByNum(body.getData());

            adapter.addData(dataList);


        }else {
            // An empty page ends paging: both the flag and the footer are switched off until the
            // next new search re-enables them.
            isHasMore = false;
            binding.refreshLayout.setEnableLoadMore(false);

            myToast("没有更多数据了");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent event){
        // Passes this event's extra on in a follow-up event, then closes the screen after 150 ms.
        if(event.getMsg().equals(RefreshEvent.msg_20017)){
            EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_20018,event.getExt()));
            //延时关闭
            binding.getRoot().postDelayed(this::finish,150);
        }else if(event.getMsg().equals(RefreshEvent.msg_20020)){
            // Runs a fresh search for the text carried in the event, as if it had been typed.
            pageNum = 1;
            pageNumKeyWord = 1;
            isHasMore = true;
            binding.refreshLayout.setEnableLoadMore(true);
            binding.etSearch.setText(event.getExt());
            keyWord = binding.etSearch.getText().toString().trim();
            showSearchResult(binding.etSearch.getText().toString());

        }else if(event.getMsg().equals(RefreshEvent.msg_20021)){
            //热门推荐轮播提示
            listRecommend = event.getHotRecommendItems();
            currentIndex = 0;

            binding.etSearch.setHint(listRecommend.get(0).getTitle());

            // 立即显示第一个item
            showCurrentContent();

            // Cancels any earlier rotation, so repeated events do not leave several timers
            // running.
            if (autoPlayRunnable != null) {
                autoPlayHandler.removeCallbacks(autoPlayRunnable);
            }
            // 设置定时器每5秒轮播一次
            autoPlayRunnable = new Runnable() {
                @Override
                public void run() {
                    currentIndex++;

                    // Wraps round: with three titles the index runs 0, 1, 2, 0, moving on every 5
                    // seconds.
                    if (currentIndex >= listRecommend.size()) {
                        currentIndex = 0;
                    }

                    showCurrentContent();

                    // 继续下一轮定时
                    autoPlayHandler.postDelayed(this, 5000);
                }
            };

            autoPlayHandler.postDelayed(autoPlayRunnable, 5000);
        }
    }


    // 更新显示第currentIndex个recommendList
    public final void showCurrentContent() {
        // Guards timer ticks that fire while no recommendations are stored.
        if (listRecommend == null || listRecommend.isEmpty()) return;

        String title = listRecommend.get(currentIndex).getTitle();
        binding.etSearch.setHint(title);

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending rotation, so the handler stops touching the binding after the
        // activity is destroyed.
        if (autoPlayHandler != null && autoPlayRunnable != null) {
            autoPlayHandler.removeCallbacks(autoPlayRunnable);
        }
    }
}
