/*
 * Works out whether stored or remote data is encrypted and builds the matching input source. A
 * head of ICipher.HEAD_ALL_SIZE bytes is read, and a FileHead built from it is looked up in
 * CREATOR_MAP to find a cipher creator. parse then reads the block size and the original size out
 * of that head. openFile and openURL wrap the plain source in an EncryptInputSource when a cipher
 * is found, and otherwise return the plain source. writeHeadBytes writes the same head layout that
 * parse reads, and the encrypt streams use it.
 */
package com.kk.io;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kk.io.data.IDataSource;
import com.kk.io.security.AES;
import com.kk.io.security.DES;
import com.kk.io.security.DESOld;
import com.kk.io.security.ICipher;
import com.kk.io.security.SwapEncrypt;
import com.kk.io.security.ThreeDES;
import com.kk.io.source.CacheInputSource;
import com.kk.io.source.EncryptInputSource;
import com.kk.io.source.FileInputSource;
import com.kk.io.source.InputSource;
import com.kk.io.source.NetworkInputSource;
import com.kk.io.util.ByteUtil;
import com.kk.io.util.IOUtils;
import com.kk.io.util.Slog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public class InputSourceFactory {

    public static final String TAG = InputSourceFactory.class.getSimpleName();
    public static boolean DEBUG = false;

    /**
     * Result of parse; a null provider means the data is taken as unencrypted, and data keeps the
     * raw head bytes read.
     */
    public static class Holder {
        @Nullable
        public final ICipher provider;
        public final long originSize;
        public final int blockSize;
        @Nullable
        public final byte[] data;
        public final int dataSize;

        public Holder(@Nullable byte[] data, int dataSize) {
            this(null, 0, 0, data, dataSize);
        }

        public Holder(@Nullable ICipher provider, long originSize, int blockSize, @Nullable byte[] data, int dataSize) {
            this.provider = provider;
            this.originSize = originSize;
            this.blockSize = blockSize;
            this.data = data;
            this.dataSize = dataSize;
        }
    }

    public interface IChipICipherCreator {
        ICipher create(String key);
    }

    /**
     * Filled with five ciphers in the static block; register with a head already present replaces
     * its creator.
     */
    public static final Map<ICipher.FileHead, IChipICipherCreator> CREATOR_MAP = new ConcurrentHashMap<>();

    public static void register(ICipher.FileHead fh, IChipICipherCreator creator) {
        CREATOR_MAP.put(fh, creator);
    }

    static {
        register(SwapEncrypt.HEAD, SwapEncrypt::getInstance);
        register(DES.HEAD, DES::getInstance);
        register(AES.HEAD, AES::getInstance);
        register(DESOld.HEAD, DESOld::getInstance);
        register(ThreeDES.HEAD, ThreeDES::getInstance);
    }

    @WorkerThread
    public static InputSource openFile(File file, String key) throws IOException {
        // This stream is used only to read the head and is closed by try; FileInputSource gets the
        // File itself.
        try (InputStream is = new FileInputStream(file)) {
            Holder h = parse(is, key, file.length());
            FileInputSource source = new FileInputSource(file);
            if (h.provider == null)
                return source;
            return new EncryptInputSource(source, h.provider, h.originSize);
        }
    }

    /**
     * 从数据源读取文件进行解密
     *
     * @param source 数据源
     */
    @WorkerThread
    @NotNull
    public static InputSource decrypt(@NotNull IDataSource source, @NotNull String key) throws IOException {
        // Delegates to openURL with no cache file or out file.
        return openURL(source, key);
    }

    /**
     * 对输入流进行加密
     *
     * @param source 数据源
     */
    @NotNull
    public static InputStream encrypt(@NotNull InputStream source, @NotNull ICipher provider) throws IOException {
        // available() counts only the bytes a stream holds now, so the whole stream is read first
        // for the size that goes into the head.
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        // The whole source is kept in memory and closed before the encrypting stream is built.
        byte[] buff = new byte[8192];
        for (int n; (n = source.read(buff)) != -1; ) {
            all.write(buff, 0, n);
        }
        source.close();
        return new EncryptInputStream(provider, all.size(), new ByteArrayInputStream(all.toByteArray()));
    }

    @WorkerThread
    public static InputSource openURL(IDataSource dataSource, String key) throws IOException {
        return openURL(dataSource, key, null, null);
    }

    @WorkerThread
    public static InputSource openURL(IDataSource ds, String key, File cacheFile, File outFile) throws IOException {
        // Reads the head bytes and the content length; null info means the head could not be read.
        IDataSource.RemoteInfo info = ds.readInfo(ICipher.HEAD_ALL_SIZE, key);
        if (info == null) {
            throw new IOException("read bytes[16] error:" + ds);
        }
        Holder h = parse(info.data, key, info.contentLength);
        // Layering order is network, then optional cache, then decryption, so the cache stores the
        // bytes as received.
        InputSource source = new NetworkInputSource(ds, info.contentLength);
        if (cacheFile != null) {
            source = new CacheInputSource(source, info.contentLength, cacheFile);
        }
        if (h.provider == null)
            return source;
        EncryptInputSource es = new EncryptInputSource(source, h.provider, h.originSize);
        // An out file is only set when decryption applies.
        if (outFile != null)
            es.setOutFile(outFile);
        return es;
    }

    public static NetworkInputSource openNetworkInputSource(IDataSource dataSource) throws IOException {
        return NetworkInputSource.open(dataSource);
    }

    public static Holder parse(InputStream is, String key, long contentLength) {
        int n;
        byte[] data = new byte[ICipher.HEAD_ALL_SIZE];
        try {
            n = IOUtils.readFully(is, data);
        } catch (IOException e) {
            e.printStackTrace();
            // A read error gives a Holder with no data and no cipher, so the source is handled as
            // unencrypted.
            return new Holder(null, 0);
        }

        // 前16个字节用于特征码判断
        if (n != ICipher.HEAD_ALL_SIZE) {
            // A short head cannot be matched, so the bytes read are returned with their count and
            // no cipher.
            return new Holder(data, n);
        }
        return parse(data, key, contentLength);
    }

    public static Holder parse(byte[] data, String key, long contentLength) {
        if (data == null || data.length == 0)
            return new Holder(data, 0);

        int len = data.length;
        // With no key, no cipher is looked up even if the head would match.
        if (key == null)
            return new Holder(data, len);

        if (DEBUG) {
            Slog.d(TAG, "parse head:%d", data.length);
        }
        ICipher.FileHead fh = new ICipher.FileHead(data);
        IChipICipherCreator p = CREATOR_MAP.get(fh);
        if (p == null) {
            // An unknown head is logged in hex and treated as unencrypted.
            Slog.w(TAG, "not found provider:" + ByteUtil.toHexString(data));
            return new Holder(data, len);
        }

        ICipher provider = p.create(key);
        int blockSize;
        long originSize;
        // DESOld heads have no block size field: the original size starts at offset 4 and the
        // block size comes from the cipher. Other heads keep the block size at offset 4 and the
        // original size at offset 8.
        if (provider instanceof DESOld) {
            blockSize = provider.getDecryptBlockSize(0);
            originSize = ByteUtil.bytesToLong(data, 4);
        } else {
            blockSize = ByteUtil.bytesToInt(data, 4);
            originSize = ByteUtil.bytesToLong(data, 8);
        }

        if (DEBUG) {
            Slog.d(TAG, "provider:%s blockSize:%d, originSize=%d, contentLength=%d", provider.getName(), blockSize, originSize, contentLength);
        }

        return new Holder(provider, originSize, blockSize, data, len);
    }

    public static int writeHeadBytes(OutputStream output, ICipher dataProvider, long fileSize, int blockSize) {
        try {
            // Only the first 4 bytes of the cipher head are written, as the marker that parse
            // matches.
            output.write(dataProvider.getFileHead().getHead(), 0, 4);
            if (!(dataProvider instanceof DESOld)) {
                output.write(ByteUtil.intToBytes(blockSize));
            }
            output.write(ByteUtil.longToBytes(fileSize));
        } catch (IOException ignore) {

        }
        // The head length is returned to EncryptOutputStream, which starts mOutCount at it.
        return dataProvider instanceof DESOld ? DESOld.HEAD_SIZE : ICipher.HEAD_ALL_SIZE;
    }
}
