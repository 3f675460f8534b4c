/*
 * Supplies one app-wide identifier string, kept both in SharedUtil storage and in a text file at
 * filePath, so it can be recovered from either source. getUUID drives the flow: without the
 * storage permissions it reads only SharedUtil, and with them it prefers the file, syncs
 * SharedUtil from it, or writes the SharedUtil value back to the file. When both sources give
 * nothing, a random UUID is generated into SharedUtil. The shared singleton fixes filePath once,
 * at construction.
 */
package com.dorreno.yxq.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * Describe:设备唯一标识
 */
public class DeviceUUIDUtils {

    public static final DeviceUUIDUtils instance = new DeviceUUIDUtils();

    public final String filePath;

    /**
     * filePath is decided here from the storage state at construction time; a card mounted or
     * removed later does not change it, so reads and writes keep targeting the same path.
     */
    public DeviceUUIDUtils() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //文件存储卡可以使用
            filePath = Environment.getExternalStorageDirectory().toString() + File.separator + "sjjdunfennjefnes_uuid_token.txt";
        } else {
            //使用内置存储文件
            filePath = Environment.getDownloadCacheDirectory().toString() + File.separator + "sjjdunfennjefnes_uuid_token.txt";
        }
    }

    public static DeviceUUIDUtils getInstance() {
        return instance;
    }


    /**
     * 判断是否缺少权限
     *
     * @param permission
     * @return
     */
    public static boolean lacksPermission(Context mContexts, String permission) {
        return ContextCompat.checkSelfPermission(mContexts, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    /**
     * 判断多个权限是否有缺少权限
     *
     * @param permissions
     * @return
     */
    public static boolean lacksPermissions(Context mContexts, String[] permissions) {
        // Returns true at the first denied permission; an empty array yields false, meaning
        // nothing is missing.
        for (String permission : permissions) {
            if (lacksPermission(mContexts, permission)) {
                return true;
            }
        }
        return false;
    }

    public final String getUUIDString() {
        return UUID.randomUUID().toString();
    }

    public void setUUIDtoSp() {
        SharedUtil.setUuid(getUUIDString());
    }

    public final String getUUIDfromSp() {
        return SharedUtil.getUuid();
    }

    public String getUUID(Context context) {
        String uuid = "";


        // A single denied permission from the helper's list sends the lookup to SharedUtil only,
        // skipping the file.
        if (lacksPermissions(context, StoragePermissionHelper.requestStoragePermissions(context, false).toArray(new String[]{}))) {
            uuid = getUUIDfromSp();
        }
        else {
            uuid = getUUIDfromFile();

            if (!TextUtils.isEmpty(uuid)) {
                SharedUtil.setUuid(uuid);
            } else {
                //尝试从sp中获取值
                uuid = getUUIDfromSp();
                //保存到文件
                saveUUIDtoFile(uuid);
            }
        }

        // Last resort when both sources are empty: a fresh random UUID goes into SharedUtil and is
        // read back, and it reaches the file only on a later permitted call that finds the file
        // empty.
        if (TextUtils.isEmpty(uuid)) {
            getInstance().setUUIDtoSp();
            uuid = getUUIDfromSp();
        }

        return uuid;
    }

    public void saveUUIDtoFile(String uuid) {
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                File parent = new File(file.getParent());
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                file.createNewFile();
            }
            // append=false truncates, so the file holds only the latest value; bytes use the
            // platform default charset, and any failure is only printed.
            FileOutputStream fileOutputStream = new FileOutputStream(file, false);
            fileOutputStream.write(uuid.getBytes());
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getUUIDfromFile() {
        // null means no file, which getUUID treats as empty; an unmounted card gives an empty
        // string instead.
        if (!new File(filePath).exists()) { // 不存在当前文件
            return null;
        }

        StringBuffer uuid = new StringBuffer();
        if (Environment.getExternalStorageState().equals((Environment.MEDIA_MOUNTED))) {
            try {
                FileInputStream fis = new FileInputStream(filePath);
                byte[] buf = new byte[1024];
                int n = fis.read(buf);
                // Reads 1024-byte chunks until read returns -1 at end of file; each chunk is
                // decoded separately, which suits short ASCII UUID text.
                while (n > 0) {
                    String r_str = new String(buf, 0, n);
                    uuid.append(r_str);
                    n = fis.read(buf);
                }
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return uuid.toString();
    }
}
