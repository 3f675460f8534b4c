package com.dorreno.yxq.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorreno.yxq.base.BaseActivity;
import com.dorreno.yxq.bean.MemberBean;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.utils.SharedUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Job 3, the session: CommonInterceptor against a small backend on 127.0.0.1 that answers
 * {code:401} to any token but the valid one and hands out "new" on /auth/refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonInterceptorTest {

    /** A plain activity of the app's base class, which clears the session on LoginOutEvent. */
    public static class HostActivity extends BaseActivity {
    }

    private static final String REFRESHED = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"accessToken\":\"new\","
            + "\"refreshToken\":\"r2\",\"expiresTime\":\"" + (System.currentTimeMillis() + 3_600_000L) + "\"}}";

    private HttpServer server;
    private final List<String> seen = new CopyOnWriteArrayList<>();
    private volatile String validAuth = "Bearer new";
    private ActivityController<HostActivity> host;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            seen.add(exchange.getRequestURI() + " " + auth);
            String body = exchange.getRequestURI().getPath().equals("/auth/refresh") ? REFRESHED
                    : validAuth.equals(auth) ? "{\"code\":200,\"msg\":\"ok\",\"data\":true}" : "{\"code\":401,\"msg\":\"expired\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty("yxq.base.url", "http://127.0.0.1:" + server.getAddress().getPort());
        IHttpClient.clear();
        host = Robolectric.buildActivity(HostActivity.class).setup();
    }

    @After
    public void tearDown() {
        host.destroy();
        server.stop(0);
    }

    private boolean logout() {
        return IHttpClient.getInstance().getApi(YXQApi.class).loginOut().blockingFirst().isData();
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

        assertEquals(List.of("/auth/logout Bearer old", "/auth/refresh?refreshToken=r1 null", "/auth/logout Bearer new"), seen);
        assertEquals("new", SharedUtil.getAccessToken());
        assertEquals("r2", SharedUtil.getRefreshToken());
    }

    @Test
    public void anExpiredTokenIsRefreshedBeforeTheRequest() {
        session("old", "r1", System.currentTimeMillis() - 1000);

        assertTrue(logout());

        assertEquals(List.of("/auth/refresh?refreshToken=r1 null", "/auth/logout Bearer new"), seen);
    }

    @Test
    public void withoutARefreshTokenTheSessionIsCleared() {
        session("old", "", System.currentTimeMillis() + 3_600_000L);

        assertFalse(logout());

        assertEquals("", SharedUtil.getAccessToken());
        assertFalse(seen.toString().contains("/auth/refresh"));
    }

    @Test
    public void aLoginWithoutExpiryDoesNotBreakLaterRequests() {
        MemberBean login = new MemberBean();
        login.setAccessToken("guest");
        login.setRefreshToken("r1");
        SharedUtil.afterLogin(login);
        validAuth = "Bearer guest";

        assertTrue(logout());
    }
}
