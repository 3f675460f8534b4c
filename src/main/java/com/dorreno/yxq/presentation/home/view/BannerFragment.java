/*
 * Shows an image carousel whose height follows a 16:5 width-to-height ratio, plus a clickable
 * background that opens DetailActivity. Sizing happens in two passes from onCreateView. First,
 * setupBannerHeight sets a placeholder from the screen width minus 16 dp on each side; then a
 * one-time layout listener resets the height from the banner's measured width. initBanner reads
 * binding, so it must be called after the view exists. It fills the carousel with Glide-loaded
 * images and opens ShowHtmlActivity with the item's URL on a tap. The fragment does no network
 * work of its own and uses an EmptyPresenter.
 */
package com.dorreno.yxq.presentation.home.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.dorreno.yxq.R;
import com.dorreno.yxq.base.BaseFragment;
import com.dorreno.yxq.base.EmptyPresenter;
import com.dorreno.yxq.bean.HomeBannerBean;
import com.dorreno.yxq.databinding.FragmentBannerBinding;
import com.dorreno.yxq.presentation.detail.view.DetailActivity;
import com.dorreno.yxq.presentation.profile.view.ShowHtmlActivity;
import com.dorreno.yxq.utils.HelperUtils;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class BannerFragment extends BaseFragment<EmptyPresenter> implements View.OnClickListener {

    public FragmentBannerBinding binding;
    /**
     * dismissAllDialog closes the dialogs held here; nothing in this class adds to the list.
     */
    public final List<DialogInterface> dialogs = new ArrayList<>();

    public static BannerFragment newInstance() {
        return new BannerFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBannerBinding.inflate(inflater, container, false);
        binding.bannerBg.setOnClickListener(this);
        // 设置占位高度
        setupBannerHeight();
        // 布局完成后按实际宽度调整高度
        setupBannerWithListener();
        return binding.getRoot();
    }

    /**
     * Worked example: a 1080 px wide screen where 16 dp is 48 px gives 1080 - 96 = 984 px, and 984
     * * 5 / 16 = 307 px after integer truncation. This estimate gives the banner a sensible height
     * before its real width is known.
     */
    public final void setupBannerHeight() {
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        int width = mDisplayMetrics.widthPixels;
        // 宽高比 16:5
        int wid = width - (int)(HelperUtils.dp2px(requireContext(), 16) * 2);
        int height = wid*5/16;
        ViewGroup.LayoutParams layoutParams = binding.banner.getLayoutParams();
        layoutParams.height = height;
        binding.banner.setLayoutParams(layoutParams);
    }
    public final void setupBannerWithListener() {
        // The listener fires after layout, once getWidth has a value. It is removed on its first
        // call, so if the width is still 0 at that point, the placeholder height from
        // setupBannerHeight stays.
        binding.banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除監聽器，避免重複觸發
                binding.banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = binding.banner.getWidth();
                if (width > 0) {
                    // 宽高比 16:5
                    int height = width * 5 / 16;
                    // 設置高度
                    ViewGroup.LayoutParams params = binding.banner.getLayoutParams();
                    // For a measured width of 1000 px the height becomes 5000 / 16 = 312 px, with
                    // the fraction dropped.
                    params.height = height;
                    binding.banner.setLayoutParams(params);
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
    }

    @Override
    public void onDestroy() {
        // Asks the presenter to cancel its requests before the base class tears the fragment down.
        mPresenter.cancelAllRequest();
        super.onDestroy();
    }

    @Override
    public EmptyPresenter getmPresenterInstance() {
        return new EmptyPresenter();
    }

    public void reponseError(String strMsg) {
        myToast(strMsg);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.banner_bg){
            // DetailActivity receives an empty Bundle here, so no item data travels with this
            // click.
            DetailActivity.newInstance(requireContext(),new Bundle());
        }
    }

    public final void dismissAllDialog() {
        // Dialogs are dismissed but kept in the list, so a later call dismisses them again; null
        // entries are skipped.
        for (DialogInterface dialog : dialogs) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    public final void initBanner(HomeBannerBean bean){
        // bean.getData() must be non-null. An empty list hides the banner with INVISIBLE, which
        // keeps its reserved height in the layout instead of collapsing it as GONE would.
        if (bean.getData().size()<=0){
            binding.banner.setVisibility(View.INVISIBLE);
        }else {
            binding.banner.setVisibility(View.VISIBLE);
        }
        // setAdapter replaces any earlier adapter, so calling initBanner again swaps in the new
        // data rather than merging it.
        binding.banner.setAdapter(new BannerImageAdapter<HomeBannerBean.DataBean>(bean.getData()) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerBean.DataBean data, int position, int size) {
                Glide.with(holder.imageView)
                        .load(data.getImage())
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver((LifecycleOwner) context)//添加生命周期观察者
                .setIntercept(false)
                .setBannerRound(10f)
                .setIndicator(new RoundLinesIndicator(context))
                .setOnBannerListener(new OnBannerListener<HomeBannerBean.DataBean>() {
                    @Override
                    public void OnBannerClick(HomeBannerBean.DataBean data, int position) {
                        // A tapped slide opens ShowHtmlActivity with its URL under the "strHtml"
                        // extra and an empty title.
                        Intent intent=new Intent(context, ShowHtmlActivity.class);
                        intent.putExtra("strHtml",data.getUrl());
                        intent.putExtra("title","");
                        context.startActivity(intent);
                    }
                });

    }

}
