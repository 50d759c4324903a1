/*
 * Checks the pet orders that buyers placed with shop 1, from the shop owner's side: changing a
 * price, shipping by courier or by pickup, negotiating and refunding an after-sale order, and the
 * order detail as both the shop and the buyer see it. Counts come from the backend's "orders"
 * table, filtered by shop and state, so they follow the seed data. Each action is a tap on a row
 * button, often followed by a dialog, and the test waits until the change reaches the store. Row
 * helpers build a fresh view from the adapter on each call, so they always show the current data.
 */
package com.melravel.melravel.ui.lmstore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.LmStoreActivity;
import com.melravel.melravel.ui.activity.LmStoreOrderDetailActivity;
import com.melravel.melravel.ui.activity.MyOrderDetailActivityTwo;
import com.melravel.melravel.ui.newhuobag.NewHuoBagViewPagerFragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import static com.melravel.melravel.ui.activity.MyStoreTest.fromMineTab;
import static org.junit.Assert.assertEquals;

/** The shop's pet orders (the buyers' orders): by state, change a price, ship, refund decisions, detail. */
public class PetOrderTest extends AppTestBase {

    private static ListView orders(Activity activity) {
        // Orders sit in the pull-to-refresh view lv_list of the store page.
        return ((PullToRefreshListView) activity.findViewById(R.id.lv_list)).getRefreshableView();
    }

    private static View row(ListView list, int position) {
        // Builds a new view for the position from the adapter instead of reading an on-screen
        // child, so this works without layout.
        return list.getAdapter().getView(position, null, list);
    }

    private static Map<String, Object> order(String id) {
        // Looks an order up by its number, ODOrNu, in the buyers' "orders" table.
        return backend.store().find("orders", "ODOrNu", id);
    }

    /** The shop's orders in the buyers' table, of these states (all when none). */
    private static int shopOrders(String shop, String... states) {
        // An empty states list matches every state of the shop. For example, shopOrders("1", "12",
        // "14") counts shop 1's orders whose ODStat is "12" or "14".
        return backend.store().where("orders", o -> shop.equals(o.get("ODSDID"))
                && (states.length == 0 || Arrays.asList(states).contains(o.get("ODStat")))).size();
    }

    /** The row with this price that waits for shipping. */
    private static int toShip(ListView list, String price) {
        // Returns the first row whose price text matches exactly and whose main button says 立即发货,
        // or -1 when none does. The price must match the row's text, symbol and decimals included.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (price.equals(text(row(list, i), R.id.tv_orderPrice)) && "立即发货".equals(text(row(list, i), R.id.tv_main))) return i;
        }
        return -1;
    }

    @Test
    public void ownerChangesAPriceAndShipsAnOrder() {
        // the buyer has just placed this order
        order("P2024050101").put("ODOrTi", String.valueOf(System.currentTimeMillis() / 1000));
        Intent intent = fromMineTab("2", R.id.v_pet_mc);
        // The order entry of the mine tab opens the store page with flag 1.
        assertEquals(1, intent.getIntExtra("flag", 0));
        LmStoreActivity store = Robolectric.buildActivity(LmStoreActivity.class, intent).setup().get();
        ListView list = orders(store);
        waitFor("the orders", () -> list.getAdapter() != null && list.getAdapter().getCount() == shopOrders("1"));
        // The order just placed offers a price change as its main action.
        assertEquals("修改价格", text(row(list, 0), R.id.tv_main));

        row(list, 0).findViewById(R.id.tv_main).performClick();
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.et_newPrice)).setText("9999");
        price.findViewById(R.id.tv_continue).performClick();
        // 9999 is refused by the range check named in the toast.
        assertEquals("修改价格不得超过2万，上下浮动不得超过50%", ShadowToast.getTextOfLatestToast());
        // a price too long for a whole number gets the same answer
        int toasts = ShadowToast.shownToastCount();
        ((EditText) price.findViewById(R.id.et_newPrice)).setText("12345678901");
        price.findViewById(R.id.tv_continue).performClick();
        // The second refusal shows the same text, so the toast count is checked to prove that a
        // new toast appeared.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        ((EditText) price.findViewById(R.id.et_newPrice)).setText("2500");
        price.findViewById(R.id.tv_continue).performClick();
        waitFor("the new price", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new price is stored as the string "2500" in ODReAm.
        assertEquals("2500", order("P2024050101").get("ODReAm"));

        // P2024050102, by express
        int express = toShip(list, "￥2880");
        row(list, express).findViewById(R.id.tv_main).performClick();
        Dialog ship = ShadowDialog.getLatestDialog();
        ship.findViewById(R.id.tv_continue).performClick();
        // Submitting with no tracking number and no courier is refused.
        assertEquals("请检查内容", ShadowToast.getTextOfLatestToast());
        ((EditText) ship.findViewById(R.id.et_newPrice1)).setText("SF1000000001");
        ListView couriers = (ListView) ship.findViewById(R.id.lv_yun2);
        // The first courier in the dialog's list is the one stored below as 顺丰速运.
        couriers.performItemClick(null, 0, 0);
        ship.findViewById(R.id.tv_continue).performClick();
        // Shipping sets ODStat to "2"; the courier and tracking number are stored in log_key and
        // log_value.
        waitFor("the shipping", () -> "2".equals(order("P2024050102").get("ODStat")));
        assertEquals("顺丰速运", order("P2024050102").get("log_key"));
        assertEquals("SF1000000001", order("P2024050102").get("log_value"));

        // the order's detail shows the courier
        row(list, express).findViewById(R.id.rl_topPet).performClick();
        // Tapping the row's pet area opens the shop's order detail.
        Intent detailIntent = nextStarted();
        LmStoreOrderDetailActivity detail = Robolectric.buildActivity(LmStoreOrderDetailActivity.class, detailIntent).setup().get();
        View root = detail.getWindow().getDecorView();
        // The status text is awaited because the detail loads after the activity starts.
        waitFor("the detail", () -> "待收货".equals(text(root, R.id.tv_orderStatus1)));
        assertEquals("小周", text(root, R.id.tv_buyerName));
        assertEquals("纯种柯基幼犬", text(root, R.id.tv_orderTitle));
        assertEquals("物流公司：顺丰速运", text(root, R.id.tv_orderExpress));
    }

    @Test
    public void aBuyersOrderShippedByTheShopShowsAsShippedToTheBuyer() {
        // 20240607100007: user 3's paid order of shop 1's corgi, picked up (the buyer side's seed)
        LmStoreActivity store = Robolectric.buildActivity(LmStoreActivity.class, fromMineTab("2", R.id.v_pet_mc)).setup().get();
        ListView list = orders(store);
        waitFor("the orders", () -> list.getAdapter() != null && list.getAdapter().getCount() == shopOrders("1"));
        // This row's price shows two decimals, unlike the express order's; its ship button needs
        // no dialog and ships at once.
        row(list, toShip(list, "￥2800.00")).findViewById(R.id.tv_main).performClick();
        waitFor("the shipping", () -> "发货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", order("20240607100007").get("ODStat"));

        // Signs in as the buyer so the buyer's detail page loads this order.
        signIn("3");
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivityTwo.class)
                .putExtra("orders_id", "20240607100007");
        MyOrderDetailActivityTwo detail = Robolectric.buildActivity(MyOrderDetailActivityTwo.class, mine).setup().get();
        // The buyer sees the shipped pickup order as waiting to be received.
        waitFor("the buyer's detail", () -> "等待收货（自提/送宠上门）".equals(text(detail.getWindow().getDecorView(), R.id.tv_state)));
    }

    @Test
    public void ownerNegotiatesThenRefundsAnAfterSaleOrder() {
        // Only the intent is built; the bag activity is started directly below.
        fromMineTab("2", R.id.v_pet_zt);
        NewHuoBagViewPagerFragmentActivity bag = Robolectric.buildActivity(NewHuoBagViewPagerFragmentActivity.class).setup().get();
        ((ViewPager) bag.findViewById(R.id.viewpager_order)).setCurrentItem(3);
        // A one-element array holds the list, because the lambda can only assign through an
        // effectively final reference.
        ListView[] list = new ListView[1];
        waitFor("the after-sale orders", () -> {
            // The fourth page's fragment may have no view yet, so a null view keeps waitFor
            // polling.
            View v = bag.getSupportFragmentManager().getFragments().get(3).getView();
            list[0] = v == null ? null : ((PullToRefreshListView) v.findViewById(R.id.list_orderf)).getRefreshableView();
            return list[0] != null && list[0].getAdapter() != null
                    && list[0].getAdapter().getCount() == shopOrders("1", "12", "14", "5", "97");
        });
        assertEquals("订单编号：P2024042501", text(row(list[0], 0), R.id.tv_three));

        row(list[0], 0).findViewById(R.id.tv_keFu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        // An empty service request is refused with a toast.
        assertEquals("请输入申请客服原因", ShadowToast.getTextOfLatestToast());

        row(list[0], 0).findViewById(R.id.tv_xieShang).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        // Confirming the negotiation dialog sets neg_state to "1".
        waitFor("the negotiation", () -> "1".equals(order("P2024042501").get("neg_state")));

        row(list[0], 0).findViewById(R.id.tv_changPrice).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        // Confirming the refund sets ODStat to "97" and stores refund_money "1960".
        waitFor("the refund", () -> "97".equals(order("P2024042501").get("ODStat")));
        assertEquals("1960", order("P2024042501").get("refund_money"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }
}
