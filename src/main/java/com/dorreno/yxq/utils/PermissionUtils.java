package com.dorreno.yxq.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class PermissionUtils {

    /**
     * Opens the system page for all-files access (API 30 and up). The hosts treat request code 1
     * as the return from that page. Below API 30 there is no such page, so nothing opens.
     */
    public static void goMANAGE_APP_ALL_FILES_ACCESS_PERMISSION(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, 1);
        }
    }
}
