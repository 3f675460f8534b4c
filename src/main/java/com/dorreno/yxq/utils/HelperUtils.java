package com.dorreno.yxq.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.channel.ChannelManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the screens: click throttle, app info, cache, formatting and images.
 */
public class HelperUtils {

    public static final long FAST_CLICK_DELAY = 1000;
    public static long lastClickTime2 = -FAST_CLICK_DELAY;

    /**
     * One window for the whole app: true means go ahead, false means a call came less than
     * FAST_CLICK_DELAY ms after the last accepted one.
     */
    public static boolean isFastClick2() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime2 < FAST_CLICK_DELAY) {
            return false;
        }
        lastClickTime2 = now;
        return true;
    }

    public static void gotoAppDetailIntent(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    public static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getVerName(Context context) {
        return packageInfo(context).versionName;
    }

    public static int getVerCode(Context context) {
        return packageInfo(context).versionCode;
    }

    /**
     * The channel from the manifest's CHANNEL meta-data, as ChannelManager read it at start.
     */
    public static String getChannelName(Context context) {
        return ChannelManager.currentChannel;
    }

    /**
     * Screen size in dp: {width, height}.
     */
    public static int[] getScreenDp(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return new int[]{(int) (dm.widthPixels / dm.density), (int) (dm.heightPixels / dm.density)};
    }

    public static float dp2px(Context context, double dp) {
        return (float) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Playback time: mm:ss, or HH:mm:ss from one hour up. A negative time (not known yet) shows
     * as 00:00.
     */
    public static String formatTimeVideo(long ms) {
        long totalSeconds = Math.max(ms, 0) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Time of the last watch (epoch ms) as yyyy-MM-dd HH:mm.
     */
    public static String formatTime2(long lastWatchAt) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(lastWatchAt));
    }

    /**
     * Size of the app's cache folders (internal and external), e.g. "12.3MB".
     */
    public static String getTotalCacheSize() throws Exception {
        MyApplication app = MyApplication.getApplication();
        return formatSize(getFolderSize(app.getCacheDir()) + getFolderSize(app.getExternalCacheDir()));
    }

    /**
     * Empties the app's cache folders and returns the size they held.
     */
    public static String clearAllCache() throws Exception {
        String size = getTotalCacheSize();
        MyApplication app = MyApplication.getApplication();
        deleteContents(app.getCacheDir());
        deleteContents(app.getExternalCacheDir());
        return size;
    }

    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    public static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1fMB", mb);
        }
        return String.format(Locale.US, "%.1fGB", mb / 1024.0);
    }

    /**
     * True when some installed app can open a market:// link for this package.
     */
    public static boolean isMarketInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static void glideImage(Context context, String url, int placeholderRes, int errorRes, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    /**
     * Reads an asset as UTF-8 text.
     */
    public static String getJson(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("asset " + fileName, e);
        }
    }
}
