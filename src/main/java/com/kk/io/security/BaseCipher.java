/*
 * Every public encrypt and decrypt overload funnels into the six-argument form, which hands the
 * work to the subclass's encryptInternal or decryptInternal. The shorter overloads fill in
 * defaults: stream position 0, the whole array as the range, and a block size taken from
 * getEncryptBlockSize.
 */
package com.kk.io.security;

import androidx.annotation.NonNull;

public abstract class BaseCipher implements ICipher {
    public final String TAG = getClass().getSimpleName();
    /**
     * Shared by all subclasses; NoPaddingCipher checks it before writing per-block trace logs.
     */
    public static boolean DEBUG;
    /**
     * p is the stream position of bytes[i], i and l bound the range, a is the total original size
     * and b is the block size.
     */
    public abstract byte[] encryptInternal(long p, @NonNull byte[] bytes, int i, int l, long a, int b) throws Exception;
    public abstract byte[] decryptInternal(long p, @NonNull byte[] bytes, int i, int l, long a, int b) throws Exception;

    @Override
    public byte[] encrypt(@NonNull byte[] bytes) throws Exception {
        // Treats the array as the entire stream, so its length is both the range length and the
        // total size.
        return encrypt(bytes, 0, bytes.length, bytes.length, getEncryptBlockSize(bytes.length));
    }

    @Override
    public byte[] encrypt(@NonNull byte[] bytes, int i, int l, long allSize, int blockSize) throws Exception {
        return encrypt(0, bytes, i, l, allSize, blockSize);
    }

    @Override
    public byte[] encrypt(long p, @NonNull byte[] bytes, int i, int l, long a, int b) throws Exception {
        return encryptInternal(p, bytes, i, l, a, b);
    }

    @Override
    public byte[] decrypt(@NonNull byte[] bytes, long allSize) throws Exception {
        // The block size is derived by passing getEncryptBlockSize(allSize) through
        // getDecryptBlockSize, so it matches what encryption would have chosen for that total
        // size.
        return decrypt(0, bytes,0, bytes.length, allSize, getDecryptBlockSize(getEncryptBlockSize(allSize)));
    }

    @Override
    public byte[] decrypt(@NonNull byte[] bytes, int i, int l, long allSize, int blockSize) throws Exception {
        return decrypt(0, bytes, i, l, allSize, blockSize);
    }

    @Override
    public byte[] decrypt(long p, @NonNull byte[] bytes, int i, int l, long a, int b) throws Exception {
        return decryptInternal(p, bytes, i, l, a, b);
    }
}
