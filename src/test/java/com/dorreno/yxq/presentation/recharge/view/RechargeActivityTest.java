/*
 * Robolectric test of buying VIP as a guest against BackendServer. The purchase creates one unpaid
 * order, the order list shows it and ignores a late empty page, and a reopened recharge screen
 * still reports no membership, because the server counts only paid orders towards VIP.
 */
package com.dorreno.yxq.presentation.recharge.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dorreno.yxq.TestBackend;
import com.dorreno.yxq.presentation.order.view.OrderActivity;
import com.dorreno.yxq.presentation.profile.Sessions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    /**
     * The screen shows this text while the server's vipStatus reports vipActive as false.
     */
    private static final String NOT_VIP = "尚未开通会员，无法享受会员权益";

    @Test
    public void aCreatedOrderIsListedUnpaidAndVipStaysInactive() {
        BackendServer server = TestBackend.start();
        BackendServer.User user = Sessions.guest(server);
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        TestBackend.await(() -> recharge.selectVip != null && recharge.binding.tvMemberExptime.length() > 0);
        assertEquals(NOT_VIP, recharge.binding.tvMemberExptime.getText().toString());
        recharge.binding.purchase.performClick();
        // This is checked right after the click, so the button must already be disabled before the
        // order request completes.
        assertFalse(recharge.binding.purchase.isEnabled());
        TestBackend.await(recharge.binding.purchase::isEnabled);
        // createOrder always sets "UNPAID", and no route of the server changes it. ordersOf keeps
        // insertion order, so index 0 is this order.
        assertEquals("UNPAID", server.ordersOf(user).get(0).status);

        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        TestBackend.await(() -> orders.adapter.getData().size() == 1);
        assertEquals(recharge.selectVip.getName(), orders.adapter.getData().get(0).getPackageName());
        // A second page that a refresh has overtaken answers late, and the list stays.
        orders.mPresenter.memberVipOrderPage(2);
        TestBackend.waitASecond();
        assertEquals(1, orders.adapter.getData().size());

        RechargeActivity again = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        TestBackend.await(() -> again.binding.tvMemberExptime.length() > 0);
        // The user is still not VIP, because vipUntil skips every order whose status is not
        // "PAID".
        assertEquals(NOT_VIP, again.binding.tvMemberExptime.getText().toString());
    }
}
