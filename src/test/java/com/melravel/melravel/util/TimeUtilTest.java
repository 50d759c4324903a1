/*
 * Drives a 60-second TimeUtil countdown that ticks every second on a plain TextView. It advances
 * Robolectric's paused main looper to check the label and clickability partway through and again
 * after the end.
 */
package com.melravel.melravel.util;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The code button's countdown: locked while it runs, back to its label when it ends. */
@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {

    @Test
    public void buttonIsLockedUntilTheCountdownEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView button = new TextView(activity);
        new TimeUtil(60000, 1000, button, activity).start();
        // Twenty seconds into sixty, 40 remain, so the label reads 40 or, depending on how the
        // tick falls, 39.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(button.getText().toString().matches("(39|40)秒后重新获取"));
        assertFalse(button.isClickable());
        // Another 41 seconds reaches 61 in all, past the 60-second total, so the finish step has
        // run.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }
}
