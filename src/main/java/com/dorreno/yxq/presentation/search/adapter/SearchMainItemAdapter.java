/*
 * Renders grouped search results as a multi-type list, choosing each row's layout and binder from
 * the view type the GroupSearchItemBean reports. There are five kinds of row: a full result card,
 * a "more" row that binds nothing, a row holding two content slots, a section title, and an
 * empty-state message. Every clickable content view builds a Bundle with "content_id" and picks
 * TiktokVideoActivity for the category "短剧" or DetailActivity otherwise. setupRV2 separately fills
 * a horizontal episode strip where only one tag can be checked at a time.
 */
package com.dorreno.yxq.presentation.search.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yxq.R;
import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.bean.EpisodesItemBean;
import com.dorreno.yxq.bean.GroupSearchItemBean;
import com.dorreno.yxq.bean.TagBean;
import com.dorreno.yxq.presentation.detail.adapter.DetailEpisodeAdapter;
import com.dorreno.yxq.presentation.detail.view.DetailActivity;
import com.dorreno.yxq.presentation.detail.view.TiktokVideoActivity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 搜索
 */
public class SearchMainItemAdapter extends BaseMultiItemQuickAdapter<GroupSearchItemBean, BaseViewHolder> {
    /**
     * Used only to log the category of a tapped result card at error level.
     */
    public static final Logger log = LoggerFactory.getLogger(SearchMainItemAdapter.class);
    /**
     * Written by setEdit; no binding method in this class reads it.
     */
    public boolean isEdit = false;

    /**
     * Each item type maps to one layout, so every GroupSearchItemBean must report 0, 1, 2, 3 or 5.
     * Type 1 has a layout but binds nothing.
     */
    public SearchMainItemAdapter() {
        addItemType(0, R.layout.item_search_result);
        addItemType(1, R.layout.item_search_more);
        addItemType(2, R.layout.item_home_num2);
        addItemType(3, R.layout.item_search_item_title);
        addItemType(5, R.layout.empty_list_view);
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GroupSearchItemBean item) {
        // Method numbers run one above the view type (type 0 goes to iniType1, type 3 to
        // iniType4), except type 5, which goes to iniType5. A type with no branch here binds
        // nothing.
        int itemViewType = helper.getItemViewType();
        if (itemViewType == 0) {
            iniType1(helper, item);
        } else if (itemViewType == 1) {
            iniType2(helper, item);
        } else if (itemViewType == 2) {
            iniType3(helper, item);
        } else if (itemViewType == 3) {
            iniType4(helper, item);
        } else if (itemViewType == 5) {
            iniType5(helper, item);
        }
    }

    /**
     * Empty-state row: the message text comes from the bean's header title.
     */
    public final void iniType5(@NotNull BaseViewHolder holder, GroupSearchItemBean item) {
        holder.setText(R.id.tv_no_data, item.getHeaderTitle());
    }

    /**
     * Section title row, which also takes its text from the header title.
     */
    public final void iniType4(@NotNull BaseViewHolder holder, GroupSearchItemBean item) {
        TextView textView = holder.findView(R.id.tv_title);
        textView.setText(item.getHeaderTitle());
    }

    /**
     * Two-slot row fed by the pair in getContentModel2(). That pair must be non-null, and either
     * inner model may be null. Both slots share one rounded-corner request option.
     */
    public final void iniType3(@NotNull BaseViewHolder holder, GroupSearchItemBean item) {
        //设置圆角
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(20));
        //第一个item
        View      item1      = holder.findView(R.id.item1);
        ImageView item1Photo = item1.findViewById(R.id.iv_cover);
        TextView  item1Name  = item1.findViewById(R.id.tv_title);
        TextView  item1Value = item1.findViewById(R.id.tv_desc);
        // The description is hidden even though its text is set below, so only the cover and title
        // are visible.
        item1Value.setVisibility(View.GONE);
        ContentModel contentModel1 = item.getContentModel2().getContentModel1();
        if (contentModel1!=null) {
            item1.setVisibility(View.VISIBLE);
            item1Name.setText(contentModel1.getTitle());
            item1Value.setText(contentModel1.getDescription());
            //Glide加载图片
            Glide.with(getContext())
                    .load(contentModel1.getCoverUrl())
                    .apply(requestOptions)
                    .placeholder(R.mipmap.icon)
                    .error(R.mipmap.icon)
                    .into(item1Photo);
            // The click handler reads the model again through item when tapped rather than using
            // contentModel1, so it sees whatever the bean holds at click time.
            item1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("content_id", item.getContentModel2().getContentModel1().getId());
                    if ("短剧".equals(item.getContentModel2().getContentModel1().getCategory())) {
                        TiktokVideoActivity.newInstance(SearchMainItemAdapter.this.getContext(), bundle);

                    } else {
                        DetailActivity.newInstance(SearchMainItemAdapter.this.getContext(), bundle);
                    }
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space, so a lone second slot stays
            // in its own column.
            item1.setVisibility(View.INVISIBLE);
        }
        //第二个item
        View      item2      = holder.findView(R.id.item2);
        ImageView item2Photo = item2.findViewById(R.id.iv_cover);
        TextView  item2Name  = item2.findViewById(R.id.tv_title);
        TextView  item2Value = item2.findViewById(R.id.tv_desc);
        item2Value.setVisibility(View.GONE);
        // The second slot repeats the first slot's steps, using the pair's second model.
        ContentModel contentModel2 = item.getContentModel2().getContentModel2();

        // Each slot is hidden when empty.
        if (contentModel2!=null) {
            item2.setVisibility(View.VISIBLE);
            item2Name.setText(contentModel2.getTitle());
            item2Value.setText(contentModel2.getDescription());
            //Glide加载图片
            Glide.with(getContext())
                    .load(contentModel2.getCoverUrl())
                    .apply(requestOptions)
                    .placeholder(R.mipmap.icon)
                    .error(R.mipmap.icon)
                    .into(item2Photo);
            item2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("content_id", item.getContentModel2().getContentModel2().getId());
                    if ("短剧".equals(item.getContentModel2().getContentModel2().getCategory())) {
                        TiktokVideoActivity.newInstance(SearchMainItemAdapter.this.getContext(), bundle);

                    } else {
                        DetailActivity.newInstance(SearchMainItemAdapter.this.getContext(), bundle);
                    }
                }
            });
        } else {
            item2.setVisibility(View.INVISIBLE);

        }
    }

    public final void iniType2(@NotNull BaseViewHolder holder, GroupSearchItemBean item) {
    }

    /**
     * Full result card: title, rating, actors, cover, category, duration, status, episode count,
     * and two click targets that lead to the same screen.
     */
    public final void iniType1(@NotNull BaseViewHolder holder, GroupSearchItemBean item) {
        TextView tv_title = holder.findView(R.id.tv_title);
        tv_title.setText(item.getContentModel().getTitle());
        //评分
        TextView tvScore = holder.findView(R.id.tv_score);
        // A rating below 1 hides the score; a rating of 8, for example, shows "8分".
        if (item.getContentModel().getRating() < 1) {
            tvScore.setVisibility(View.GONE);
        } else {
            tvScore.setVisibility(View.VISIBLE);
            tvScore.setText(item.getContentModel().getRating() + "分");
        }
        TextView tvDesc2 = holder.findView(R.id.tv_desc2);
        // The second description line is always hidden but still takes up its space.
        tvDesc2.setVisibility(View.INVISIBLE);
        TextView tvDesc = holder.findView(R.id.tv_desc);
        String   actors = item.getContentModel().getActors();
        // TextUtils.isEmpty treats both null and "" as empty, so neither case shows an actors
        // line.
        if (TextUtils.isEmpty(actors)) {
            tvDesc.setVisibility(View.INVISIBLE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(actors);
        }

        //海报
        ImageView imageView = holder.findView(R.id.item_center_photo);
        //设置圆角
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(20));
        //Glide加载图片
        Glide.with(getContext())
                .load(item.getContentModel().getCoverUrl())
                .apply(requestOptions)
                .placeholder(R.mipmap.icon)
                .error(R.mipmap.icon)
                .into(imageView);
        //分类
        TextView tvCategory = holder.findView(R.id.tv_category);
        tvCategory.setText(item.getContentModel().getCategory());
        //时长
        TextView tvTime = holder.findView(R.id.tv_time);
        String   time   = item.getContentModel().getDuration();
        if (TextUtils.isEmpty(time)) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(item.getContentModel().getDuration());
        }
        TextView tvState = holder.findView(R.id.tv_state);
        tvState.setText(item.getContentModel().getStatus());
        TextView tv_count = holder.findView(R.id.tv_count);
        // An episode count of 12 displays as "共12集".
        tv_count.setText("共" + item.getContentModel().getEpisodeCount() + "集");
        TextView tvStartPlay = holder.findView(R.id.tv_start_play);
        // The play button and the card body below each get a listener with identical navigation,
        // so either one opens the content.
        tvStartPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("content_id", item.getContentModel().getId());
                // Runs on every tap and writes the category at error level.
                log.error("item.getContentModel()：" + item.getContentModel().getCategory());
                if ("短剧".equals(item.getContentModel().getCategory())) {
                    TiktokVideoActivity.newInstance(SearchMainItemAdapter.this.getContext(), bundle);

                } else {
                    DetailActivity.newInstance(SearchMainItemAdapter.this.getContext(), bundle);
                }
            }
        });

        ConstraintLayout cl = holder.findView(R.id.search_result);
        cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转页面
                Bundle bundle = new Bundle();
                bundle.putInt("content_id", item.getContentModel().getId());
                log.error("item.getContentModel()：" + item.getContentModel().getCategory());
                if ("短剧".equals(item.getContentModel().getCategory())) {
                    TiktokVideoActivity.newInstance(SearchMainItemAdapter.this.getContext(), bundle);

                } else {
                    DetailActivity.newInstance(SearchMainItemAdapter.this.getContext(), bundle);
                }
            }
        });

    }


    /**
     * Wraps each episode in a TagBean that starts unchecked with the value 3. It then shows the
     * tags in a horizontal DetailEpisodeAdapter whose click handler keeps exactly one tag checked.
     * An empty episode list gives an empty strip.
     */
    public final void setupRV2(RecyclerView recyclerView, List<EpisodesItemBean> episodesItemBeanList) {
        List<TagBean> list = new ArrayList<>();
        for (int i = 0; i < episodesItemBeanList.size(); i++) {
            list.add(new TagBean(episodesItemBeanList.get(i), false, 3));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        BaseQuickAdapter<TagBean, BaseViewHolder> mAdapter1 = new DetailEpisodeAdapter(getContext(), R.layout.item_episode_tag, list);

        recyclerView.setAdapter(mAdapter1);
        mAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The raw cast relies on this listener only being set on the DetailEpisodeAdapter
                // of TagBean created above.
                List<TagBean> data = (List) baseQuickAdapter.getData();
                // Clearing every flag before checking the tapped index keeps the selection single:
                // tapping tag 2 after tag 0 leaves only tag 2 checked.
                for (int j = 0; j < data.size(); j++) {
                    data.get(j).setCheck(false);
                }
                data.get(i).setCheck(true);
                ((DetailEpisodeAdapter) baseQuickAdapter).setData1(data);
                // A full refresh redraws both the old and the new checked tag without tracking
                // which index was checked before.
                baseQuickAdapter.notifyDataSetChanged();

            }
        });


    }
}
