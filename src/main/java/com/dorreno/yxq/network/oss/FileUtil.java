/*
 * Locates cache files under the application's internal and external cache directories, creating
 * the folders it needs. It derives file names from paths, and classifies URLs as image, video,
 * audio or document by their trailing extension.
 */
package com.dorreno.yxq.network.oss;

import android.text.TextUtils;

import com.dorreno.yxq.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

public class FileUtil {
    public static File getCacheDir() {
        return MyApplication.getApplication().getCacheDir();
    }

    public static File getExternalCacheDir() {
        return MyApplication.getApplication().getExternalCacheDir();
    }

    public static File getLivenessFile() {

        return new File(MyApplication.getApplication().getCacheDir(), "liveness.webp");
    }

    public static File getThumbnailFile() {
        return new File(MyApplication.getApplication().getCacheDir(), "thumbnail");
    }

    /**
     * The timestamp has one-second resolution, so two calls within the same second give the same
     * file name.
     */
    public static File getRecordFile() {
        String format = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        String name = format + "record.m4a";
        return new File(getExternalCacheDir(), name);
    }

    /**
     * "file_data" sits beside the external cache directory, in its parent, and is created on first
     * use. An empty name returns the directory itself; otherwise the name gets a "cache_" prefix.
     */
    public static File getCacheFile(String name) {
        File file = MyApplication.getApplication().getExternalCacheDir().getParentFile();
        File file2 = new File(file, "file_data");
        if (!file2.exists()) {
            file2.mkdirs();
        }
        if (TextUtils.isEmpty(name)) {
            return file2;
        }
        return new File(file2, "cache_" + name);
    }

    /**
     * Creates the internal "thumbnail" folder if needed. For example "a/b/pic.png" maps to
     * "pic_thumb.jpg" inside it.
     */
    public static File getThumbnailFile(String name) {

        File file = getThumbnailFile();
        if (!file.exists()) {
            file.mkdirs();
        }
        if (TextUtils.isEmpty(name)) {
            return file;
        }
        return new File(file, getThumbName(name));
    }

    public static String getThumbName(String name) {
        return getNameWithoutExt(name) + "_thumb.jpg";
    }

    public static String getName(String path) {
        int i1 = path.lastIndexOf("/");
        // The check is > 0, so "/x" is returned whole rather than as "x".
        if (i1 > 0) {
            return path.substring(i1 + 1);
        }
        return path;
    }

    public static String getNameWithoutExt(String path) {
        String name = getName(path);
        int i1 = name.lastIndexOf(".");
        // A leading dot is not treated as an extension: ".hidden" stays whole, while "a.b.c"
        // becomes "a.b".
        if (i1 > 0) {
            return name.substring(0, i1);
        }
        return name;
    }

    /**
     * The match is case-sensitive and the extension must end the string, so "PIC.JPG" and
     * "a.jpg?x=1" both return false.
     */
    public static boolean IsImageType(@NotNull String url) {
        return new Regex("(.*)\\.(jpg|bmp|gif|ico|pcx|jpeg|tif|png|raw|tga)$").containsMatchIn(url);
    }

    public static boolean IsViedeoType(@NotNull String url) {
        return new Regex("(.*)\\.(mp4|flv|avi|rm|rmvb|wmv)$").containsMatchIn(url);
    }

    public static boolean IsAudioType(@NotNull String url) {
        return new Regex("(.*)\\.(mp3|wav|wma|ogg|ape|aac)$").containsMatchIn(url);
    }


    public static boolean IsDocType(@NotNull String url) {
        return new Regex("(.*)\\.(txt|doc|xls|xlsx|pdf)$").containsMatchIn(url);
    }


}
