/*
 * Provides DESede in ECB mode with no padding, built on NoPaddingCipher. The 24-byte key is built
 * from the digest returned by MD5.md5String16 for the key string, and it is cached. Data is
 * encrypted in 56000-byte chunks. Only a final partial chunk whose length is not a multiple of 24
 * is zero-filled up to the next multiple of 24. On decryption those zeros are removed by trimming
 * to the original size. getEncryptAllSize predicts the same rounding.
 */
package com.kk.io.security;

import java.security.InvalidKeyException;
import java.security.Key;

import javax.crypto.spec.SecretKeySpec;

/**
 * BLOCK_NUM 24
 */
public class ThreeDES extends NoPaddingCipher implements ICipher {
    public final String key1;

    public static final FileHead HEAD = new FileHead('C','S','0','6');
    /**
     * Serves both as the DESede key length and as the granularity the tail is padded to.
     */
    public static final int BLOCK_NUM = 24;
    /**
     * 56000 is 7000 blocks of 8 bytes, so every full chunk fits DES exactly without padding.
     */
    public static final int BLOCK_ENCRYPT_DATA_LEN = 56000;//用于一次加密的数据长度
    public static final String ALGORITHM = "DESede";
    public static final String TRANSFORMATION = ALGORITHM + "/ECB/NoPadding";

    public Key mKey;

    public static ThreeDES getInstance(String key) {
        return new ThreeDES(key);
    }

    public ThreeDES(String key1) {
        super();
        this.key1 = key1;
    }


    @Override
    public String getName() {
        return ALGORITHM;
    }

    @Override
    public String getTransformation() {
        return TRANSFORMATION;
    }

    @Override
    public Key getKey() throws InvalidKeyException{
        if(mKey == null){
            try {
                byte[] md5key1 = MD5.md5String16(key1);
                // 16 字节 MD5 扩展为 24 字节密钥：K1 K2 K1
                byte[] keyAll = new byte[BLOCK_NUM];
                System.arraycopy(md5key1, 0, keyAll, 0, 16);
                System.arraycopy(md5key1, 8, keyAll, 16, 8);
                mKey = new SecretKeySpec(keyAll, ALGORITHM);
            } catch (Throwable e){
                throw new InvalidKeyException("don't support " + ALGORITHM);
            }
        }
        return mKey;
    }

    @Override
    public FileHead getFileHead() {
        return HEAD;
    }

    @Override
    public byte[] addPadding(byte[] bytes, int i, int l, long a, long p, int b) {
        // Example: a 10-byte tail becomes a 24-byte array with bytes 10..23 left at zero. A tail
        // that is already a multiple of 24 gets null, so it is sent unpadded.
        if(l%BLOCK_NUM != 0){
            byte[] newbytes = new byte[(l/(BLOCK_NUM)+1)*BLOCK_NUM];
            System.arraycopy(bytes, i, newbytes, 0, l);
            return newbytes;
        }else{
            return super.addPadding(bytes, i, l, a, p, b);
        }
    }

    @Override
    public long getEncryptAllSize(long foLength) {
        // Example: foLength 56010 gives count 1 and left 10, so 10 is rounded up to 24. The result
        // is 56000 + 24 + 16 = 56040.
        long count = foLength/BLOCK_ENCRYPT_DATA_LEN;
        int left = (int)(foLength % BLOCK_ENCRYPT_DATA_LEN);
        long allslzie = count * BLOCK_ENCRYPT_DATA_LEN;
        if(left % BLOCK_NUM == 0){
            allslzie += left;
        }else{
            allslzie += (left/BLOCK_NUM + 1) * BLOCK_NUM;
        }
        return allslzie + HEAD_ALL_SIZE;
    }

    @Override
    public int getEncryptBlockSize(long foLength) {
        // The chunk size is the same for every input length, and getDecryptBlockSize returns the
        // same value, so both directions agree.
        return BLOCK_ENCRYPT_DATA_LEN;
    }

    @Override
    public int getDecryptBlockSize(int blockSize) {
        return BLOCK_ENCRYPT_DATA_LEN;
    }
}
