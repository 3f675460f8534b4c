/*
 * Reads a URL over HttpURLConnection, optionally from a byte offset, through HttpInputStream.
 * openRange returns an already opened stream positioned at start, and readInfo opens one from the
 * beginning to hand its body and reported length to InputSourceFactory.parse. open sends the
 * request, skips to start when the server ignores Range, and derives the total length from
 * Content-Range or Content-Length; close closes the body and disconnects.
 */
package com.kk.io.data;

import com.kk.io.InputSourceFactory;
import com.kk.io.cache.CacheConfig;
import com.kk.io.util.IOUtils;
import com.kk.io.util.Slog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class HttpDataSource implements IDataSource {
    public static final String TAG = "HttpDataSource";
    public static boolean DEBUG = false;

    public final String mUrl;

    public HttpDataSource(String url) {
        this.mUrl = url;
    }

    @Override
    public InputStream openRange(long start, long end) throws IOException {
        HttpInputStream stream = new HttpInputStream(mUrl, start, end);
        // open can fail after connecting, so the stream is closed to release the connection before
        // rethrowing.
        try {
            stream.open();
        } catch (IOException e) {
            stream.close();
            throw e;
        }
        return stream;
    }

    @Override
    public RemoteInfo readInfo(int size, String suffixHint) throws IOException {
        // start is 0 here, so no Range header is sent and the full body is requested; leaving the
        // try block closes it after parsing.
        try (HttpInputStream stream = new HttpInputStream(mUrl, 0, size)) {
            stream.open();
            InputSourceFactory.Holder holder = InputSourceFactory.parse(stream, suffixHint, stream.getContentLength());
            if (holder.provider == null) {
                return new RemoteInfo(null, stream.getContentLength());
            } else {
                return new RemoteInfo(holder.data, stream.getContentLength());
            }
        }
    }

    @Override
    public boolean canSkipNum(long n) {
        // Byte-array and file sources accept any gap, while this one accepts only up to
        // NETWORK_SKIP_NUM, 1 MiB unless changed.
        return n <= CacheConfig.NETWORK_SKIP_NUM;
    }

    // ==================================================================
    // HttpURLConnection
    // ==================================================================
    public static class HttpInputStream extends InputStream {
        public final String urlStr;
        public final long start;
        public final long end;
        public HttpURLConnection mHttpURLConnection;
        public InputStream mRemote;
        /**
         * -1 until open finds a length, and stays -1 if neither header gives one.
         */
        public long mContentLength;

        public HttpInputStream(String url, long start, long end) {
            urlStr = url;
            this.start = start;
            this.end = end;
        }

        public void open() throws IOException {
            // A second call does nothing while a connection is held; close clears it, so open
            // after close connects again.
            if (mHttpURLConnection != null) {
                return;
            }
            URL url = new URL(urlStr);
            mHttpURLConnection = (HttpURLConnection) url.openConnection();
            mHttpURLConnection.setRequestMethod("GET");

            // HTTP range ends are inclusive, so start 100 and end 199 ask for 100 bytes; end 0 or
            // below leaves the range open to the end of the body.
            if (start > 0) {
                if (end <= 0) {
                    mHttpURLConnection.setRequestProperty("Range", "bytes=" + start + "-");
                } else {
                    mHttpURLConnection.setRequestProperty("Range", "bytes=" + start + "-" + end);
                }
            }

            // Identity encoding keeps offsets and lengths in raw bytes rather than compressed
            // ones.
            mHttpURLConnection.setRequestProperty("Accept-Encoding", "identity");

            mHttpURLConnection.setRequestProperty("Connection", "close");
            mHttpURLConnection.connect();

            if (DEBUG) {
                Slog.d(TAG, "wait response");
            }

            int code = mHttpURLConnection.getResponseCode();
            // getInputStream throws IOException for error status codes, so such failures surface
            // from open.
            mRemote = mHttpURLConnection.getInputStream();
            // A server that ignores Range answers 200 with the whole body, so the bytes before
            // start are skipped here.
            for (long left = start; code == HttpURLConnection.HTTP_OK && left > 0; ) {
                long n = mRemote.skip(left);
                // When skip makes no progress a single byte is read instead; start 10 with skip
                // returning 0 consumes one byte and leaves 9. End of body throws.
                if (n <= 0 && mRemote.read() < 0) {
                    throw new IOException("body ends before " + start + ", url=" + urlStr);
                }
                left -= Math.max(n, 1);
            }

            mContentLength = -1;
            try {
                Map<String, List<String>> headerFields = mHttpURLConnection.getHeaderFields();
                // Content-Range: bytes 200-1000000/67589
                List<String> range = headerFields.get("Content-Range");
                if (range != null && range.size() > 0) {
                    String r = range.get(0);
                    // Takes the total after the last '/', so "bytes 0-99/5000" gives 5000; a '*'
                    // total makes parseLong throw, which is logged and falls through to
                    // Content-Length.
                    int i = r.lastIndexOf('/');
                    if (i > 0) {
                        mContentLength = Long.parseLong(r.substring(i + 1).trim());
                        if (DEBUG) {
                            Slog.d(TAG, urlStr + " range=%s, mContentLength:%d, code=%d", range, mContentLength, code);
                        }
                    }
                }
            } catch (Throwable e) {
                Slog.e2(TAG, e, "parse Content-Range field");
            }
            if (mContentLength < 0) {
                // > 2G
                String len = mHttpURLConnection.getHeaderField("Content-Length");
                try {
                    mContentLength = len != null ? Long.parseLong(len.trim()) : -1;
                } catch (NumberFormatException e) {
                    mContentLength = -1;
                }
                if (DEBUG) {
                    Slog.d(TAG, urlStr + " mContentLength:%d, code=%d", mContentLength, code);
                }
            }
        }


        public long getContentLength() {
            return mContentLength;
        }

        @Override
        public synchronized void mark(int readlimit) {
        }

        @Override
        public synchronized void reset() throws IOException {
            // InputStream.reset throws IOException, matching markSupported false and the no-op
            // mark.
            super.reset();
        }

        @Override
        public boolean markSupported() {
            return false;
        }

        @Override
        public int read() throws IOException {
            // After close mRemote is null, so reads report end of stream.
            if (mRemote == null) {
                return -1;
            }
            return mRemote.read();
        }

        @Override
        public int read(byte[] b) throws IOException {
            if (mRemote == null) {
                return -1;
            }
            return mRemote.read(b);
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            if (mRemote == null) {
                return -1;
            }
            return mRemote.read(b, off, len);
        }


        @Override
        public long skip(long n) throws IOException {
            if (mRemote == null) {
                return -1;
            }
            return mRemote.skip(n);
        }

        @Override
        public int available() {
            return 0;
        }

        @Override
        public void close() throws IOException {
            // Both references are nulled so a second close does nothing.
            if (mRemote != null) {
                IOUtils.close(mRemote);
                mRemote = null;
            }
            if (mHttpURLConnection != null) {
                if (DEBUG) {
                    Slog.d(TAG, "HttpURLConnection disconnect");
                }
                mHttpURLConnection.disconnect();
                mHttpURLConnection = null;
            }
        }
    }
}
