/*
 * Checks two settings actions. Logging out, confirmed through a dialog, empties the stored token
 * and member. Clearing the cache deletes the files in the cache folder and toasts success.
 */
package com.dorreno.yxq.presentation.profile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.dorreno.yxq.R;
import com.dorreno.yxq.TestBackend;
import com.dorreno.yxq.presentation.profile.Sessions;
import com.dorreno.yxq.utils.SharedUtil;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {

    @Test
    public void logOutClearsTheSession() {
        Sessions.guest(TestBackend.start());
        UserSettingActivity activity = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        // This tap only opens the confirm dialog; logging out starts at dialog_sure below.
        activity.binding.settingLoginOut.performClick();
        // loginOutResponse ends with System.exit: keep the test JVM alive, and drop the refusal
        SecurityManager previous = System.getSecurityManager();
        RxJavaPlugins.setErrorHandler(e -> { });
        // The manager is installed between the two taps and restored in finally. checkPermission
        // allows everything, so restoring it and the rest of the test keep working; checkExit
        // throws, so System.exit cannot stop the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
            // The test waits for the token to be cleared before the previous manager is put back.
            TestBackend.await(() -> TextUtils.isEmpty(SharedUtil.getAccessToken()));
        } finally {
            System.setSecurityManager(previous);
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals(null, SharedUtil.getMember());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        UserSettingActivity activity = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        // A 2048-byte file makes the cache folder non-empty before the clear runs.
        try (FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "cached.bin"))) {
            out.write(new byte[2048]);
        }
        activity.binding.rlSettingClear.performClick();
        assertEquals(0, activity.getCacheDir().list().length);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已经成功清理"));
    }
}
