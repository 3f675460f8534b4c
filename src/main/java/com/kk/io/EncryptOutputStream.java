/*
 * Encrypts bytes written to it and passes them to another output stream. The constructor writes
 * the head straight away and sets mOutCount to the head length. Each written byte goes into a
 * buffer one encrypt block long. When the buffer fills, the block is encrypted with the plain
 * offset of its first byte and written out. flush and close encrypt whatever partial block is
 * pending. Calling flush in the middle of a block therefore ends that block early, and the next
 * block starts at the current position. mOutCount tracks every byte sent to the underlying stream.
 */
package com.kk.io;

import com.kk.io.security.ICipher;
import com.kk.io.util.Slog;

import java.io.IOException;
import java.io.OutputStream;

public class EncryptOutputStream extends OutputStream {

    public static final String TAG = EncryptOutputStream.class.getSimpleName();
    public static boolean DEBUG = false;
    public final ICipher mDataProvider;
    public final OutputStream mOutputStream;
    public final long mTargetSize;
    public final int mEncryptBlockSize;
    public final int mDecryptBlockSize;
    public final int mBufferSize;
    public final byte[] mBuffer;
    public int mBufferIndex;
    public final long mFileSize;
    public long mPosition;
    /**
     * Plain offset of the first byte in the block now buffered; it is passed to the cipher.
     */
    public long mLastPosition;
    public long mOutCount;

    public EncryptOutputStream(ICipher dataProvider, long fileSize, OutputStream outputStream) throws IOException {
        mDataProvider = dataProvider;
        mOutputStream = outputStream;
        mEncryptBlockSize = dataProvider.getEncryptBlockSize(fileSize);
        mDecryptBlockSize = dataProvider.getDecryptBlockSize(mEncryptBlockSize);
        mTargetSize = dataProvider.getEncryptAllSize(fileSize);
        mBuffer = new byte[mEncryptBlockSize];
        mBufferIndex = 0;
        mBufferSize = mBuffer.length;
        mFileSize = fileSize;
        // Head length as returned by writeHeadBytes, so the count covers the head as well as the
        // data.
        mOutCount = InputSourceFactory.writeHeadBytes(outputStream, dataProvider, fileSize, mEncryptBlockSize);
    }

    /**
     * 获取加密后的数据总大小。
     */
    public long getTargetSize() {
        return mTargetSize;
    }

    /**
     * 获取加密块大小。
     */
    public int getEncryptBlockSize() {
        return mEncryptBlockSize;
    }

    /**
     * 获取解密块大小。
     */
    public int getDecryptBlockSize() {
        return mDecryptBlockSize;
    }

    /**
     * 获取加密前数据的总大小。
     */
    public long getOriginDataSize() {
        return mFileSize;
    }

    @Override
    public void write(int b) throws IOException {
        if (mBufferIndex == 0) {
            // A new block is starting, so its plain offset is recorded before the byte is stored.
            mLastPosition = mPosition;
        }
        mBuffer[mBufferIndex++] = (byte) b;
        if (mBufferIndex == this.mBufferSize) {
            try {
                // A full block is encrypted at its start offset; with a block size of 1024, the
                // third block is encrypted with offset 2048.
                byte[] data = mDataProvider.encrypt(mLastPosition, mBuffer,0 , this.mBufferSize, mFileSize, mEncryptBlockSize);
                mOutputStream.write(data);
                mOutCount += data.length;
                if (DEBUG)
                    Slog.v(TAG, "write1:%d -> %d", this.mBufferSize, data.length);
            } catch (Exception e) {
                throw new IOException("encrypt data error", e);
            }
            // The buffer is emptied only after a successful write.
            mBufferIndex = 0;
        }
        mPosition++;
    }

    public final void checkFlushInternal() throws IOException {
        if (mBufferIndex > 0) {
            try {
                // Only the mBufferIndex bytes filled so far are encrypted; the tail of a file
                // usually ends up here.
                byte[] data = mDataProvider.encrypt(mLastPosition, mBuffer,0 , mBufferIndex, mFileSize, mEncryptBlockSize);
                mOutputStream.write(data);
                mOutCount += data.length;
                if (DEBUG)
                    Slog.v(TAG, "write2:%d -> %d", this.mBufferSize, data.length);
            } catch (Exception e) {
                throw new IOException("encrypt data error, index=" + mBufferIndex + ", len=" + mBuffer.length, e);
            }
            mBufferIndex = 0;
        }
    }

    public long getOutCount() {
        return mOutCount;
    }

    @Override
    public void flush() throws IOException {
        checkFlushInternal();
    }

    @Override
    public void close() throws IOException {
        try {
            // The finally block closes the underlying stream even if encrypting the last block
            // throws.
            checkFlushInternal();
        } finally {
            mOutputStream.close();
        }
        super.close();
    }
}
