// Stand-in for the ByteDance (Pangle/CSJ) ad SDK with mediation, which no registry serves: no network, plain views.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.Collections;
import java.util.List;

/**
 * A feed ad. The stand-in's feed ads are express (template) ads: render reports success (posted)
 * with the plain view. The self-render material (title, text, no images) is there for the app's
 * self-render path.
 */
public class TTFeedAd implements TTNativeAd {
    private final View view;
    private final MediationNativeManager manager;
    private MediationExpressRenderListener renderListener;

    TTFeedAd(View view, String codeId) {
        this.view = view;
        this.manager = new MediationNativeManager(codeId);
    }

    @Override
    public View getAdView() {
        return view;
    }

    public MediationNativeManager getMediationManager() {
        return manager;
    }

    /** Download-app compliance data: none, the stand-in's ads are not app downloads. */
    public ComplianceInfo getComplianceInfo() {
        return null;
    }

    public void uploadDislikeEvent(String event) {
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.renderListener = listener;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (renderListener == null) return;
            renderListener.onRenderSuccess(view, view.getWidth(), view.getHeight(), true);
        });
    }

    public String getTitle() {
        return "广告";
    }

    public String getDescription() {
        return "";
    }

    public TTImage getIcon() {
        return null;
    }

    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    /** Clicks on the given views report to the listener; show is reported once, posted. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews,
                                           List<View> creativeViews, AdInteractionListener listener) {
        for (View v : clickViews) v.setOnClickListener(c -> listener.onAdClicked(c, this));
        for (View v : creativeViews) v.setOnClickListener(c -> listener.onAdCreativeClick(c, this));
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdShow(this));
    }

    public void destroy() {
        renderListener = null;
    }
}
