/*
 * Opens the account-closed notice with a message extra and checks three things: it shows that
 * text, it hides the second message view, and it closes when its acknowledge button is tapped.
 */
package com.dorreno.yxq.presentation.login.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountCloseActivityTest {

    @Test
    public void showsItsMessageAndAFrozenAccountHasNoSecondButton() {
        Intent intent = new Intent().putExtra("msg", "您的账号已被冻结");
        // setup() runs create, start and resume, so the binding is filled before any assert reads
        // it.
        AccountCloseActivity notice = Robolectric.buildActivity(AccountCloseActivity.class, intent).setup().get();
        assertEquals("您的账号已被冻结", notice.binding.tvTip.getText().toString());
        assertEquals(View.GONE, notice.binding.closeAccountMessage.getVisibility());
        notice.binding.closeAccountKnow.performClick();
        assertEquals(true, notice.isFinishing());
    }
}
