/*
 * Robolectric tests of the cart screen, run as member 1 against the stub server's store. open()
 * seeds one "cars" row per shop id, builds RechargeActivity and waits for its data. The tests then
 * tick rows and press pay, delete and consult, and check the total, toasts, popups, store tables
 * and started intents. click() and tick() are static so other tests can reuse them.
 */
package com.ixvafen.zhishou;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.zhishou.activity.RechargeActivity;
import com.ixvafen.zhishou.activity.RegisterOneActivity;
import com.ixvafen.zhishou.base.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RechargeActivityTest extends AppTest {
    @Before
    public void login() {
        BaseApp.getModel().setId("1");
        BaseApp.getModel().setTel("13800000001");
    }

    /** The cart screen over these shop ids in member 1's cart, once loaded. */
    private RechargeActivity open(long... shopIds) {
        // With no ids the cart stays empty and the wait below expects zero rows, which the consult
        // test relies on.
        for (long id : shopIds) {
            Map<String, Object> car = new HashMap<>();
            car.put("memberId", 1L);
            car.put("shopId", id);
            server.store.insert("cars", "carId", car);
        }
        final RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // Loading finishes after setup(), so the test polls until the phone is set and the row
        // count equals the number of seeded shops.
        waitFor(() -> a.phone != null && a.rechargeAdapter.mData.size() == shopIds.length);
        return a;
    }

    static void click(View v) {
        v.performClick();
        // Runs the work the click posted to the main looper, so toasts and popups exist before the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Toggles the tick of a list row. */
    static void tick(RecyclerView list, int position) {
        // Forces a measure and layout pass with room for the rows, so a view holder exists for the
        // position looked up next.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Clicking the same row's tick again clears it, as the total going from 296.50 back to
        // 98.50 shows.
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_select));
    }

    private static String text(RechargeActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View pop(int id) {
        return latestPopup().getContentView().findViewById(id);
    }

    @Test
    public void cartTotalsTheTickedItemsAndDeletes() {
        Map<String, Object> gift = new HashMap<>();
        gift.put("shopId", 9L);
        gift.put("name", "赠送讲义");
        gift.put("moneys", 50.0);
        gift.put("sale", 2L);
        // Shop 9 carries sale 2, so ticking it must not change the total.
        server.store.table("shop").add(gift);
        RechargeActivity a = open(1, 2, 9);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recycle_view);
        assertEquals("药学专业知识(一) 题库", a.rechargeAdapter.mData.get(0).name);
        assertEquals("0.00", text(a, R.id.tv_money));

        // nothing ticked: neither buying nor deleting
        click(a.findViewById(R.id.tv_pay));
        assertEquals("至少选择一件商品", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(a.findViewById(R.id.iv_dels));
        assertEquals("至少选择一件商品", ShadowToast.getTextOfLatestToast());
        assertNull(latestPopup());

        // only sale 0 or 1 adds; always two decimals
        tick(list, 1);
        tick(list, 2);
        assertEquals("98.50", text(a, R.id.tv_money));
        tick(list, 0);
        // 98.50 is shop 2 alone, with shop 9 adding nothing. Ticking shop 1 adds 198.00, the
        // amount its order carries in the payment test, for 296.50.
        assertEquals("296.50", text(a, R.id.tv_money));
        tick(list, 0);
        assertEquals("98.50", text(a, R.id.tv_money));

        // Deletes the still-ticked shops 2 and 9 with no popup tap. Shop 1 is left unticked, so
        // one cart row remains and the total falls back to 0.00.
        click(a.findViewById(R.id.iv_dels));
        waitFor(() -> a.rechargeAdapter.mData.size() == 1);
        assertEquals("1", a.rechargeAdapter.mData.get(0).shopId);
        assertEquals(1, server.store.where("cars", "memberId", 1).size());
        assertEquals("0.00", text(a, R.id.tv_money));
    }

    @Test
    public void payingByEitherChannelEndsUnpaid() {
        RechargeActivity a = open(1);
        tick((RecyclerView) a.findViewById(R.id.recycle_view), 0);
        click(a.findViewById(R.id.tv_pay));
        assertEquals(1, a.type); // WeChat preselected
        click(pop(R.id.tv_pay));
        List<Map<String, Object>> orders = server.store.table("orders");
        waitFor(() -> orders.size() == 1);
        assertEquals(198.0, orders.get(0).get("moneys"));

        // A second attempt reopens the popup with WeChat still chosen, and switching to Alipay
        // sets type 0.
        click(a.findViewById(R.id.tv_pay));
        assertEquals(1, a.type);
        click(pop(R.id.ll_alipay));
        assertEquals(0, a.type);
        click(pop(R.id.tv_pay));
        // This channel ends with the failure toast. The second order stays at status 0, nothing
        // reaches "buys" and the screen stays open.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, orders.size());
        assertEquals(0, orders.get(1).get("status"));
        assertTrue(server.store.table("buys").isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void loggedOutUserIsSentToLoginInsteadOfPaying() {
        RechargeActivity a = open(1);
        tick((RecyclerView) a.findViewById(R.id.recycle_view), 0);
        // The model is cleared after the cart has loaded, so only the payment step sees the
        // logged-out state.
        BaseApp.getModel().clear();
        click(a.findViewById(R.id.tv_pay));
        click(pop(R.id.tv_pay));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RegisterOneActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.store.table("orders").isEmpty());
    }

    @Test
    public void consultShowsThePhoneOnlyWithTheCallPermission() {
        RechargeActivity a = open();
        click(a.findViewById(R.id.ll_zixun));
        // The first consult tap only requests CALL_PHONE, and a denial leaves no popup.
        PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, request.requestedPermissions);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(latestPopup());

        // Once the permission is granted, the tap shows the popup directly with the phone loaded
        // in open(). Its call button starts ACTION_CALL on a tel: URI.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(a.findViewById(R.id.ll_zixun));
        assertEquals("400-800-1234", ((TextView) pop(R.id.tv_tel)).getText().toString());
        click(pop(R.id.tv_call));
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
    }
}
