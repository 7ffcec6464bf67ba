/*
 * One test submits three phone and password pairs on the login screen. A ten-digit number is
 * refused at once with a toast. Member 13800000001 with the wrong password gets "密码错误" and no
 * login. An unknown number is registered, logged in, and the screen closes.
 */
package com.ixvafen.zhishou;

import android.widget.EditText;

import com.ixvafen.zhishou.activity.RegisterOneActivity;
import com.ixvafen.zhishou.base.BaseApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class RegisterOneActivityTest extends AppTest {
    private static void login(RegisterOneActivity a, String tel, String password) {
        // Clearing the last toast lets the waits below see only this submission's reply.
        ShadowToast.reset();
        ((EditText) a.findViewById(R.id.et_tel)).setText(tel);
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
        RechargeActivityTest.click(a.findViewById(R.id.tv_login));
    }

    @Test
    public void newNumberRegistersAndBadOnesAreRefused() {
        final RegisterOneActivity a = Robolectric.buildActivity(RegisterOneActivity.class).setup().get();
        login(a, "1380000000", "123456");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        login(a, "13800000001", "654321");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(BaseApp.getModel().getTel());
        assertFalse(a.isFinishing());

        login(a, "13900000002", "abc123");
        waitFor(a::isFinishing);
        assertEquals("13900000002", BaseApp.getModel().getTel());
        // The new member gets id "2", and the store keeps the password as typed.
        assertEquals("2", BaseApp.getModel().getId());
        assertEquals("abc123", server.store.find("members", "tel", "13900000002").get("passwords"));
    }
}
