/*
 * Serves a local file as a data source; openRange returns an unbuffered stream that starts at
 * start and runs to end of file, ignoring end, and the caller must close it.
 */
package com.kk.io.data;

import com.kk.io.InputSourceFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDataSource implements IDataSource {
    public final File mFile;

    public FileDataSource(File file) {
        mFile = file;
    }

    @Override
    public InputStream openRange(long start, long end) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(mFile);
        fileInputStream.skip(start);
        return fileInputStream;
    }

    @Override
    public RemoteInfo readInfo(int size, String suffixHint) throws IOException {
        try (FileInputStream steam = new FileInputStream(mFile)) {
            // data is null when parse finds no provider; the name is always the file's own name.
            InputSourceFactory.Holder holder = InputSourceFactory.parse(steam, suffixHint, mFile.length());
            if (holder.provider == null) {
                return new RemoteInfo(null, mFile.length(), mFile.getName());
            }
            return new RemoteInfo(holder.data, mFile.length(), mFile.getName());
        }
    }

    @Override
    public boolean canSkipNum(long n) {
        return true;
    }
}
