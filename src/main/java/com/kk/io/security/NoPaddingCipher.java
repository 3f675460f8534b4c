/*
 * Runs a JCA Cipher over data in fixed-size blocks, calling doFinal once per block and
 * concatenating the outputs. On encryption, a short final block can be expanded by the addPadding
 * hook. On decryption, output that would run past the original total size is cut off by
 * removePadding. p tracks how many output bytes precede the current block. Each Cipher is built
 * lazily from the subclass's getTransformation and getKey, then reused for every later call on
 * this object.
 */
package com.kk.io.security;

import androidx.annotation.NonNull;

import com.kk.io.util.Slog;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public abstract class NoPaddingCipher extends BaseCipher implements ICipher {
    public static final String SHA1PRNG = "SHA1PRNG";
    public Cipher enCipher;
    public Cipher deCipher;
    public NoPaddingCipher() {
        super();
    }

    @Override
    public byte[] encryptInternal(long p, @NonNull byte[] bytes, int i, int l, long a, int b) throws Exception {
        return doFinalBlock(getEncryptCipher(), bytes, i, l, a, p ,b,true);
    }

    @Override
    public byte[] decryptInternal(long p, @NonNull byte[] bytes, int i, int l, long a, int b) throws Exception {
        return doFinalBlock(getDecryptCipher(), bytes, i, l, a, p, b ,false);
    }

    /**
     * Returning null means the tail is encrypted exactly as given.
     */
    public byte[] addPadding(byte[] bytes, int i, int l, long a, long p, int b){
        return null;
    }

    /**
     * Keeps only a-p bytes when this chunk would end past the total size a. Example: a=50, p=48,
     * 24 decrypted bytes, so 72 > 50 and 2 bytes are kept.
     */
    public byte[] removePadding(byte[] bytes, long a, long p, int b){
        if(bytes.length + p > a){
            return Arrays.copyOfRange(bytes, 0, (int) (a-p));
        }else{
            return bytes;
        }
    }

    public byte[] doFinalBlock(Cipher cipher, byte[] data, int offset, int len, long allSize, long p, int blockSize, boolean isEn) throws Exception {
        // A negative len stands for the whole array length.
        if(len<0) len = data.length;
        // Example: len 56010 with blockSize 56000 gives one full block and a 10-byte tail.
        int blockCount = len / blockSize;
        int lastBlockSize = len%blockSize;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int i;
        byte[] ret;
        for (i=0; i<blockCount; i++) {
            int ooo = offset+(i*blockSize);
            if(DEBUG) {
                Slog.v(TAG, "doFinalBlock1:%d-%d",ooo, ooo+blockSize);
            }
            // doFinal resets the cipher after each call, so every block is processed on its own
            // with the same key.
            ret = cipher.doFinal(data, ooo, blockSize);
            // With no tail, the last full block is the end of the data and must be trimmed here
            // instead.
            if (!isEn && lastBlockSize == 0 && i == blockCount-1){
                //解密并且正好是块大小整数倍
                ret = removePadding(ret, allSize, p, blockSize);
            }
            // Advancing p by the output length keeps removePadding's position check correct for
            // the next block.
            p += ret.length;
            baos.write(ret);
        }
        if (lastBlockSize>0) {
            int ooo = offset+(len-lastBlockSize);
            if(DEBUG) {
                Slog.d(TAG, "doFinalBlock2:%d-%d",ooo, ooo+lastBlockSize);
            }
            // Only encryption asks for padding; decryption always passes the tail as it is.
            ret = isEn?addPadding(data, ooo, lastBlockSize, allSize, p, blockSize):null;
            // Without padding, a NoPadding transformation needs the tail to be a multiple of the
            // cipher's block size, or doFinal throws IllegalBlockSizeException.
            ret = ret == null?cipher.doFinal(data, ooo, lastBlockSize):cipher.doFinal(ret, 0, ret.length);
            if(!isEn) {
                //解密 去掉最后填充的无效数据
                ret = removePadding(ret, allSize, p, blockSize);
            }
            baos.write(ret);
        }
        return baos.toByteArray();
    }

    public Cipher getEncryptCipher() throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        // Created on first use; key errors from getKey surface here.
        if (enCipher == null) {
            enCipher = createCipher(getTransformation(), getKey(), true);
        }
        return enCipher;
    }

    public Cipher getDecryptCipher() throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        if (deCipher == null) {
            deCipher = createCipher(getTransformation(), getKey(), false);
        }
        return deCipher;
    }

    public static Cipher createCipher(String transformation, Key key, boolean isEncrypt ) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException {
        Cipher cipher = Cipher.getInstance(transformation);
        // Initialised with the key only and no algorithm parameters.
        cipher.init(isEncrypt?Cipher.ENCRYPT_MODE:Cipher.DECRYPT_MODE, key);
        return cipher;
    }


    public abstract String getTransformation();

    abstract public Key getKey() throws InvalidKeyException;
}
