/*
 * Reads a local file through a 4096-byte buffer over a read-only RandomAccessFile, and seeks by
 * moving the file pointer directly.
 */
package com.kk.io.source;

import androidx.annotation.NonNull;

import com.kk.io.util.IOUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileInputSource extends InputSource {

    public static final int BUFF_SIZE = 4096;
    @NonNull
    public final File mFile;
    public final RandomAccessFile mAccessFile;
    public final byte mBuff[] = new byte[BUFF_SIZE];
    public int mBuffLength;
    /**
     * Length taken at construction; InputSource.read stops there even if the file later grows.
     */
    public final long mFileSize;
    public int mBuffIndex;

    public FileInputSource(@NonNull File file) throws FileNotFoundException {
        mFile = file;
        mFileSize = file.length();
        mAccessFile = new RandomAccessFile(mFile, "r");
    }

    @NonNull
    public File getFile() {
        return mFile;
    }

    @Override
    public long getSize() {
        return mFileSize;
    }

    @Override
    public boolean seekInternal(long pos) throws IOException {
        // Positions outside the file are ignored but still reported as success.
        if (pos < 0 || pos >= mFileSize) {
            return true;
        }
        // The file pointer runs ahead of mPosition by the unread buffered bytes, so any move must
        // reseek the file and drop the buffer.
        if (mPosition != pos) {
            mAccessFile.seek(pos);
            mPosition = pos;
            mBuffLength = 0;
        }
        return true;
    }

    @Override
    public long skipInternal(long n) throws IOException {
        // Skips by seeking rather than by reading the bytes.
        if (seekInternal(getPosition() + n)) {
            return n;
        } else {
            return 0;
        }
    }

    @Override
    public void closeInternal() {
        IOUtils.close(mAccessFile);
    }

    @Override
    public int readInternal() throws IOException {
        byte ret;
        if (mBuffLength > 0 && mBuffIndex < mBuffLength) {
            ret = mBuff[mBuffIndex++];
        } else {
            mBuffIndex = 0;
            mBuffLength = mAccessFile.read(mBuff);
            if (mBuffLength <= 0) {
                return -1;
            }
            ret = mBuff[mBuffIndex++];
        }
        // Masks the signed byte to 0..255 so that -1 remains the only end marker.
        return ret & 0x00FF;
    }
}
