/*
 * Re-encodes image files into new files and returns the path of the new file, or the input path
 * when decoding fails. compress downsamples by a caller-given factor and writes a PNG with a
 * random ten-character name to the root of external storage. compressToWebp and compressCutToWebp
 * halve the resolution and write WebP into the app's external files directory, named after the
 * source file. Write failures are only printed, and the returned path is built either way.
 */
package com.dorreno.yxq.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.dorreno.yxq.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class CompressUtils {
  /**
   * radio becomes inSampleSize, so 4 decodes a 4000×3000 image as 1000×750. Values below 1 act as
   * 1.
   */
  public static String compress(int radio, File file) {
    String savePath = Environment.getExternalStorageDirectory().getPath();
    final BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options); // 此时返回bm为空
    options.inJustDecodeBounds = false;
    options.inSampleSize = radio;
    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    // A file that cannot be decoded is returned unchanged, so callers always get a path back.
    if (bitmap == null) {
      return file.getAbsolutePath();
    }
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // PNG is lossless and ignores the quality value, so the size reduction comes only from the
    // sampling.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
    String name = getRandomString(10) + ".png";
    try {
      File f = new File(new File(savePath), name);
      FileOutputStream fos = new FileOutputStream(f);
      fos.write(baos.toByteArray());
      fos.flush();
      fos.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return savePath + "/" + name;
  }

  public static String compressToWebp(String path) {
    // 首先需要检查文件夹是否存在
    File file = new File(MyApplication.getApplication().getExternalFilesDir(null).getPath());
    if (!file.exists()) {
      file.mkdirs();
    }
    // The name is the last path segment split on dots, so photo.jpg gives [photo, jpg] and
    // a.b.c.png gives [a, b, c, png].
    String[] split = path.split("/");
    String[] split2 = split[split.length - 1].split("\\.");
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = false;
    // A sample size of 2 halves both width and height, which keeps a quarter of the pixels.
    options.inSampleSize = 2;

    Bitmap bitmap = BitmapFactory.decodeFile(path, options);

    if (bitmap != null) {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      // WebP at quality 50 is lossy, on top of the halved resolution.
      bitmap.compress(Bitmap.CompressFormat.WEBP, 50, baos);
      String name = null;
      // With more than two parts, the first and second-to-last parts are kept, so a.b.c.png
      // becomes a.c.webp. Otherwise only the first part is kept, so photo.jpg becomes photo.webp.
      if (split2.length > 2) {
        name = split2[0] + "." + split2[split2.length - 2] + ".webp";
      } else {
        name = split2[0] + ".webp";
      }
      try {
        File f = new File(file, name);
        FileOutputStream fos = new FileOutputStream(f);
        fos.write(baos.toByteArray());
        fos.flush();
        fos.close();
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
      return file.getPath() + "/" + name;
    } else {
      return path;
    }
  }

  /**
   * This works like compressToWebp except for quality 100 and a name that is always the first dot
   * segment. So a.b.c.png becomes a.webp, and sources sharing that segment write to the same
   * output file.
   */
  public static String compressCutToWebp(String path) {
    // 首先需要检查文件夹是否存在
    File file = new File(MyApplication.getApplication().getExternalFilesDir(null).getPath());
    if (!file.exists()) {
      file.mkdirs();
    }
    String[] split = path.split("/");
    String[] split2 = split[split.length - 1].split("\\.");
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = false;
    options.inSampleSize = 2;

    Bitmap bitmap = BitmapFactory.decodeFile(path, options);

    if (bitmap == null) {
      return path;
    }
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.WEBP, 100, baos);
    String name = split2[0] + ".webp";
    try {
      File f = new File(file, name);
      FileOutputStream fos = new FileOutputStream(f);
      fos.write(baos.toByteArray());
      fos.flush();
      fos.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }

    return file.getPath() + "/" + name;
  }

  /**
   * Each of the length characters is drawn uniformly from the 62 letters and digits in str, which
   * nextInt(62) indexes exactly. A length of 0 gives an empty string.
   */
  public static String getRandomString(int length) {
    String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    Random random = new Random();
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < length; i++) {
      int number = random.nextInt(62);
      sb.append(str.charAt(number));
    }
    return sb.toString();
  }
}
