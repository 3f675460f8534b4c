package com.dorreno.yxq.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class StoragePermissionHelper {

    /**
     * Returns the storage permissions the update download still lacks; an empty list means it can
     * start. The download writes into the app's own storage, so from API 29 (scoped storage) it
     * needs none; below that, read and write external storage. With request true, an Activity
     * context is also asked for the missing ones.
     */
    public static List<String> requestStoragePermissions(Context context, boolean request) {
        List<String> missing = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            for (String permission : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (request && !missing.isEmpty() && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), 0);
        }
        return missing;
    }
}
