// Stand-in for the ByteDance (Pangle/CSJ) ad SDK with mediation, which no registry serves: no network, plain views.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** A splash ad: showing puts the plain view in the container, reports show, then (posted) close. */
public class CSJSplashAd {
    private final View view;
    private final MediationBaseManager manager;
    private SplashAdListener listener;

    CSJSplashAd(View view, String codeId) {
        this.view = view;
        this.manager = new MediationBaseManager(codeId);
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener == null) return;
        listener.onSplashAdShow(this);
        // 0: the close type, which the app does not read.
        new Handler(Looper.getMainLooper()).post(() -> listener.onSplashAdClose(this, 0));
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);

        void onSplashAdClick(CSJSplashAd ad);
    }
}
