/*
 * Starts every activity in the app's manifest with the extras its real caller would pass, then
 * inflates every layout in R.layout, and reports all failures in one assertion. A signed-in main
 * screen is set up first, because the store screens read the shop info that the mine tab saves to
 * shared preferences. Extras are built from the in-process backend's stored rows and keyed by each
 * activity's simple class name. Each screen is set up, checked for a content view and torn down,
 * with the app's requests settled after each step so that late answers don't leak into the next
 * screen. Every error is caught and added to a list rather than thrown, so one run names every
 * broken screen and layout.
 */
package com.melravel.melravel.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.google.gson.Gson;

import com.melravel.melravel.R;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.bean.ServerLiJiGouMaiBean;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.MainActivity;
import com.melravel.melravel.ui.activity.PetKindActivity;
import com.melravel.melravel.ui.activity.shop.ShopInfo;
import com.melravel.melravel.util.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertTrue;

/** Every manifest screen starts with its caller's extras, and every layout inflates. */
public class ScreensTest extends AppTestBase {

    @Test
    public void everyScreenStartsAndEveryLayoutInflates() throws Exception {
        // Account 2 is the one whose shop the mine tab reads after log-in.
        signIn("2");
        // The mine tab reads the owner's shop after log-in and keeps it for the store screens.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_mainMine);
        // The store screens started below read this preference, so the loop must not begin until
        // it has been written.
        waitFor("the shop info", () -> SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class) != null);

        // The extras each screen's caller passes (key, value, ...), for the screens that read any.
        Map<String, Object[]> extras = new HashMap<>();
        ShopInfo shop = new ShopInfo(); // ShopListActivity's first shop
        shop.name = "宠物之家示例一店";
        shop.address = "示例市示例区示例路1号";
        shop.openTime = "营业时间：9:00-21:00";
        shop.distance = "1.3km";
        // The first stored order, whose number, title and image feed the payment-success screen's
        // extras.
        Map<String, Object> order = backend.store().table("orders").get(0);
        extras.put("ShopDetailActivity", new Object[]{"shopInfo", shop});
        // The stored service row goes through Backend.GSON and back into the app's bean, so the
        // screen receives the type it reads; the loop below casts every value to Serializable.
        extras.put("ServiceSubmitOrderActivity", new Object[]{"data", new Gson().fromJson(Backend.GSON.toJson(
                backend.store().table("services").get(0)), ServerLiJiGouMaiBean.DataBean.class)});
        // A "data" key with a String value becomes the intent's data URI rather than an extra (see
        // the loop below).
        extras.put("ConversationActivity", new Object[]{"data", "rong://com.melravel.melravel/conversation/private?targetId=3&title=阿福犬舍"});
        extras.put("ChatLogMessageActivity", new Object[]{"targetId", "3"});
        extras.put("ReportCommonActivity", new Object[]{"targetId", "3"});
        extras.put("ChatChoosePetCardActivity", new Object[]{"sid", "2", "targetId", "3"});
        // The order number is read from the stored order whose ODSDID is "1", so the detail screen
        // asks for an order the backend holds.
        extras.put("LmStoreOrderDetailActivity", new Object[]{"orders_id", backend.store().where("orders", "ODSDID", "1").get(0).get("ODOrNu")});
        extras.put("NewEnterStoreActivity2", new Object[]{"sid", "1"});
        extras.put("PayLogActivity", new Object[]{"sid", "1"});
        extras.put("PaySucActivity", new Object[]{"order", order.get("ODOrNu"), "petName", order.get("ODTitl"), "petUrl", order.get("ODImag")});
        extras.put("NewHuoFaBuActivity", new Object[]{"qubie", "1"});
        // The coordinates are autoboxed Doubles and the ints below are Integers, so each passes
        // the Serializable cast.
        extras.put("NewSearchActivity", new Object[]{"searchType", "1", "latitude", 30.27, "longitude", 120.15});
        extras.put("NewStoreFuFixActivity", new Object[]{"huofu", "1"});
        extras.put("NewSubmitManyPhotoActivity", new Object[]{"imagelist1", new ArrayList<String>(), "maxNum", 5, "request", 205});
        extras.put("VideoPlayActivity", new Object[]{"video", "http://img-cdn.example/video/1.mp4"});
        extras.put("FosterDetailActivity", new Object[]{"uerId_id", backend.store().table("foster_shops").get(0).get("user_id")});
        extras.put("ShareDetailActivity", new Object[]{"pid", backend.store().table("shares").get(0).get("id")});
        extras.put("ShareOrderCommentActivity", new Object[]{"type", "1", "orders_id", backend.store().table("share_orders").get(0).get("id")});
        // The class id comes from the pet-kind screen itself, so the posting screen receives an id
        // the backend lists.
        extras.put("PetPostedActivity", new Object[]{"classId", kindOfPet(), "shopId", "1"});
        extras.put("SharePostedActivity", new Object[]{"shopId", "1"});

        List<String> failures = new ArrayList<>();
        // GET_ACTIVITIES returns every activity declared in the manifest, which gives the loop its
        // list of screens.
        ActivityInfo[] screens = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(main.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo a : screens) {
            Intent intent = new Intent();
            // Screens that are not in the map get an empty array and start with a bare intent.
            Object[] kv = extras.getOrDefault(a.name.substring(a.name.lastIndexOf('.') + 1), new Object[0]);
            // Each array holds key, value pairs; an odd length would throw here, outside the try,
            // and stop the whole test.
            for (int i = 0; i < kv.length; i += 2) {
                if ("data".equals(kv[i]) && kv[i + 1] instanceof String) intent.setData(Uri.parse((String) kv[i + 1]));
                else intent.putExtra((String) kv[i], (Serializable) kv[i + 1]);
            }
            // The controller is declared outside the try so that the catch can take down a screen
            // that failed after it was built; it stays null if building failed.
            ActivityController<? extends Activity> screen = null;
            try {
                screen = Robolectric.buildActivity(Class.forName(a.name).asSubclass(Activity.class), intent).setup();
                // Answers to the requests made during set-up are delivered before the content view
                // is checked.
                settleRequests();
                // The video recorder and the Weibo share callback have no layout of their own: they
                // hand on to the camera app and the share SDK.
                if (((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildCount() == 0
                        && !a.name.endsWith("VideoRecorderActivity") && !a.name.endsWith("WBShareActivity")) {
                    failures.add(a.name + ": no content view");
                }
                // The screen is taken down and its requests settled before the next screen starts,
                // so its answers cannot reach that screen.
                screen.pause().stop().destroy();
                settleRequests();
            } catch (Throwable t) {
                failures.add(a.name + ": " + cause(t));
                destroyQuietly(screen);
            }
        }
        // Each public static field of R.layout holds a layout id, so getInt(null) reads it without
        // an instance.
        for (Field f : R.layout.class.getFields()) {
            try {
                // Attaching to a throwaway FrameLayout resolves each root's layout params, and the
                // main screen supplies the themed context.
                LayoutInflater.from(main).inflate(f.getInt(null), new FrameLayout(main), true);
            } catch (Throwable t) {
                failures.add("layout " + f.getName() + ": " + cause(t));
            }
        }
        assertTrue(failures.size() + " failures (" + screens.length + " screens, " + R.layout.class.getFields().length
                + " layouts):\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** The class id of the first kind the posting screen's caller (PetKindActivity) lists. */
    private static String kindOfPet() throws Exception {
        // The extras are the ones the posting flow passes to the kind picker.
        ActivityController<PetKindActivity> kinds = Robolectric.buildActivity(PetKindActivity.class,
                new Intent().putExtra("qubie", "1").putExtra("shopId", "1")).setup();
        GridView grid = (GridView) kinds.get().findViewById(R.id.gv_petKind);
        waitFor("the pet kinds", () -> grid.getAdapter().getCount() > 0);
        // Clicking the first cell starts the posting screen, whose intent carries the chosen class
        // id that the last line reads back.
        grid.performItemClick(null, 0, 0);
        kinds.pause().stop().destroy();
        return nextStarted().getStringExtra("classId");
    }

    /** A screen that failed to start is taken down too, so that its answers don't reach the next one. */
    private static void destroyQuietly(ActivityController<? extends Activity> screen) {
        try {
            // The controller can be null when building the activity itself threw.
            if (screen != null) screen.pause().stop().destroy();
            settleRequests();
        } catch (Throwable ignored) {
            // its failure is already listed
        }
    }

    /** The exception at the root, where it was thrown and the app's frame nearest to it. */
    private static String cause(Throwable t) {
        while (t.getCause() != null) t = t.getCause();
        // The root cause's top frame shows where it was thrown; the scan then adds the nearest app
        // frame.
        StackTraceElement[] trace = t.getStackTrace();
        String at = trace.length > 0 ? " at " + trace[0] : "";
        for (StackTraceElement e : trace) {
            // For an NPE thrown in TextView.setText and called from an app onCreate, the result is
            // the exception, " at " the TextView frame, then " < " the onCreate frame; when the
            // top frame is already the app's, nothing is added.
            if (e.getClassName().startsWith("com.melravel")) return t + at + (e == trace[0] ? "" : " < " + e);
        }
        // With no app frame, only the throw site is given, and an empty trace gives the
        // exception's text alone.
        return t + at;
    }
}
