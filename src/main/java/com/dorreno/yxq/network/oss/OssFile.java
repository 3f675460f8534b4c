package com.dorreno.yxq.network.oss;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OssFile {
    public static final long FILE_ID_HEAD = -1;
    public static final long FILE_ID_INIT = -2;
    public static final String PREFIX = "oss://";
    public static final String PREFIX2 = "thumbnail://";

    public static final String HEAD_PREFIX = "single_";


    public static String getObjectByUri(String uri) {
        if (uri.startsWith("http")) {
            return getObjectKeyByOssUrl(uri);
        }
        if (uri.startsWith(PREFIX) || uri.startsWith(PREFIX2)) {
            String objectKey = uri.replace(PREFIX, "").replace(PREFIX2, "");
            int index = objectKey.indexOf("/", 1);
            if (index > 0) {
                return objectKey.substring(index + 1);
            }
            return objectKey;
        } else {
            return "";
        }
    }

    public static long getFileSizeByUri(String uri) {
        int start = uri.indexOf("//");
        int end = uri.lastIndexOf('/');
        int index = uri.lastIndexOf('/', end - 1);
        if (index == start + 1) {
            return FILE_ID_HEAD;
        }
        if (index >= 0 && end >= 0) {
            return Long.parseLong(uri.substring(index + 1, end));
        }
        return FILE_ID_HEAD;
    }

    public static boolean isHead(String objectKey) {
        return objectKey.startsWith(HEAD_PREFIX) || objectKey.contains("/" + HEAD_PREFIX);
    }

    public static long getFileIdByUri(String uri) {
        int index = uri.indexOf("//");
        if (index >= 0) {
            uri = uri.substring(index + 2);
            index = uri.indexOf("/");
            if (index >= 0) {
                uri = uri.substring(0, index);
                return Long.parseLong(uri);
            }
        }
        return FILE_ID_HEAD;
    }

    public static boolean isThumbnailUri(@NonNull String value) {
        return value.startsWith(PREFIX2);
    }

    public static String getObjectKeyByOssUrl(@Nullable String value) {
        if (value == null) {
            return null;
        }
        String[] split = value.split("//");
        if (split.length > 1) {
            int i1 = split[1].indexOf("/");
            if (i1 > 0) {
                value = split[1].substring(i1 + 1);
            }
        }
        return value;
    }

    /**
     * Drops the last segment. With no slash, substring(0, -1) throws
     * StringIndexOutOfBoundsException.
     */
    public static String getRealUrl(String value){
        return value.substring(0,value.lastIndexOf("/"));
    }

}
