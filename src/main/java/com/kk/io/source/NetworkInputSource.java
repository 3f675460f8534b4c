package com.kk.io.source;

import androidx.annotation.NonNull;

import com.kk.io.data.IDataSource;
import com.kk.io.security.ICipher;

import java.io.IOException;

/**
 * The raw bytes of a data source (no decryption), read by range as DataInputSource does.
 */
public class NetworkInputSource extends DataInputSource {

    public NetworkInputSource(@NonNull IDataSource dataSource, long contentLength) {
        super(dataSource, contentLength);
    }

    /**
     * Opens ds with its raw length: no key is passed, so no data source swaps in the plaintext size.
     */
    public static NetworkInputSource open(@NonNull IDataSource ds) throws IOException {
        return new NetworkInputSource(ds, ds.readInfo(ICipher.HEAD_ALL_SIZE, null).contentLength);
    }
}
