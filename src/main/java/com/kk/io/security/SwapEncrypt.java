/*
 * Implements a byte-wise additive cipher. Each byte is shifted by the key byte selected by its
 * absolute stream position modulo the key length, and decryption subtracts the same byte. Because
 * the key index depends only on p plus the offset within the chunk, any chunk can be processed on
 * its own if its position is given. Output length equals input length, and the block size is fixed
 * at 100000 whatever the input.
 */
package com.kk.io.security;

import androidx.annotation.NonNull;

import com.kk.io.util.Slog;

import java.nio.charset.StandardCharsets;

public class SwapEncrypt extends BaseCipher implements ICipher {
    public static final int BLOCK_SIZE = 100000;
    public static final FileHead HEAD = new FileHead('C','S','0','1');
    public final byte[] mKeys;
    public SwapEncrypt(String keys) {
        // An empty key makes every byte operation throw ArithmeticException from the modulo by
        // zero.
        mKeys = keys.getBytes(StandardCharsets.UTF_8);
    }

    public static SwapEncrypt getInstance(String keys){
        return new SwapEncrypt(keys);
    }
    @Override
    public String getName() {
        return "SWAP";
    }

    @Override
    public FileHead getFileHead() {
        return HEAD;
    }

    @Override
    public byte[] encryptInternal(long p, @NonNull byte[] bytes, int i, int l, long a, int b) {
        byte[] retByte = new byte[l];
        int altp=0,bi=i,be = i + l;
        while (bi < be){
            // p+altp is the absolute position of this byte, which selects its key byte.
            byte eb = encryptInternal(bytes[bi],(p+altp),mKeys);
            retByte[altp] = eb;
            altp++;
            bi++;
        }
        return retByte;
    }

    @Override
    public byte[] decryptInternal(long p, @NonNull byte[] bytes, int i, int l, long a, int b) {
        long end = l + p;
        // Clamps l so output never reaches past the total size a. Example: p=99990, l=20, a=100000
        // gives l=10.
        if(end>a){
            Slog.e(TAG,"decryptInternal length error:%d > %d",end,a);
            l = (int)(a-p);
        }
        byte[] retByte = new byte[l];
        int altp=0,bi=i,be = i + l;
        while (bi < be){
            byte de = decryptInternal(bytes[bi], (p+altp), mKeys);
            retByte[altp] = de;
            altp++;
            bi++;
        }
        return retByte;
    }

    public static byte encryptInternal(byte src,long cp,byte[] keys){
        // Example: with a 3-byte key, position 7 uses keys[1].
        int index=(int)(cp%(keys.length));
        // The addition wraps modulo 256 through the byte cast, and subtraction in decryptInternal
        // undoes it.
        return (byte) (src+keys[index]);
    }

    public static byte decryptInternal(byte src,long cp,byte[] keys){
        int index=(int)(cp%(keys.length));
        return (byte) (src-keys[index]);
    }

    @Override
    public long getEncryptAllSize(long foLength) {
        // No expansion occurs, so only the header is added.
        return foLength + HEAD_ALL_SIZE;//16 数据头
    }

    @Override
    public int getEncryptBlockSize(long foLength) {
        return BLOCK_SIZE;
    }

    @Override
    public int getDecryptBlockSize(int blockSize) {
        return BLOCK_SIZE;
    }
}
