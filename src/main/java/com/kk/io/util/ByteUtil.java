/*
 * Converts ints and longs to and from big-endian byte arrays, and renders bytes as hex.
 */
package com.kk.io.util;

/**
 * Fixed-width big-endian conversions: 4 bytes for an int, 8 for a long.
 */
public class ByteUtil {

    public static byte[] intToBytes(int v) {
        byte[] b = new byte[4];
        for (int i = 3; i >= 0; i--) {
            // Fills from the last index backwards, so the lowest byte lands at the end: 0x01020304
            // becomes {1,2,3,4}.
            b[i] = (byte) v;
            v >>>= 8;
        }
        return b;
    }

    public static byte[] longToBytes(long v) {
        byte[] b = new byte[8];
        for (int i = 7; i >= 0; i--) {
            b[i] = (byte) v;
            v >>>= 8;
        }
        return b;
    }

    public static int bytesToInt(byte[] b, int off) {
        int v = 0;
        for (int i = 0; i < 4; i++) {
            // Masking with 0xFF keeps a negative byte from sign-extending over the bits already
            // gathered.
            v = (v << 8) | (b[off + i] & 0xFF);
        }
        return v;
    }

    public static long bytesToLong(byte[] b, int off) {
        long v = 0;
        for (int i = 0; i < 8; i++) {
            v = (v << 8) | (b[off + i] & 0xFF);
        }
        return v;
    }

    public static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) {
            // Two lowercase digits per byte, so 0x0A gives "0a".
            sb.append(String.format("%02x", x & 0xFF));
        }
        return sb.toString();
    }
}
