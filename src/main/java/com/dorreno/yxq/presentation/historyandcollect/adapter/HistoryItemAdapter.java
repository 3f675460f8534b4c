/*
 * Binds the mixed rows of the history screen to eight view types: the constructor maps each type
 * number to a layout, and convert picks a binder from the holder's view type. History rows (types
 * 1 and 6) load a rounded cover with Glide. While the shared isEdit flag is on, they also show a
 * check icon that mirrors the checked flag stored on the item's message item. toggleItemCheck and
 * uncheckAll change that flag and ask for a rebind. Type 2 rows show up to two contents side by
 * side and open one of two screens on click, type 7 rows load an ad into their container, and
 * header and title rows (types 0 and 5) only set text.
 */
package com.dorreno.yxq.presentation.historyandcollect.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.TTAdManagerHolder;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.bean.GroupHistoryItemBean;
import com.dorreno.yxq.presentation.detail.view.DetailActivity;
import com.dorreno.yxq.presentation.detail.view.TiktokVideoActivity;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HistoryItemAdapter extends BaseMultiItemQuickAdapter<GroupHistoryItemBean, BaseViewHolder> {

    public static final Logger log = LoggerFactory.getLogger(HistoryItemAdapter.class);

    /**
     * Host activity, used only as the context for loading the ad in initItem7; image loading and
     * navigation use getContext() instead.
     */
    public Activity activity;

    /**
     * Read only while a row is bound, by initItem and initItem6. setEdit just assigns it, so rows
     * already on screen keep their old check-icon state until something rebinds them.
     */
    public boolean isEdit = false;

    public HistoryItemAdapter(Activity activity) {

        this.activity = activity;

        // These numbers must match the item types carried by GroupHistoryItemBean. Types 1 and 6
        // share one layout but bind different text: an episode count for type 1 and a category for
        // type 6.
        addItemType(0, R.layout.item_time_history_header);
        addItemType(1, R.layout.item_time_history);
        addItemType(2, R.layout.item_history2);
        addItemType(3, R.layout.item_history_more);
        addItemType(4, R.layout.empty_list_view);
        addItemType(5, R.layout.item_search_item_title);
        addItemType(6, R.layout.item_time_history);
        addItemType(7, R.layout.item_filter_ad);

    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isEdit() {
        return isEdit;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, GroupHistoryItemBean item) {
        // A view type with no case here leaves the row exactly as its layout inflated it.
        switch (holder.getItemViewType()) {
            case 0:
                initOnlyHead(holder, item);
                break;
            case 1:
                initItem(holder, item);
                break;
            case 2:
                initItem2(holder, item);
                break;
            case 3:
                initItem3(holder, item);
                break;
            case 4:
                initItem4(holder, item);
                break;
            case 5:
                initItem5(holder, item);
                break;
            case 6:
                initItem6(holder, item);
                break;
            case 7:
                initItem7(holder, item);
                break;

        }
    }

    /**
     * The row's own data is unused. The ad slot is looked up by a fixed key in the
     * application-wide position map, and if no entry exists the container is left empty.
     */
    public final void initItem7(@NotNull BaseViewHolder holder, GroupHistoryItemBean item) {
        AdPositionBean adPositionBean = MyApplication.getApplication().positionMap.get("my_history_guess_like_bottom_banner");
        if (adPositionBean != null) {
            TTAdManagerHolder.loadAdWithType(activity, holder.findView(R.id.container_ad),adPositionBean);
        }
    }

    /**
     * Same binding as initItem, except that the description shows the content's category instead
     * of the episode reached.
     */
    public final void initItem6(@NotNull BaseViewHolder holder, GroupHistoryItemBean item) {
        ImageView iv_check = holder.findView(R.id.iv_check);
        TextView tv_title = holder.findView(R.id.tv_title);
        TextView tv_desc = holder.findView(R.id.tv_desc);
        ImageView imageView = holder.findView(R.id.item_center_photo);

        // Glide applies transformations in order, so the bitmap is cropped to fill the view first
        // and the 20-pixel corners are then rounded on the cropped result; the reverse order would
        // crop the rounded corners away.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(),new RoundedCorners(20)); // 20 是圆角的像素数

        // The app icon serves both as the placeholder while loading and as the image when loading
        // fails, so a recycled row never keeps the previous item's cover.
        Glide.with(getContext())
                .load(item.getMessageItem().getContentCoverUrl())
                .apply(options)
                .placeholder(R.mipmap.icon)
                .error(R.mipmap.icon)
                .into(imageView);;
        tv_desc.setText(item.getMessageItem().getCategory());

        // Both branches must set the icon, because holders are recycled and otherwise would keep
        // another item's state. GONE outside edit mode also frees the icon's space in the layout.
        if (isEdit) {
            iv_check.setVisibility(View.VISIBLE);
            if (item.getMessageItem().isChecked()) {


                iv_check.setImageResource(R.mipmap.ic_select_true);
            } else {
                iv_check.setImageResource(R.mipmap.ic_select_false);

            }
        } else {
            iv_check.setVisibility(View.GONE);

        }
        tv_title.setText(item.getMessageItem().getContentTitle());

    }

    /**
     * Section title row; it writes the header text into tv_title, unlike type 0, which uses
     * tv_header_title.
     */
    public final void initItem5(@NotNull BaseViewHolder holder, GroupHistoryItemBean item) {
        TextView tvTitle = holder.findView(R.id.tv_title);
        tvTitle.setText(item.getHeaderTitle());
    }

    /**
     * Binds a row holding two contents from the item's content pair, left slot first and then
     * right slot. getContentModel2() must not be null for type 2 items, but either slot inside it
     * may be.
     */
    public final void initItem2(@NotNull BaseViewHolder holder, GroupHistoryItemBean item) {
        RequestOptions options = new RequestOptions().transform(new CenterCrop(),new RoundedCorners(20)); // 20 是圆角的像素数

        // 左侧布局
        View leftLayout = holder.findView(R.id.item1);
        ImageView leftImage = leftLayout.findViewById(R.id.iv_cover);
        TextView leftTitle = leftLayout.findViewById(R.id.tv_title);
        TextView leftDate = leftLayout.findViewById(R.id.tv_desc);
        ContentModel contentModel1=item.getContentModel2().getContentModel1();
        if (contentModel1 != null) {
            leftLayout.setVisibility(View.VISIBLE); // 显示左侧布局
            leftTitle.setText(contentModel1.getTitle());
            // The description view is hidden in this row, so only the cover and title are visible.
            leftDate.setVisibility(View.GONE);
            leftDate.setText(contentModel1.getRating()+"");
            Glide.with(getContext())
                    .load(contentModel1.getCoverUrl())
                    .apply(options)
                    .placeholder(R.mipmap.icon)
                    .error(R.mipmap.icon)
                    .into(leftImage);

            // The listener is replaced on every bind, so a recycled row always opens the content
            // it currently shows. The content id goes to the next screen under the key content_id.
            leftLayout.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putInt("content_id", contentModel1.getId());
                log.error("contentModel1.getCategory()："+contentModel1.getCategory());
                // Only an exact match of the category with this literal opens TiktokVideoActivity;
                // every other category, including one with different spacing, opens
                // DetailActivity.
                if (contentModel1.getCategory().equals("短剧")){
                    TiktokVideoActivity.newInstance(getContext(), bundle);

                }else {
                    DetailActivity.newInstance(getContext(), bundle);

                }


            });
        } else {
            // INVISIBLE keeps the slot's width, so when only the right content exists it stays in
            // the right half instead of sliding left.
            leftLayout.setVisibility(View.INVISIBLE);
        }

// 右侧布局
        View rightLayout = holder.findView(R.id.item2);
        ImageView rightImage = rightLayout.findViewById(R.id.iv_cover);
        TextView rightTitle = rightLayout.findViewById(R.id.tv_title);
        TextView rightDate = rightLayout.findViewById(R.id.tv_desc);
        ContentModel contentModel2 = item.getContentModel2().getContentModel2();
        if (contentModel2 != null) {
            rightLayout.setVisibility(View.VISIBLE);
            rightTitle.setText(contentModel2.getTitle());
            rightDate.setText(contentModel2.getRating()+"");
            rightDate.setVisibility(View.GONE);
            Glide.with(getContext())
                    .load(contentModel2.getCoverUrl())
                    .apply(options)
                    .placeholder(R.mipmap.icon)
                    .error(R.mipmap.icon)
                    .into(rightImage);
            rightLayout.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putInt("content_id", contentModel2.getId());
                log.error("contentModel1.getCategory()："+contentModel2.getCategory());
                if (contentModel2.getCategory().equals("短剧")){
                    TiktokVideoActivity.newInstance(getContext(), bundle);

                }else {
                    DetailActivity.newInstance(getContext(), bundle);

                }
            });} else {
            rightLayout.setVisibility(View.INVISIBLE); // 隐藏右侧布局
        }
    }


    public final void initItem4(@NotNull BaseViewHolder holder, GroupHistoryItemBean item) {
    }

    public final void initItem3(@NotNull BaseViewHolder holder, GroupHistoryItemBean item) {
    }


    /**
     * The description wraps the episode number in the fixed prefix and suffix literals, so an
     * episodeNo of 5 shows the prefix, then 5, then the suffix.
     */
    private void initItem(@NotNull BaseViewHolder holder, GroupHistoryItemBean item) {
        ImageView iv_check = holder.findView(R.id.iv_check);
        TextView tv_title = holder.findView(R.id.tv_title);
        TextView tv_desc = holder.findView(R.id.tv_desc);
        ImageView imageView = holder.findView(R.id.item_center_photo);
        RequestOptions options = new RequestOptions().transform(new CenterCrop(),new RoundedCorners(20)); // 20 是圆角的像素数

        Glide.with(getContext())
                .load(item.getMessageItem().getContentCoverUrl())
                .apply(options)
                .placeholder(R.mipmap.icon)
                .error(R.mipmap.icon)
                .into(imageView);;
        tv_desc.setText("看到了" + item.getMessageItem().getEpisodeNo() + "集");

        if (isEdit) {
            iv_check.setVisibility(View.VISIBLE);
            if (item.getMessageItem().isChecked()) {


                iv_check.setImageResource(R.mipmap.ic_select_true);
            } else {
                iv_check.setImageResource(R.mipmap.ic_select_false);

            }
        } else {
            iv_check.setVisibility(View.GONE);

        }
        tv_title.setText(item.getMessageItem().getContentTitle());

    }

    private void initOnlyHead(@NotNull BaseViewHolder holder, GroupHistoryItemBean item) {
        TextView tv_title = holder.findView(R.id.tv_header_title);
        tv_title.setText(item.getHeaderTitle());
    }

    /**
     * Flips the checked flag of one row's message item and rebinds just that row. Rows without a
     * message item, such as headers, ad rows and pair rows, are left untouched.
     */
    public void toggleItemCheck(int position) {
        GroupHistoryItemBean item = getItem(position);
        if (item != null && item.getMessageItem() != null) {
            boolean isChecked = !item.getMessageItem().isChecked();
            item.getMessageItem().setChecked(isChecked);
            notifyItemChanged(position);
        }
    }

    /**
     * Clears every checked flag but leaves isEdit as it is. A full refresh follows because any row
     * may have been checked.
     */
    public void uncheckAll() {
        // 遍历adapter中的所有数据，把item中的isCheck()属性改为false
        for (GroupHistoryItemBean item : getData()) {
            if (item.getMessageItem() != null) {
                item.getMessageItem().setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

}
