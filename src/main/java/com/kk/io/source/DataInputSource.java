/*
 * Reads a fixed-size range of an IDataSource byte by byte through one open range stream, which
 * stays open while reads are sequential. A forward jump is crossed by reading and discarding bytes
 * when the source accepts that skip length. A failed skip or a backward jump closes the stream,
 * and the next read opens a new range at the current position.
 */
package com.kk.io.source;

import androidx.annotation.NonNull;

import com.kk.io.cache.CacheConfig;
import com.kk.io.data.IDataSource;
import com.kk.io.util.IOUtils;
import com.kk.io.util.Slog;

import java.io.IOException;
import java.io.InputStream;

public class DataInputSource extends InputSource {

    public static final String TAG = DataInputSource.class.getSimpleName();
    @NonNull
    public final IDataSource mDataSource;
    public InputStream mRemote;
    /**
     * Offset in the data of the next byte the open stream will return; reset to 0 whenever the
     * stream is closed.
     */
    public long mRemotePosition;
    public final long mAllSize;
    public final byte[] mCacheBuff = new byte[CacheConfig.NETWORK_SKIP_NUM];

    public DataInputSource(@NonNull IDataSource dataSource, long allSize) {
        this(dataSource, allSize, 0);
    }

    public DataInputSource(@NonNull IDataSource dataSource, long allSize, long remotePosition) {
        mDataSource = dataSource;
        mAllSize = allSize;
        mRemotePosition = remotePosition;
    }

    @Override
    public long getSize() {
        return mAllSize;
    }

    @Override
    public boolean seekInternal(long pos) {
        if (pos < 0 || pos > getSize()) {
            return false;
        }
        mPosition = pos;
        return true;
    }

    @Override
    public int readInternal() throws IOException {
        if (mPosition >= getSize()) return -1;

        // dPos is how far the logical position has moved past the stream. With no stream open
        // nothing is closed, and a new one is simply opened below.
        long dPos = mPosition - mRemotePosition;
        if (dPos > 0) {
            if (mRemote != null &&
                    !(mDataSource.canSkipNum(dPos) && skipRemote(dPos))) {
                closeRemote();
            }
        } else if (dPos != 0) {
            closeRemote();
        }

        if (mRemote == null) {
            mRemote = mDataSource.openRange(mPosition, mAllSize);
            mRemotePosition = mPosition;
        }
        int ret = mRemote.read();
        if (ret != -1) {
            mRemotePosition++;
        }
        return ret;
    }

    @Override
    public void closeInternal() {
        closeRemote();
    }

    public void closeRemote() {
        IOUtils.close(mRemote);
        mRemote = null;
        mRemotePosition = 0;
    }

    /**
     * Discards bytes in buffer-sized reads while at least a full buffer remains, then does one
     * final read for the rest: with a 1000-byte buffer and 2500 to skip, two full reads take 2000
     * and the last asks for 500. Returns true only if exactly skipSize bytes were consumed and
     * false on any exception, so the caller reopens the stream. With no stream open it reports
     * success.
     */
    public boolean skipRemote(long skipSize) {
        boolean finish = false;
        if (mRemote != null) {
            Slog.d(TAG, "skip remote:pos=%d, num=%d", mRemotePosition, skipSize);
            long surSize = skipSize;
            long hasReadSize = 0;
            try {
                int skBuffSize = mCacheBuff.length;
                int readLen;
                while (surSize > 0) {

                    // 数量小于单次读取大小时，直接把剩下的数据全读完
                    if (surSize < skBuffSize) {
                        break;
                    }

                    readLen = mRemote.read(mCacheBuff);
                    if (readLen == -1) {
                        break;
                    }
                    mRemotePosition += readLen;
                    surSize -= readLen;
                    hasReadSize += readLen;
                }

                if (surSize > 0) {
                    readLen = mRemote.read(mCacheBuff, 0, (int) surSize);
                    if (readLen != -1) {
                        hasReadSize += readLen;
                        mRemotePosition += readLen;
                    }
                }
            } catch (Throwable e) {
                return false;
            }

            finish = hasReadSize == skipSize;
        } else {
            finish = true;
        }
        return finish;
    }

}
