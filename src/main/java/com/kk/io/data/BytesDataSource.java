/*
 * Serves an in-memory byte array as a data source; openRange ignores end and returns a stream from
 * start to the array's end.
 */
package com.kk.io.data;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;

public class BytesDataSource implements IDataSource {
    public final byte[] data;

    public BytesDataSource(byte[] data) {
        this.data = data;
    }

    @Override
    public InputStream openRange(long start, long end) {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
        inputStream.skip(start);
        return inputStream;
    }

    @Override
    public RemoteInfo readInfo(int size, String suffixHint) {
        // Returns the first size bytes with the full array length.
        byte[] bytes = Arrays.copyOfRange(data, 0, size);
        return new RemoteInfo(bytes, data.length);
    }

    @Override
    public boolean canSkipNum(long n) {
        return true;
    }
}
