/*
 * Builds a view for one mediation feed ad from its material. It picks a layout by image count,
 * fills title, description, icon and images, then registers the root for clicks and the button for
 * the creative action, and returns the root. Images load asynchronously through Glide bound to the
 * Activity, so those loads follow that Activity's lifecycle.
 */
package com.dorreno.yxq.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dorreno.yxq.databinding.MediationListitemAdGroupPicBinding;
import com.dorreno.yxq.databinding.MediationListitemAdVerticalPicBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a self-rendered (non-express) mediation feed ad from its material. An ad with three or
 * more images uses the group layout, any other the single-image layout.
 */
public class FeedAdUtils {

    /**
     * Returns the ad's view with clicks registered on it, or null without an ad. convertView is
     * not reused (callers pass null).
     */
    public static View getFeedAdFromFeedInfo(TTFeedAd ad, Activity act, View convertView,
                                             TTNativeAd.AdInteractionListener listener) {
        if (ad == null || act == null) return null;
        LayoutInflater inflater = LayoutInflater.from(act);
        List<TTImage> images = ad.getImageList();
        List<View> clickViews = new ArrayList<>();
        List<View> creativeViews = new ArrayList<>();
        ViewGroup root;
        // With three or more images, indexes 0 to 2 all exist. If there are more, for example
        // five, only the first three are shown.
        if (images != null && images.size() >= 3) {
            MediationListitemAdGroupPicBinding b = MediationListitemAdGroupPicBinding.inflate(inflater);
            b.adTitleCreativeBtnLayout.tvListitemAdTitle.setText(ad.getTitle());
            b.tvListitemAdDesc.setText(ad.getDescription());
            loadImage(act, ad.getIcon(), b.iconSourceLayout.ivListitemIcon);
            loadImage(act, images.get(0), b.ivListitemImage1);
            loadImage(act, images.get(1), b.ivListitemImage2);
            loadImage(act, images.get(2), b.ivListitemImage3);
            creativeViews.add(b.adTitleCreativeBtnLayout.btnListitemCreative);
            root = b.getRoot();
        } else {
            MediationListitemAdVerticalPicBinding b = MediationListitemAdVerticalPicBinding.inflate(inflater);
            b.tvListitemAdTitle.setText(ad.getTitle());
            b.tvListitemAdDesc.setText(ad.getDescription());
            loadImage(act, ad.getIcon(), b.ivListitemIcon);
            // The single-image layout tolerates a null or empty image list; the image view is then
            // never loaded.
            if (images != null && !images.isEmpty()) loadImage(act, images.get(0), b.ivListitemImage);
            creativeViews.add(b.btnListitemCreative);
            root = b.getRoot();
        }
        // registerViewForInteraction gets the root as the container and as the only click view,
        // the button as the creative view, and listener for its callbacks.
        clickViews.add(root);
        ad.registerViewForInteraction(root, clickViews, creativeViews, listener);
        return root;
    }

    private static void loadImage(Activity act, TTImage image, ImageView view) {
        // A missing image or URL is skipped, so Glide is never handed null and the view is left
        // unloaded.
        if (image != null && image.getImageUrl() != null) {
            Glide.with(act).load(image.getImageUrl()).into(view);
        }
    }
}
