/*
 * Runs the bind-phone and change-phone flows against the test backend, with a fresh guest session
 * for each test. Each sent code is read from the server, and the server-side user record is
 * checked afterwards. The change screen is reached as a user would reach it: main screen, profile
 * tab, profile info, then the phone row. next() turns each recorded start into a live activity.
 */
package com.dorreno.yxq.presentation.profile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dorreno.yxq.MainActivity3;
import com.dorreno.yxq.TestBackend;
import com.dorreno.yxq.presentation.profile.Sessions;
import com.dorreno.yxq.utils.HelperUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.BackendServer;

/** Bind a phone to the account, then change it: codes to the current and the new phone. */
@RunWith(RobolectricTestRunner.class)
public class PhoneActivitiesTest {
    private BackendServer server;
    private BackendServer.User user;

    @Before
    public void setUp() {
        server = TestBackend.start();
        // user is the server's own record for this guest, so later asserts read what the server
        // saved.
        user = Sessions.guest(server);
    }

    @After
    public void tearDown() {
        // the fast-click window is app-wide static state: leave it open for the next test
        HelperUtils.lastClickTime2 = -HelperUtils.FAST_CLICK_DELAY;
    }

    @Test
    public void bindPhoneBindsTheAccount() {
        String phone = Sessions.newPhone();
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        activity.binding.numberInputNumber.setText(phone);
        activity.binding.numberSendCode.performClick();
        TestBackend.await(() -> activity.msg_id != null);
        activity.binding.numberInputCode.setText(server.lastSmsCode(phone));
        // Idling the main looper for the fast-click delay keeps the bind tap from landing in the
        // send button's click window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HelperUtils.FAST_CLICK_DELAY));
        activity.binding.numberLoginBtn.performClick();
        TestBackend.await(activity::isFinishing);
        assertEquals(phone, user.mobile);
    }

    /** The screen that 'from' started, shown as Android would show it. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A missing intent is compared as null, so the assert fails naming the expected class
        // instead of throwing a NullPointerException.
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void changePhoneMovesTheAccountToTheNewPhone() {
        // The account needs a current phone to send the first code to, so one is written straight
        // into the server record.
        user.mobile = Sessions.newPhone();
        String newPhone = Sessions.newPhone();
        // 我的 → 个人资料 → 手机号
        MainActivity3 main = Robolectric.buildActivity(MainActivity3.class, new Intent()).setup().get();
        ProfileFragmentTest.openProfileTab(main).binding.clLogin.performClick();
        UpdateUserInfoActivity info = next(main, UpdateUserInfoActivity.class);
        info.binding.rlBindPhone.performClick();
        UpdatePhoneActivity activity = next(info, UpdatePhoneActivity.class);
        activity.binding.tvUpdatePhoneSendCode.performClick();
        TestBackend.await(() -> activity.msg_id != null);
        // The first code goes to the current phone; msg_id and msg_id2 track the two sends
        // separately.
        activity.binding.etUpdatePhoneCode.setText(server.lastSmsCode(user.mobile));
        activity.binding.etUpdateNewPhone.setText(newPhone);
        activity.binding.tvUpdateNewPhoneSendCode.performClick();
        TestBackend.await(() -> activity.msg_id2 != null);
        // A wrong code leaves the screen open with the server's message.
        activity.binding.etUpdateNewPhoneCode.setText("0" + server.lastSmsCode(newPhone));
        activity.binding.tvNext.performClick();
        TestBackend.await(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());

        // With the right code the screen finishes, the server record holds the new phone and the
        // success toast shows.
        activity.binding.etUpdateNewPhoneCode.setText(server.lastSmsCode(newPhone));
        activity.binding.tvNext.performClick();
        TestBackend.await(activity::isFinishing);
        assertEquals(newPhone, user.mobile);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
    }
}
