package com.kk.io.security;

/**
 * AES-128 in ECB without padding; the key is the MD5 of the key string.
 */
public class AES extends DES {

    public static final FileHead HEAD = new FileHead('C','S','0','4');

    public static AES getInstance(String key) {
        return new AES(key);
    }

    public AES(String key1) {
        super(key1, "AES", HEAD, 16, 80000);
    }
}
