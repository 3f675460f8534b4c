package com.kk.io.util;

import java.io.Closeable;
import java.io.IOException;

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
}
