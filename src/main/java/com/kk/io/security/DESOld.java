package com.kk.io.security;

/**
 * The older DES format: its file head is 12 bytes (4-byte head and 8-byte plaintext length, no
 * block size), so the block size is fixed.
 */
public class DESOld extends DES {

    public static final FileHead HEAD = new FileHead('C','S','0','3');
    public static final int HEAD_SIZE = 12;
    public static final int BLOCK_ENCRYPT_DATA_LEN = 48000;

    public static DESOld getInstance(String key) {
        return new DESOld(key);
    }

    public DESOld(String key1) {
        super(key1);
    }

    @Override
    public String getName() {
        return "DESOld";
    }

    @Override
    public FileHead getFileHead() {
        return HEAD;
    }

    @Override
    public long getEncryptAllSize(long foLength) {
        return super.getEncryptAllSize(foLength) - HEAD_ALL_SIZE + HEAD_SIZE;
    }

    @Override
    public int getEncryptBlockSize(long foLength) {
        return BLOCK_ENCRYPT_DATA_LEN;
    }

    @Override
    public int getDecryptBlockSize(int blockSize) {
        return BLOCK_ENCRYPT_DATA_LEN;
    }
}
