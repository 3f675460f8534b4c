package com.kk.io.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class IOUtils {

    /**
     * Closes c if it is not null; an IOException is dropped.
     */
    public static void close(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignore) {
        }
    }

    /**
     * Reads until b is full or the stream ends, for streams that hand over fewer bytes per read;
     * returns the count read.
     */
    public static int readFully(InputStream in, byte[] b) throws IOException {
        int size = 0;
        int n;
        while (size < b.length && (n = in.read(b, size, b.length - size)) != -1) {
            size += n;
        }
        return size;
    }
}
