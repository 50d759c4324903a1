package com.melravel.melravel.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.MainActivity;
import com.melravel.melravel.ui.activity.YinDaoActivity;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On a phone of 360 x 740 dp, the way in from the start by touch (consent, guide, the five
 * tabs, sign-in): every control on each screen has a size, lies on the screen (or in something that
 * scrolls to it) and takes a touch at its centre.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class TouchWalkTest extends AppTestBase {

    @Test
    public void fromTheStartEveryControlShowsAndTakesATouch() throws Exception {
        YinDaoActivity guide = open(YinDaoActivity.class).setup().get();
        View consent = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        usable(consent, "consent");
        touch(consent.findViewById(R.id.tv_agree));
        ViewPager pages = (ViewPager) guide.findViewById(R.id.vp);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        usable(guide.getWindow().getDecorView(), "guide");
        touch(guide.findViewById(R.id.bt_jinru));

        MainActivity main = open(MainActivity.class, nextStarted()).setup().get();
        int[] tabs = {R.id.rb_mainHome, R.id.rb_mainPet, R.id.rb_mainService, R.id.rb_mainRecommend, R.id.rb_mainMine};
        for (int tab : tabs) {
            touch(main.findViewById(tab));
            settle();
            usable(main.getWindow().getDecorView(), main.getResources().getResourceEntryName(tab));
        }
        // Signed out, the mine tab's entries lead to sign-in.
        List<View> mine = new ArrayList<>();
        controls(main.findViewById(R.id.fl_mainContent), mine);
        touch(mine.get(0));
        Activity login = open(MyLoginActivity.class, nextStarted()).setup().get();
        settle();
        usable(login.getWindow().getDecorView(), "sign-in");
    }

    /** Fails on each control under root that is 0 px, off the screen, or not reached by a touch at its centre. */
    private static void usable(View root, String where) {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> controls = new ArrayList<>();
        controls(root, controls);
        List<String> faults = new ArrayList<>();
        for (View v : controls) {
            String name = name(v);
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                faults.add(name + ": 0 px");
                continue;
            }
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            int[] at = new int[2];
            v.getLocationInWindow(at);
            float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
            if (x < 0 || x > root.getWidth() || y < 0 || y > root.getHeight()) {
                if (!scrolls(v)) faults.add(name + ": off the screen at " + at[0] + "," + at[1]);
                continue;
            }
            if (!pressedByTouch(root, v, x, y)) faults.add(name + ": not reached by a touch");
        }
        assertTrue(where + ": " + faults, faults.isEmpty());
    }

    /** The view's id, or its class in the nearest parent that has one. */
    private static String name(View v) {
        if (v.getId() > 0) return v.getResources().getResourceEntryName(v.getId());
        return v.getClass().getSimpleName() + (v.getParent() instanceof View ? " in " + name((View) v.getParent()) : "");
    }

    /** The shown, enabled controls under v: views with a click listener, and an item-clicked list's first row. */
    private static void controls(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.isClickable() && v.hasOnClickListeners() && v.isEnabled()) out.add(v);
        if (v instanceof AdapterView && ((AdapterView<?>) v).getOnItemClickListener() != null && ((ViewGroup) v).getChildCount() > 0) {
            out.add(((ViewGroup) v).getChildAt(0));
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            controls(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Whether a container that v lies in moves it (a pager's other pages, a sideways list). */
    private static boolean scrolls(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            View parent = (View) p;
            if (parent instanceof ViewPager || parent.canScrollHorizontally(1) || parent.canScrollHorizontally(-1)
                    || parent.canScrollVertically(1) || parent.canScrollVertically(-1)) return true;
        }
        return false;
    }

    /** A finger down at (x, y) of the window: whether v, or something in it, is pressed. */
    private static boolean pressedByTouch(View root, View v, float x, float y) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 10));
        boolean pressed = pressed(v);
        root.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return pressed;
    }

    private static boolean pressed(View v) {
        if (v.isPressed()) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (pressed(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    /** A tap at the centre of v, as a finger gives it. */
    private static void touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Waits for the app's requests, then turns the looper for a second more: pictures arrive through
     * Glide's own threads and can move what lies below them.
     */
    private static void settle() throws Exception {
        settleRequests();
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
