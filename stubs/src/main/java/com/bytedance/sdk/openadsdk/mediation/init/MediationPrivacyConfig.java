// Stand-in for the ByteDance (Pangle/CSJ) ad SDK with mediation, which no registry serves: no network, plain views.
package com.bytedance.sdk.openadsdk.mediation.init;

/** The app's answers on personalised ads (the stand-in asks none). */
public abstract class MediationPrivacyConfig {
    public abstract boolean isLimitPersonalAds();

    public abstract boolean isProgrammaticRecommend();
}
