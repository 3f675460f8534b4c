package com.kk.io.cache;

import java.io.IOException;

/**
 * A source that keeps a block cache; callers cast to it to show cache or download progress.
 */
public interface ICacheHost {

    CacheFile getCacheFile();

    /**
     * Start of the first block not yet cached, where a download resumes.
     */
    long getLastCachePosition();

    /**
     * Finishes the pending block writes and saves the cache config.
     */
    CacheFile waitCacheWrite() throws IOException;

    boolean isCompleted();

    /**
     * Deletes the cache config and starts the cache over.
     */
    CacheFile resetDownloadConfig() throws IOException;
}
