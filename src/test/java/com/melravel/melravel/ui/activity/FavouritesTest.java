/*
 * Robolectric tests cover the favourites screen and the browsing history, running against the base
 * class's backend store. The favourites test finds each tab's fragment and waits for its list
 * adapter. It then checks rows and the detail intents a row click starts, and what cancelling a
 * favourite does to both the list and the favorites table. The history test checks grouping by
 * day, the empty state for a user with no history, and that opening a pet adds it to the history.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.share.ShareDetailActivity;
import com.melravel.melravel.ui.fragment.CollectShareFragment;
import com.melravel.melravel.ui.fragment.LmCollectPetFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Favourite pets and shares, cancelling one, and the browsing history. */
public class FavouritesTest extends AppTestBase {

    /**
     * Returns the pull-to-refresh list of the first attached fragment of the given kind, once its
     * adapter is set. An AssertionError naming the class is thrown when no such fragment is
     * attached.
     */
    private static PullToRefreshListView listOf(LmCollectActivity screen, Class<? extends Fragment> kind) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                PullToRefreshListView pl = (PullToRefreshListView) f.getView().findViewById(R.id.pl_collect);
                waitFor("favourites", () -> pl.getRefreshableView().getAdapter() != null);
                return pl;
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    /**
     * Counts user 1's favorites rows of the given type, compared as strings; the tests use type
     * "1" to count the pet favourites.
     */
    private static long favourites(String type) {
        return backend.store().where("favorites", r -> "1".equals(r.get("uid")) && type.equals(r.get("type"))).size();
    }

    @Test
    public void favouritePetsAndSharesListAndCancel() {
        signIn("1");
        LmCollectActivity screen = Robolectric.buildActivity(LmCollectActivity.class).setup().get();

        PullToRefreshListView petList = listOf(screen, LmCollectPetFragment.class);
        ListView pets = petList.getRefreshableView();
        // Position 0 is the pet with pid 102, the one a row click opens in ProductDetailActivity.
        assertEquals(2, pets.getAdapter().getCount());
        View newest = pets.getAdapter().getView(0, null, pets);
        assertEquals("蓝猫弟弟", text(newest, R.id.tv_orderTitle));
        assertEquals("￥1500", text(newest, R.id.tv_orderPrice));
        assertEquals(View.GONE, newest.findViewById(R.id.tv_orderStatus1).getVisibility());
        newest.findViewById(R.id.rl_topPet).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("pid"));

        // Cancelling row 0 removes it from the list and the table, leaving one type "1" favourite,
        // and the other pet moves to position 0.
        newest.findViewById(R.id.tv_delect).performClick();
        waitFor("cancelled", () -> pets.getAdapter().getCount() == 1);
        assertEquals(1, favourites("1"));
        assertEquals("纯种柯基幼犬", text(pets.getAdapter().getView(0, null, pets), R.id.tv_orderTitle));

        ListView shares = listOf(screen, CollectShareFragment.class).getRefreshableView();
        assertEquals(2, shares.getAdapter().getCount());
        // Share row 0 is marked off the shelf and its click starts nothing. Row 1 is on the shelf
        // and opens ShareDetailActivity with pid 201.
        View off = shares.getAdapter().getView(0, null, shares);
        assertEquals("布偶猫短租", text(off, R.id.tv_orderTitle));
        assertEquals("¥25/天", text(off, R.id.tv_sharePrice));
        assertEquals("已下架", text(off, R.id.tv_orderStatus1));
        off.findViewById(R.id.rl_topPet).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        View on = shares.getAdapter().getView(1, null, shares);
        assertEquals("已上架", text(on, R.id.tv_orderStatus1));
        on.findViewById(R.id.rl_topPet).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShareDetailActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("201", share.getStringExtra("pid"));

        // a favourite already cancelled elsewhere: the backend's message, the row stays
        Map<String, Object> gone = backend.store().find("favorites", "pet_id", "202");
        // The favourite for pet 202 is removed straight from the table, so the cancel request
        // finds nothing to cancel and the list keeps both rows.
        backend.store().table("favorites").remove(gone);
        off.findViewById(R.id.tv_delect).performClick();
        waitFor("answer", () -> "您还没有收藏过".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, shares.getAdapter().getCount());

        // the last pet cancelled: the no-data picture
        pets.getAdapter().getView(0, null, pets).findViewById(R.id.tv_delect).performClick();
        // Cancelling the last pet hides the whole list view rather than leaving it empty, and the
        // type "1" count drops to zero.
        waitFor("empty", () -> petList.getVisibility() == View.GONE);
        assertEquals(0, favourites("1"));
    }

    @Test
    public void browsingHistoryGroupsByDayNewestFirst() {
        signIn("1");
        ScanHistoryActivity history = Robolectric.buildActivity(ScanHistoryActivity.class).setup().get();
        ListView days = (ListView) history.findViewById(R.id.iv_lsit);
        waitFor("history", () -> days.getAdapter() != null);
        // User 1's history has two day groups. Day 0 holds two entries, and the second one opens
        // pid 101.
        assertEquals(2, days.getAdapter().getCount());
        View day = days.getAdapter().getView(0, null, days);
        assertEquals("2024-05-02", text(day, R.id.tv_title));
        ViewGroup items = (ViewGroup) day.findViewById(R.id.ll_additem);
        assertEquals(2, items.getChildCount());
        assertEquals("金毛妹妹", text(items.getChildAt(0), R.id.tv_infor));
        assertEquals("￥2200", text(items.getChildAt(0), R.id.tv_price));
        items.getChildAt(1).performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals("101", detail.getStringExtra("pid"));

        // a user with no history sees the empty picture
        signIn("2");
        // User 2 starts with no history, so tv_nodate shows and the list is hidden. The pet intent
        // kept from user 1's history is then reused as user 2.
        ScanHistoryActivity none = Robolectric.buildActivity(ScanHistoryActivity.class).setup().get();
        View empty = none.findViewById(R.id.tv_nodate);
        waitFor("empty history", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.iv_lsit).getVisibility());

        // the pet that this user then looks at is in the history
        ProductDetailActivity pet = open(ProductDetailActivity.class, detail).setup().get();
        // The pet name appearing marks the detail load, so the visit is recorded before the
        // history is read again. The pet then tops the first day group.
        waitFor("pet", () -> text(pet, R.id.pet_name).length() > 0);
        ListView seen = (ListView) open(ScanHistoryActivity.class).setup().get().findViewById(R.id.iv_lsit);
        waitFor("history", () -> seen.getAdapter() != null);
        ViewGroup today = (ViewGroup) seen.getAdapter().getView(0, null, seen).findViewById(R.id.ll_additem);
        assertEquals("纯种柯基幼犬", text(today.getChildAt(0), R.id.tv_infor));
    }
}
