/*
 * Exercises the phone-and-code login screen against the test backend. Each test gets a fresh
 * screen, a phone number no other test uses and an open fast-click window. sendCode fills the
 * phone and waits for the message id the send request yields. login fills the code and password,
 * waits out the fast-click window on the main looper and taps login. Success stores the session, a
 * wrong code toasts the server's message, and bad input is stopped before any request.
 */
package com.dorreno.yxq.presentation.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;

import com.dorreno.yxq.R;
import com.dorreno.yxq.TestBackend;
import com.dorreno.yxq.presentation.profile.Sessions;
import com.dorreno.yxq.utils.HelperUtils;
import com.dorreno.yxq.utils.SharedUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private BackendServer server;
    private RegisterActivity activity;
    private String phone;

    @Before
    public void setUp() {
        server = TestBackend.start();
        // Setting the last click to minus the delay puts it a full window before time zero, so the
        // test's first click is not swallowed as a fast click.
        HelperUtils.lastClickTime2 = -HelperUtils.FAST_CLICK_DELAY;
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        phone = Sessions.newPhone();
    }

    private void sendCode() {
        activity.binding.numberInputNumber.setText(phone);
        activity.binding.numberSendCode.performClick();
        // Only a non-null msg_id is awaited; login needs a code sent first, as the third input
        // check shows.
        TestBackend.await(() -> activity.msg_id != null);
    }

    private void login(String code) {
        activity.binding.numberInputCode.setText(code);
        activity.binding.pwdLoginInputPwd.setText("secret1");
        // past the app-wide fast-click window of the send button
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HelperUtils.FAST_CLICK_DELAY));
        activity.binding.numberLoginBtn.performClick();
    }

    @After
    public void tearDown() {
        // the fast-click window is app-wide static state: leave it open for the next test
        HelperUtils.lastClickTime2 = -HelperUtils.FAST_CLICK_DELAY;
    }

    @Test
    public void rightCodeSavesTheSession() {
        sendCode();
        login(server.lastSmsCode(phone));
        TestBackend.await(activity::isFinishing);
        assertFalse(TextUtils.isEmpty(SharedUtil.getAccessToken()));
        // The stored member's id has to be the id the backend gave the user created for this
        // phone.
        assertEquals(server.userByMobile(phone).id, (int) SharedUtil.getMember().getId());
    }

    @Test
    public void wrongCodeShowsTheMessage() {
        sendCode();
        // Picks a code sure to differ from the one sent: if the real code is 000000 it sends
        // 111111, otherwise 000000.
        login(server.lastSmsCode(phone).equals("000000") ? "111111" : "000000");
        TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertTrue(TextUtils.isEmpty(SharedUtil.getAccessToken()));
    }

    @Test
    public void inputChecksStopTheLogin() {
        // No phone is entered yet, so the empty-field check fires first.
        login("123456");
        assertEquals(activity.getString(R.string.enter_not_empty), ShadowToast.getTextOfLatestToast());
        // Five digits fail the phone format check.
        activity.binding.numberInputNumber.setText("12345");
        login("123456");
        assertEquals(activity.getString(R.string.please_enter_true_phone_number), ShadowToast.getTextOfLatestToast());
        // A valid phone with no code sent stops at the send-code check, and since no request went
        // out the backend has no user for that phone.
        activity.binding.numberInputNumber.setText(phone);
        login("123456");
        assertEquals(activity.getString(R.string.please_send_code_new), ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.userByMobile(phone));
    }
}
