/*
 * Turns a plain source stream into an encrypted byte stream that is read one byte at a time. It
 * first returns a head built by InputSourceFactory.writeHeadBytes, which holds the cipher marker,
 * the block size unless the cipher is DESOld, and the original size. After the head, it reads the
 * source one encrypt block at a time and encrypts each block together with its plain offset. It
 * then returns the encrypted bytes until that block is used up. mPosition counts the bytes
 * returned so far, and mReadPosition counts the plain bytes taken from the source.
 */
package com.kk.io;

import com.kk.io.security.ICipher;
import com.kk.io.util.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class EncryptInputStream extends InputStream {

    public final InputStream mInputStream;
    public final long mAllSize;
    public final long mTargetSize;
    public final int mEncryptBlockSize;
    public final int mDecryptBlockSize;
    public final byte[] mReadBuff;
    public byte[] mBuff = null;
    public int mBuffIndex, mBuffLength;
    public final ICipher mCipher;
    public final byte[] mHead;
    public long mPosition;
    public long mReadPosition;

    public EncryptInputStream(ICipher cipher, long allSize, InputStream stream) {
        mCipher = cipher;
        mInputStream = stream;
        mAllSize = allSize;
        // Block size comes from the total plain size, and the decrypt block size comes from the
        // encrypt block size; targetSize is the encrypted length the cipher reports for the whole
        // input.
        mEncryptBlockSize = cipher.getEncryptBlockSize(allSize);
        mDecryptBlockSize = cipher.getDecryptBlockSize(mEncryptBlockSize);
        mTargetSize = cipher.getEncryptAllSize(allSize);
        // One encrypt block long, so each encrypt call gets at most one block of plain bytes.
        mReadBuff = new byte[mEncryptBlockSize];

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The head is built in memory here so that read() can return it before touching the
        // source.
        InputSourceFactory.writeHeadBytes(baos, cipher, allSize, mEncryptBlockSize);
        mHead = baos.toByteArray();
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

    @Override
    public int read() throws IOException {
        int b = -1;
        // The head is served by mPosition alone; with a 16-byte head, bytes 0 to 15 come from
        // mHead.
        if (mPosition < mHead.length) {
            b = mHead[(int) mPosition] & 0x00FF;
        }

        if (b == -1 && mBuff != null && mBuffLength > 0 && mBuffIndex < mBuffLength) {
            b = mBuff[mBuffIndex++] & 0x00FF;
        }

        if (b == -1) {
            byte[] buff = null;
            int size = IOUtils.readFully(mInputStream, mReadBuff);
            if (size > 0) {
                try {
                    // mReadPosition is the plain offset of this chunk; with a block size of 1024,
                    // the second chunk starts at 1024.
                    buff = mCipher.encrypt(mReadPosition, mReadBuff, 0, size, mAllSize, mEncryptBlockSize);
                } catch (Throwable e) {
                    throw new IOException(e);
                }
                mReadPosition += size;
            }
            if (buff != null) {
                mBuff = buff;
                mBuffLength = buff.length;
                // Starts at 1 because byte 0 is returned by this same call.
                mBuffIndex = 1;
                b = mBuff[0] & 0x00FF;
            }
        }

        // -1 is returned without advancing when the source yields nothing or the cipher returns
        // null.
        if (b != -1) {
            mPosition++;
        }
        return b;
    }

    @Override
    public void close() throws IOException {
        mInputStream.close();
        super.close();
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        return -1;
    }
}
