package com.kk.io.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * The raw 16-byte MD5 digest of the UTF-8 bytes of s.
     */
    public static byte[] md5String16(String s) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
    }
}
