/*
 * The start command's host part (README: "Start the program"): starts the backend stand-in, then
 * the app under Robolectric from the manifest's launcher activity, answers the privacy consent,
 * walks the first-run guide, and follows each screen that the app opens until the main tabs,
 * printing what each screen shows. It does what a device and its user would do, and no more.
 */
package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        Backend backend = Backend.start();
        try {
            System.out.println("==== first start");
            launch();
            // a later start: no consent and no guide, the ad page instead
            System.out.println("==== second start");
            launch();
        } finally {
            backend.stop();
        }
    }

    private static void launch() throws Exception {
        {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
            Intent next = launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
            Dialog answered = null;
            for (int step = 0; next != null && step < 10; step++) {
                Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                settle(3);
                show(screen);
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog != answered && dialog.isShowing()) {
                    answered = dialog;
                    System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView()));
                    View agree = clickable(dialog.getWindow().getDecorView(), "同意");
                    System.out.println("  the user taps: " + ((TextView) agree).getText());
                    agree.performClick();
                    settle(1);
                }
                ViewPager guide = firstOf(screen.getWindow().getDecorView(), ViewPager.class);
                if (guide != null && guide.getAdapter() != null && screen.getLocalClassName().contains("YinDao")) {
                    System.out.println("  guide pages: " + guide.getAdapter().getCount());
                    guide.setCurrentItem(guide.getAdapter().getCount() - 1);
                    View enter = clickable(screen.getWindow().getDecorView(), "");
                    if (enter != null) {
                        System.out.println("  the user taps: " + ((TextView) enter).getText());
                        enter.performClick();
                    }
                }
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                for (int second = 0; next == null && second < 8; second++) {
                    // the ad page counts down by itself
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    if (second == 0) show(screen);
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
            }
        }
    }

    private static void settle(int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void show(Activity screen) {
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName());
        System.out.println("  text: " + texts(root));
        List<String> lists = new ArrayList<>();
        collectLists(root, lists);
        if (!lists.isEmpty()) System.out.println("  lists: " + String.join(", ", lists));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collectTexts(view, out);
        return out;
    }

    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void collectLists(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            out.add(name + " " + ((RecyclerView) view).getAdapter().getItemCount() + " items");
        } else if (view instanceof AbsListView && ((AbsListView) view).getAdapter() != null) {
            out.add(name + " " + ((AbsListView) view).getAdapter().getCount() + " items");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectLists(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The visible clickable text whose words are exactly these, or any such text when words is "". */
    private static View clickable(View view, String words) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && view.isClickable() && (words.isEmpty() || words.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), words);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T> T firstOf(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
