/*
 * Stores a remote file's bytes at their own offsets in a local file and tracks finished blocks
 * through a CacheConfig. Writes from save are copied and queued on a single-thread executor, which
 * applies them in submit order through saveInternal; readAt serves only blocks already marked
 * done. readAt and saveInternal share the file pointer and mPosition under the instance lock.
 * close drains pending writes and saves the config before closing the file.
 */
package com.kk.io.cache;

import com.kk.io.util.IOUtils;
import com.kk.io.util.Slog;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class CacheFile implements Closeable {

    public static final String TAG = "CacheFile";
    public static boolean DEBUG = false;

    /**
     * Opened in "rwd" mode, so content writes reach the storage device before each write returns.
     */
    public final RandomAccessFile mRandomAccessFile;
    public final File mCacheFile;
    public final CacheConfig mCacheConfig;
    public final long mTargetSize;
    public final int mBlockSize;
    public final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    /**
     * Mirrors the file pointer so consecutive reads or writes skip the seek; only valid under the
     * instance lock.
     */
    public long mPosition; // 当前
    public boolean mClosed = false;

    public CacheFile(File cacheFile, File config, long targetSize, int blockSize) throws IOException {
        mCacheFile = cacheFile;
        // Only presizes the flag map; the block count used later comes from readCacheConfig.
        int blockCount = (int) (targetSize / blockSize) + (targetSize % blockSize == 0 ? 1 : 0);
        if (DEBUG) {
            Slog.d(TAG, "init cache N=%d, blockSize=%d", blockCount, blockSize);
        }

        mCacheConfig = new CacheConfig(config, blockCount);
        if (!mCacheFile.exists()) {
            File parent = mCacheFile.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            mCacheFile.createNewFile();
        }
        mRandomAccessFile = new RandomAccessFile(mCacheFile, "rwd");
        // Set before readCacheConfig below, which compares it with the stored block size.
        mBlockSize = blockSize;
        mTargetSize = targetSize;

        readCacheConfig(targetSize, blockSize);
    }


    public void load() throws IOException {
        readCacheConfig(mTargetSize, mBlockSize);
    }

    public void deleteConfig() {
        mCacheConfig.delete();
    }

    public int getBlockSize() {
        return mBlockSize;
    }

    public int getCompletedCount() {
        return mCacheConfig.getCompletedBlockCount();
    }

    public int getBlockCount() {
        return mCacheConfig.getBlockCount();
    }

    /**
     * 断点续传的位置
     */
    public long getResumePosition() {
        // Widened to long before multiplying: block 20000 at 131072 bytes is 2621440000, past int
        // range.
        return (long) mCacheConfig.getResumeBlockIndex() * getBlockSize();
    }

    // ==================================================================
    // read
    // ==================================================================

    public final void readCacheConfig(long size, int blockSize) throws IOException {
        // A stored config is reused only when it loads fully and has the same block size; the file
        // size is not compared. Otherwise create starts over with no finished blocks, so
        // everything already in the cache file is treated as missing.
        boolean load = mCacheConfig.load();
        if (load && mBlockSize == mCacheConfig.getBlockSize()) {
            if (DEBUG) {
                Slog.d(TAG, "load cache config:%s, allSize=%d, block=%d/%d",
                        mCacheFile,
                        mCacheConfig.getFileSize(),
                        mCacheConfig.getCompletedBlockCount(),
                        mCacheConfig.getBlockCount());
            }
        } else {
            mCacheConfig.create(size, blockSize);
            if (DEBUG) {
                Slog.d(TAG, "create cache config:%s, allSize=%d, block=%d/%d",
                        mCacheFile,
                        size,
                        mCacheConfig.getCompletedBlockCount(),
                        mCacheConfig.getBlockCount());
            }
        }
    }

    public boolean isCompleted() {
        return mCacheConfig.isAllCompleted();
    }

    /**
     * 当前指针
     */
    public long getPosition() {
        return mPosition;
    }

    /**
     * 读取数据
     *
     * @return 读取到数据的长度
     * -1 为该位置数据未缓存
     */
    public int readAt(long position, byte[] b, int off, int len) throws IOException {
        return readAt(position, b, off, len, false);
    }

    /**
     * 读取数据
     *
     * @param position 文件指针位置
     * @param b        数组
     * @param off      数组偏移
     * @param len      缓存长度
     * @param force    跳过检查
     * @return 读取到数据的长度
     */
    public synchronized int readAt(long position, byte[] b, int off, int len, boolean force) throws IOException {
        // Only the block that holds the starting position is checked, so an unforced read stops
        // at the end of that block.
        if (force || mCacheConfig.isCompletedByPosition(position)) {
            if (!force) {
                // With 131072-byte blocks, position 130000 and len 4096 give blockEnd 131072, so
                // only 1072 bytes are read.
                long blockEnd = (position / mBlockSize + 1) * mBlockSize;
                len = (int) Math.min(len, blockEnd - position);
            }
            if (mPosition != position) {
                mRandomAccessFile.seek(position);
                mPosition = position;
            }
            // -1 here means end of file, the same value returned for an uncached block; mPosition
            // moves only by bytes actually read.
            int i = mRandomAccessFile.read(b, off, len);
            if (i > 0) {
                mPosition += i;
            }
            return i;
        }
        return -1;
    }

    public boolean isCompletedAt(long position) {
        return mCacheConfig.isCompletedByPosition(position);
    }

    // ==================================================================
    // write
    // ==================================================================

    /**
     * @param position 存取的位置
     * @param b        存储的byte数组
     * @param off      存储的数据长度
     * @return 是否需要结束（只剩最后一个block未完成）
     */
    public boolean save(long position, byte[] b, int off) {
        // The copy lets the caller reuse its buffer before the queued write runs; off is the
        // number of bytes to keep, not an offset.
        final byte[] copy = Arrays.copyOf(b, off);
        // After close or waitWrite the executor is shut down and nothing more is queued.
        if (mExecutorService.isShutdown()) {
            return false;
        }
        mExecutorService.submit(() -> {
            try {
                saveInternal(position, copy, off);
            } catch (IOException e) {
                Slog.w2(TAG, e, "save task");
            }
        });
        // The count is read right after submitting, so it may not yet include the block this call
        // queued.
        return mCacheConfig.getCompletedBlockCount() == mCacheConfig.getBlockCount() - 1;
    }

    /**
     * Marks only the block holding position as complete, however many bytes were written.
     */
    public final synchronized void saveInternal(long position, byte[] b, int off) throws IOException {
        if (mPosition != position) {
            mRandomAccessFile.seek(position);
            mPosition = position;
        }
        mRandomAccessFile.write(b, 0, off);
        mCacheConfig.completeByPosition(position);
    }


    @Override
    public void close() throws IOException {
        // Only the flag is set under the lock; waitWrite runs outside it because a pending task's
        // saveInternal needs the same lock.
        synchronized (this) {
            if (mClosed) {
                return;
            }
            mClosed = true;
        }
        try {
            waitWrite();
        } finally {
            IOUtils.close(mRandomAccessFile);
        }
    }

    /**
     * shutdownNow interrupts the running task and hands back the queued ones. The running task is
     * waited for, and the queued ones are run here on the caller's thread, so their data still
     * reaches the file before the config is saved.
     */
    public void waitWrite() throws IOException {
        List<Runnable> runnables = mExecutorService.shutdownNow();
        try {
            // An interrupt while waiting becomes InterruptedIOException, and the config is then
            // not saved.
            mExecutorService.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
        if (runnables.size() > 0) {
            if (DEBUG) {
                Slog.d(TAG, "wait save task:%d", runnables.size());
            }
            for (Runnable r : runnables) {
                r.run();
            }
        }
        mCacheConfig.save();
    }
}
