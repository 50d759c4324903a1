/*
 * Robolectric tests for the app's launch flow and for the data on the main screen's first two
 * tabs. Each test builds an activity and works its views. It then checks one of three things: the
 * flags saved through SharePreferenceUtils, the next activity started (read with nextStarted), or
 * that adapter counts match rows in backend.store(). Views filled from the backend show up after
 * setup, so checks on them come after a waitFor.
 */
package com.melravel.melravel.ui.activity;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.util.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launch (consent, guide, ad page, main tabs) and the home and recommend tabs' data. */
public class StartTest extends AppTestBase {

    @Test
    public void firstRunAsksConsentThenGuidesToTheMainScreen() {
        // setup() takes the activity through create, start and resume, and the consent dialog is
        // shown during that, so getLatestDialog picks it up straight after.
        YinDaoActivity guide = Robolectric.buildActivity(YinDaoActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Agreeing must store agree_privacy as true, which is the state the later-run test sets up
        // by hand.
        consent.findViewById(R.id.tv_agree).performClick();
        assertTrue(SharePreferenceUtils.getBoolean("agree_privacy"));

        ViewPager pages = (ViewPager) guide.findViewById(R.id.vp);
        // There are three guide pages, and the enter button is checked on the last one, index 2.
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.bt_jinru).getVisibility());
        click(guide, R.id.bt_jinru);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // isFirst ends up true once the guide is finished, so a true value marks the guide as
        // already seen.
        assertTrue(SharePreferenceUtils.getBoolean("isFirst"));
    }

    @Test
    public void laterRunsGoStraightToTheAdPage() {
        // Setting both flags the way a finished first run leaves them means the activity skips
        // consent and guide and starts the ad page directly.
        SharePreferenceUtils.putBoolean("agree_privacy", true);
        SharePreferenceUtils.putBoolean("isFirst", true);
        Robolectric.buildActivity(YinDaoActivity.class).setup();
        assertEquals(AdPageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withNoAdTheAdPageGoesOnToTheMainScreen() {
        // The ads rows are copied before the table is cleared, so the finally block can put them
        // back for tests that still expect ads.
        List<Map<String, Object>> ads = new ArrayList<>(backend.store().table("ads"));
        backend.store().table("ads").clear();
        try {
            AdPageActivity ad = open(AdPageActivity.class).setup().get();
            // The ad page finishes itself when there is no ad, and waiting on isFinishing keeps
            // nextStarted from being read before the main screen has been launched.
            waitFor("the main screen", ad::isFinishing);
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            backend.store().table("ads").addAll(ads);
        }
    }

    @Test
    public void homeTabShowsTheBackendsShopsPetsAndGroupBuys() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView margin = (RecyclerView) main.findViewById(R.id.rv_margin);
        waitFor("home data", () -> margin.getAdapter().getItemCount() > 0);
        // Expected counts come from the store rather than fixed numbers: shops with margin "1",
        // pets with high "1", and every group.
        assertEquals(backend.store().where("shops", "margin", "1").size(), margin.getAdapter().getItemCount());
        assertEquals(backend.store().where("pets", "high", "1").size(), ((RecyclerView) main.findViewById(R.id.rv_high)).getAdapter().getItemCount());
        assertEquals(backend.store().table("groups").size(), ((RecyclerView) main.findViewById(R.id.rv_group)).getAdapter().getItemCount());
    }

    @Test
    public void recommendTabShowsTheNewestPetsShopsAndKinds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to the recommend tab starts its loads, and its grids have no adapter until the
        // data arrives, hence the wait for a non-null adapter.
        click(main, R.id.rb_mainRecommend);
        final GridView pets = (GridView) main.findViewById(R.id.mg1);
        waitFor("recommended pets", () -> pets.getAdapter() != null);
        assertEquals(backend.store().table("pets").size(), pets.getAdapter().getCount());
        assertEquals(backend.store().table("shops").size(), ((GridView) main.findViewById(R.id.mg2)).getAdapter().getCount());
        // Only pet kinds whose fa_id is "0" are expected in the third grid.
        assertEquals(backend.store().where("pet_classes", "fa_id", "0").size(), ((GridView) main.findViewById(R.id.mg3)).getAdapter().getCount());
    }
}
