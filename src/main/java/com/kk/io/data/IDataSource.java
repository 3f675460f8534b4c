package com.kk.io.data;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Common contract for byte sources that are opened by range, probed for header bytes and length
 * through readInfo, and asked whether a forward gap can be skipped.
 */
public interface IDataSource {

    InputStream openRange(long start, long end) throws IOException;

    RemoteInfo readInfo(int size, String suffixHint) throws IOException;

    boolean canSkipNum(long n);


    /**
     * Result of readInfo; data can be null, as when parse finds no provider, contentLength is -1
     * when an HTTP source learns no length, and the two-argument constructor leaves name null.
     */
    class RemoteInfo {
        public final byte[] data;
        public final long contentLength;
        public final String name;

        public RemoteInfo(byte[] data, long contentLength) {
            this(data, contentLength, null);
        }

        public RemoteInfo(byte[] data, long contentLength, String name) {
            this.data = data;
            this.contentLength = contentLength;
            this.name = name;
        }

        @NonNull
        @Override
        public String toString() {
            return "RemoteInfo{" +
                    "data=" + Arrays.toString(data) +
                    ", contentLength=" + contentLength +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
