// Stand-in for the ByteDance (Pangle/CSJ) ad SDK with mediation, which no registry serves: no network, plain views.
package com.bytedance.sdk.openadsdk;

/** A load or render error; the stand-in never fails, so it never makes one. */
public interface CSJAdError {
    String getMsg();
}
