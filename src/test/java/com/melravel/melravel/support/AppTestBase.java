package com.melravel.melravel.support;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.util.SharePreferenceUtils;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.AccountRoutes;
import backend.Backend;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, with fresh data for each test
 * class. Answers come back on the main looper, which {@link #waitFor} turns until a condition holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Builds a screen as Robolectric does, and remembers it for closing after the test. */
    protected static <T extends Activity> ActivityController<T> open(Class<T> type, Intent... intent) {
        ActivityController<T> screen = intent.length == 0 ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent[0]);
        OPENED.add(screen);
        return screen;
    }

    /** Closes the screens the test opened with open(), so none stays subscribed to events or chat counts. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : OPENED) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // closed by the test, or never created
            }
        }
        OPENED.clear();
    }

    /**
     * Glide keeps one instance for the process; each test's application gets a fresh one. The old
     * one is dropped, not torn down: views left from the previous test may still load through its
     * engine, whose threads tearDown() would stop.
     */
    @Before
    public void freshGlide() throws Exception {
        Field glide = Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        glide.set(null, null);
    }

    /**
     * Signs the user in as the log-in screen leaves it: the user saved under the account key, its
     * id, and a token that the backend issued.
     */
    protected static UserInfo.User signIn(String userId) {
        Map<String, Object> row = backend.store().find("users", "user_id", userId);
        String token = AccountRoutes.issueToken(backend.store(), userId);
        UserInfo.User user = new Gson().fromJson(Backend.GSON.toJson(AccountRoutes.publicUser(row)), UserInfo.User.class);
        SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.ACCOUNT, user);
        SharePreferenceUtils.putString("userId", userId);
        SharePreferenceUtils.putString(SharePerferenceKey.TOKEN, " " + token);
        return user;
    }

    /** Turns the main looper until the condition holds, for up to ten seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Turns the main looper until the app's requests (xUtils' one OkHttp client) are answered, for up
     * to half a minute (a loaded machine answers slowly).
     */
    protected static void settleRequests() throws Exception {
        Field client = HttpUtils.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            if (calls.runningCallsCount() > 0) continue;
            shadowOf(Looper.getMainLooper()).idle();
            if (calls.runningCallsCount() == 0) return;
        }
    }

    /** Camera and storage granted, location not, with the storage mounted. */
    protected static void grantCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The activity that the app asked to start last, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The text of the TextView id on a screen. */
    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the TextView id under a view (a row, a dialog, a page). */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root of the given class (and text, when given), or null. */
    protected static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    /** In the open album picker: the given picture (the first one when null), then 确定. */
    protected static void pickFromAlbum(File picture) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        GridView grid = find(picker, GridView.class, null);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (picture == null ? i == 0 : picture.getPath().equals(((PhotoInfo) grid.getAdapter().getItem(i)).getPhotoPath())) {
                grid.performItemClick(null, i, i);
            }
        }
        find(picker, Button.class, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) fail("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
