/*
 * Shows the detail screen for one content item. It reads content_id from the launching intent and
 * asks the presenter for the detail. getContentDetailResponse then seeds the selection state,
 * fills the info header, a three-column source grid and a horizontal episode row, and puts
 * VideoPlayerFragment into fragment_container. selectedSourceId, currentEpisodeID, listSource and
 * listEpisodes hold that selection, and presenter replies, adapter click listeners and EventBus
 * handlers all read and overwrite them. Choosing a source asks the presenter for that source's
 * episodes under a type code, while episode choices and source changes are broadcast as
 * RefreshEvent posts.
 */
package com.dorreno.yxq.presentation.detail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.TTAdManagerHolder;
import com.dorreno.yxq.base.BaseNormalActivity;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.bean.ContentDetailBean;
import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.bean.DefaultPlaybackBean;
import com.dorreno.yxq.bean.EpisodesItemBean;
import com.dorreno.yxq.bean.SourceItemBean;
import com.dorreno.yxq.bean.TagBean;
import com.dorreno.yxq.databinding.ActivityDetailBinding;
import com.dorreno.yxq.event.RefreshAdEvent;
import com.dorreno.yxq.event.RefreshEvent;
import com.dorreno.yxq.presentation.detail.adapter.DetailEpisodeAdapter;
import com.dorreno.yxq.presentation.detail.adapter.DetailSourceAdapter;
import com.dorreno.yxq.presentation.detail.presenter.DetailPresenter;
import com.dorreno.yxq.utils.GridSpacingItemDecoration;
import com.dorreno.yxq.view.dialog.DetailDialog;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Slf4j
public class DetailActivity extends BaseNormalActivity<DetailPresenter> {

  public ActivityDetailBinding binding;
  /**
   * initData(Bundle) overwrites this from the content_id extra, which falls back to 0, so the
   * initial 1 holds only until that runs.
   */
  public int contentID = 1;
  public ContentModel contentModel;
  public DetailDialog dialogFragment;

  public List<SourceItemBean> listSource = new ArrayList<>();
  /**
   * Sources are matched by this id, not by list position; it is seeded from the default playback
   * and then changed by selectSourceItem and the msg_20011 event.
   */
  public int selectedSourceId;
  public DefaultPlaybackBean defaultPlaybackBean;
  public List<EpisodesItemBean> listEpisodes = new ArrayList<>();
  /**
   * Id of the checked episode. It is set from the default playback, by taps in the episode row, by
   * msg_20011 and msg_20012 events, and by refreshCOntentEpisodes before a type-2 reload.
   */
  public int currentEpisodeID = 0;

  /**
   * Set to true when a msg_3005 ad event arrives; toggleDetail reads it to decide whether the
   * close button reappears when the detail views are shown again.
   */
  public boolean isShowImgCLose = false;

  /**
   * The bundle should carry content_id as an int; without it initData(Bundle) reads 0.
   */
  public static void newInstance(Context c, Bundle bundle) {
    Intent intent = new Intent(c, DetailActivity.class);
    if (bundle != null) intent.putExtras(bundle);
    c.startActivity(intent);
  }

  @Override
  public View getLayoutID() {
    // The other methods reach every view through this field, so they rely on this inflation having
    // run.
    binding = ActivityDetailBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    contentID = getIntent().getIntExtra("content_id", 0);
    binding.fraInfo.getRoot().setOnClickListener(this);
    // The method reference routes to the same onClick as passing this does.
    binding.llEpisode.setOnClickListener(this::onClick);
    // The detail request uses the id read just above, so the read must come first.
    mPresenter.getContentDetail(contentID);

    binding.imgClose.setOnClickListener(this);
  }

  /**
   * Passes the whole detail to VideoPlayerFragment under the key contentDetailBean and replaces
   * whatever fragment_container holds, adding the transaction to the back stack.
   */
  public void addPlayFragment(ContentDetailBean contentDetailBean) {
    // create a bundle
    Bundle bundle = new Bundle();
    bundle.putSerializable("contentDetailBean", contentDetailBean);

    // Create and show the fragment
    getSupportFragmentManager()
        .beginTransaction()
        .setReorderingAllowed(true)
        .replace(R.id.fragment_container, VideoPlayerFragment.newInstance(bundle))
        .addToBackStack(null)
        .commit();
  }

  @Override
  public void initData() {
    binding.galleryImage2.init(contentID, 1);
    initListeners();

    // The feed ad loads only when the application's position map has an entry for this key;
    // otherwise its container is hidden.
    AdPositionBean adPositionBean =
        MyApplication.getApplication().positionMap.get("content_play_bottom_recommend_feed");
    if (adPositionBean != null) {
      TTAdManagerHolder.loadAdWithType(this, binding.containerAd1, adPositionBean);
    } else {
      binding.containerAd1.setVisibility(View.GONE);
    }
  }

  @NonNull @Override
  public DetailPresenter getmPresenterInstance() {
    return new DetailPresenter();
  }

  @Override
  public void reponseError(String msg) {
    myToast(msg);
  }

  @Override
  public void destroy() {}

  /**
   * ll_episode opens the dialog with type 1 and fra_info with type 0; img_close hides the ad
   * container and the close button itself. Any other id does nothing.
   */
  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id != R.id.ll_episode) {
      if (id == R.id.fra_info) {
        showDetailDialog(0);
      } else if (id == R.id.img_close) {
        binding.containerAd1.setVisibility(View.GONE);
        binding.imgClose.setVisibility(View.GONE);
      }
    } else {
      showDetailDialog(1);
    }
  }

  /**
   * true hides the scroll view, info header, source and episode rows, recommendation label,
   * gallery and close button. false shows them again and brings back the close button only if
   * isShowImgCLose is set. The ad container is left as it is.
   */
  public void toggleDetail(boolean isShow) {
    if (isShow) {
      binding.nestedScrollview.setVisibility(View.GONE);
      binding.fraInfo.getRoot().setVisibility(View.GONE);
      binding.recyclerViewSource.setVisibility(View.GONE);
      binding.lineSelectSource.setVisibility(View.GONE);
      binding.recyclerViewEpisode.setVisibility(View.GONE);
      binding.tvRecomond.setVisibility(View.GONE);
      binding.galleryImage2.setVisibility(View.GONE);

      binding.imgClose.setVisibility(View.GONE);
    } else {
      binding.nestedScrollview.setVisibility(View.VISIBLE);
      binding.fraInfo.getRoot().setVisibility(View.VISIBLE);
      binding.recyclerViewSource.setVisibility(View.VISIBLE);
      binding.lineSelectSource.setVisibility(View.VISIBLE);
      binding.recyclerViewEpisode.setVisibility(View.VISIBLE);
      binding.tvRecomond.setVisibility(View.VISIBLE);
      binding.galleryImage2.setVisibility(View.VISIBLE);

      if (isShowImgCLose) {
        binding.imgClose.setVisibility(View.VISIBLE);
      } else {
        binding.imgClose.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Any visible dialog is dismissed first. The new DetailDialog is then built from the selection
   * as it stands at this call, so later changes to the fields do not reach an open dialog. Its
   * listener callbacks are empty.
   */
  public void showDetailDialog(int type) {
    dialogFragmentCancle();

    dialogFragment =
        new DetailDialog(
            type, contentID, contentModel, listSource, selectedSourceId, currentEpisodeID);
    dialogFragment.setDialogListener(
        new DetailDialog.DialogListener() {
          @Override
          public void onConfirm() {}

          @Override
          public void onCancel() {}
        });
    // 显示对话框
    dialogFragment.show(getSupportFragmentManager(), "DetailDialog");
  }

  public void dialogFragmentCancle() {
    // Only a visible dialog is dismissed; the field keeps its reference either way.
    if ((dialogFragment != null) && (dialogFragment.isVisible())) {
      dialogFragment.dismiss(); // 关闭DialogFragment
    }
  }

  /**
   * Null data leaves the header untouched. The cover is center-cropped with corners rounded at a
   * 20-pixel radius, and the app icon shows while it loads and if it fails. The count label reads
   * as 共N集.
   */
  public void getContentResponse(ContentModel data) {
    if (data != null) {
      binding.fraInfo.tvVideoTitle.setText(data.getTitle());
      RequestOptions options =
          new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20));
      Glide.with(this)
          .load(data.getCoverUrl())
          .apply(options)
          .placeholder(R.mipmap.icon)
          .error(R.mipmap.icon)
          .into(binding.fraInfo.ivCover);
      binding.fraInfo.tvStatues.setText(data.getStatus());
      binding.fraInfo.tvEpisodeCount.setText("共" + data.getEpisodeCount() + "集");
    }
  }

  /**
   * Null skips everything; an empty list still installs an empty adapter. The label takes the
   * provider name of the entry matching selectedSourceId, or the first entry's if none matches.
   */
  public void getContentSourcesResponse(List<SourceItemBean> listSource) {
    if (listSource != null) {
      setupRV(binding.recyclerViewSource, listSource);
      if (listSource.size() > 0) {
        String providerName = listSource.get(0).getProviderName();
        for (SourceItemBean sourceItemBean : listSource) {
          if (sourceItemBean.getId() == selectedSourceId) {
            providerName = sourceItemBean.getProviderName();
            break;
          }
        }
        binding.tvCurrentSource.setText(providerName);
      }
    }
  }

  /**
   * Builds one TagBean per source, checked when its id equals selectedSourceId, and installs a
   * three-column grid backed by a new DetailSourceAdapter. A tap goes to selectSourceItem with
   * flag 1, which requests episodes for the tapped source.
   */
  public final void setupRV(RecyclerView recyclerView, List<SourceItemBean> listSource) {
    List<TagBean> beans = new ArrayList<>();
    for (int i = 0; i < listSource.size(); i++) {
      if (listSource.get(i).getId() == selectedSourceId) {
        beans.add(new TagBean(listSource.get(i), true, 1));
      } else {
        beans.add(new TagBean(listSource.get(i), false, 1));
      }
    }
    // 创建一个三列的网格布局
    LinearLayoutManager linearLayoutManager = new GridLayoutManager(ContextUtil.getContext(), 3);
    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(linearLayoutManager);

    // getDimension returns pixels as a float and the cast truncates, so 27.5 would become 27.
    int spacing = (int) getResources().getDimension(R.dimen.dp_10);
    recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacing, false));

    BaseQuickAdapter<TagBean, BaseViewHolder> mainTagAdapter =
        new DetailSourceAdapter(ContextUtil.getContext(), R.layout.item_source_tag, beans);
    recyclerView.setAdapter(mainTagAdapter);
    mainTagAdapter.setOnItemClickListener(
        new OnItemClickListener() {
          @Override
          public void onItemClick(
              @NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            selectSourceItem(
                (DetailSourceAdapter) adapter, position, 1); // 此处0为不加载新数据，1位加载新数据
          }
        });
  }

  /**
   * type selects the episode that ends up checked: 0 = default playback episode (first load), 1 =
   * first episode after a source switch, which also posts msg_20010 with the new list, 2 = keep
   * currentEpisodeID. A non-empty list becomes the activity's list; a null or empty list only
   * hides the episode row.
   */
  public void getContentEpisodesResponse(List<EpisodesItemBean> listEpisodes, int type) {
    if ((listEpisodes != null) && (listEpisodes.size() > 0)) {
      this.listEpisodes = listEpisodes;
      binding.recyclerViewEpisode.setVisibility(View.VISIBLE);

      if (type == 1) {
        // Posted before the row is rebuilt, carrying the same list instance now held in
        // this.listEpisodes.
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_20010, listEpisodes));
        currentEpisodeID = listEpisodes.get(0).getId();
        setupRV2(binding.recyclerViewEpisode, listEpisodes, listEpisodes.get(0).getId());
      } else if (type == 2) {
        log.error("getContentEpisodesResponse:" + currentEpisodeID);
        // msg_20016 is posted once for each entry whose id equals currentEpisodeID; with no match
        // nothing is posted and the rebuilt row has no checked item.
        for (int i = 0; i < listEpisodes.size(); i++) {
          if (listEpisodes.get(i).getId() == currentEpisodeID) {
            log.error("getContentEpisodesResponse:list.get(i).getId()" + listEpisodes.get(i).getId());
            EventBus.getDefault()
                .post(
                    new RefreshEvent(
                        RefreshEvent.msg_20016, listEpisodes, currentEpisodeID));
          }
        }
        setupRV2(binding.recyclerViewEpisode, listEpisodes, currentEpisodeID);
      } else {
        // Type 0 checks the default playback's episode, so defaultPlaybackBean must already be
        // set, as getContentDetailResponse does before calling with type 0.
        setupRV2(binding.recyclerViewEpisode, listEpisodes, defaultPlaybackBean.getEpisodeId());
      }

    } else {
      binding.recyclerViewEpisode.setVisibility(View.GONE);
    }
  }

  /**
   * Rebuilds the episode row from scratch: one TagBean per episode, checked when its id equals id,
   * in a horizontal list with a new DetailEpisodeAdapter. A tap clears every check and checks the
   * tapped item. It then stores the item's id in currentEpisodeID, scrolls the item toward the
   * middle and posts msg_2006 with the tapped episode.
   */
  public final void setupRV2(
      RecyclerView recyclerView, List<EpisodesItemBean> episodesItemBeanList, int id) {
    List<TagBean> beans = new ArrayList<>();
    for (int i = 0; i < episodesItemBeanList.size(); i++) {
      if (episodesItemBeanList.get(i).getId() == id) {
        beans.add(new TagBean(episodesItemBeanList.get(i), true, 3));
      } else {
        beans.add(new TagBean(episodesItemBeanList.get(i), false, 3));
      }
    }
    // 创建一个横向的LinearLayoutManager对象
    LinearLayoutManager linearLayoutManager =
        new LinearLayoutManager(ContextUtil.getContext(), LinearLayoutManager.HORIZONTAL, false);
    recyclerView.setLayoutManager(linearLayoutManager);
    BaseQuickAdapter<TagBean, BaseViewHolder> mainTagAdapter =
        new DetailEpisodeAdapter(ContextUtil.getContext(), R.layout.item_episode_tag, beans);
    recyclerView.setAdapter(mainTagAdapter);
    mainTagAdapter.setOnItemClickListener(
        new OnItemClickListener() {
          @Override
          public void onItemClick(
              @NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            List<TagBean> datas = (List<TagBean>) adapter.getData();
            for (int i = 0; i < datas.size(); i++) {
              datas.get(i).setCheck(false);
            }
            datas.get(position).setCheck(true);
            DetailEpisodeAdapter detailEpisodeAdapter =
                (DetailEpisodeAdapter) adapter; // 获得通用 Adapter
            detailEpisodeAdapter.setData1(datas);
            currentEpisodeID = datas.get(position).getEpisodesItemBean().getId();
            adapter.notifyDataSetChanged();

            // 在点击后滚动
            recyclerView.post(
                () -> {
                  // 获取第一个可见的项位置和最后一个可见的项位置
                  int firstVisiblePosition =
                      linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                  int lastVisiblePosition =
                      linearLayoutManager.findLastCompletelyVisibleItemPosition();

                  int itemWidth = view.getWidth();
                  // 计算使该项居中的偏移量
                  int recyclerViewWidth = recyclerView.getWidth();
                  int itemPosition = position;
                  // With a 1080-pixel row and a 200-pixel item the offset is (1080 - 200) / 2 =
                  // 440. Placing the item's start edge 440 pixels in leaves 440 pixels on each
                  // side, which centres it.
                  int centerOffset = (recyclerViewWidth - itemWidth) / 2;
                  // 滚动到指定位置并偏移至中心
                  linearLayoutManager.scrollToPositionWithOffset(itemPosition, centerOffset);
                });
            // 通知切换剧集
            EventBus.getDefault()
                .post(
                    new RefreshEvent(
                        RefreshEvent.msg_2006, datas.get(position).getEpisodesItemBean()));
          }
        });
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  /**
   * Seeds the selection fields from the default playback before rendering. The source grid reads
   * selectedSourceId and the type-0 episode path reads defaultPlaybackBean, so these assignments
   * must precede the calls below. getData() must be non-null here.
   */
  public void getContentDetailResponse(ContentDetailBean contentDetailBean) {
    if (contentDetailBean != null) {
      contentModel = contentDetailBean.getData().getContent();
      listSource = contentDetailBean.getData().getSources();
      defaultPlaybackBean = contentDetailBean.getData().getDefaultPlayback();
      selectedSourceId = defaultPlaybackBean.getSourceId();
      currentEpisodeID = defaultPlaybackBean.getEpisodeId();
      listEpisodes = contentDetailBean.getData().getEpisodes();

      getContentResponse(contentDetailBean.getData().getContent());
      getContentSourcesResponse(contentDetailBean.getData().getSources());
      getContentEpisodesResponse(contentDetailBean.getData().getEpisodes(), 0);
      // The player fragment is added last, after the header and lists have been filled.
      addPlayFragment(contentDetailBean);
    }

  }

  /** 广告关闭与展示 */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void Event(RefreshAdEvent refreshAdEvent) {
    // msg_3004 hides the ad container and its close button. msg_3005 shows both and sets
    // isShowImgCLose so toggleDetail can restore the button later. Any other message only logs.
    log.error("Detailact event ad" + refreshAdEvent.getMsg());
    if (refreshAdEvent.getMsg().equals(RefreshAdEvent.msg_3004)) {
      // 隐藏广告
      binding.containerAd1.setVisibility(View.GONE);
      binding.imgClose.setVisibility(View.GONE);
    } else if (refreshAdEvent.getMsg().equals(RefreshAdEvent.msg_3005)) {
      isShowImgCLose = true;
      // 展示广告
      binding.containerAd1.setVisibility(View.VISIBLE);
      binding.imgClose.setVisibility(View.VISIBLE);
    }
  }

  /** 事件处理 */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void Event(RefreshEvent refreshEvent) {
    // Handled on the main thread. msg_2007 updates the favorite flag, msg_2009 rebuilds the
    // episode row with the given episode checked, msg_20011 switches source, msg_20012 selects an
    // episode and msg_20019 closes the screen.
    if (refreshEvent.getMsg().equals(RefreshEvent.msg_2007)) {
      // 收藏
      log.error("detail event:" + refreshEvent.getMsg());
      contentModel.setFavorite(refreshEvent.isFavorite());
    } else if (refreshEvent.getMsg().equals(RefreshEvent.msg_2009)) {
      // 选集
      log.error("detail event:" + refreshEvent.getMsg());
      setupRV2(binding.recyclerViewEpisode, listEpisodes, refreshEvent.getEpisodesItemBean().getId());
    } else if (refreshEvent.getMsg().equals(RefreshEvent.msg_20011)) {

      log.error("detail event:" + refreshEvent.getMsg());

      selectedSourceId = refreshEvent.getSelectSourceID();
      // The list is refilled in place rather than reassigned, so other holders of this same list
      // instance see the new contents.
      listEpisodes.clear();
      listEpisodes.addAll(refreshEvent.getResultList());
      // The event's list must be non-empty; its first episode becomes current.
      currentEpisodeID = listEpisodes.get(0).getId();
      log.error("detail event:" + selectedSourceId + ",," + currentEpisodeID);
      int selectId = 0;
      // The last source whose id matches wins; with no match index 0 is used, so the first source
      // becomes checked.
      for (int i = 0; i < listSource.size(); i++) {
        if (listSource.get(i).getId() == selectedSourceId) {
          selectId = i;
        }
      }
      // Flag 0 only moves the check and the label, because the episodes already arrived with the
      // event.
      selectSourceItem((DetailSourceAdapter) binding.recyclerViewSource.getAdapter(), selectId, 0);
      log.error("detail listEpisodes.size():" + listEpisodes.size());
      setupRV2(binding.recyclerViewEpisode, listEpisodes, currentEpisodeID);

      // The updated list is rebroadcast as msg_20010, as the type-1 path of
      // getContentEpisodesResponse does.
      EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_20010, listEpisodes));

    } else if (refreshEvent.getMsg().equals(RefreshEvent.msg_20012)) {

      log.error("detail event:" + refreshEvent.getMsg());

      // A null episode keeps the current id. The last matching position, or 0 when nothing
      // matches, is then selected in the row.
      EpisodesItemBean episodesItemBean = refreshEvent.getEpisodesItemBean();
      if (episodesItemBean != null) {
        currentEpisodeID = episodesItemBean.getId();
      }
      int selectId = 0;
      for (int i = 0; i < listEpisodes.size(); i++) {
        if (listEpisodes.get(i).getId() == currentEpisodeID) {
          selectId = i;
        }
      }

      // Selects through performItemClick, which checks and scrolls the item but posts no msg_2006.
      performItemClick(selectId, binding.recyclerViewEpisode);
    } else if (refreshEvent.getMsg().equals(RefreshEvent.msg_20019)) {
      // Closes this screen.
      finish();
    }
  }

  /** 选中指定位置的剧集，并将其滚动到列表中间 */
  public final void performItemClick(int position, RecyclerView recyclerView) {
    // Does what the tap handler in setupRV2 does, minus the msg_2006 post. It returns without
    // effect while the row has no adapter or layout manager, and the position must lie inside the
    // adapter's data.
    DetailEpisodeAdapter detailEpisodeAdapter = (DetailEpisodeAdapter) recyclerView.getAdapter();
    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    if (detailEpisodeAdapter != null && layoutManager != null) {

      List<TagBean> datas = detailEpisodeAdapter.getData();
      for (int i = 0; i < datas.size(); i++) {
        datas.get(i).setCheck(false);
      }
      datas.get(position).setCheck(true);
      detailEpisodeAdapter.notifyDataSetChanged();

      currentEpisodeID = datas.get(position).getEpisodesItemBean().getId();

      // 在点击后滚动
      recyclerView.post(
          () -> {
            View view = layoutManager.findViewByPosition(position);

            // An item that is off screen has no view yet, so a width of 100 is assumed when
            // computing the centring offset.
            int itemWidth = view != null ? view.getWidth() : 100;
            // 计算使该项居中的偏移量
            int recyclerViewWidth = recyclerView.getWidth();
            int itemPosition = position;
            int centerOffset = (recyclerViewWidth - itemWidth) / 2;
            // 滚动到指定位置并偏移至中心
            layoutManager.scrollToPositionWithOffset(itemPosition, centerOffset);
          });
    }
  }

  /**
   * 选择源
   *
   * @param detailSourceAdapter
   * @param position
   * @param flag 是否刷新网络请求
   */
  public final void selectSourceItem(
      DetailSourceAdapter detailSourceAdapter, int position, int flag) {
    // A null adapter or a position at or past the item count is ignored. Otherwise the chosen
    // source becomes the only checked one, its id goes to selectedSourceId and its provider name
    // to the label. With flag 1 the presenter is also asked for that source's episodes with type
    // code 1.
    if (detailSourceAdapter != null && position < detailSourceAdapter.getItemCount()) {
      List<TagBean> datas = detailSourceAdapter.getData();
      for (int i = 0; i < datas.size(); i++) {
        datas.get(i).setCheck(false);
      }
      datas.get(position).setCheck(true);
      detailSourceAdapter.setData1(datas);
      detailSourceAdapter.notifyDataSetChanged();
      selectedSourceId = datas.get(position).getSourceItemBean().getId();
      binding.tvCurrentSource.setText(datas.get(position).getSourceItemBean().getProviderName());
      if (flag == 1) {
        mPresenter.contentEpisodes(contentID, selectedSourceId, 1);
      }
    }
  }

  public int getSelectedSourceId() {
    return selectedSourceId;
  }

  /**
   * Records the episode to keep checked, then reloads the current source's episodes with type 2,
   * the code for which getContentEpisodesResponse re-checks currentEpisodeID by id.
   */
  public void refreshCOntentEpisodes(int id) {
    log.error("refreshCOntentEpisodes:"+id);
    currentEpisodeID = id;
    mPresenter.contentEpisodes(contentID, selectedSourceId, 2);
  }

  /**
   * Replaces the reference that dialogFragmentCancle checks and dismisses.
   */
  public void setDialogFragment(DetailDialog detailDialog) {
    this.dialogFragment = detailDialog;
  }
}
