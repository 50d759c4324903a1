/*
 * Checks ShopFragment inside PetFragmentTest's bare host activity. A sticky CityLocationEvent is
 * posted first, then the test drives the sort and seller popups and reads shop names from the
 * list. Sticky events are cleared before and after each test, so a location posted here cannot
 * reach another test through the default EventBus.
 */
package com.melravel.melravel.ui.fragment;

import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.NewSearchActivityTest;
import com.melravel.melravel.ui.myevents.CityLocationEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The shop list with its order and seller filters (hosted by a bare activity, see PetFragmentTest). */
public class ShopFragmentTest extends AppTestBase {

    @Before
    @After
    public void forgetStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static List<String> names(PetFragmentTest.Host host) {
        // Collects the shop_name text of every row in the host's list, in list order.
        return NewSearchActivityTest.texts(host.findViewById(R.id.lv_list), R.id.shop_name);
    }

    @Test
    public void ordersByDistanceOrCommentsAndFiltersBySeller() {
        // The event is sticky so the fragment still receives it when it registers after creation.
        EventBus.getDefault().postSticky(new CityLocationEvent(32.060255, 118.796877, "南京市", 1));
        PetFragmentTest.Host host = PetFragmentTest.Host.with(ShopFragment.newInstance());
        waitFor("shops", () -> names(host).size() == 4);

        click(host, R.id.sort_ll);
        // performItemClick(null, 2, 2) picks the third popup entry by position; no view is needed
        // for the click.
        PetFragmentTest.popupList(R.id.lv_menu).performItemClick(null, 2, 2);
        // Waits on the first name because the reorder arrives asynchronously while the old list is
        // still shown.
        waitFor("nearest first", () -> names(host).get(0).equals("阿福犬舍"));
        assertEquals("[阿福犬舍, 暖暖宠物店, 喵星人猫舍, 萌宠自营旗舰店]", names(host).toString());

        click(host, R.id.sort_ll);
        PetFragmentTest.popupList(R.id.lv_menu).performItemClick(null, 1, 1);
        waitFor("best rated first", () -> names(host).get(0).equals("萌宠自营旗舰店"));
        assertEquals("[萌宠自营旗舰店, 暖暖宠物店, 阿福犬舍, 喵星人猫舍]", names(host).toString());

        click(host, R.id.source_ll);
        PetFragmentTest.popupList(R.id.lv_menu).performItemClick(null, 2, 2);
        // Only one seeded shop passes the personal-seller filter.
        waitFor("personal sellers", () -> names(host).size() == 1);
        assertEquals("喵星人猫舍", names(host).get(0));

        // a newly opened shop has no details yet: it is listed too
        Map<String, Object> opened = new HashMap<>(backend.store().find("shops", "SDSIID", "3"));
        opened.put("SDSIID", "61");
        opened.put("SDName", "林氏水族馆");
        backend.store().table("shops").add(opened);
        // The same filter is picked again so the fragment reloads and sees the row just added to
        // the store.
        click(host, R.id.source_ll);
        PetFragmentTest.popupList(R.id.lv_menu).performItemClick(null, 2, 2);
        waitFor("the new shop", () -> names(host).contains("林氏水族馆"));
        // and not marked 推荐
        ListView shops = ((PullToRefreshListView) host.findViewById(R.id.lv_list)).getRefreshableView();
        // The index in the names list is used as the adapter position.
        View row = shops.getAdapter().getView(names(host).indexOf("林氏水族馆"), null, shops);
        // Shops without details show their recommend mark as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.recommend_iv).getVisibility());
    }
}
