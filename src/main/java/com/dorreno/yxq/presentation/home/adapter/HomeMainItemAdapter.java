/*
 * Drives the home screen's mixed-type list: each GroupMainItemBean row gets the layout registered
 * for its item type in the constructor, and convert sends it to a matching initTypeN binder. The
 * binders fill cover cards with Glide and open TiktokVideoActivity or DetailActivity by category.
 * They also build a tabbed ViewPager2 of ranking fragments with a MagicIndicator, a looping
 * banner, a horizontal single-select tag strip and a delayed ad load. The activity field feeds
 * only the ad loader and the banner adapter; every other binder uses the base adapter's
 * getContext().
 */
package com.dorreno.yxq.presentation.home.adapter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yxq.R;
import com.dorreno.yxq.TTAdManagerHolder;
import com.dorreno.yxq.bean.BannerListBean;
import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.bean.GroupMainItemBean;
import com.dorreno.yxq.bean.TabsBean;
import com.dorreno.yxq.bean.TagBean;
import com.dorreno.yxq.event.RefreshEvent;
import com.dorreno.yxq.presentation.detail.view.DetailActivity;
import com.dorreno.yxq.presentation.detail.view.TiktokVideoActivity;
import com.dorreno.yxq.presentation.filter.adapter.FilterAdapter;
import com.dorreno.yxq.presentation.home.view.HomeRankingContentFragment;
import com.dorreno.yxq.utils.HelperUtils;
import com.dorreno.yxq.view.adapter.DemoCollectionAdapter2;
import com.dorreno.yxq.view.adapter.TopCommonNavigatorAdapter;
import com.dorreno.yxq.view.adapter.TopCommonNavigatorAdapter3;
import com.dorreno.yxq.view.widget.ViewPager2Helper;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

@Slf4j
public class HomeMainItemAdapter extends BaseMultiItemQuickAdapter<GroupMainItemBean, BaseViewHolder> {


    /**
     * Public and reassignable; initType10 passes it to TTAdManagerHolder and initBanner passes it
     * to BannerCsjAdapter, so it must be set before those rows bind.
     */
    public Activity activity;

    /**
     * Each id registered here needs a matching case in convert, or its rows are inflated but never
     * filled; id 3 is not registered at all.
     */
    public HomeMainItemAdapter(Activity activity) {
        super();

        this.activity=activity;

        addItemType(1, R.layout.fragment_home_item2);

        addItemType(2, R.layout.fragment_banner);

        addItemType(4, R.layout.item_home_num3);

        addItemType(5, R.layout.item_time_home_header);

        addItemType(6, R.layout.fragment_home_item3);

        addItemType(7, R.layout.item_home_num2);

        addItemType(8, R.layout.item_home_catory);
        addItemType(9, R.layout.item_home_update);

        addItemType(10, R.layout.item_filter_ad);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, GroupMainItemBean mainItemBean) {
        // The view type comes from the item type of each bean. The first two cases are shifted by
        // name: type 1 is bound by initType2 and type 2 by initType3. An id with no case leaves
        // the switch without binding.
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                initType2(baseViewHolder, mainItemBean);
                break;
            case 2:
                initType3(baseViewHolder, mainItemBean);
                break;
            case 4:
                initType4(baseViewHolder, mainItemBean);
                break;

            case 5:
                initType5(baseViewHolder, mainItemBean);
                break;

            case 6:
                initType6(baseViewHolder, mainItemBean);
                break;
            case 7:
                initType7(baseViewHolder, mainItemBean);
                break;

            case 8:
                initType8(baseViewHolder, mainItemBean);
                break;
            case 9:
                initType9(baseViewHolder, mainItemBean);
                break;
            case 10:
                initType10(baseViewHolder, mainItemBean);
                break;

        }
    }

    /**
     * The ad load is posted on the container with a 100 ms delay, so it runs on the main thread
     * after convert returns rather than during binding. Each rebind of this row posts another load
     * into the same container.
     */
    public final void initType10(@NotNull BaseViewHolder holder, GroupMainItemBean item) {
        holder.findView(R.id.container_ad).postDelayed(new Runnable() {
            @Override
            public void run() {
                TTAdManagerHolder.loadAdWithType(activity, holder.findView(R.id.container_ad), item.getAdPositionBean());
            }
        },100);


    }

    public final void initType9(@NotNull BaseViewHolder holder, GroupMainItemBean item) {
        // The click behaviour comes from the bean, so different update rows can act differently; a
        // null listener clears whatever handler the recycled view had.
        holder.findView(R.id.ll_update).setOnClickListener(item.getOnClickListener());
    }


    /**
     * Category row: a heading from the bean's header title and a horizontal tag strip whose taps
     * are reported to the bean's listener.
     */
    public final void initType8(@NotNull BaseViewHolder baseViewHolder, GroupMainItemBean item) {
        //1,标题
        //2，tag列表

        TextView tvTitle = baseViewHolder.findView(R.id.item_title);
        tvTitle.setText(item.getHeaderTitle());

        RecyclerView recyclerView = baseViewHolder.findView(R.id.rv_type);
        // setupRV builds a new adapter on every bind, so a rebound row always starts with its
        // first tag selected again.
        setupRV(recyclerView, item.getTabs(), item.getListener());
    }

    /**
     * Two-card row fed by getContentModel2(), where either slot may be null; the description text
     * is set on each card but the view is kept GONE.
     */
    public final void initType7(@NotNull BaseViewHolder baseViewHolder, GroupMainItemBean item) {

        // CenterCrop runs before RoundedCorners(20), so the corners are rounded on the cropped
        // bounds; the 20 is in pixels.
        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20));


        View item1 = baseViewHolder.findView(R.id.item1);
        ImageView coverItem1 = item1.findViewById(R.id.iv_cover);
        TextView titleItem1 = item1.findViewById(R.id.tv_title);
        TextView descItem1 = item1.findViewById(R.id.tv_desc);
        descItem1.setVisibility(View.GONE);
        ContentModel contentModel1 = item.getContentModel2().getContentModel1();
        // An empty slot is made INVISIBLE rather than GONE, so it still holds its space in the
        // row.
        if (contentModel1 != null) {
            item1.setVisibility(View.VISIBLE);
            titleItem1.setText(contentModel1.getTitle());
            // Concatenating with "" turns a null description into the text "null" instead of
            // passing null to setText.
            descItem1.setText(contentModel1.getDescription() + "");
            // The app icon serves as both placeholder and error image, so a card shows it while
            // loading and if the cover fails to load.
            Glide.with(getContext()).load(contentModel1.getCoverUrl()).apply(requestOptions).placeholder(R.mipmap.icon).error(R.mipmap.icon).into(coverItem1);
            item1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The opened screen receives only the content id, under the key "content_id".
                    Bundle bundle = new Bundle();
                    bundle.putInt("content_id", contentModel1.getId());
                    // Logs the category at error level on every tap.
                    log.error("contentModel1.getCategory()：" + contentModel1.getCategory());
                    // A category equal to the fixed label "短剧" opens TiktokVideoActivity; any
                    // other category opens DetailActivity with the same bundle.
                    if (contentModel1.getCategory().
                            equals("短剧")) {
                        TiktokVideoActivity.newInstance(getContext(), bundle);
                    } else {
                        DetailActivity.newInstance(getContext(), bundle);
                    }

                }
            });

        } else {
            item1.setVisibility(View.INVISIBLE);
        }

        View item2 = baseViewHolder.findView(R.id.item2);
        ImageView coverItem2 = item2.findViewById(R.id.iv_cover);
        TextView titleItem2 = item2.findViewById(R.id.tv_title);
        TextView descItem2 = item2.findViewById(R.id.tv_desc);
        descItem2.setVisibility(View.GONE);
        // Second slot, handled exactly like the first.
        ContentModel contentModel2 = item.getContentModel2().getContentModel2();
        if (contentModel2 != null) {
            item2.setVisibility(View.VISIBLE);
            titleItem2.setText(contentModel2.getTitle());
            descItem2.setText(contentModel2.getDescription() + "");
            Glide.with(getContext()).load(contentModel2.getCoverUrl()).apply(requestOptions).placeholder(R.mipmap.icon).error(R.mipmap.icon).into(coverItem2);
            item2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("content_id", contentModel2.getId());
                    if (contentModel2.getCategory().
                            equals("短剧")) {
                        TiktokVideoActivity.newInstance(getContext(), bundle);
                    } else {
                        DetailActivity.newInstance(getContext(), bundle);
                    }

                }
            });
        } else {
            item2.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Section header row; only the title text is bound.
     */
    public final void initType5(@NotNull BaseViewHolder viewHolder, GroupMainItemBean item) {
        TextView tvHeaderTitle = viewHolder.findView(R.id.tv_header_title);

        tvHeaderTitle.setText(item.getHeaderTitle());


    }

    /**
     * Three-card row fed by getContentModel3(). Unlike initType7, the click handlers read each
     * slot again through mainItemBean at tap time instead of using the local captured at bind
     * time.
     */
    public final void initType4(@NotNull BaseViewHolder baseViewHolder, GroupMainItemBean mainItemBean) {

        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20));


        View item1 = baseViewHolder.findView(R.id.item1);
        ImageView coverItem1 = item1.findViewById(R.id.item_center_photo);
        TextView titleItem1 = item1.findViewById(R.id.tv_title);

        // A null slot hides its card with INVISIBLE, which keeps the three-column spacing.
        ContentModel contentModel1 = mainItemBean.getContentModel3().getContentModel1();
        if (contentModel1 != null) {
            item1.setVisibility(View.VISIBLE);
            titleItem1.setText(contentModel1.getTitle());
            Glide.with(getContext()).load(contentModel1.getCoverUrl()).apply(requestOptions).placeholder(R.mipmap.icon).error(R.mipmap.icon).into(coverItem1);
            item1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("content_id", mainItemBean.getContentModel3().getContentModel1().getId());
                    if (mainItemBean.getContentModel3().getContentModel1().getCategory().
                            equals("短剧")) {
                        TiktokVideoActivity.newInstance(getContext(), bundle);
                    } else {
                        DetailActivity.newInstance(getContext(), bundle);
                    }
                }
            });

        } else {
            item1.setVisibility(View.INVISIBLE);
        }

        View item2 = baseViewHolder.findView(R.id.item2);
        ImageView coverItem2 = item2.findViewById(R.id.item_center_photo);
        TextView titleItem2 = item2.findViewById(R.id.tv_title);
        ContentModel contentModel2 = mainItemBean.getContentModel3().getContentModel2();
        if (contentModel2 != null) {
            item2.setVisibility(View.VISIBLE);
            titleItem2.setText(contentModel2.getTitle());
            Glide.with(getContext()).load(contentModel2.getCoverUrl()).apply(requestOptions).placeholder(R.mipmap.icon).error(R.mipmap.icon).into(coverItem2);
            item2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("content_id", mainItemBean.getContentModel3().getContentModel2().getId());
                    if (mainItemBean.getContentModel3().getContentModel2().getCategory().
                            equals("短剧")) {
                        TiktokVideoActivity.newInstance(getContext(), bundle);
                    } else {
                        DetailActivity.newInstance(getContext(), bundle);
                    }
                }
            });
        } else {
            item2.setVisibility(View.INVISIBLE);
        }

        View item3 = baseViewHolder.findView(R.id.item3);
        ImageView coverItem3 = item3.findViewById(R.id.item_center_photo);
        TextView titleItem3 = item3.findViewById(R.id.tv_title);
        // Third slot; the title is set before visibility here, which has no effect on the result.
        ContentModel contentModel3 = mainItemBean.getContentModel3().getContentModel3();
        if (contentModel3 != null) {
            titleItem3.setText(contentModel3.getTitle());
            item3.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(contentModel3.getCoverUrl()).apply(requestOptions).placeholder(R.mipmap.icon).error(R.mipmap.icon).into(coverItem3);
            item3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("content_id", mainItemBean.getContentModel3().getContentModel3().getId());
                    if (mainItemBean.getContentModel3().getContentModel3().getCategory().
                            equals("短剧")) {
                        TiktokVideoActivity.newInstance(getContext(), bundle);
                    } else {
                        DetailActivity.newInstance(getContext(), bundle);
                    }

                }
            });

        } else {
            item3.setVisibility(View.INVISIBLE);

        }


    }

    /**
     * Banner row: sizes the banner once, then attaches a fresh adapter with the bean's banner list
     * on every bind.
     */
    public final void initType3(@NotNull BaseViewHolder baseViewHolder, GroupMainItemBean mainItemBean) {

        Banner banner = baseViewHolder.findView(R.id.banner);
        //设置banner高度
        if (banner.getLayoutParams().height == 0) {
            setupBannerHeightOnce(banner);
        }
        initBanner(mainItemBean.getBannerListBean(), banner);
    }

    /**
     * Ranking row: one HomeRankingContentFragment page per tab, switched through a MagicIndicator
     * tab bar.
     */
    public final void initType2(@NotNull BaseViewHolder baseViewHolder, GroupMainItemBean mainItemBean) {

        TextView tvAllRank = baseViewHolder.findView(R.id.tv_all_rank);
        tvAllRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "all ranking" tap only posts RefreshEvent msg_20018 on the default EventBus;
                // whoever subscribes decides what happens.
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_20018));
            }
        });
        ViewPager2 viewPager2 = baseViewHolder.findView(R.id.home_vp2);
        // Pages are built only the first time a given ViewPager2 is bound. A holder that already
        // has an adapter keeps its existing tabs and fragments on every later bind, even for a
        // different bean.
        if (viewPager2.getAdapter() != null) return;

        ArrayList<Class> fragments = new ArrayList<>();

        List<TabsBean> tabs3 = mainItemBean.getSectionsBean().getTabs();
        //收集标题和数据
        ArrayList<String> titlesRes = new ArrayList<>();

        ArrayList<Bundle> datasRes = new ArrayList<>();
        // Example with tabs [A, B, C]: three pages of the same fragment class are created. A
        // receives the section's preloaded items under "list". B and C each receive the refresh
        // api, their own tab value and the bean's category, so they load their own data.
        for (int i = 0; i < tabs3.size(); i++) {
            if (i == 0) {
                titlesRes.add(tabs3.get(i).getLabel());
                fragments.add(HomeRankingContentFragment.class);
                Bundle bundle = new Bundle();
                // The cast requires getItems() to return a Serializable list at runtime; otherwise
                // it throws ClassCastException.
                bundle.putSerializable("list", (Serializable) mainItemBean.getSectionsBean().getItems());
                datasRes.add(bundle);
            } else {
                titlesRes.add(tabs3.get(i).getLabel());
                fragments.add(HomeRankingContentFragment.class);
                Bundle bundle = new Bundle();
                bundle.putString("api", mainItemBean.getSectionsBean().getRefreshApi());
                bundle.putString("tab", tabs3.get(i).getValue());
                bundle.putString("category", mainItemBean.getCatogory());
                datasRes.add(bundle);

            }

        }
        // The cast requires the adapter's context to be a FragmentActivity, because the page
        // adapter hosts fragments.
        DemoCollectionAdapter2 adapterType2 = new DemoCollectionAdapter2((FragmentActivity) getContext(), fragments, datasRes);
        MagicIndicator magicIndicator = baseViewHolder.findView(R.id.magic_indicator);
        // Type 2 selects TopCommonNavigatorAdapter3 for the tab titles.
        setTabLayoutViewPager(titlesRes, adapterType2, viewPager2, magicIndicator, 2);

    }


    /**
     * Connects the page adapter, the pager and the tab bar. A type of 1 picks
     * TopCommonNavigatorAdapter; any other value picks TopCommonNavigatorAdapter3.
     */
    public final void setTabLayoutViewPager(ArrayList<String> titlesRes, DemoCollectionAdapter2 adapterType2, ViewPager2 viewPager2, MagicIndicator magicIndicator, int type) {
        //禁止手势滑动切换
        viewPager2.setUserInputEnabled(false);
        //设置布局方向
        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        //滚动条自动淡出
        viewPager2.setScrollbarFadingEnabled(true);
        // Keeps one page on each side of the current page built and attached.
        viewPager2.setOffscreenPageLimit(1);


        // The adapter must be set before the navigator adapters, which receive this pager and its
        // titles.
        viewPager2.setAdapter(adapterType2);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, tabs keep their natural widths and the bar scrolls instead of
        // stretching the tabs to fill its width.
        commonNavigator.setAdjustMode(false);
        if (type == 1) {
            commonNavigator.setAdapter(new TopCommonNavigatorAdapter(getContext(), titlesRes, viewPager2));
        } else {
            commonNavigator.setAdapter(new TopCommonNavigatorAdapter3(getContext(), titlesRes, viewPager2));

        }
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers appear only between titles, not before the first or after the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set is transparent, so this divider is just a 4 dp gap,
        // given by its overridden intrinsic width.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getContext(), 4);
            }
        });
        // Binding comes last, after the navigator is installed, so pager scrolls and page changes
        // move the indicator.
        ViewPager2Helper.bind(magicIndicator, viewPager2);


    }


    /**
     * Example: a 1080 px wide screen at density 3 gives a 16 dp margin of 48 px. Then availW =
     * 1080 - 96 = 984 and height = 984 * 5 / 16 = 307, since integer division drops the .5.
     */
    public final void setupBannerHeightOnce(Banner banner) {
        // 高度为可用宽度的 5/16
        final int ratioW = 5;
        // 用 Context 拿 DisplayMetrics
        android.util.DisplayMetrics dm = banner.getContext().getResources().getDisplayMetrics();

        // Banner 的可用宽度 = 屏宽 - 左右 margin
        int availW = dm.widthPixels - (int) (HelperUtils.dp2px(getContext(),16) * 2);
        // Multiplying before dividing keeps the precision that dividing availW by 16 first would
        // lose.
        int height = availW * ratioW / 16;

        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        lp.height = height;              // 固定像素高度
        banner.setLayoutParams(lp);
    }

    /**
     * Turns tabs into TagBeans with only the first checked, each passing 4 as the third argument.
     * An empty tab list gives an empty strip with nothing selected.
     */
    public final void setupRV(RecyclerView rv, List<TabsBean> tabs3, GroupMainItemBean.Listener listener) {
        List<TagBean> tagBeans = new ArrayList<>();

        for (int i = 0; i < tabs3.size(); i++) {
            if (i == 0) {
                tagBeans.add(new TagBean(tabs3.get(i), true, 4));
            } else {
                tagBeans.add(new TagBean(tabs3.get(i), false, 4));

            }

        }
        //初始化recylclerview
        //设置布局方向为水平
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(manager);
        //初始化适配器
        BaseQuickAdapter listAdapter = new FilterAdapter(getContext(), R.layout.item_filter_tag, tagBeans);
        rv.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull  BaseQuickAdapter<?, ?> adapter, @NonNull  View view, int position) {
                // Single selection: every tag is unchecked, the tapped one is checked, the list is
                // handed back through setData1, and the whole strip is redrawn.
                List<TagBean> data = (List<TagBean>) adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setCheck(false);
                }
                data.get(position).setCheck(true);
                ((FilterAdapter) adapter).setData1(data);

                adapter.notifyDataSetChanged();
                // 将选中项滚动到列表中间
                rv.post(() -> {
                    int offset = rv.getWidth() / 2 - view.getWidth() / 2;
                    manager.scrollToPositionWithOffset(position, offset);
                });
                // The listener is optional; without one the selection still changes on screen but
                // nothing else is notified.
                if (listener != null) {
                    listener.onItemClick(data.get(position).getTabsBean());

                }

            }

        });
    }

    /**
     * Shows the banner list with auto looping. A null list throws at size(), so callers must pass
     * at least an empty list.
     */
    public final void initBanner(List<BannerListBean> mainItemBean, Banner banner) {

        //---------------banner相关---------------------
        List<BannerListBean> bannerModels = mainItemBean;

        // An empty list hides the banner with INVISIBLE, so the row keeps the height computed in
        // setupBannerHeightOnce.
        if (bannerModels.size() <= 0) {
            banner.setVisibility(View.INVISIBLE);
        } else {
            banner.setVisibility(View.VISIBLE);
        }
        // A new BannerCsjAdapter replaces the old one on every bind.
        banner.setAdapter(new BannerCsjAdapter(activity, bannerModels));
        banner.isAutoLoop(true);
        // Auto-loop interval of 5000 ms between slides.
        banner.setLoopTime(5000);
    }


    /**
     * Type 6 rows get no data here, so they show fragment_home_item3 exactly as inflated.
     */
    public final void initType6(@NotNull BaseViewHolder baseViewHolder, GroupMainItemBean mainItemBean) {

    }

}
