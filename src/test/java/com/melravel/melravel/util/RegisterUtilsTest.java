/*
 * Runs RegisterUtils' form checks under Robolectric. registCheck is expected to answer false and
 * show a toast for the first missing field, or true once both fields are filled. login is expected
 * to answer the message of its first failed check, or null when every check passes.
 */
package com.melravel.melravel.util;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The register and log-in forms' input checks: the first failed check is the one shown. */
@RunWith(RobolectricTestRunner.class)
public class RegisterUtilsTest {

    @Test
    public void logInCheckShowsTheFirstMissingFieldAndPassesAFilledForm() {
        // registCheck needs a real Activity to show its toast, so one is built and brought up to
        // the resumed state.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the log-in screen passes the password first, then the phone
        assertFalse(RegisterUtils.registCheck("", "13800000000", activity));
        // ShadowToast reports the text of the last toast raised, here the one for the empty
        // password.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(RegisterUtils.registCheck("secret", "13800000000", activity));
    }

    @Test
    public void registerCheckWantsBothPasswordsAlike() {
        // The expected order: an empty first argument fails before anything else, then an empty
        // third, then a third that differs from the second.
        assertEquals("请输入验证码", RegisterUtils.login("", "a", "a"));
        assertEquals("请输入密码", RegisterUtils.login("138", "a", ""));
        assertEquals("请输入相同密码", RegisterUtils.login("138", "a", "b"));
        assertNull(RegisterUtils.login("138", "a", "a"));
    }
}
