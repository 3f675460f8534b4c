// Stand-in for the ByteDance (Pangle/CSJ) ad SDK with mediation, which no registry serves: no network, plain views.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager extends MediationBaseManager {
    public MediationNativeManager(String codeId) {
        super(codeId);
    }

    /** The stand-in's feed ads are express (template) ads: the SDK draws the view. */
    public boolean isExpress() {
        return true;
    }
}
