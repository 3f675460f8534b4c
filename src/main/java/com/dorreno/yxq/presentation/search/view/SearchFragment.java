/*
 * Shows the search landing screen. onCreateView inflates the binding, gives the hot and guess tag
 * lists two-column grids and the rank list a horizontal row, and then asks the presenter for the
 * search home data. The presenter answers through searchHomeResponse, which fills the lists, posts
 * the hot items on EventBus and wires the taps. A hot tag opens a content screen, and a guess tag
 * posts its title as an event. Separately, onViewCreated loads an ad into containerAd1 when the
 * application's position map has an entry for the search feed slot. Presenter errors appear as a
 * long toast.
 */
package com.dorreno.yxq.presentation.search.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.TTAdManagerHolder;
import com.dorreno.yxq.base.BaseFragment;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.bean.HotBoardsBean;
import com.dorreno.yxq.bean.SearchHomeBean;
import com.dorreno.yxq.bean.SearchHotBean;
import com.dorreno.yxq.bean.SearchHotRecommendBean;
import com.dorreno.yxq.bean.SearchSuggestionBean;
import com.dorreno.yxq.databinding.FragmentSearchBinding;
import com.dorreno.yxq.event.RefreshEvent;
import com.dorreno.yxq.presentation.detail.view.DetailActivity;
import com.dorreno.yxq.presentation.detail.view.TiktokVideoActivity;
import com.dorreno.yxq.presentation.search.adapter.SearchRvAdapter;
import com.dorreno.yxq.presentation.search.adapter.SearchTagAdapter;
import com.dorreno.yxq.presentation.search.presenter.SearchPresenter;
import com.dorreno.yxq.utils.SpacesItemDecoration;
import com.dorreno.yxq.utils.ToastUtil;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

public class SearchFragment extends BaseFragment<SearchPresenter> implements View.OnClickListener {

  public FragmentSearchBinding binding;
  /**
   * Both tag adapters are built afresh in each searchHomeResponse, so they stay null until the
   * first response arrives.
   */
  public SearchTagAdapter searchTagAdapterHot;
  public SearchTagAdapter searchTagAdapterGuess;

  public static SearchFragment newInstance() {
    return new SearchFragment();
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = FragmentSearchBinding.inflate(inflater, container, false);
    binding.llHot.rvTagsHot.setLayoutManager(new GridLayoutManager(getContext(), 2));
    binding.llGuss.rvTagsGuess.setLayoutManager(new GridLayoutManager(getContext(), 2));
    binding.llRank.rvRank.setLayoutManager(new LinearLayoutManager(getContext(),
        RecyclerView.HORIZONTAL, false));
    // The request starts before the view is returned, and its result is handled in
    // searchHomeResponse, which uses binding, so binding has to be assigned first, as it is above.
    mPresenter.searchHome();
    return binding.getRoot();
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The ad slot is looked up by key, and an absent key means no ad is loaded at all.
    AdPositionBean adPositionBean =
        MyApplication.getApplication().positionMap.get("home_search_entry_feed");
    if (adPositionBean != null) {
      // The ad load is deferred by 100 ms on the container's message queue.
      binding.containerAd1.postDelayed(new Runnable() {
        @Override public void run() {
          // This skips the load if the fragment's view was destroyed or replaced during the delay,
          // so the ad never targets a stale container.
          if (getView() != view) {
            return;
          }
          TTAdManagerHolder.loadAdWithType(requireActivity(), binding.containerAd1, adPositionBean);
        }
      }, 100);
    }
  }

  @Override public void onClick(View view) {

  }

  /**
   * 设置RV布局和适配器
   */
  private void setupRV(RecyclerView recyclerView, List<HotBoardsBean> data) {
    // This replaces the horizontal layout manager set in onCreateView with an equivalent one and
    // attaches a rank adapter over data.
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,
        false));
    recyclerView.setAdapter(new SearchRvAdapter(requireContext(), R.layout.item_search_rank, data));
  }

  @Override public SearchPresenter getmPresenterInstance() {
    return new SearchPresenter();
  }

  public void reponseError(String errorMessage) {
    ToastUtil.show(MyApplication.getApplication(), errorMessage, Toast.LENGTH_LONG);
  }

  public void searchHomeResponse(SearchHomeBean bean) {
    // The hot recommend items are posted on EventBus under code msg_20021 with the extra string
    // "0", before any adapter is built from them.
    EventBus.getDefault().post(new
        RefreshEvent(RefreshEvent.msg_20021, bean.getData().getHotRecommendItems(),"0"));
    searchTagAdapterHot = new SearchTagAdapter(requireContext(), R.layout.item_search_tag,
        bean.getData().getHotRecommendItems());
    binding.llHot.rvTagsHot.setAdapter(searchTagAdapterHot);
    // The spacing is 4 dp converted to pixels for the current screen density.
    binding.llHot.rvTagsHot.addItemDecoration(new SpacesItemDecoration(UIUtil.dip2px(requireContext()
        , 4), 1));
    searchTagAdapterGuess = new SearchTagAdapter(requireContext(), R.layout.item_search_tag,
        bean.getData().getGuessSearchItems());
    binding.llGuss.rvTagsGuess.setAdapter(searchTagAdapterGuess);
    binding.llGuss.rvTagsGuess.addItemDecoration(new SpacesItemDecoration(UIUtil.dip2px(requireContext()
        , 4), 1));
    List<HotBoardsBean> hotBoards = bean.getData().getHotBoards();
    // An empty board list leaves rvRank without an adapter, so the rank row shows nothing.
    if (hotBoards.size() > 0) {
      setupRV(binding.llRank.rvRank, hotBoards);
    }
    searchTagAdapterHot.setOnItemClickListener(new OnItemClickListener() {
      @OptIn(markerClass = UnstableApi.class) @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter's data is the hot recommend list passed in above, and each item is cast to
        // ContentModel.
        List<?> data = adapter.getData();
        Bundle bundle = new Bundle();
        // Only the content id is passed to the next screen, under the key content_id.
        bundle.putInt("content_id",((ContentModel)data.get(position)).getId());
        // Items whose category equals this literal label open TiktokVideoActivity, and every other
        // category opens DetailActivity.
        if(((ContentModel)data.get(position)).getCategory().equals("短剧")) {
          TiktokVideoActivity.newInstance(getContext(), bundle);
        }else{
          DetailActivity.newInstance(getContext(), bundle);
        }

      }
    });

    searchTagAdapterGuess.setOnItemClickListener(new OnItemClickListener() {
      @OptIn(markerClass = UnstableApi.class)
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
          int position) {
        // A guess tag does not navigate. A non-empty title is posted with code msg_20020, and an
        // empty or null title is dropped.
        String title = ((ContentModel) adapter.getData().get(position)).getTitle();
        if (!TextUtils.isEmpty(title)) {
          EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_20020, title));
        }
      }
    });
  }

  public void searchSuggestResponse(SearchSuggestionBean bean) {

  }

  public void searchHotResponse(SearchHotBean bean) {

  }

  public void searchHotRecommendResponse(SearchHotRecommendBean bean) {

  }

}
