/*
 * Static logger that writes "tag: message" lines. v and d go to standard output, the w and e
 * variants go to standard error, and a stack trace follows when a throwable is passed.
 */
package com.kk.io.util;

/**
 * Log of the library. Nothing is formatted or printed unless ENABLE is set.
 */
public class Slog {

    /**
     * Public and mutable, and every call reads it, so switching it affects all later calls.
     */
    public static boolean ENABLE = false;

    public static void v(String tag, String fmt, Object... args) {
        print(false, tag, null, fmt, args);
    }

    public static void d(String tag, String fmt, Object... args) {
        print(false, tag, null, fmt, args);
    }

    public static void w(String tag, String msg) {
        print(true, tag, null, msg);
    }

    public static void w2(String tag, Throwable e, String fmt, Object... args) {
        print(true, tag, e, fmt, args);
    }

    public static void e(String tag, String fmt, Object... args) {
        print(true, tag, null, fmt, args);
    }

    public static void e2(String tag, Throwable e, String fmt, Object... args) {
        print(true, tag, e, fmt, args);
    }

    static void print(boolean err, String tag, Throwable e, String fmt, Object... args) {
        if (!ENABLE) {
            return;
        }
        // Formats only when arguments are given, so w's message, passed without any, is printed
        // as-is even if it holds a percent sign.
        String msg = args == null || args.length == 0 ? fmt : String.format(fmt, args);
        (err ? System.err : System.out).println(tag + ": " + msg);
        if (e != null) {
            e.printStackTrace();
        }
    }
}
