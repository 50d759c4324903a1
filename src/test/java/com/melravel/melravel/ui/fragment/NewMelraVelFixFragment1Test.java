/*
 * Opens the second tab of MainActivity and checks its class tabs against the top-level pet_classes
 * rows. It then narrows the first page's list through the breed and price popups, and finally
 * pulls up past the last page. Helpers find the list of a given pager page by walking
 * MainActivity's fragments down to the NewTaopetvpFixFragment whose "i" argument matches, read the
 * pet titles from its adapter, and simulate a finger pull-up with MotionEvents. The list reloads
 * asynchronously after each filter, so every check first waits for the expected row count.
 */
package com.melravel.melravel.ui.fragment;

import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.NewMelraVelListBean;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The 淘宠 tab lists pets by class, breed and price, page by page. */
public class NewMelraVelFixFragment1Test extends AppTestBase {

    /** The tab posts sticky filter events, which outlive a test (EventBus is one per process). */
    @Before
    @After
    public void forgetStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void tabListsPetsByClassThenBreedThenPrice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(1).performClick();
        // The tab view and its tabs appear only after the classes load, so the wait checks that
        // the view exists and that it has at least one tab.
        waitFor("class tabs", () -> main.findViewById(R.id.tabs_order) != null
                && ((TabLayout) main.findViewById(R.id.tabs_order)).getTabCount() > 0);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs_order);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tabName)).getText().toString());
        }
        List<String> classes = new ArrayList<>();
        // Top-level classes are the rows with fa_id "0", in the store's order; the tab names must
        // match them in that order.
        for (Map<String, Object> c : backend.store().where("pet_classes", "fa_id", "0")) classes.add(String.valueOf(c.get("cn_name")));
        assertEquals(classes, names);

        // the first tab shows every dog, newest first
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager_order);
        // The expected count is the number of pets whose PDClas is "4", taken from the store.
        waitFor("dogs", () -> titles(pager, 0).size() == backend.store().where("pets", "PDClas", "4").size());
        assertEquals("自营柯基", titles(pager, 0).get(0));

        // the breed picker under the tab: 全部 and the four dog breeds; 柯基 (the second) keeps three
        tabs.getTabAt(0).getCustomView().findViewById(R.id.view_click).performClick();
        PopupWindow breeds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView breedList = (ListView) breeds.getContentView().findViewById(R.id.list);
        assertEquals(5, breedList.getAdapter().getCount());
        // Position 2 is the second breed, since position 0 is 全部.
        breedList.performItemClick(null, 2, 2);
        waitFor("corgis", () -> titles(pager, 0).size() == 3);
        assertEquals("[自营柯基, 柯基公主, 纯种柯基幼犬]", titles(pager, 0).toString());

        // the price filter: 3000元以上 keeps one corgi
        main.findViewById(R.id.img_price).performClick();
        // Both popups are read as the latest popup window, so the price popup is recognised by no
        // longer being the breed popup.
        waitFor("price ranges", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != breeds);
        ListView prices = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.price_list);
        assertEquals("3000元以上", ((TextView) prices.getAdapter().getView(3, null, prices).findViewById(R.id.item)).getText().toString());
        // Position 3 is the 3000元以上 range checked on the line above.
        prices.performItemClick(null, 3, 3);
        waitFor("dear corgis", () -> titles(pager, 0).size() == 1);
        assertEquals("柯基公主", titles(pager, 0).get(0));

        // pulling up past the last page
        pullUp(list(pager, 0));
        waitFor("no more", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, titles(pager, 0).size());

        // the next tab shows every cat
        pager.setCurrentItem(1);
        waitFor("cats", () -> list(pager, 1) != null && titles(pager, 1).size() == 4);
    }

    /** The list of the pager's page i, or null before it is made. */
    static PullToRefreshListView list(ViewPager pager, int i) {
        MainActivity main = (MainActivity) pager.getContext();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof NewMelraVelFixFragment1)) continue;
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                // A page qualifies only if it is a NewTaopetvpFixFragment child of the tab
                // fragment, its view has been created and its "i" argument equals i; such pages
                // need non-null arguments.
                if (page instanceof NewTaopetvpFixFragment && page.getView() != null && page.getArguments().getInt("i") == i) {
                    return (PullToRefreshListView) page.getView().findViewById(R.id.lv_melravel_list);
                }
            }
        }
        return null;
    }

    static List<String> titles(ViewPager pager, int i) {
        List<String> out = new ArrayList<>();
        PullToRefreshListView lv = list(pager, i);
        if (lv == null) return out;
        ListAdapter adapter = lv.getRefreshableView().getAdapter();
        // A missing list or adapter yields an empty result, and rows that are not DataBean are
        // skipped, so only pet titles are returned.
        for (int p = 0; adapter != null && p < adapter.getCount(); p++) {
            Object row = adapter.getItem(p);
            if (row instanceof NewMelraVelListBean.DataBean) out.add(((NewMelraVelListBean.DataBean) row).getPDTitl());
        }
        return out;
    }

    /** A finger pull up from the end of the list, far enough to load the next page. */
    public static void pullUp(PullToRefreshBase<?> view) {
        View inner = view.getRefreshableView();
        if (inner instanceof AbsListView) {
            AbsListView lv = (AbsListView) inner;
            // Selecting the last row first puts the list at its end, so the gesture below reads as
            // a pull past the end; idling the main looper lets the selection take effect.
            lv.setSelection(lv.getCount() - 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // The touch starts at the horizontal centre, 5 pixels above the bottom of the view.
        float x = view.getWidth() / 2f, y = view.getHeight() - 5;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 60 pixels each, 10 ms apart, carry the finger up 600 pixels, and the
        // ACTION_UP at y - 600 and t + 120 ends the gesture there.
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 600, 0));
        // Idling again runs whatever the gesture queued on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
