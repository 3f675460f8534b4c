/*
 * Keeps one process-wide Media3 SimpleCache in media3_cache under the app cache directory, with
 * least-recently-used eviction and a StandaloneDatabaseProvider index. getInstance creates it
 * lazily from the application context. clearCache releases it and drops the singleton.
 */
package com.dorreno.yxq.media;

import android.content.Context;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

@UnstableApi
public class ExoPlayerCacheManager {
    public static ExoPlayerCacheManager instance;
    public Cache cache;
    /**
     * 512 × 1024 × 1024 = 536,870,912 bytes, which is still below the int limit, so the int
     * product widens to long without overflow.
     */
    public static final long MAX_CACHE_SIZE = 512 * 1024 * 1024; // 512MB

    public ExoPlayerCacheManager(Context context) {
        File cacheDir = new File(context.getCacheDir(), "media3_cache");
        StandaloneDatabaseProvider databaseProvider = new StandaloneDatabaseProvider(context);
        cache = new SimpleCache(
            cacheDir,
            new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE),
            databaseProvider
        );
    }

    public static ExoPlayerCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new ExoPlayerCacheManager(context.getApplicationContext());
        }
        return instance;
    }

    public Cache getCache() {
        return cache;
    }

    public void clearCache() {
        try {
            if (cache != null) {
                cache.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Nulling the instance after release keeps getInstance from returning a released cache and
        // makes it build a new one on the next call.
        instance = null;
    }
}
