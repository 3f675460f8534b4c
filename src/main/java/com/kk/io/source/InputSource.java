/*
 * Base class for the seekable byte sources here. It keeps the logical position in mPosition and
 * builds reads, seeks, skips and close on four abstract operations. read() checks the end against
 * getSize and advances the position once per byte from readInternal; the array read and readAt
 * build on it, and skip tries seekInternal before falling back to reading. close runs
 * closeInternal at most once.
 */
package com.kk.io.source;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public abstract class InputSource extends InputStream {

    public static final Class<?>[] STUB_TYPES = new Class<?>[]{FileInputSource.class,
            NetworkInputSource.class, DataInputSource.class, CacheInputSource.class, EncryptInputSource.class};
    public long mPosition = 0;
    public boolean mClosed = false;

    /**
     * Returns false when the move is refused. seek and skip then leave mPosition unchanged, and
     * skip falls back to skipInternal.
     */
    public abstract boolean seekInternal(long pos) throws IOException;

    public abstract long getSize();
    public abstract int readInternal() throws IOException;

    public abstract void closeInternal() throws IOException;

    public long getPosition() {
        return mPosition;
    }

    @Override
    public int read() throws IOException {
        if (getPosition() >= getSize()) {
            return -1;
        }
        int ret = readInternal();
        if (ret != -1) {
            mPosition++;
        }
        return ret;
    }

    @Override
    public int read(@NonNull byte[] b, int off, int len) throws IOException {
        if (b == null) {
            throw new NullPointerException();
        } else if (off < 0 || len < 0 || len > b.length - off) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            return 0;
        }

        // Filled one byte at a time through read(), so each byte advances mPosition. Returns -1
        // only when not even the first byte is available, otherwise the count read.
        int c = read();
        if (c == -1) {
            return -1;
        }
        b[off] = (byte) c;

        int i = 1;
        for (; i < len; i++) {
            c = read();
            if (c == -1) {
                break;
            }
            b[off + i] = (byte) c;
        }
        return i;
    }

    public int readAt(long pos, byte[] buff, int offset, int len) throws IOException {
        if (pos >= 0) {
            // Forward moves go through skip, others through seekInternal; if either fails, it
            // returns -1 without reading.
            long gap = pos - mPosition;
            if (gap > 0) {
                if (skip(gap) != gap) {
                    return -1;
                }
            } else if (!seekInternal(pos)) {
                return -1;
            }
            mPosition = pos;
        }
        return read(buff, offset, len);
    }

    public void seek(long pos) throws IOException {
        if (mPosition != pos && seekInternal(pos)) {
            mPosition = pos;
        }
    }

    public long skipInternal(long n) throws IOException {
        long remaining = n;
        int nr;

        if (n <= 0) {
            return n;
        }

        // read() already advances mPosition for every byte it returns
        while (remaining > 0) {
            nr = read();
            if (nr == -1) {
                break;
            }
            remaining--;
        }

        return n - remaining;
    }

    @Override
    public synchronized void reset() throws IOException {
        seek(0);
    }

    @Override
    public long skip(long n) throws IOException {
        final long offset = getPosition() + n;
        if (seekInternal(offset)) {
            mPosition = offset;
            return n;
        } else {
            return skipInternal(n);
        }
    }

    @Override
    public final void close() throws IOException {
        // Only the flag check is synchronized; closeInternal runs outside the lock, but at most
        // once.
        synchronized (this) {
            if (mClosed) {
                return;
            }
            mClosed = true;
        }
        closeInternal();
    }
}
