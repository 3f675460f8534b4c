/*
 * Defines the contract for ciphers that process a stream in chunks. Each call covers bytes i..i+l
 * of an array, and also receives the chunk's position p in the whole stream, the total original
 * size and a block size. The sizing methods let callers predict the encrypted length and pick
 * chunk sizes. The constants describe a 16-byte header. FileHead is the 4-byte tag that identifies
 * which cipher produced the data.
 */
package com.kk.io.security;

import androidx.annotation.NonNull;

import java.util.Arrays;

/**
 * 块加密
 *
 * 最后一个包不够块大小 多出来补填充
 * 3des 按24取值
 *
 * 文件头 4个字节
 * 块大小 4个字节
 * 原字节数 8个字节
 * @see NoPaddingCipher#addPadding 在最后一个包不够块大小
 *
 */
public interface ICipher {
    /**
     * Header layout from these offsets: tag at 0..3, block size at 4..7, original size at 8..15,
     * which makes 16 bytes in all.
     */
    int HEAD_ALL_SIZE = 16;
    int HEAD_TYPE_SIZE = 4;
    int HEAD_BLOCK_SIZE_INDEX = 4;
    int HEAD_ORIGIN_SIZE_INDEX = HEAD_BLOCK_SIZE_INDEX + 4;

    String getName();

    FileHead getFileHead();
    /**
     * 不包含文件头
     * @param bytes 原始数据
     */
    byte[] encrypt(@NonNull byte[] bytes) throws Exception;

    byte[] encrypt(@NonNull byte[] bytes, int i, int l, long allSize, int blockSize) throws Exception;

    byte[] encrypt(long p, @NonNull byte[] bytes, int i, int l, long allSize, int blockSize) throws Exception;

    byte[] decrypt(@NonNull byte[] bytes, long allSize) throws Exception;

    byte[] decrypt(@NonNull byte[] bytes, int i, int l, long allSize, int blockSize) throws Exception;

    byte[] decrypt(long p, @NonNull byte[] bytes, int i, int l, long allSize, int blockSize) throws Exception;

    /**
     * Both implementations add HEAD_ALL_SIZE to the payload length, so the result counts the
     * header.
     */
    long getEncryptAllSize(long foLength);
    /**
     * 加密分块大小
     * @param foLength 需要加密的原始长度（不包含头信息）
     * @return 最大允许包长度
     */
    int getEncryptBlockSize(long foLength);
    /**
     * Maps an encryption block size to the chunk length to read back. BaseCipher.decrypt(bytes,
     * allSize) calls it on the result of getEncryptBlockSize.
     */
    int getDecryptBlockSize(int blockSize);
    /**
     * Tag equality is by content, so separately built heads with the same four bytes match.
     */
    class FileHead {
        public final byte[] head = new byte[4];
        /**
         * The casts keep only the low 8 bits of each char.
         */
        public FileHead(char a,char b,char c,char d){
            head[0] = (byte) a;
            head[1] = (byte) b;
            head[2] = (byte) c;
            head[3] = (byte) d;
        }

        /**
         * Reads exactly the first four bytes; an array shorter than 4 throws
         * ArrayIndexOutOfBoundsException.
         */
        public FileHead(byte[] bytes){
            head[0] = bytes[0];
            head[1] = bytes[1];
            head[2] = bytes[2];
            head[3] = bytes[3];
        }
        /**
         * Returns the backing array itself, not a copy.
         */
        public byte[] getHead(){
            return head;
        }

        /**
         * True only if b has at least 4 bytes and they match the tag. Extra bytes are ignored, so
         * a full 16-byte header can be passed in. For example, a 'C','S','0','6' tag tested
         * against a head starting C S 0 1 fails at index 3.
         */
        public boolean isValid(byte[] b){
            if(b.length >= 4){
                for(int i = 0; i < 4; i++){
                    if(head[i] != b[i]){
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            FileHead fileHead = (FileHead) o;
            return Arrays.equals(head, fileHead.head);
        }

        @Override
        public int hashCode() {
            // Hashed from the content, consistent with equals.
            return Arrays.hashCode(head);
        }

        @Override
        public String toString() {
            return "FileHead{" +
                    "head=" + Arrays.toString(head) +
                    '}';
        }
    }
}
