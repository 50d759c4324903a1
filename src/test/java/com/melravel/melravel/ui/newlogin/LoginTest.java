/*
 * Drives the log-in screen in Robolectric by typing a phone and password, tapping log in, and then
 * checking the toasts, the stored account, the activity started next and whether the screen
 * finished. The first test goes on to log out from the settings screen, so the logout must clear
 * what the successful log-in stored. Local checks, such as an empty password, are asserted at
 * once, while answers from the backend are awaited with waitFor. WeChat sign-in is followed only
 * as far as the screen's own failure toast.
 */
package com.melravel.melravel.ui.newlogin;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.MainActivity;
import com.melravel.melravel.ui.activity.SettingActivity;
import com.melravel.melravel.util.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in with phone and password, load the user, log out; and WeChat sign-in. */
public class LoginTest extends AppTestBase {

    /**
     * Builds the log-in screen, adding the "reslogin" extra only when it is non-null, so passing
     * null starts the screen with no extra at all; setup() brings it to resumed so its views can
     * be found.
     */
    private static MyLoginActivity open(String reslogin) {
        Intent intent = new Intent();
        if (reslogin != null) intent.putExtra("reslogin", reslogin);
        return Robolectric.buildActivity(MyLoginActivity.class, intent).setup().get();
    }

    /**
     * Fills both fields and taps log in without waiting, so callers assert or wait for the outcome
     * themselves.
     */
    private static void type(MyLoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.Et_Phone)).setText(phone);
        ((EditText) login.findViewById(R.id.Et_password)).setText(password);
        click(login, R.id.tv_login);
    }

    @Test
    public void logsInLoadsTheUserAndLogsOut() {
        MyLoginActivity login = open("reslogin");
        type(login, "13800000001", "wrong99");
        // A wrong password gives a refusal toast and leaves the screen open, which lets the same
        // instance try again below.
        waitFor("refusal", () -> "手机号或密码输入错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        type(login, "13800000001", "pass1234");
        // Success shows up as the screen finishing; the stored-user checks below only run after
        // that.
        waitFor("user", () -> login.isFinishing());
        UserInfo.User user = SharePreferenceUtils.getSharePerfence(SharePerferenceKey.ACCOUNT, UserInfo.User.class);
        assertEquals("小明", user.getNickname());
        assertEquals("1", SharePreferenceUtils.getString("userId"));
        // Only the token's leading space is checked, not its full value.
        assertTrue(SharePreferenceUtils.getString(SharePerferenceKey.TOKEN).startsWith(" "));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A fresh settings screen runs while the session stored above is still present; here exit
        // asks for confirmation, unlike the signed-out case in the next test but one.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.tv_exit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定您要退出登录吗?", ((TextView) confirm.findViewById(R.id.tv_tele)).getText().toString());
        // Confirming the dialog clears both userId and the stored account and starts the log-in
        // screen again.
        confirm.findViewById(R.id.tv_call).performClick();
        assertNull(SharePreferenceUtils.getString("userId"));
        assertNull(SharePreferenceUtils.getSharePerfence(SharePerferenceKey.ACCOUNT, UserInfo.User.class));
        assertEquals(MyLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void barredUserAndEmptyFieldsAreTurnedAway() {
        MyLoginActivity login = open(null);
        // An empty password is refused without a request, so the toast is asserted at once with no
        // wait.
        type(login, "13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // The backend refuses this phone even with a correct-looking password, and nothing is
        // stored for it.
        type(login, "13800000005", "pass1234");
        waitFor("refusal", () -> "您已被限制登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(SharePreferenceUtils.getString("userId"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void signedOutSettingsLeadToTheLogInScreen() {
        // With no one signed in, about-us leads to the log-in screen instead.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.tv_aboutus);
        assertEquals(MyLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Counting the shown dialogs before exit lets an unchanged count prove that no
        // confirmation dialog appeared.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(settings, R.id.tv_exit);
        // no confirmation to ask: straight to the log-in screen
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(MyLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void weChatSignInEndsInTheScreensOwnFailureMessage() {
        MyLoginActivity login = open(null);
        // One tap shows a wait toast and then the failure toast, so the latest toast is the
        // failure.
        click(login, R.id.tv_weixin);
        assertTrue(ShadowToast.showedToast("请稍候"));
        assertEquals("Authorize fail", ShadowToast.getTextOfLatestToast());
        // the failure frees the button again: a second tap asks the sign-in service once more
        click(login, R.id.tv_weixin);
        // Four toasts means two per tap (wait plus failure), which shows that the second tap ran
        // the whole attempt again rather than being ignored.
        assertEquals(4, ShadowToast.shownToastCount());
        assertNull(SharePreferenceUtils.getString("userId"));
        assertFalse(login.isFinishing());
    }
}
