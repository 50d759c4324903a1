/*
 * Robolectric tests for the system message list, the push on/off switch and the two JPush message
 * receivers. The switch test reads SlipButton's private isOpen field by reflection and taps the
 * button with synthetic touch events. It then checks both the backend's push_settings row and the
 * tuisong shared preferences. The receiver test broadcasts a JPush MESSAGE_RECEIVED intent to the
 * app's own package and inspects the toast and the notifications the shadow NotificationManager
 * recorded.
 */
package com.melravel.melravel.ui.activity;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.widget.SlipButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** System messages, the push switch, and the two push receivers. */
public class MessagesTest extends AppTestBase {

    private static boolean isOn(SlipButton slip) {
        try {
            // The switch state is private and read by field name, so renaming isOpen breaks these
            // tests.
            Field f = SlipButton.class.getDeclaredField("isOpen");
            f.setAccessible(true);
            return f.getBoolean(slip);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger tap: down and up on the same spot. */
    private static void tap(View v) {
        // Down and up share one down time and the point (5,5), with the up 50 ms later. The main
        // looper is then drained so click handlers and posted work run.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String pushSetting(String uid) {
        // String.valueOf turns a null value into the text "null", so the comparisons below fail
        // instead of throwing.
        return String.valueOf(backend.store().find("push_settings", "uid", uid).get("pushIs"));
    }

    @Test
    public void systemMessagesShowOnlySystemPushesNewestFirst() {
        signIn("1");
        SysMessageActivity screen = Robolectric.buildActivity(SysMessageActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.lv_list)).getRefreshableView();
        // Exactly three rows are expected, and the newest system message comes first.
        waitFor("messages", () -> list.getAdapter().getCount() == 3);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("系统将于今晚23:00-24:00维护升级", ((TextView) first.findViewById(R.id.item_sys_ms_content)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.item_sys_ms_title)).getText().toString().endsWith("系统推送"));
        // The no-data placeholder stays hidden while the list has rows.
        assertEquals(View.GONE, screen.findViewById(R.id.zanwushuju).getVisibility());
    }

    @Test
    public void pushSwitchFollowsTheUsersChoiceAndIsStored() {
        signIn("1");
        MyNotificationPushActivity screen = Robolectric.buildActivity(MyNotificationPushActivity.class).setup().get();
        SlipButton slip = (SlipButton) screen.findViewById(R.id.bt_notification);
        // User 1's stored setting is on, and the switch takes that state once the setting has
        // loaded.
        waitFor("push setting", () -> isOn(slip));
        assertEquals("已开启", ((TextView) screen.findViewById(R.id.opened)).getText().toString());

        tap(slip);
        // The tap turns the setting off: the server row becomes 0, and the choice is also saved
        // locally as the string false.
        waitFor("switched off", () -> "0".equals(pushSetting("1")));
        assertEquals("关闭了", ShadowToast.getTextOfLatestToast());
        assertFalse(isOn(slip));
        assertEquals("false", screen.getSharedPreferences("tuisong", Context.MODE_PRIVATE).getString("isOpen", ""));

        // the next visit sends the saved choice and shows it
        MyNotificationPushActivity again = Robolectric.buildActivity(MyNotificationPushActivity.class).setup().get();
        SlipButton slip2 = (SlipButton) again.findViewById(R.id.bt_notification);
        waitFor("setting read", () -> !isOn(slip2));
        tap(slip2);
        waitFor("switched on", () -> "1".equals(pushSetting("1")));
        assertEquals("已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushReceiversTurnACustomMessageIntoNotifications() {
        Application app = RuntimeEnvironment.getApplication();
        // Pins R.raw.msg to the literal id used in the sound receiver's URI below, so a change in
        // resource ids fails here first.
        assertEquals(2131689472, R.raw.msg);
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.TITLE", "订单消息")
                .putExtra("cn.jpush.android.MESSAGE", "您的订单已发货")
                .putExtra("cn.jpush.android.EXTRA", "{\"cat\":\"cat\"}");
        // Setting the package delivers the broadcast only to receivers inside the app.
        push.setPackage(app.getPackageName());
        app.sendBroadcast(push);
        // Receivers run on the main looper, and idling it delivers the broadcast.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("您的订单已发货", ShadowToast.getTextOfLatestToast());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        // Each of the two receivers posts one notification.
        assertEquals(2, shown.size());
        // LmJPushSoundReceiver: fixed id 2, the cat sound addressed by its number
        Notification sound = shadowOf(nm).getNotification(2);
        assertEquals("您的订单已发货", shadowOf(sound).getContentText().toString());
        assertEquals("android.resource://" + app.getPackageName() + "/2131689472", String.valueOf(sound.sound));
        // MyJPushReceiver: the title and message, its own sound resource
        Notification plain = shown.get(0) == sound ? shown.get(1) : shown.get(0);
        assertEquals("订单消息", shadowOf(plain).getContentTitle().toString());
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.msg, String.valueOf(plain.sound));

        // without the cat extra the default sound stays
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", "新的系统消息").setPackage(app.getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Id 2 is reused, so the second message replaces the earlier notification and leaves its
        // sound null.
        assertEquals(null, shadowOf(nm).getNotification(2).sound);
    }
}
