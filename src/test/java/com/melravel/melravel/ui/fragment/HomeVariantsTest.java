/*
 * Hosts three home fragments one after another, each in its own bare FragmentActivity, and
 * compares what they show against the seeded backend tables: slides, activities, recommended pets,
 * gifts, recommended merchants and recommended foster shops. Small helpers each read one count,
 * either from a view (the gallery's slide total, a RecyclerView's item count) or from the store (a
 * table's size, its recommended rows). The fragments load their data asynchronously, so each
 * section is awaited before any assertion. Taps on entries are checked through the intent the app
 * starts next.
 */
package com.melravel.melravel.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.NewSearchActivity;
import com.melravel.melravel.ui.activity.auction.AuctionListActivity;
import com.melravel.melravel.view.galler.GallerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

import static org.junit.Assert.assertEquals;

/**
 * The home variants that no screen of the app hosts (HomeFragment, HomeThreeFragment,
 * LmSelectQualityFragment), each shown in a plain activity.
 */
public class HomeVariantsTest extends AppTestBase {

    /**
     * The fragment goes into the activity's content frame with commitNow, so its view exists when
     * this returns; a fresh activity per call keeps the three fragments apart.
     */
    private static View host(Fragment page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.getView();
    }

    private static int slides(View page) {
        ViewPager pager = (ViewPager) page.findViewById(R.id.galler_view_pager);
        // A pager with no adapter yet counts as zero slides, so waitFor can poll before the data
        // arrives; otherwise the count comes from GallerAdapter.getGallerSize, not the pager's
        // getCount.
        return pager.getAdapter() == null ? 0 : ((GallerAdapter) pager.getAdapter()).getGallerSize();
    }

    private static int rows(View page, int id) {
        return ((RecyclerView) page.findViewById(id)).getAdapter().getItemCount();
    }

    private static int size(String table) {
        return backend.store().table(table).size();
    }

    /** The rows of a table that are marked recommended (what HomeThreeFragment asks for). */
    private static int recommended(String table) {
        return backend.store().where(table, "recommend", "1").size();
    }

    @Test
    public void homeVariantsShowTheStoresRowsAndOpenTheirEntries() {
        final View one = host(HomeFragment.newInstance());
        waitFor("slides", () -> slides(one) > 0);
        assertEquals(size("slides"), slides(one));
        assertEquals(size("activities"), rows(one, R.id.home_rv));
        one.findViewById(R.id.pm_rb).performClick();
        assertEquals(AuctionListActivity.class.getName(), nextStarted().getComponent().getClassName());

        final View three = host(HomeThreeFragment.newInstance());
        final ListView foster = (ListView) three.findViewById(R.id.rv_pet_foster);
        // The five sections fill separately, so the test waits until each has at least one row
        // before comparing any of them with the store.
        waitFor("all sections", () -> slides(three) > 0 && rows(three, R.id.rv_recommend) > 0 && rows(three, R.id.rv_pet_adopt) > 0
                && rows(three, R.id.rv_merchant) > 0 && foster.getAdapter().getCount() > 0);
        assertEquals(size("slides"), slides(three));
        assertEquals(size("activities"), rows(three, R.id.home_rv));
        // the auction entry shows while the store's auction switch is on
        assertEquals("1", Store.text(backend.store().table("settings").get(0).get("auction")));
        assertEquals(View.VISIBLE, three.findViewById(R.id.pet_share_rb).getVisibility());
        assertEquals(recommended("pets"), rows(three, R.id.rv_recommend));
        assertEquals(size("gifts"), rows(three, R.id.rv_pet_adopt));
        assertEquals(recommended("shop_details"), rows(three, R.id.rv_merchant));
        assertEquals(recommended("foster_shops"), foster.getAdapter().getCount());
        three.findViewById(R.id.pet_searcher).performClick();
        Intent search = nextStarted();
        assertEquals(NewSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("2", search.getStringExtra("searchType"));

        View quality = host(LmSelectQualityFragment.newInstance());
        final ViewPager banner = ((ConvenientBanner) quality.findViewById(R.id.convenientBanner)).getViewPager();
        // The banner's inner ViewPager can still lack an adapter when polling starts, hence the
        // null check before counting.
        waitFor("banner", () -> banner.getAdapter() != null && banner.getAdapter().getCount() > 0);
        assertEquals(size("slides"), banner.getAdapter().getCount());
    }
}
