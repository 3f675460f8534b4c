// Stand-in for com.umeng.commonsdk.listener.OnGetOaidListener (Umeng common SDK, not served here).
package com.umeng.commonsdk.listener;

/** Receives the device's anonymous id from UMConfigure.getOaid. */
public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
