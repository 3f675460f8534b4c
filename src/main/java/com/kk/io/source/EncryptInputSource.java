/*
 * Presents the decrypted content of an encrypted InputSource as a seekable stream of getSize()
 * plain bytes. Plain positions map block by block to source offsets past a fixed header. Each
 * source block is read whole, decrypted by the ICipher, buffered and served byte by byte.
 * Decrypted blocks can also be written to an optional CacheFile set with setOutFile, and the
 * cache-host methods act on that CacheFile.
 */
package com.kk.io.source;

import androidx.annotation.NonNull;

import com.kk.io.cache.CacheFile;
import com.kk.io.cache.ICacheHost;
import com.kk.io.security.DESOld;
import com.kk.io.security.ICipher;
import com.kk.io.util.Slog;

import java.io.File;
import java.io.IOException;

public class EncryptInputSource extends InputSource implements ICacheHost {

    public static final String TAG = EncryptInputSource.class.getSimpleName();
    public static boolean DEBUG = false;
    @NonNull
    public final InputSource mInputSource;
    @NonNull
    public final ICipher mCipher;

    /**
     * Plain length reported by getSize; mAllSize is the length of the wrapped, encrypted source.
     */
    public final long mOriginSize;
    public final long mAllSize;
    /**
     * Source bytes before the first block: 12 when the cipher is a DESOld, 16 otherwise.
     */
    public final int mHeadSize;

    public final byte[] mCacheBuff;
    /**
     * mEncryptBlockSize counts plain bytes per block and is the unit for plain positions and the
     * CacheFile. mDecryptBlockSize, derived from it by the cipher, counts source bytes per block
     * and sizes mCacheBuff.
     */
    public final int mEncryptBlockSize;
    public final int mDecryptBlockSize;
    public int mCacheBuffLength;
    public long mRemotePosition;

    /**
     * Current plain block. It is null until the first decrypt, which readDataByte tolerates
     * because mDataLength is 0 until then.
     */
    public byte[] mDataBuff;
    public long mDataStartPosition;
    public int mDataLength;
    public int mDataIndex;

    public File mOutputFile;
    public CacheFile mCacheFile;



    public EncryptInputSource(@NonNull InputSource inputSource, @NonNull ICipher cipher, long originSize) {
        this(inputSource, cipher, originSize, cipher.getEncryptBlockSize(originSize));
    }

    public EncryptInputSource(@NonNull InputSource inputSource, @NonNull ICipher cipher, long originSize, int encryptBlockSize) {
        mInputSource = inputSource;
        mCipher = cipher;
        mHeadSize = (mCipher instanceof DESOld) ? 3 * 4 : 4 * 4;
        mAllSize = mInputSource.getSize();

        mOriginSize = originSize;
        mEncryptBlockSize = encryptBlockSize;
        mDecryptBlockSize = cipher.getDecryptBlockSize(encryptBlockSize);

        mCacheBuff = new byte[mDecryptBlockSize];
        mRemotePosition = 0;
        if (DEBUG) Slog.d(TAG, "allSize=%d, originSize=%d", mAllSize, mOriginSize);
    }

    public int getDecryptBlockSize() {
        return mDecryptBlockSize;
    }

    public int getEncryptBlockSize() {
        return mEncryptBlockSize;
    }

    @NonNull
    public ICipher getCipher() {
        return mCipher;
    }

    @NonNull
    public InputSource getInputSource() {
        return mInputSource;
    }

    @Override
    public long getSize() {
        return mOriginSize;
    }

    @Override
    public boolean seekInternal(long pos) {
        if (pos < 0 || pos > getSize()) {
            return false;
        }
        boolean reset = mPosition != pos;
        // Staying inside the decoded block keeps it and only moves the index, which equals pos
        // modulo the plain block size because blocks start on multiples of it.
        if (mDataLength > 0 && pos >= mDataStartPosition && pos < (mDataStartPosition + mDataLength)) {
            reset = false;
            mDataIndex = (int) (pos % mEncryptBlockSize);
        }
        if (reset) {
            mDataStartPosition = 0;
            mDataIndex = 0;
            mDataLength = 0;
        }
        mPosition = pos;
        return true;
    }

    public boolean readDataFromRemote() throws IOException {
        // Maps the plain position to its block's source offset: with 1024 plain and 1040 source
        // bytes per block and a 16-byte header, mPosition 3000 is block 2, at 2*1040+16 = 2096.
        long targetPosition = (mPosition / mEncryptBlockSize * mDecryptBlockSize) + mHeadSize;
        if (mRemotePosition != targetPosition) {
            mInputSource.seek(targetPosition);
            mRemotePosition = targetPosition;
            if (DEBUG) Slog.d(TAG, "seek remote:targetPosition=%d, mPosition=%d", targetPosition, mPosition);
        }
        // One read of a full source block. The short-read warning fires only with logging on and
        // away from the end of the source.
        mCacheBuffLength = mInputSource.read(mCacheBuff);
        if (DEBUG) Slog.d(TAG, "read data:pos=%d, len=%d, origin pos=%d", mRemotePosition, mCacheBuffLength, mPosition);
        mRemotePosition = mRemotePosition + mCacheBuffLength;
        if (Slog.ENABLE && mRemotePosition != mAllSize) {
            if (mCacheBuffLength < mCacheBuff.length) {
                Slog.w(TAG, "read cache error");
            }
        }
        return true;
    }

    public final int readDataByte() {
        if (mDataIndex < mDataLength) {
            return mDataBuff[mDataIndex++] & 0x000000FF;
        }
        return -1;
    }

    @Override
    public int readInternal() throws IOException {
        if (mPosition >= mOriginSize) {
            return -1;
        }
        int ret = readDataByte();
        if (ret != -1) {
            return ret;
        }
        if (!readDataFromRemote()) {
            return -1;
        }
        // In the example above the plain block starts at 2048 and reading resumes at index 952 of
        // the decrypted data.
        long blockPosition = mPosition / mEncryptBlockSize * mEncryptBlockSize;
        int position = (int) (mPosition % mEncryptBlockSize);
        byte[] dbuff;
        if (DEBUG) Slog.d(TAG, "start decrypt data=%d", blockPosition);
        try {
            // Any decryption failure is logged and ends the read with -1.
            dbuff = mCipher.decrypt(blockPosition, mCacheBuff, 0, mCacheBuffLength, mOriginSize, mDecryptBlockSize);
        } catch (Throwable e) {
            Slog.e2(TAG, e, "decrypt error pos=%d, len=%d", blockPosition, mCacheBuffLength);
            return -1;
        }
        mDataStartPosition = blockPosition;
        mDataBuff = dbuff;
        mDataIndex = position;
        // The decrypted array's own length bounds what is served from this block.
        mDataLength = mDataBuff.length;
        if (DEBUG) Slog.d(TAG, "end decrypt, %d->%d", mCacheBuffLength, mDataLength);
        // Stored at its plain offset, matching the CacheFile built from the plain size and plain
        // block size.
        onSaveOrigin(mDataStartPosition, mDataBuff, mDataLength);
        return readDataByte();
    }

    @Override
    public void closeInternal() throws IOException {
        closeCacheFile();
        mInputSource.close();
    }

    public void onSaveOrigin(long position, byte[] buff, int len) {
        if (mCacheFile != null) {
            mCacheFile.save(position, buff, len);
        }
    }

    public CacheFile setOutFile(File file) throws IOException {
        if (file != null) {
            File configFile = new File(file.getAbsolutePath() + ".cfg");
            return setOutFile(file, configFile);
        } else {
            return setOutFile(null, null);
        }
    }

    /**
     * A non-null file replaces any current CacheFile and closes it first. Null closes and drops
     * the cache, so later blocks are not stored.
     */
    public CacheFile setOutFile(File file, File configFile) throws IOException {
        mOutputFile = file;
        if (file != null) {
            closeCacheFile();
            mCacheFile = new CacheFile(file, configFile, mOriginSize, mEncryptBlockSize);
        } else {
            if (mCacheFile != null) {
                mCacheFile.close();
            }
            mCacheFile = null;
        }
        return mCacheFile;
    }

    public void closeCacheFile() throws IOException {
        if (mCacheFile != null) {
            mCacheFile.close();
            mCacheFile = null;
        }
    }

    @Override
    public CacheFile getCacheFile() {
        return mCacheFile;
    }

    @Override
    public long getLastCachePosition() {
        return mCacheFile.getResumePosition();
    }

    @Override
    public boolean isCompleted() {
        if (mCacheFile != null) {
            boolean completed = mCacheFile.isCompleted();
            if (DEBUG) Slog.d(TAG, "download block:%d/%d", mCacheFile.getCompletedCount(), mCacheFile.getBlockCount());
            return completed;
        } else {
            return false;
        }
    }

    @Override
    public CacheFile waitCacheWrite() throws IOException {
        if (mInputSource instanceof CacheInputSource) {
            ((CacheInputSource) mInputSource).waitCacheWrite();
        }
        if (mCacheFile != null) {
            mCacheFile.waitWrite();
        }
        return mCacheFile;
    }

    @Override
    public CacheFile resetDownloadConfig() throws IOException {
        if (mCacheFile != null) {
            mCacheFile.close();
            mCacheFile.deleteConfig();
        }
        if (mOutputFile != null) {
            mOutputFile.delete();
            return setOutFile(mOutputFile);
        }
        return null;
    }
}
