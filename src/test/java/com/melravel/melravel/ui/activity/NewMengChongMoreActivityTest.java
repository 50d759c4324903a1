/*
 * Tests the home tab's "more pets" grid and the grid for one breed. NewMengChongMoreActivity shows
 * a first page of ten pets, and one pull-up through NewMelraVelFixFragment1Test.pullUp brings in
 * every remaining pets row; tapping a cell opens ProductDetailActivity. NewMengChongMore2Activity
 * takes "name" and "classId" extras, shows the name as its title and lists only that breed. A
 * pull-up past its last pet ends with a "no more data" toast.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.NewMelraVelListBean;
import com.melravel.melravel.bean.NewMengChongMoreBean;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.fragment.NewMelraVelFixFragment1Test;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The home tab's "more pets" grid, paged, and its grid of one breed. */
public class NewMengChongMoreActivityTest extends AppTestBase {

    @Test
    public void moreGridPagesThroughTheNewestPets() {
        NewMengChongMoreActivity more = Robolectric.buildActivity(NewMengChongMoreActivity.class).setup().get();
        PullToRefreshGridView grid = (PullToRefreshGridView) more.findViewById(R.id.pullGrid);
        waitFor("first page", () -> grid.getRefreshableView().getAdapter() != null);
        GridView cells = grid.getRefreshableView();
        // The first page holds exactly 10 cells, and the first of them is the pet whose title is
        // checked below.
        assertEquals(10, cells.getAdapter().getCount());
        assertEquals("自营布偶", ((NewMengChongMoreBean.DataBean) cells.getAdapter().getItem(0)).getPDTitl());
        NewMelraVelFixFragment1Test.pullUp(grid);
        // After one pull-up the grid must hold every row of the pets table, so the second page
        // brings in all of the rest.
        waitFor("second page", () -> cells.getAdapter().getCount() == backend.store().table("pets").size());

        // a cell opens the pet's detail
        cells.performItemClick(null, 0, 0);
        Intent detail = nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Cell 0 opens the detail with pid "113", the id of the first pet shown.
        assertEquals("113", detail.getStringExtra("pid"));
    }

    @Test
    public void breedGridShowsThatBreedOnly() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewMengChongMore2Activity.class)
                .putExtra("name", "泰迪").putExtra("classId", "41");
        NewMengChongMore2Activity breed = Robolectric.buildActivity(NewMengChongMore2Activity.class, intent).setup().get();
        assertEquals("泰迪", ((TextView) breed.findViewById(R.id.text_mid)).getText().toString());
        GridView cells = ((PullToRefreshGridView) breed.findViewById(R.id.pullGrid)).getRefreshableView();
        waitFor("teddies", () -> cells.getAdapter().getCount() == 2);
        assertEquals("泰迪小可爱", ((NewMelraVelListBean.DataBean) cells.getAdapter().getItem(0)).getPDTitl());
        NewMelraVelFixFragment1Test.pullUp((PullToRefreshGridView) breed.findViewById(R.id.pullGrid));
        // Both pets of the breed are already shown, so the pull-up finds nothing more and the
        // screen says so in a toast.
        waitFor("no more", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
    }
}
