/*
 * Builds ExoPlayer instances whose media loads pass through a shared disk cache. getCache lazily
 * creates one SimpleCache in media_cache, a different directory from the one ExoPlayerCacheManager
 * uses. createCachedPlayer puts that cache in front of an HTTP data source and sets buffering and
 * retry policy. It returns a new player on each call, and the caller must release it.
 */
package com.dorreno.yxq.media;

import android.content.Context;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsExtractorFactory;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

import java.io.File;

@UnstableApi
public class ExoPlayerFactory {

    /**
     * Shared by every player from createCachedPlayer; built on the first getCache call and kept
     * for the life of the process.
     */
    public static SimpleCache simpleCache;

    // 获取缓存实例（单例）
    public static SimpleCache getCache(Context context) {
        // The first caller's context supplies the cache directory; later calls ignore their
        // context.
        if (simpleCache == null) {
            // 缓存目录：getCacheDir() 内部缓存（APP卸载自动清空）
            File cacheDir = new File(context.getCacheDir(), "media_cache");
            // 缓存大小：300MB，超出上限时清理最久未使用的数据
            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(300 * 1024 * 1024);
            // SimpleCache locks its directory, so keeping this one static instance is what lets
            // every player built here share media_cache.
            simpleCache = new SimpleCache(cacheDir, evictor);
        }
        return simpleCache;
    }

    // 创建带缓存的 ExoPlayer 实例
    public static ExoPlayer createCachedPlayer(Context context) {
        // 1. 网络请求工厂
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent("Mozilla/5.0")
                .setConnectTimeoutMs(3000)
                .setReadTimeoutMs(3000)
                .setAllowCrossProtocolRedirects(true);

        // 2. 缓存数据源工厂【核心】
        CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory()
                .setCache(getCache(context))                      // 绑定缓存
                .setUpstreamDataSourceFactory(httpFactory)        // 网络源
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);   // 缓存出错时直接走网络

        // 3. 播放器缓冲策略（开启更长缓冲，更流畅）
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(30 * 1000, 60 * 1000, 5000, 10000)
                .setPrioritizeTimeOverSizeThresholds(true)
                .build();

        // 4. M3U8 重试策略
        DefaultLoadErrorHandlingPolicy errorHandlingPolicy = new DefaultLoadErrorHandlingPolicy(6);
        HlsMediaSource.Factory hlsMediaSourceFactory = new HlsMediaSource.Factory(cacheFactory)
                .setExtractorFactory(HlsExtractorFactory.DEFAULT)
                .setLoadErrorHandlingPolicy(errorHandlingPolicy);

        // 5. 媒体工厂：绑定缓存数据源
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(cacheFactory)
                .setLoadErrorHandlingPolicy(errorHandlingPolicy);

        // 6. 构建播放器
        ExoPlayer player = new ExoPlayer.Builder(context)
                .setLoadControl(loadControl)
                .setBandwidthMeter(new DefaultBandwidthMeter.Builder(context).build())
                .setMediaSourceFactory(mediaSourceFactory)
                .build();
        // The returned player reads through the cache. Connections and reads time out after 3000
        // ms. Playback starts once 5000 ms is buffered, or 10000 ms after a rebuffer. Buffering
        // aims for 30 to 60 seconds ahead, with time favored over byte limits. Failed loads get at
        // least 6 retries.
        return player;
    }
}
