/*
 * Persists which fixed-size blocks of a cached file are finished, so a transfer can resume. create
 * sizes the block grid and writes a fresh record, complete and completeByPosition mark blocks,
 * save writes the state back and load restores it. The record is a 20-byte header (block count,
 * block size, file size, record count) followed by 5-byte records, each an int block index and a
 * flag byte. Queries, marks and save touch mFlags under mLock.
 */
package com.kk.io.cache;

import com.kk.io.util.ByteUtil;
import com.kk.io.util.collections.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class CacheConfig {
    public static final String TAG = "CacheConfig";

    public static boolean DEBUG = false;

    /**
     * Mutable static sizes in bytes; NETWORK_SKIP_NUM, 1 MiB by default, is the limit
     * HttpDataSource.canSkipNum uses.
     */
    public static int NETWORK_SKIP_NUM = 1024 * 1024;
    public static int NETWORK_CACHE_BUFF = 1024 * 1024 * 8;

    public static int NETWORK_CACHE_BLOCK = 128 * 1024;
    /**
     * block数量
     */
    public int mBlockCount;
    /**
     * block单独大小
     */
    public int mBlockSize;
    /**
     * 文件长度
     */
    public long mFileSize;

    /**
     * Maps block index to a completion flag; load and complete only store true, so an entry's
     * presence means the block is done and size() is the completed count.
     */
    public final SparseArray<Boolean> mFlags;
    public final File mFile;
    /**
     * An empty array serves only as the monitor object for mFlags.
     */
    public final Object mLock = new byte[0];

    /**
     * blockCount only presizes the map; the block count used later comes from load or create.
     */
    public CacheConfig(File save, int blockCount) {
        mFile = save;
        mFlags = new SparseArray<>(blockCount);
    }

    public void delete() {
        mFile.delete();
    }

    /**
     * Returns false when the file is missing or shorter than its header or declared records; the
     * header fields may already be overwritten by then, and records read so far stay in mFlags.
     * Only flag bytes equal to 1 are restored, so records saved as 0 or -1 are dropped.
     */
    public boolean load() {
        mFlags.clear();

        if (!mFile.exists()) {
            return false;
        }

        try (FileInputStream fis = new FileInputStream(mFile)) {
            byte[] header = new byte[20];
            if (fis.read(header) != header.length) {
                return false;
            }
            mBlockCount = ByteUtil.bytesToInt(header, 0); // [4]
            int block_size = ByteUtil.bytesToInt(header, 4); // [4]
            mFileSize = ByteUtil.bytesToLong(header, 8); // [8]
            int flagCount = ByteUtil.bytesToInt(header, 16); // [4]
            mBlockSize = block_size;
            for (int i = 0; i < flagCount; i++) {
                byte[] line = new byte[5];
                // 每条记录：块索引[4] + 标记[1]
                if (fis.read(line, 0, 5) != line.length) {
                    return false;
                }
                int key = ByteUtil.bytesToInt(line, 0);
                if (line[4] == 1) {
                    synchronized (mLock) {
                        mFlags.put(key, true);
                    }
                }
            }
        } catch (IOException ex) {
            return false;
        }
        return true;
    }

    /**
     * Rewrites the whole file in the layout load expects; the count and records are written under
     * mLock so the count matches the records that follow. A null value is stored as -1.
     */
    public void save() throws IOException {
        if (mFile.exists()) {
            mFile.delete();
        }

        try (FileOutputStream out = new FileOutputStream(mFile)) {
            byte[] b0 = ByteUtil.intToBytes(mBlockCount);
            byte[] b1 = ByteUtil.intToBytes(mBlockSize);
            byte[] b2 = ByteUtil.longToBytes(mFileSize);
            out.write(b0);
            out.write(b1);
            out.write(b2);

            synchronized (mLock) {
                int flagCount = mFlags.size();
                byte[] b3 = ByteUtil.intToBytes(flagCount);
                out.write(b3);
                for (int i = 0; i < flagCount; i++) {
                    int key = mFlags.keyAt(i);
                    Boolean value = mFlags.valueAt(i);
                    byte[] b5 = ByteUtil.intToBytes(key);
                    out.write(b5);
                    if (value != null) {
                        out.write(value ? (byte) 1 : 0);
                    } else {
                        out.write((byte) -1);
                    }
                }
            }
        }
    }

    public long getFileSize() {
        return mFileSize;
    }

    public int getBlockSize() {
        return mBlockSize;
    }

    public int getBlockCount() {
        return mBlockCount;
    }

    // 完成的块数量
    public int getCompletedBlockCount() {
        synchronized (mLock) {
            return mFlags.size();
        }
    }

    // 未完成的块的索引
    public int getResumeBlockIndex() {
        // Returns 0 both when block 0 is missing and when every block is done or the count is
        // zero; with blocks 0, 1 and 3 of 5 done it returns 2.
        int blockCount = getBlockCount();
        synchronized (mLock) {
            for (int i = 0; i < blockCount; i++) {
                if (!isCompletedByIndex(i)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public boolean isCompletedByIndex(int index) {
        Boolean aBoolean;
        synchronized (mLock) {
            aBoolean = mFlags.get(index);
        }
        return aBoolean != null && aBoolean;
    }

    /**
     * With 131072-byte blocks, position 300000 maps to block 2; mBlockSize must already be
     * nonzero.
     */
    public boolean isCompletedByPosition(long position) {
        return isCompletedByIndex((int) (position / mBlockSize));
    }

    public void complete(int blockIndex) {
        synchronized (mLock) {
            mFlags.put(blockIndex, true);
        }
    }

    public void completeByPosition(long position) {
        complete((int) (position / mBlockSize));
    }

    /**
     * The count check lets the loop walk storage slots by valueAt: with exactly mBlockCount
     * entries, slots 0 to mBlockCount-1 cover every entry.
     */
    public boolean isAllCompleted() {
        if (getCompletedBlockCount() != mBlockCount) {
            return false;
        }
        for (int i = 0; i < mBlockCount; i++) {
            Boolean flag;
            synchronized (mLock) {
                flag = mFlags.valueAt(i);
            }
            if (flag == null || !flag) {
                return false;
            }
        }
        return true;
    }

    // ==================================================================
    // write
    // ==================================================================

    public void create(long fileSize, int blockSize) throws IOException {
        mBlockSize = blockSize;
        mFileSize = fileSize;
        // blockSize、fileSize 决定了：blockCount
        // Math.ceil(v/bs)
        long bn = fileSize / blockSize;
        // Rounds up: 1000000 bytes in 131072-byte blocks gives 7 full blocks plus 82496 left over,
        // so 8 blocks; the check keeps the int cast from overflowing.
        if (bn >= Integer.MAX_VALUE) {
            throw new IOException("blockSize is too small:" + fileSize + "/" + blockSize + "=" + bn);
        }
        final int n = (int) bn;
        mBlockCount = fileSize % blockSize > 0 ? 1 + n : n;

        // Starting afresh drops every flag and writes the record at once; if save throws, the
        // in-memory fields are already updated.
        mFlags.clear();
        save();
    }
}
