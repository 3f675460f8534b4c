/*
 * Supplies the settings a NoPaddingCipher runs with: the transformation name, a key derived from
 * the key string on first use, the file head, and the size arithmetic for padded output and
 * per-call chunks. The protected constructor lets a subclass such as AES substitute algorithm,
 * head, block width and chunk length. The methods here read only those fields, so AES needs
 * nothing but that constructor call.
 */
package com.kk.io.security;

import java.security.InvalidKeyException;
import java.security.Key;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

/**
 * DES in ECB without padding; the key is the first 8 bytes of the MD5 of the key string.
 * The last partial block is zero-padded to the cipher's block. AES takes the same shape.
 */
public class DES extends NoPaddingCipher implements ICipher {
    public final String key1;

    public static final FileHead HEAD = new FileHead('C','S','0','2');
    public static final int BLOCK_NUM = 8;
    public static final int BLOCK_ENCRYPT_DATA_LEN = 64000;//用于一次加密的数据长度
    public static final String ALGORITHM = "DES";

    public final String algorithm;
    public final FileHead head;
    public final int blockNum;
    public final int blockLen;
    /**
     * Null until the first getKey call, then reused by later calls.
     */
    public Key mKey;

    public static DES getInstance(String key) {
        return new DES(key);
    }

    public DES(String key1) {
        this(key1, ALGORITHM, HEAD, BLOCK_NUM, BLOCK_ENCRYPT_DATA_LEN);
    }

    protected DES(String key1, String algorithm, FileHead head, int blockNum, int blockLen) {
        super();
        this.key1 = key1;
        this.algorithm = algorithm;
        this.head = head;
        this.blockNum = blockNum;
        this.blockLen = blockLen;
    }

    @Override
    public String getName() {
        return algorithm;
    }

    @Override
    public String getTransformation() {
        return algorithm + "/ECB/NoPadding";
    }

    @Override
    public Key getKey() throws InvalidKeyException {
        if (mKey == null) {
            try {
                // MD5 yields 16 bytes; copyOf keeps the first blockNum of them, so DES gets 8 and
                // AES the whole digest.
                mKey = new SecretKeySpec(Arrays.copyOf(MD5.md5String16(key1), blockNum), algorithm);
            } catch (Throwable e) {
                // Any failure, such as a missing MD5 provider or a null key string, surfaces as an
                // InvalidKeyException.
                throw new InvalidKeyException("don't support " + algorithm);
            }
        }
        return mKey;
    }

    @Override
    public FileHead getFileHead() {
        return head;
    }

    @Override
    public byte[] addPadding(byte[] bytes, int i, int l, long a, long p, int b) {
        if (l % blockNum != 0) {
            // Rounds the length up to whole blocks. For example, l=13 with 8-byte blocks gives
            // (13/8+1)*8=16 bytes, and copyOfRange fills positions past the array's end with
            // zeros.
            return Arrays.copyOfRange(bytes, i, i + (l / blockNum + 1) * blockNum);
        }
        return super.addPadding(bytes, i, l, a, p, b);
    }

    @Override
    public long getEncryptAllSize(long foLength) {
        // The same round-up plus the head: 13 bytes become 16 + HEAD_ALL_SIZE, and 0 bytes give
        // only the head.
        return (foLength + blockNum - 1) / blockNum * blockNum + HEAD_ALL_SIZE;
    }

    @Override
    public int getEncryptBlockSize(long foLength) {
        return blockLen;
    }

    @Override
    public int getDecryptBlockSize(int blockSize) {
        // Without padding a whole block encrypts to the same length.
        return blockSize;
    }
}
