/*
 * Tests the shop list in the pet tab's shop mode and the shop page NewEnterStoreActivity2, with
 * its header, pet and share grids, intro and comments. open starts a page for a "sid" extra and
 * waits for its title. page finds the view of the first attached fragment of a given type, and
 * cells counts that fragment's grid cells. Both return a "not ready" value, null or -1, so waitFor
 * can poll them. Sticky EventBus events are cleared around every test so that filters posted by
 * the tab cannot leak from one test into the next.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.fragment.DianPuJianjieFragment;
import com.melravel.melravel.ui.fragment.DianPuPetFragment;
import com.melravel.melravel.ui.fragment.DianPuShareFragment;
import com.melravel.melravel.ui.fragment.ProductCommentFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The shop list, a shop's page with its pets, shares and intro, and its comments. */
public class NewEnterStoreActivity2Test extends AppTestBase {

    /** The tab posts sticky filter events, which outlive a test (EventBus is one per process). */
    @Before
    @After
    public void forgetStickyEvents() {
        // Runs both before and after each test, so a sticky event left by any earlier test or
        // screen is gone before new screens subscribe.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * A non-empty text_mid title marks the shop header as loaded; the loop never ends for a sid
     * the backend does not know.
     */
    private static NewEnterStoreActivity2 open(String sid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewEnterStoreActivity2.class).putExtra("sid", sid);
        NewEnterStoreActivity2 shop = Robolectric.buildActivity(NewEnterStoreActivity2.class, intent).setup().get();
        waitFor("shop " + sid, () -> text(shop, R.id.text_mid).length() > 0);
        return shop;
    }

    /**
     * Takes the first fragment of the type that already has a view; null means none is attached
     * yet or its view is not created, which lets callers keep polling.
     */
    private static View page(NewEnterStoreActivity2 shop, Class<? extends Fragment> type) {
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        return null;
    }

    /**
     * Returns -1 when the page, its exListView grid or the adapter is missing, and -1 never
     * matches an expected count. For example, a share grid with no adapter yet gives -1, so a wait
     * for 0 shares does not pass early.
     */
    private static int cells(NewEnterStoreActivity2 shop, Class<? extends Fragment> type) {
        View page = page(shop, type);
        PullToRefreshGridView grid = page == null ? null : (PullToRefreshGridView) page.findViewById(R.id.exListView);
        return grid == null || grid.getRefreshableView().getAdapter() == null ? -1 : grid.getRefreshableView().getAdapter().getCount();
    }

    @Test
    public void shopModeOfThePetTabListsShopsThatOpenTheirPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(1).performClick();
        waitFor("pet tab", () -> main.findViewById(R.id.rl_petOrShop) != null);
        // Tapping rl_petOrShop switches to shop mode; the label then names the other mode and the
        // service pager is hidden.
        click(main, R.id.rl_petOrShop);
        assertEquals("活宠", text(main, R.id.tv_petOrShop));
        assertEquals(View.GONE, main.findViewById(R.id.ll_servicePager).getVisibility());
        ListView shops = ((PullToRefreshListView) main.findViewById(R.id.lv_list)).getRefreshableView();
        waitFor("shops", () -> shops.getAdapter() != null && shops.getAdapter().getCount() > 0);
        // recommended first, then the nearest
        assertEquals("[萌宠自营旗舰店, 暖暖宠物店, 喵星人猫舍, 阿福犬舍]",
                NewSearchActivityTest.texts(main.findViewById(R.id.lv_list), R.id.shop_name).toString());
        // Row 3 is the last shop in the asserted order; its on-sale count and enterStore button
        // are checked, and the page it starts carries sid "2".
        View row = shops.getAdapter().getView(3, null, shops);
        assertEquals("在售:3", ((TextView) row.findViewById(R.id.zcs_tv)).getText().toString());
        row.findViewById(R.id.enterStore).performClick();
        Intent page = nextStarted();
        assertEquals(NewEnterStoreActivity2.class.getName(), page.getComponent().getClassName());
        assertEquals("2", page.getStringExtra("sid"));
    }

    @Test
    public void shopPageShowsHeaderPetsSharesIntroAndComments() {
        NewEnterStoreActivity2 shop = open("1");
        assertEquals("暖暖宠物店", text(shop, R.id.text_mid));
        assertEquals("浙江省杭州市", text(shop, R.id.tv_Adress));
        assertEquals("成交率:92%", text(shop, R.id.cjl_tv));
        assertEquals("很活跃", text(shop, R.id.hyd_tv));
        assertEquals("芝麻信用:720", text(shop, R.id.zm_tv));
        // The expected on-sale count is the number of pets rows with SDSDID "1".
        int onSale = backend.store().where("pets", "SDSDID", "1").size();
        assertEquals("在售:" + onSale, text(shop, R.id.zcs_tv));
        // Only shares with shop_id "1" and type "1" count toward the share grid.
        int shares = backend.store().where("shares", r -> "1".equals(r.get("shop_id")) && "1".equals(r.get("type"))).size();
        // Both grids are polled together; cells gives -1 until a grid has an adapter, so neither
        // count can match early.
        waitFor("pets and shares", () -> cells(shop, DianPuPetFragment.class) == onSale && cells(shop, DianPuShareFragment.class) == shares);
        View intro = page(shop, DianPuJianjieFragment.class);
        assertEquals("0571-88886666", ((TextView) intro.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("2019-01-01", ((TextView) intro.findViewById(R.id.tv_time)).getText().toString());
        // the intro header and the two cover pictures
        assertEquals(3, ((ListView) intro.findViewById(R.id.ml_listView)).getAdapter().getCount());

        // a pet opens its detail
        PullToRefreshGridView pets = (PullToRefreshGridView) page(shop, DianPuPetFragment.class).findViewById(R.id.exListView);
        // performItemClick with a null view clicks position 0, and the detail intent started from
        // it must carry pid "110".
        pets.getRefreshableView().performItemClick(null, 0, 0);
        assertEquals("110", nextStarted().getStringExtra("pid"));

        // the shop's comments
        click(shop, R.id.comment_tv);
        Intent comments = nextStarted();
        assertEquals(OtherCommentActivity.class.getName(), comments.getComponent().getClassName());
        OtherCommentActivity list = Robolectric.buildActivity(OtherCommentActivity.class, comments).setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.list)).getRefreshableView();
        waitFor("comments", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        // The three comments must appear in exactly this order.
        assertEquals("[蓝猫很乖，第二天就会用猫砂了。, 发货很快，包装用心。, 狗狗很健康，店主很耐心，推荐！]",
                NewSearchActivityTest.texts(list.findViewById(R.id.list), R.id.tv_content).toString());
    }

    @Test
    public void allCommentsOpensTheShopOnItsCommentPage() {
        // The "TAG" extra set to "COMMENT" makes the page start on pager item 3, the comment page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewEnterStoreActivity2.class)
                .putExtra("sid", "1").putExtra("TAG", "COMMENT");
        NewEnterStoreActivity2 shop = Robolectric.buildActivity(NewEnterStoreActivity2.class, intent).setup().get();
        waitFor("shop 1", () -> text(shop, R.id.text_mid).length() > 0);
        assertEquals(3, ((ViewPager) shop.findViewById(R.id.viewPager)).getCurrentItem());
        // The wait holds until the comment fragment's view exists and its list shows three rows.
        waitFor("comments", () -> page(shop, ProductCommentFragment.class) != null
                && NewSearchActivityTest.texts(page(shop, ProductCommentFragment.class).findViewById(R.id.list), R.id.tv_content).size() == 3);
    }

    @Test
    public void aNewPersonalShopShowsItsEmptyPlaces() {
        // Shop "3" has no rates yet, so its rate and activity labels are hidden and the share page
        // shows its zanwushuju panel.
        NewEnterStoreActivity2 shop = open("3");
        assertEquals(View.GONE, shop.findViewById(R.id.cjl_tv).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.hyd_tv).getVisibility());
        waitFor("no shares", () -> page(shop, DianPuShareFragment.class) != null
                && page(shop, DianPuShareFragment.class).findViewById(R.id.zanwushuju).getVisibility() == View.VISIBLE);
        assertEquals("该商户未填写简介", ((TextView) page(shop, DianPuJianjieFragment.class).findViewById(R.id.tv_jianjie)).getText().toString());

        // a shop without details yet shows no 芝麻信用 label
        Map<String, Object> opened = new HashMap<>(backend.store().find("shops", "SDSIID", "3"));
        // A copy of shop "3" under SDSIID "61" is added, so the page loads a shop row that has no
        // details behind it.
        opened.put("SDSIID", "61");
        backend.store().table("shops").add(opened);
        assertEquals(View.GONE, open("61").findViewById(R.id.zm_tv).getVisibility());
        // The copy is removed again, so later tests see the shops table as the fixture left it.
        backend.store().table("shops").remove(opened);
    }
}
