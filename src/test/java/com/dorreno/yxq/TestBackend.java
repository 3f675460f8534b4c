package com.dorreno.yxq;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/**
 * Test support: the backend stand-in, started once per test JVM on this machine, with the app
 * pointed at it; and a wait that runs the main looper while background requests finish.
 */
public final class TestBackend {
    private static BackendServer server;

    public static synchronized BackendServer start() {
        freshEventBus();
        if (server == null) {
            server = BackendServer.start();
        }
        System.setProperty("yxq.base.url", server.baseUrl());
        return server;
    }

    /**
     * EventBus's default instance outlives a test in Robolectric's sandbox, with the last test's
     * screens still subscribed and its main-thread poster stuck if a delivery was cut off: each
     * test gets a new one.
     */
    public static void freshEventBus() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds; fails after thirty seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a second of real time, long enough for a late reply to land. */
    public static void waitASecond() {
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
    }

    private TestBackend() {
    }
}
