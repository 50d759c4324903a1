/*
 * Checks the service tab of MainActivity under Robolectric. Each test starts the activity with
 * extra id 2, then finds the tab fragment under the tag main_tab_2. Category pages are reached
 * through the tab's ViewPager, and the helpers read each page's pull-to-refresh shop list. The
 * lists fill asynchronously, so every check on a count waits with waitFor first. A keyboard search
 * replaces the pager inside the tab's own root view, so search results and the back button are
 * looked up on the tab view rather than on a page.
 */
package com.melravel.melravel.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.MainActivity;
import com.melravel.melravel.ui.activity.PetHospitalDetailspageActivity;

import android.content.Intent;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The service tab's category pages, its keyboard search, and a shop row opening the shop. */
public class ServiceTabTest extends AppTestBase {

    /**
     * Returns the raw adapter of a page's inner ListView, header views included; it is null until
     * the page has set one.
     */
    private static ListAdapter shops(View page) {
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.lv_list)).getRefreshableView();
        return list.getAdapter();
    }

    /** Rows of the shop list, without the header the page adds. */
    private static int rows(View page) {
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.lv_list)).getRefreshableView();
        // A null adapter counts as zero rows, so waitFor can poll before the first load without a
        // NullPointerException. Adapter positions include header views, so a list with one header
        // and an adapter count of 4 gives 3 rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    private static Fragment page(Fragment tab, int i) {
        ViewPager pager = (ViewPager) tab.getView().findViewById(R.id.viewpager_order);
        // The page is selected first so the pager creates its fragment before the child fragments
        // are scanned.
        pager.setCurrentItem(i);
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            // The page is matched by its "type" argument against the pager's title at i, because
            // the child fragment list need not follow page order.
            if (f instanceof NewServiceVpFragmnet1 && f.getArguments().getString("type").equals(pager.getAdapter().getPageTitle(i))) {
                return f;
            }
        }
        // Fails the test when no child fragment carries that page's title.
        throw new AssertionError("no page " + i);
    }

    @Test
    public void categoriesListTheirShopsAndSearchFindsByService() {
        // setup() runs the activity through create, start and resume, so the tab fragment and its
        // view exist once this returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("id", 2)).setup().get();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("main_tab_2");
        final View all = page(tab, 0).getView();
        // The count is checked only after the first rows arrive, because the load is asynchronous.
        waitFor("all shops", () -> rows(all) > 0);
        assertEquals(3, rows(all));
        // nearest first from the default place in Shanghai
        ListView list = ((PullToRefreshListView) all.findViewById(R.id.lv_list)).getRefreshableView();
        // Asks the adapter for the first row after the header views, which is the nearest shop.
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("喵星人猫舍", ((TextView) first.findViewById(R.id.iv_sershopName)).getText().toString());

        final View beauty = page(tab, 1).getView();
        waitFor("美容 shops", () -> rows(beauty) > 0);
        assertEquals(2, rows(beauty));
        final View medical = page(tab, 2).getView();
        waitFor("医疗 shops", () -> rows(medical) > 0);
        assertEquals(1, rows(medical));

        // a keyboard search swaps the pager for one result list
        EditText search = (EditText) tab.getView().findViewById(R.id.et_search);
        // An empty search box only raises a toast; the pager stays in place.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容为空", ShadowToast.getTextOfLatestToast());
        search.setText("疫苗");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // After a search the result list lives in the tab's root view, not in a category page.
        final View results = tab.getView();
        waitFor("search results", () -> rows(results) > 0);
        assertEquals(1, rows(results));
        assertEquals(View.GONE, tab.getView().findViewById(R.id.ll_servicePager).getVisibility());

        ListView found = ((PullToRefreshListView) results.findViewById(R.id.lv_list)).getRefreshableView();
        // Position 0 is read directly, with no header offset as on the category pages.
        View row = found.getAdapter().getView(0, null, found);
        assertEquals("阿福犬舍", ((TextView) row.findViewById(R.id.iv_sershopName)).getText().toString());
        // The click lands on the row's ll_item container; nextStarted returns the intent the click
        // started.
        row.findViewById(R.id.ll_item).performClick();
        Intent opened = nextStarted();
        assertEquals(PetHospitalDetailspageActivity.class.getName(), opened.getComponent().getClassName());
        // The shop id travels as a string extra named "hid".
        assertEquals("2", opened.getStringExtra("hid"));
    }

    @Test
    public void aSearchWithoutMatchesShowsThePlaceholderAndBackRestoresThePager() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("id", 2)).setup().get();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("main_tab_2");
        final View root = tab.getView();
        EditText search = (EditText) root.findViewById(R.id.et_search);
        search.setText("鹦鹉");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no match shows the zanwushuju placeholder instead of rows, so the wait
        // checks its visibility and not a row count.
        waitFor("the empty answer", () -> root.findViewById(R.id.zanwushuju).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.lv_list).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_back).getVisibility());
        // The back button appears only in search mode; clicking it hides the placeholder again and
        // shows the pager.
        root.findViewById(R.id.iv_back).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_servicePager).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.zanwushuju).getVisibility());
    }
}
