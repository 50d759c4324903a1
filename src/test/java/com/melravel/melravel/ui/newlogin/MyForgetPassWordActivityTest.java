/*
 * Walks the forgot-password screen, opened from the log-in screen's link: request a code for a
 * phone, read that code back from the backend's sms_codes rows, enter a new password and confirm.
 * Local checks (a short phone, a three-character password) are asserted at once, and backend
 * answers are awaited. Success ends with the user id stored, the backend password replaced and
 * both screens finished. The refusal test checks that the stored password and user id stay
 * untouched.
 */
package com.melravel.melravel.ui.newlogin;

import android.content.Intent;
import android.widget.EditText;

import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.util.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Forgot password (a texted code, a new password, then signed in). */
public class MyForgetPassWordActivityTest extends AppTestBase {

    /**
     * Only sets the field's text; nothing is tapped.
     */
    private static void fill(MyForgetPassWordActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void resetsThePasswordWithTheTextedCodeAndSignsIn() {
        // Starting from the log-in screen lets the success path check that this screen finishes as
        // well.
        MyLoginActivity login = Robolectric.buildActivity(MyLoginActivity.class).setup().get();
        click(login, R.id.tv_forgetPassword);
        Intent intent = nextStarted();
        assertEquals(MyForgetPassWordActivity.class.getName(), intent.getComponent().getClassName());
        MyForgetPassWordActivity screen = Robolectric.buildActivity(MyForgetPassWordActivity.class, intent).setup().get();

        fill(screen, R.id.et_phone, "13800000003");
        click(screen, R.id.tv_getCode);
        waitFor("code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The first matching row supplies the code, which relies on only one code having been sent
        // to this phone in this test.
        List<Map<String, Object>> sent = backend.store().where("sms_codes", "phone", "13800000003");
        fill(screen, R.id.et_code, String.valueOf(sent.get(0).get("code")));
        fill(screen, R.id.et_password, "abc");
        // "abc" is refused before any request, and the same screen then retries with a longer
        // password.
        click(screen, R.id.tv_confim);
        assertEquals("密码不能小于6位", ShadowToast.getTextOfLatestToast());

        fill(screen, R.id.et_password, "newpass66");
        click(screen, R.id.tv_confim);
        waitFor("signed in", () -> screen.isFinishing());
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // User id "3" is the same backend row whose password is checked on the next line.
        assertEquals("3", SharePreferenceUtils.getString("userId"));
        assertEquals("newpass66", backend.store().find("users", "user_id", "3").get("password"));
        // the log-in screen that opened it closes too
        assertTrue(login.isFinishing());
    }

    @Test
    public void unknownPhoneAndWrongCodeAreRefused() {
        // Built directly without an opening intent, since only the refusals matter here.
        MyForgetPassWordActivity screen = Robolectric.buildActivity(MyForgetPassWordActivity.class).setup().get();
        // A seven-digit phone is refused locally before any code is requested.
        fill(screen, R.id.et_phone, "1380000");
        click(screen, R.id.tv_getCode);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        // This phone is unknown to the backend; the refusal comes on confirm even though no code
        // was ever requested for it.
        fill(screen, R.id.et_phone, "13911112222");
        fill(screen, R.id.et_code, "111111");
        fill(screen, R.id.et_password, "newpass66");
        click(screen, R.id.tv_confim);
        waitFor("refusal", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        // Only the phone changes, so code 111111 was never sent to this registered phone and the
        // backend refuses the code instead.
        fill(screen, R.id.et_phone, "13800000002");
        click(screen, R.id.tv_confim);
        waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // User 2 keeps its original password after the refused reset.
        assertEquals("pass1234", backend.store().find("users", "user_id", "2").get("password"));
        assertNull(SharePreferenceUtils.getString("userId"));
    }
}
