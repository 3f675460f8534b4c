/*
 * Reports signs of root: a su binary on disk, a su process that exits with 0, or a readable
 * Superuser package, stopping at the first check that succeeds.
 */
package com.dorreno.yxq.utils;

import java.io.File;
import java.io.IOException;

public class RootChecker {
    // 判断设备是否已经root的方法
    public static boolean isDeviceRooted() {
        return checkSuFile() || checkSuCommand() || checkSuperuserApk();
    }

    // 检查是否存在su文件
    public static boolean checkSuFile() {
        String suPath = "/system/bin/su";
        File suFile = new File(suPath);
        return suFile.exists();
    }

    // 检查是否存在su命令
    public static boolean checkSuCommand() {
        try {
            Process process = Runtime.getRuntime().exec("su");
            // Closing su's input lets it exit instead of waiting for commands, so waitFor can
            // return. When exec cannot find su it throws IOException, which counts as not rooted.
            process.getOutputStream().close();
            int exitCode = process.waitFor();
            return exitCode == 0;
        } catch (IOException | InterruptedException e) {
            return false;
        }
    }

    // 检查是否存在Superuser.apk
    public static boolean checkSuperuserApk() {
        String superuserApkPath = "/system/app/Superuser.apk";
        File superuserApkFile = new File(superuserApkPath);
        return superuserApkFile.canRead();
    }
}
