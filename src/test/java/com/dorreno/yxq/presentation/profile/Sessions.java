package com.dorreno.yxq.presentation.profile;

import com.dorreno.yxq.CommonConstant;
import com.dorreno.yxq.bean.GuestLoginBean;
import com.dorreno.yxq.bean.GuestLoginBodyBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.utils.HelperUtils;
import com.dorreno.yxq.utils.SharedUtil;

import java.util.Collections;
import java.util.UUID;

import stubserver.BackendServer;

/**
 * Test support: a fresh guest session, logged in through the app's API and stored as the splash
 * screen stores it.
 */
public final class Sessions {

    public static BackendServer.User guest(BackendServer server) {
        // The fast-click window is app-wide static state; a new test starts with it open.
        HelperUtils.lastClickTime2 = -HelperUtils.FAST_CLICK_DELAY;
        GuestLoginBean bean = IHttpClient.getInstance().getApi(YXQApi.class)
                .guestLogin(new GuestLoginBodyBean(UUID.randomUUID().toString(), CommonConstant.umengChannel),
                        Collections.singletonList("member"))
                .blockingFirst();
        SharedUtil.afterLogin(bean.getData());
        return server.users.get(bean.getData().getMember().getId());
    }

    /** A phone number no other test uses (the stand-in limits codes to one a minute per phone). */
    public static String newPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000L);
    }

    private Sessions() {
    }
}
