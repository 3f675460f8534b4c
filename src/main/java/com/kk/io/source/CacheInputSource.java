/*
 * Reads another InputSource through a block cache on disk. On each miss it loads the aligned block
 * that holds the current position into an in-memory buffer, first from the CacheFile and, only
 * when that returns a negative length, from the wrapped source, which it then saves back. Bytes
 * are served from the buffer until it runs out, and seeks that stay inside the buffered block only
 * move the index. mNetworkPosition records where the wrapped source stands.
 */
package com.kk.io.source;

import androidx.annotation.NonNull;

import com.kk.io.cache.CacheConfig;
import com.kk.io.cache.CacheFile;
import com.kk.io.cache.ICacheHost;
import com.kk.io.util.IOUtils;
import com.kk.io.util.Slog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class CacheInputSource extends InputSource implements ICacheHost {

    public static final String TAG = CacheInputSource.class.getSimpleName();
    public static boolean DEBUG = false;
    public final InputSource mInputSource;
    @NonNull
    public final CacheFile mCacheFile;

    /**
     * Holds one block: mDataStartPosition is its absolute start (a multiple of the block size),
     * mDataLength its valid byte count and mDataIndex the next byte to return; a length of zero
     * means nothing is buffered.
     */
    public final byte[] mDataBuff;
    public int mDataIndex;
    public long mDataStartPosition;
    public int mDataLength;
    public final RandomAccessFile mRandomAccessFile;
    public final long mAllSize;
    public long mNetworkPosition;
    public boolean mCompleted;


    public CacheInputSource(@NonNull InputSource inputSource, long allSize, @NonNull File file) throws IOException {
        this(inputSource, allSize, file, CacheConfig.NETWORK_CACHE_BLOCK);
    }

    public CacheInputSource(@NonNull InputSource inputSource, long size, @NonNull File file, int blockSize) throws IOException {
        mInputSource = inputSource;
        mAllSize = size;
        File configFile = new File(file.getAbsolutePath() + ".cfg");
        mCacheFile = new CacheFile(file, configFile, size, blockSize);
        mDataBuff = new byte[blockSize];
        mDataIndex = 0;
        mDataStartPosition = 0;
        mDataLength = 0;
        mRandomAccessFile = new RandomAccessFile(file, "rwd");
        mCompleted = mCacheFile.isCompleted();
        if (DEBUG) Slog.d(TAG, "isCompleted=%s, blockSize=%d", mCompleted, blockSize);
    }

    @Override
    public long getSize() {
        return mAllSize;
    }

    @Override
    public boolean seekInternal(long pos) {
        if (mPosition != pos) {
            if (DEBUG) Slog.d(TAG, "seek:pos=%d, current=%d", pos, mPosition);
            // Positions outside 0..size are ignored, yet the method returns true in every case, so
            // InputSource.skip never falls back to skipInternal.
            if (pos >= 0 && pos <= mAllSize) {
                boolean reset = mPosition != pos;
                // Inside the buffered block only the index moves. Blocks start on multiples of the
                // block size, so the offset is pos modulo that size: with 4096-byte blocks
                // buffered from 8192, pos 9000 gives index 808.
                if (mDataLength > 0 && pos >= mDataStartPosition && pos < (mDataStartPosition + mDataLength)) {
                    reset = false;
                    mDataIndex = (int) (pos % mCacheFile.getBlockSize());
                }
                if (reset) {
                    mDataStartPosition = 0;
                    mDataIndex = 0;
                    mDataLength = 0;
                }
                mPosition = pos;
            }
        }
        return true;
    }

    public final int readData() {
        if (mDataLength > 0 && mDataIndex < mDataLength) {
            return mDataBuff[mDataIndex++] & 0x000000FF;
        }
        return -1;
    }

    @Override
    public int read() throws IOException {
        int ret = super.read();
        if (mPosition == mAllSize) {
            if (DEBUG) Slog.d(TAG, "read completed:%d", mPosition);
        }
        return ret;
    }

    @Override
    public int readAt(long pos, byte[] buff, int offset, int len) throws IOException {
        int ret = super.readAt(pos, buff, offset, len);
        if (mPosition == mAllSize) {
            if (DEBUG) Slog.d(TAG, "readAt position:%d, ret=%d", pos, ret);
        }
        return ret;
    }

    @Override
    public int readInternal() throws IOException {
        int ret = readData();
        if (ret != -1) {
            return ret;
        }
        // Rounds down to the block start: with 4096-byte blocks and mPosition 10000 this gives
        // 8192, and the index set below is 1808.
        long position = mPosition / mCacheFile.getBlockSize() * mCacheFile.getBlockSize();
        int cacheLen = mCacheFile.readAt(position, mDataBuff, 0, mCacheFile.getBlockSize(), mCompleted);
        mDataLength = cacheLen;
        // A zero length from the cache ends the stream, a positive one is served directly, and a
        // negative one falls through to the wrapped source.
        if (mDataLength == 0) {
            return -1;
        }
        mDataStartPosition = position;
        if (cacheLen > 0) {
            if (DEBUG) Slog.v(TAG, "read cache:%d, len=%d", position, mDataLength);
            mDataIndex = (int) (mPosition % mCacheFile.getBlockSize());
            return readData();
        }

        // Block not cached yet: fetch it from the wrapped source
        if (mNetworkPosition != position) {
            // Seeks the wrapped source only when it is not already at the block start, so
            // sequential reads through missing blocks need a single seek.
            mInputSource.seek(position);
            mNetworkPosition = position;
        }
        mDataLength = mInputSource.read(mDataBuff);
        if (mDataLength == 0) {
            return -1;
        }
        if (mDataLength > 0) {
            mDataStartPosition = position;
            if (DEBUG) Slog.v(TAG, "read network:%d, len=%d", position, mDataLength);
            mDataIndex = (int) (mPosition % mCacheFile.getBlockSize());
            mNetworkPosition += mDataLength;
            if (DEBUG) Slog.v(TAG, "save cache:%d, len=%d", position, mDataLength);
            mCompleted = mCacheFile.save(position, mDataBuff, mDataLength);
            return readData();
        }
        return -1;
    }

    @Override
    public void closeInternal() {
        if (DEBUG) Slog.d(TAG, "save cache file %d/%d", mCacheFile.getCompletedCount(), mCacheFile.getBlockCount());
        // Waits for pending cache writes before closing. An IOException from the wait is swallowed
        // so the RandomAccessFile is still closed.
        try {
            waitCacheWrite();
        } catch (IOException e) {
        }
        IOUtils.close(mRandomAccessFile);
    }

    @NonNull
    @Override
    public CacheFile getCacheFile() {
        return mCacheFile;
    }

    @Override
    public long getLastCachePosition() {
        return mCacheFile.getResumePosition();
    }

    @Override
    public CacheFile waitCacheWrite() throws IOException {
        mCacheFile.waitWrite();
        return mCacheFile;
    }

    @Override
    public boolean isCompleted() {
        return mCacheFile.isCompleted();
    }

    @Override
    public CacheFile resetDownloadConfig() throws IOException {
        mCacheFile.deleteConfig();
        mCacheFile.load();
        return mCacheFile;
    }
}
