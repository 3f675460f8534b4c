// Stand-in for the ByteDance (Pangle/CSJ) ad SDK with mediation, which no registry serves: no network, plain views.
package com.bytedance.sdk.openadsdk;

/** An image of a self-rendered ad; the stand-in's ads carry none. */
public interface TTImage {
    String getImageUrl();
}
