/*
 * Covers registration reached through the log-in screen's register link: request an SMS code, read
 * it from the backend's sms_codes rows, enter the password twice and register. A success stores
 * the account, starts MainActivity and creates the user in the backend. The refusal test runs the
 * local checks first (no phone, unlike passwords), then the backend's wrong-code and taken-phone
 * answers, and ends with no user created. The last test follows the agreement link to
 * UserRegistRule and fetches the address its web view loaded.
 */
package com.melravel.melravel.ui.newlogin;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.MainActivity;
import com.melravel.melravel.ui.activity.UserRegistRule;
import com.melravel.melravel.util.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register with an SMS code, and the user agreement page. */
public class RegisterTest extends AppTestBase {

    /**
     * Checks that the intent from the register link targets MyRegistActivtiy, then builds the
     * register screen from that same intent so any extras it carries reach the screen.
     */
    private static MyRegistActivtiy open() {
        // the log-in screen opens it, passing reslogin on when it has one
        MyLoginActivity login = Robolectric.buildActivity(MyLoginActivity.class,
                new Intent().putExtra("reslogin", "reslogin")).setup().get();
        click(login, R.id.tv_newRegist);
        Intent intent = nextStarted();
        assertEquals(MyRegistActivtiy.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyRegistActivtiy.class, intent).setup().get();
    }

    private static void fill(MyRegistActivtiy screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The code the backend "sent" to phone, as the user reads it from the message. */
    private static String smsTo(String phone) {
        // Takes the last matching row so the newest code wins: with two codes sent, index size()-1
        // = 1 picks the second. Returns null when nothing was sent yet, which lets the refusal
        // test wait on it.
        List<Map<String, Object>> sent = backend.store().where("sms_codes", "phone", phone);
        return sent.isEmpty() ? null : String.valueOf(sent.get(sent.size() - 1).get("code"));
    }

    @Test
    public void registersWithTheTextedCodeAndIsSignedIn() {
        MyRegistActivtiy screen = open();
        fill(screen, R.id.et_phone, "13900001111");
        click(screen, R.id.tv_getCode);
        waitFor("code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        TextView getCode = (TextView) screen.findViewById(R.id.tv_getCode);
        // After sending, the button shows a countdown text and stops being clickable, so no second
        // request can start during the countdown.
        assertTrue(getCode.getText().toString().endsWith("秒后重新获取"));
        assertFalse(getCode.isClickable());

        fill(screen, R.id.et_code, smsTo("13900001111"));
        fill(screen, R.id.et_password, "secret88");
        fill(screen, R.id.et_confimPassword, "secret88");
        click(screen, R.id.tv_regist);
        waitFor("signed in", () -> screen.isFinishing());
        assertTrue(ShadowToast.showedToast("注册成功"));
        UserInfo.User user = SharePreferenceUtils.getSharePerfence(SharePerferenceKey.ACCOUNT, UserInfo.User.class);
        assertEquals("13900001111", user.getPhone());
        // Here the default nickname ends with the phone's last four digits, 1111.
        assertEquals("用户1111", user.getNickname());
        assertEquals("secret88", backend.store().find("users", "phone", "13900001111").get("password"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void wrongCodeTakenPhoneAndUnlikePasswordsAreRefused() {
        MyRegistActivtiy screen = open();
        // With the phone empty, the code request is refused locally.
        click(screen, R.id.tv_getCode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        fill(screen, R.id.et_phone, "13900002222");
        fill(screen, R.id.et_password, "secret88");
        fill(screen, R.id.et_confimPassword, "secret89");
        fill(screen, R.id.et_code, "123456");
        // Unlike passwords are refused at once, before any code check, even though the code field
        // is filled.
        click(screen, R.id.tv_regist);
        assertEquals("请输入相同密码", ShadowToast.getTextOfLatestToast());

        fill(screen, R.id.et_confimPassword, "secret88");
        click(screen, R.id.tv_getCode);
        waitFor("code sent", () -> smsTo("13900002222") != null);
        // Chooses a code that is sure to differ from the real one: 654321 if the sent code happens
        // to be 123456, otherwise 123456.
        fill(screen, R.id.et_code, smsTo("13900002222").equals("123456") ? "654321" : "123456");
        click(screen, R.id.tv_regist);
        waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Switches to a phone that is already registered; the backend answers that it is taken,
        // while the code field still holds a code not sent to this phone.
        fill(screen, R.id.et_phone, "13800000001");
        click(screen, R.id.tv_regist);
        waitFor("refusal", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // No user was created for the phone that got the wrong code.
        assertEquals(null, backend.store().find("users", "phone", "13900002222"));
    }

    @Test
    public void agreementPageShowsTheBackendsAgreement() throws Exception {
        MyRegistActivtiy screen = open();
        click(screen, R.id.tv_agreement);
        Intent intent = nextStarted();
        assertEquals(UserRegistRule.class.getName(), intent.getComponent().getClassName());
        UserRegistRule rule = Robolectric.buildActivity(UserRegistRule.class, intent).setup().get();
        // Reads, through the Robolectric shadow, the URL that was last loaded into the page's web
        // view.
        String url = shadowOf((android.webkit.WebView) rule.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("http://api.shop.example/beta/Agreement/Reg", url);
        // the page the web view would show
        try (java.util.Scanner page = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("<title>用户注册协议</title>"));
        }
    }
}
