/*
 * Round-trip tests for the encrypted stream formats that InputSourceFactory opens. Data is
 * encrypted with EncryptOutputStream or pulled through InputSourceFactory.encrypt, then read back
 * whole, at scattered offsets and after a seek. openFile is run for each registered cipher.
 * openURL is run over in-memory bytes, a file, and a local HTTP server with one endpoint that
 * honours Range and one that does not. A cached openURL checks that a second open resumes from the
 * block cache and writes a plaintext copy. Every cipher is built from the same KEY.
 */
package com.kk.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.kk.io.cache.CacheConfig;
import com.kk.io.cache.CacheFile;
import com.kk.io.cache.ICacheHost;
import com.kk.io.data.BytesDataSource;
import com.kk.io.data.FileDataSource;
import com.kk.io.data.HttpDataSource;
import com.kk.io.data.IDataSource;
import com.kk.io.security.AES;
import com.kk.io.security.ICipher;
import com.kk.io.source.EncryptInputSource;
import com.kk.io.source.InputSource;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class InputSourceFactoryTest {
    private static final String KEY = "k-key";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Seeded by the length, so the same size always gives the same bytes and a failure repeats.
     */
    private static byte[] random(int n) {
        byte[] b = new byte[n];
        new Random(n).nextBytes(b);
        return b;
    }

    /**
     * Reads until read returns 0 or -1, in chunks of at most 7000 bytes.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[7000];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /**
     * Pushes the plaintext through EncryptOutputStream, which is told the full length up front.
     * Try-with-resources closes the stream, so the file is finished before it is returned.
     */
    private File writeEncrypted(ICipher cipher, byte[] plain) throws IOException {
        File f = tmp.newFile();
        try (OutputStream out = new EncryptOutputStream(cipher, plain.length, new FileOutputStream(f))) {
            out.write(plain);
        }
        return f;
    }

    /** Every registered cipher, pushed to a file, reads back at random through openFile; pull gives the same bytes. */
    @Test
    public void eachCipherRoundTripsThroughOpenFile() throws Exception {
        byte[] plain = random(150_001);
        // Exactly five creators are expected in CREATOR_MAP, keyed by FileHead.
        assertEquals(5, InputSourceFactory.CREATOR_MAP.size());
        for (Map.Entry<ICipher.FileHead, InputSourceFactory.IChipICipherCreator> e : InputSourceFactory.CREATOR_MAP.entrySet()) {
            ICipher cipher = e.getValue().create(KEY);
            String name = cipher.getName();
            File f = writeEncrypted(cipher, plain);
            try (InputSource in = InputSourceFactory.openFile(f, KEY)) {
                assertEquals(name, plain.length, in.getSize());
                assertArrayEquals(name, plain, readAll(in));
                // The offsets jump back and forth across the file. At 149_990 only 11 bytes remain
                // (150_001 - 149_990), so readAt returns 11, and the expectation is cut to match
                // with Math.min and copyOf(b, n).
                for (int pos : new int[]{149_990, 5, 99_995, 55_990, 63_995, 0, 79_990, 47_990}) {
                    byte[] b = new byte[20];
                    int n = in.readAt(pos, b, 0, b.length);
                    assertArrayEquals(name + "@" + pos, Arrays.copyOfRange(plain, pos, Math.min(pos + 20, plain.length)), Arrays.copyOf(b, n));
                }
                // The byte after the seek is compared unsigned, because read returns a value from
                // 0 to 255.
                in.seek(120_000);
                assertEquals(name, plain[120_000] & 0xFF, in.read());
            }
            // A fresh cipher from the same key, pulled through encrypt, must produce exactly the
            // bytes that the push path wrote to the file.
            byte[] pulled = readAll(InputSourceFactory.encrypt(new ByteArrayInputStream(plain), e.getValue().create(KEY)));
            assertArrayEquals(name, Files.readAllBytes(f.toPath()), pulled);
            // A network stream hands over fewer bytes than a block per read, and has none
            // available ahead.
            InputStream trickle = new FilterInputStream(new ByteArrayInputStream(plain)) {
                @Override
                public int read(byte[] b, int off, int len) throws IOException {
                    return super.read(b, off, Math.min(len, 1001));
                }

                @Override
                public int available() {
                    return 0;
                }
            };
            assertArrayEquals(name, pulled, readAll(InputSourceFactory.encrypt(trickle, e.getValue().create(KEY))));
        }
    }

    /** openURL decrypts from bytes, a file and HTTP (ranged GETs against a local server, and one that ignores Range). */
    @Test
    public void openUrlDecryptsBytesFileAndHttp() throws Exception {
        byte[] plain = random(120_003);
        // A one-element array holds the current file's bytes and is refilled for each cipher. The
        // handler lambdas can read the slot even though a captured local variable would have to
        // stay unchanged.
        byte[][] served = new byte[1][];
        // Port 0 binds any free port; the URL is built from the bound address later.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/f", ex -> {
            byte[] all = served[0];
            String range = ex.getRequestHeaders().getFirst("Range");
            int start = 0, end = all.length - 1;
            if (range != null) {
                // split with limit -1 keeps the empty part of an open range. "bytes=100-" gives
                // ["100", ""], so end stays at the last byte, while a closed end is clamped to it.
                // For a 1000-byte file and "bytes=100-", the handler sends 900 bytes, from 100 to
                // 999, with status 206.
                String[] se = range.substring("bytes=".length()).split("-", -1);
                start = Integer.parseInt(se[0]);
                if (!se[1].isEmpty()) end = Math.min(end, Integer.parseInt(se[1]));
                ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + all.length);
            }
            ex.sendResponseHeaders(range == null ? 200 : 206, end - start + 1);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(all, start, end - start + 1);
            } catch (IOException ignore) {
                // the client stops reading early (readInfo, seeks)
            }
        });
        // This endpoint ignores Range and always returns the whole file with 200, so ranged reads
        // have to work from a full body.
        server.createContext("/whole", ex -> {
            ex.sendResponseHeaders(200, served[0].length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(served[0]);
            } catch (IOException ignore) {
                // the client stops reading early
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/f";
            for (InputSourceFactory.IChipICipherCreator creator : InputSourceFactory.CREATOR_MAP.values()) {
                File f = writeEncrypted(creator.create(KEY), plain);
                served[0] = Files.readAllBytes(f.toPath());
                // The same ciphertext comes from four sources: memory, disk, ranged HTTP and the
                // HTTP endpoint that ignores Range.
                for (IDataSource ds : new IDataSource[]{new BytesDataSource(served[0]), new FileDataSource(f), new HttpDataSource(url), new HttpDataSource(url.replace("/f", "/whole"))}) {
                    String name = creator.create(KEY).getName() + " " + ds.getClass().getSimpleName();
                    try (InputSource in = InputSourceFactory.openURL(ds, KEY)) {
                        assertArrayEquals(name, plain, readAll(in));
                        byte[] b = new byte[10];
                        // After the full read, a random read at 70_000 must still return all 10
                        // bytes.
                        assertEquals(name, 10, in.readAt(70_000, b, 0, 10));
                        assertArrayEquals(name, Arrays.copyOfRange(plain, 70_000, 70_010), b);
                    }
                }
            }
        } finally {
            // Stops the server even when an assertion fails.
            server.stop(0);
        }
    }

    /** A partial read fills the block cache, a second open resumes from it, and setOutFile keeps the plaintext. */
    @Test
    public void cacheResumesAndOutFileKeepsPlaintext() throws Exception {
        byte[] plain = random(400_000);
        byte[] enc = Files.readAllBytes(writeEncrypted(AES.getInstance(KEY), plain).toPath());
        List<Long> opens = new ArrayList<>();
        // Records the start offset of every range the source opens, which shows which bytes came
        // from the source and which from the cache.
        IDataSource ds = new BytesDataSource(enc) {
            @Override
            public InputStream openRange(long start, long end) {
                opens.add(start);
                return super.openRange(start, end);
            }
        };
        File cache = new File(tmp.getRoot(), "c.bin");
        File out = new File(tmp.getRoot(), "p.bin");
        // The first open has a cache file but no plaintext output file (null), and it reads only
        // the first 200_000 plaintext bytes.
        try (InputSource in = InputSourceFactory.openURL(ds, KEY, cache, null)) {
            byte[] b = new byte[200_000];
            assertEquals(b.length, in.readAt(0, b, 0, b.length));
            assertArrayEquals(Arrays.copyOf(plain, b.length), b);
        }
        // Exactly two whole cache blocks are expected to be complete after that partial read, and
        // only they are compared with the ciphertext.
        long resume = 2L * CacheConfig.NETWORK_CACHE_BLOCK;
        assertArrayEquals(Arrays.copyOf(enc, (int) resume), Arrays.copyOf(Files.readAllBytes(cache.toPath()), (int) resume));

        opens.clear();
        try (InputSource in = InputSourceFactory.openURL(ds, KEY, cache, out)) {
            // The EncryptInputSource wraps the caching source, which reports where the cache ends.
            ICacheHost inner = (ICacheHost) ((EncryptInputSource) in).getInputSource();
            assertEquals(resume, inner.getLastCachePosition());
            assertArrayEquals(plain, readAll(in));
        }
        // Only one range was opened, starting at the resume offset, so every byte before it came
        // from the cache file.
        assertEquals(Arrays.asList(resume), opens);
        assertArrayEquals(enc, Files.readAllBytes(cache.toPath()));
        assertArrayEquals(plain, Files.readAllBytes(out.toPath()));

        // Past 2 GiB the resume position still counts whole blocks.
        CacheFile big = new CacheFile(new File(tmp.getRoot(), "big.bin"), new File(tmp.getRoot(), "big.cfg"),
                3L << 30, CacheConfig.NETWORK_CACHE_BLOCK);
        // done = floor(2^31 / block) + 1, so done * block exceeds 2^31 and therefore
        // Integer.MAX_VALUE. The expected position is computed in long; blocks 0 to done - 1 of a
        // 3 GiB (3L << 30) cache are marked complete.
        int done = (int) ((1L << 31) / CacheConfig.NETWORK_CACHE_BLOCK) + 1;
        for (int i = 0; i < done; i++) big.mCacheConfig.complete(i);
        assertEquals((long) done * CacheConfig.NETWORK_CACHE_BLOCK, big.getResumePosition());
        big.close();
    }
}
