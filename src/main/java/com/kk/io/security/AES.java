package com.kk.io.security;

import java.security.InvalidKeyException;
import java.security.Key;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 in ECB without padding; the key is the MD5 of the key string.
 * The last partial block is zero-padded to BLOCK_NUM bytes.
 */
public class AES extends NoPaddingCipher implements ICipher {
    public final String key1;

    public static final FileHead HEAD = new FileHead('C','S','0','4');
    public static final int BLOCK_NUM = 16;
    public static final int BLOCK_ENCRYPT_DATA_LEN = 80000;//用于一次加密的数据长度
    public static final String ALGORITHM = "AES";
    public static final String TRANSFORMATION = ALGORITHM + "/ECB/NoPadding";

    public Key mKey;

    public static AES getInstance(String key) {
        return new AES(key);
    }

    public AES(String key1) {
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
    public Key getKey() throws InvalidKeyException {
        if (mKey == null) {
            try {
                mKey = new SecretKeySpec(MD5.md5String16(key1), ALGORITHM);
            } catch (Throwable e) {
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
        if (l % BLOCK_NUM != 0) {
            return Arrays.copyOfRange(bytes, i, i + (l / BLOCK_NUM + 1) * BLOCK_NUM);
        }
        return super.addPadding(bytes, i, l, a, p, b);
    }

    @Override
    public long getEncryptAllSize(long foLength) {
        return (foLength + BLOCK_NUM - 1) / BLOCK_NUM * BLOCK_NUM + HEAD_ALL_SIZE;
    }

    @Override
    public int getEncryptBlockSize(long foLength) {
        return BLOCK_ENCRYPT_DATA_LEN;
    }

    @Override
    public int getDecryptBlockSize(int blockSize) {
        // Without padding a whole block encrypts to the same length.
        return blockSize;
    }
}
