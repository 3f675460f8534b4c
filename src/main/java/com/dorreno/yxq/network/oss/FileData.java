/*
 * Turns a URI's last path segment, an object key shaped like `md5_userId[.ext]`, into a parcelable
 * value holding the md5 part, a numeric user id and the whole key. The static helpers pull the
 * same user id field out of names as plain strings. Parcel writes and reads must keep the same
 * field order: md5, userId, objectKey.
 */
package com.dorreno.yxq.network.oss;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class FileData implements Parcelable {
    public static final String NULL = "00000000000000000000000000000000_0";

    /**
     * Android rebuilds instances from a Parcel through this creator and the Parcel constructor.
     */
    public static final Parcelable.Creator<FileData> CREATOR = new Parcelable.Creator<FileData>() {

        @Override
        public FileData createFromParcel(Parcel source) {
            return new FileData(source);
        }

        @Override
        public FileData[] newArray(int size) {
            return new FileData[size];
        }
    };

    private final String md5;
    private final int userId;
    private final String objectKey;

    private FileData(String objectKey, String md5, int userId) {
        this.md5 = md5;
        this.userId = userId;
        this.objectKey = objectKey;
    }

    /**
     * Example: "a/b/abc_12.jpg" gives key "abc_12.jpg", i1=3, i2=6, md5 "abc", userId 12. A key
     * with no underscore returns null.
     */
    public static FileData from(String uri) {
        String objectKey = getObjectByUri(uri);
        int i1 = objectKey.indexOf("_");
        if (i1 < 0) {
            return null;
        }
        // The dot is searched only from the underscore onward, so dots in the md5 part are
        // ignored.
        int i2 = objectKey.indexOf(".", i1);
        String md5 = objectKey.substring(0, i1);
        String s = i2 > 0 ?
                objectKey.substring(i1 + 1, i2) :
                objectKey.substring(i1 + 1);
        // An empty or non-digit suffix, as in "abc_x.png", gives userId 0. Digit runs beyond int
        // range make parseInt throw NumberFormatException.
        if (s.isEmpty() || !TextUtils.isDigitsOnly(s)) {
            return new FileData(objectKey, md5, 0);
        }
        return new FileData(objectKey, md5, Integer.parseInt(s));
    }

    public static String getObjectByUri(String uri) {
        int i = uri.lastIndexOf('/');
        if (i >= 0) {
            return uri.substring(i + 1);
        }
        return uri;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Returns the second underscore field with any extension kept, so "abc_12.jpg" gives "12.jpg".
     * It returns "" for null, for no underscore, or for "abc_", because split drops trailing empty
     * fields.
     */
    public static String getUserId(String filename) {
        if(filename == null){
            return "";
        }
        String[] split = filename.split("_");
        if (split.length > 1) {
            return split[1];

        }
        return "";
    }

    /**
     * If "tmp/" appears anywhere, the second slash segment is returned ("tmp/7/a.jpg" gives "7");
     * otherwise the first ("7/a.jpg" gives "7").
     */
    public static String getUserId2(String filename) {
        if(filename == null){
            return "";
        }
        String[] split = filename.split("/");
        if (split.length > 0) {
            if(filename.contains("tmp/")){
                if(split.length > 1){
                    return split[1];
                }
                return "";
            }else{
                return split[0];
            }

        }
        return "";
    }


    @NonNull
    @Override
    public String toString() {
        // A null key read from a Parcel prints as "null".
        return "" + objectKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.md5);
        dest.writeInt(this.userId);
        dest.writeString(this.objectKey);
    }

    public FileData(Parcel in) {
        this.md5 = in.readString();
        this.userId = in.readInt();
        this.objectKey = in.readString();
    }
}
