// Stand-in for the ByteDance (Pangle/CSJ) ad SDK with mediation, which no registry serves: no network, plain views.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

/** Download-app compliance data; the stand-in's ads are not app downloads, so none has it. */
public interface ComplianceInfo {
    String getAppName();

    String getAppVersion();

    String getDeveloperName();

    String getPrivacyUrl();

    Map<String, String> getPermissionsMap();

    String getPermissionUrl();

    String getFunctionDescUrl();
}
