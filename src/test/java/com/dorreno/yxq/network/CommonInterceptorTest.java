/*
 * Runs CommonInterceptor's token handling end to end. Each test stores a session in SharedUtil,
 * sends a logout through the app's client, and checks what the local server saw and what the
 * session holds afterwards. setUp points both clients at the local server and starts a host
 * activity; tearDown undoes those steps.
 */
package com.dorreno.yxq.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorreno.yxq.TestBackend;
import com.dorreno.yxq.base.BaseActivity;
import com.dorreno.yxq.bean.MemberBean;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.utils.HelperUtils;
import com.dorreno.yxq.utils.SharedUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The session: CommonInterceptor against a small backend on 127.0.0.1 that answers
 * {code:401} to any token but the valid one and hands out "new" on /auth/refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonInterceptorTest {

    /** A plain activity of the app's base class, which clears the session on LoginOutEvent. */
    public static class HostActivity extends BaseActivity {
    }

    /**
     * Built once when the class loads, with an expiry one hour ahead in epoch milliseconds, so a
     * refreshed session counts as current.
     */
    private static final String REFRESHED = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"accessToken\":\"new\","
            + "\"refreshToken\":\"r2\",\"expiresTime\":\"" + (System.currentTimeMillis() + 3_600_000L) + "\"}}";

    private HttpServer server;
    /**
     * Written on the server's handler threads and read on the test thread, hence a copy-on-write
     * list.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    private volatile String validAuth = "Bearer new";
    private ActivityController<HostActivity> host;
    private Field refreshRetrofit;
    private Object savedRefreshRetrofit;
    private String savedBaseUrl;
    private volatile String deviceId;

    @Before
    public void setUp() throws Exception {
        TestBackend.freshEventBus();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            // Requests without an Authorization header are recorded with "null", which is how the
            // refresh calls appear in the expected lists.
            seen.add(exchange.getRequestURI() + " " + auth);
            deviceId = exchange.getRequestHeaders().getFirst("deviceId");
            // A rejected token still gets HTTP 200: the 401 lives only in the JSON code, which is
            // the only signal the interceptor gets.
            String body = exchange.getRequestURI().getPath().equals("/auth/refresh") ? REFRESHED
                    : validAuth.equals(auth) ? "{\"code\":200,\"msg\":\"ok\",\"data\":true}" : "{\"code\":401,\"msg\":\"expired\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        savedBaseUrl = System.getProperty("yxq.base.url");
        System.setProperty("yxq.base.url", "http://127.0.0.1:" + server.getAddress().getPort());
        IHttpClient.clear();
        // IHttpClient2 is built once per JVM from the base url of that moment: point it here for
        // this test, and back afterwards.
        Constructor<IHttpClient2> fresh = IHttpClient2.class.getDeclaredConstructor();
        fresh.setAccessible(true);
        refreshRetrofit = IHttpClient2.class.getDeclaredField("mRetrofit");
        refreshRetrofit.setAccessible(true);
        savedRefreshRetrofit = refreshRetrofit.get(IHttpClient2.getInstance());
        // The retrofit of a fresh instance, built while the base URL points here, is swapped into
        // the singleton; the one saved just before is put back in tearDown.
        refreshRetrofit.set(IHttpClient2.getInstance(), refreshRetrofit.get(fresh.newInstance()));
        host = Robolectric.buildActivity(HostActivity.class).setup();
    }

    @After
    public void tearDown() throws Exception {
        host.destroy();
        server.stop(0);
        IHttpClient.clear();
        refreshRetrofit.set(IHttpClient2.getInstance(), savedRefreshRetrofit);
        // System.setProperty rejects a null value, so a property that was unset is cleared
        // instead.
        if (savedBaseUrl == null) System.clearProperty("yxq.base.url");
        else System.setProperty("yxq.base.url", savedBaseUrl);
    }

    private boolean logout() {
        // The observable runs on OkHttp's threads; a request that fails inside the interceptor never answers.
        return IHttpClient.getInstance().getApi(YXQApi.class).loginOut().timeout(10, TimeUnit.SECONDS).blockingFirst().isData();
    }

    private void session(String access, String refresh, long expires) {
        SharedUtil.setAccessToken(access);
        SharedUtil.setRefreshToken(refresh);
        SharedUtil.setExpiresInTime(expires + "");
    }

    @Test
    public void code401RefreshesThroughIHttpClient2AndRetriesWithTheNewToken() {
        session("old", "r1", System.currentTimeMillis() + 3_600_000L);

        assertTrue(logout());

        // The unexpired token goes out first. Its 401 triggers a refresh with r1 that carries no
        // token, and the logout is repeated with the new token.
        assertEquals(List.of("/auth/logout Bearer old", "/auth/refresh?refreshToken=r1 null", "/auth/logout Bearer new"), seen);
        assertEquals("new", SharedUtil.getAccessToken());
        assertEquals("r2", SharedUtil.getRefreshToken());
        // deviceId holds the header of the last request, so a missing header would make this line
        // fail with a NullPointerException.
        assertFalse(deviceId.isEmpty());
    }

    @Test
    public void anExpiredTokenIsRefreshedBeforeTheRequest() {
        // An expiry one second in the past: the refresh comes before any logout is sent, so only
        // two requests reach the server.
        session("old", "r1", System.currentTimeMillis() - 1000);

        assertTrue(logout());

        assertEquals(List.of("/auth/refresh?refreshToken=r1 null", "/auth/logout Bearer new"), seen);
    }

    @Test
    public void withoutARefreshTokenTheSessionIsCleared() {
        session("old", "", System.currentTimeMillis() + 3_600_000L);
        HelperUtils.lastClickTime2 = -HelperUtils.FAST_CLICK_DELAY; // BaseActivity's repeat guard

        // With no refresh token the 401 is not recovered, so the reply is not data.
        assertFalse(logout());
        shadowOf(Looper.getMainLooper()).idle(); // the LoginOutEvent reaches BaseActivity on the main thread

        assertEquals("", SharedUtil.getAccessToken());
        assertFalse(seen.toString().contains("/auth/refresh"));
    }

    @Test
    public void aLoginWithoutExpiryDoesNotBreakLaterRequests() {
        MemberBean login = new MemberBean();
        login.setAccessToken("guest");
        login.setRefreshToken("r1");
        SharedUtil.afterLogin(login);
        // A session stored without an expiry, and the server now accepts its token, so the logout
        // should succeed.
        validAuth = "Bearer guest";

        assertTrue(logout());
    }
}
