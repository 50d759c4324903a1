/*
 * Tests the account security screen reached from SettingActivity. openFromSettings clicks an entry
 * on the settings screen, checks that the started intent targets NewAccountSecurityActivity, and
 * builds the screen from that intent. The password test goes through a mismatched confirmation, a
 * wrong old password and then a success, checking the users row. The phone test goes through a
 * taken number, a missing code, a code request and the change, checking the screen, the users row
 * and the account kept in shared preferences. Both tests sign in first, so the screens act for
 * that user.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.util.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Account security from the settings, change password and change phone. */
public class NewAccountSecurityActivityTest extends AppTestBase {

    /**
     * Clicks R.id.tv_aboutus and requires the next started intent to be the security screen,
     * failing the test if it opens anything else.
     */
    private static NewAccountSecurityActivity openFromSettings() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.tv_aboutus);
        Intent intent = nextStarted();
        assertEquals(NewAccountSecurityActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NewAccountSecurityActivity.class, intent).setup().get();
    }

    /**
     * The id must name an EditText on that screen, or the cast throws.
     */
    private static void fill(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void changesThePasswordAfterCheckingTheOldOne() {
        signIn("1");
        NewAccountSecurityActivity security = openFromSettings();
        click(security, R.id.tv_changePassword);
        NewPassWordActivity screen = Robolectric.buildActivity(NewPassWordActivity.class, nextStarted()).setup().get();

        fill(screen, R.id.et_oldPassword, "pass1234");
        fill(screen, R.id.et_inputPassword, "fresh777");
        // The confirmation differs from the new password by one character, so the screen refuses
        // at once and the assertion needs no wait.
        fill(screen, R.id.et_confimPassword, "fresh778");
        click(screen, R.id.btn_confim);
        assertEquals("两次输入密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());

        // With a wrong old password and matching new ones, the refusal comes only after the
        // backend answers, hence the wait, and the screen stays open.
        fill(screen, R.id.et_oldPassword, "nottheone");
        fill(screen, R.id.et_confimPassword, "fresh777");
        click(screen, R.id.btn_confim);
        waitFor("refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        // Only the old password is corrected; the new and confirm fields still hold "fresh777"
        // from the step above.
        fill(screen, R.id.et_oldPassword, "pass1234");
        click(screen, R.id.btn_confim);
        waitFor("changed", () -> screen.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The users row for "1" now holds exactly the new password that was typed.
        assertEquals("fresh777", backend.store().find("users", "user_id", "1").get("password"));
    }

    @Test
    public void changesThePhoneWithTheCodeTextedToIt() {
        signIn("2");
        NewAccountSecurityActivity screen = openFromSettings();
        TextView phone = (TextView) screen.findViewById(R.id.tv_phone);
        // The current phone is shown as soon as the screen is set up, without waiting for the
        // backend.
        assertEquals("13800000002", phone.getText().toString());

        // This number is refused only after the backend answers, even though a code is filled in.
        fill(screen, R.id.et_newPhone, "13800000003");
        fill(screen, R.id.et_code, "123456");
        click(screen, R.id.tv_changePhone);
        waitFor("refusal", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        fill(screen, R.id.et_newPhone, "13700002222");
        // An empty code is refused by the screen itself, so this check runs without a wait.
        fill(screen, R.id.et_code, "");
        click(screen, R.id.tv_changePhone);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.tv_getCode);
        waitFor("code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the sms_codes rows for the new phone, so the test does not depend
        // on what value was sent; get(0) takes the first such row.
        List<Map<String, Object>> sent = backend.store().where("sms_codes", "phone", "13700002222");
        fill(screen, R.id.et_code, String.valueOf(sent.get(0).get("code")));
        click(screen, R.id.tv_changePhone);
        waitFor("changed", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // One success updates the shown phone, the users row and the account stored under
        // SharePerferenceKey.ACCOUNT, and it empties the code field.
        assertEquals("13700002222", phone.getText().toString());
        assertEquals("13700002222", backend.store().find("users", "user_id", "2").get("phone"));
        UserInfo.User saved = SharePreferenceUtils.getSharePerfence(SharePerferenceKey.ACCOUNT, UserInfo.User.class);
        assertEquals("13700002222", saved.getPhone());
        assertTrue(((EditText) screen.findViewById(R.id.et_code)).getText().toString().isEmpty());
    }
}
