/*
 * Shows a content item's full info, namely title, cover, status, episode count, actors, directors,
 * category and description, from the contentID and contentModel arguments, and lets the user
 * toggle its favorite state. A tap on the collect button asks DetailItem1Presenter to delete or
 * create the favorite according to contentModel's current flag. favoriteCreateResponse and
 * favoriteBatchDeleteResponse then update the icon and the flag and post msg_2008. From attach to
 * detach it also listens for msg_2007 to mirror favorite changes made elsewhere.
 */
package com.dorreno.yxq.presentation.detail.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.bean.BatchDeleteBody;
import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.bean.FavoriteCreateBodyBean;
import com.dorreno.yxq.databinding.FragmentDetailItemBinding;
import com.dorreno.yxq.event.RefreshEvent;
import com.dorreno.yxq.presentation.detail.presenter.DetailItem1Presenter;
import com.dorreno.yxq.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailItemFragment extends Fragment
    implements View.OnClickListener, DetailItem1Presenter.DetailView {

  public FragmentDetailItemBinding binding;
  public int contentID;
  public ContentModel contentModel;

  public DetailItem1Presenter mPresenter;

  public static DetailItemFragment newInstance() {
    return new DetailItemFragment();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Registration lasts from onAttach to onDetach, longer than the view, so Event must cope with
    // a missing view.
    EventBus.getDefault().register(this);
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentDetailItemBinding.inflate(inflater, container, false);
    // A new presenter is created and bound for each view. It is unbound in onDestroyView, and its
    // requests are cancelled in onDestroy.
    mPresenter = new DetailItem1Presenter();
    mPresenter.bindView(this);

    // The arguments must hold contentModel, because it is dereferenced right away; contentID falls
    // back to 0.
    Bundle bundle = getArguments();
    contentID = bundle.getInt("contentID", 0);
    contentModel = (ContentModel) bundle.getSerializable("contentModel");

    initView(contentModel);

    if (contentModel.isFavorite()){
      binding.detailItemInfo.ivCollect.setImageResource(R.mipmap.ic_collect_true);
    }else {
      binding.detailItemInfo.ivCollect.setImageResource(R.mipmap.ic_collect_false);
    }

    binding.detailItemInfo.linearLayout6.setVisibility(View.GONE);
    binding.detailItemInfo.llCollect.setVisibility(View.VISIBLE);
    binding.detailItemInfo.llCollect.setOnClickListener(this);

    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroyView() {
    mPresenter.unBindView();
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    EventBus.getDefault().unregister(this);
    super.onDetach();
  }

  @Override
  public void onDestroy() {
    mPresenter.cancelAllRequest();
    super.onDestroy();
  }

  @Override
  public void favoriteCreateResponse() {
    // The UI work is run through runOnUiThread whatever thread the presenter calls from, and the
    // fragment must still be attached for getActivity to return an activity.
    getActivity()
        .runOnUiThread(
            new Runnable() {
              @Override
              public void run() {
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_2008, true));
                binding.detailItemInfo.ivCollect.setImageResource(R.mipmap.ic_collect_true);
                contentModel.setFavorite(true);
              }
            });
  }

  @Override
  public void favoriteBatchDeleteResponse() {
    getActivity()
        .runOnUiThread(
            new Runnable() {
              @Override
              public void run() {
                // Removal is broadcast as msg_2008 with false before the icon and the flag are
                // cleared.
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_2008, false));
                binding.detailItemInfo.ivCollect.setImageResource(R.mipmap.ic_collect_false);
                contentModel.setFavorite(false);
              }
            });
  }

  @Override
  public void reponseError(String msg) {
    myToast(msg);
  }

  public void initView(ContentModel contentDetailBean) {
    binding.detailItemInfo.tvVideoTitle.setText(contentDetailBean.getTitle());
    RequestOptions options =
        new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20));
    Glide.with(this)
        .load(contentDetailBean.getCoverUrl())
        .apply(options)
        .placeholder(R.mipmap.icon)
        .error(R.mipmap.icon)
        .into(binding.detailItemInfo.ivCover);
    binding.detailItemInfo.tvStatues.setText(contentDetailBean.getStatus());
    binding.detailItemInfo.tvEpisodeCount.setText("共" + contentDetailBean.getEpisodeCount() + "集");

    binding.tvStarring.setText(contentDetailBean.getActors());
    binding.tvDirectors.setText(contentDetailBean.getDirectors());
    binding.tvCategory.setText(contentDetailBean.getCategory());
    binding.tvDesc.setText(contentDetailBean.getDescription());
  }

  @Override
  public void onClick(View c) {
    int id = c.getId();
    if (id == R.id.ll_collect) {
      // The current flag picks the request: a favorited item sends a batch delete holding its
      // single id, otherwise a create carrying the id and category. The flag itself changes only
      // in the response callbacks.
      if (contentModel.isFavorite()) {
        List<Integer> integers = new ArrayList<>();
        integers.add(contentID);
        BatchDeleteBody batchDeleteBody = new BatchDeleteBody();
        batchDeleteBody.setContentIds(integers);
        mPresenter.favoriteBatchDelete(batchDeleteBody);
      } else {
        FavoriteCreateBodyBean favoriteBodyBean = new FavoriteCreateBodyBean();
        favoriteBodyBean.setContentId(contentID);
        favoriteBodyBean.setCategory(contentModel.getCategory());
        mPresenter.favoriteCreate(favoriteBodyBean);
      }
    }
  }
  public void myToast(String str) {
    // Null or empty messages show no toast.
    if (!TextUtils.isEmpty(str)) {
      ToastUtil.showShort(MyApplication.getApplication(), str);
    }
  }
  /** 事件处理 */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void Event(RefreshEvent refreshEvent) {
    // The model is updated even without a view. The icon is touched only while getView is
    // non-null, since events can arrive between onDestroyView and onDetach.
    if (refreshEvent.getMsg().equals(RefreshEvent.msg_2007)) {
      // 收藏
      if (contentModel != null) {
        contentModel.setFavorite(refreshEvent.isFavorite());
      }
      if (getView() == null) {
        return;
      }
      if (refreshEvent.isFavorite()) {
        binding.detailItemInfo.ivCollect.setImageResource(R.mipmap.ic_collect_true);
      } else {
        binding.detailItemInfo.ivCollect.setImageResource(R.mipmap.ic_collect_false);
      }
    }
  }
}
