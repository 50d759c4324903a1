/*
 * Robolectric tests for pet auctions: the three lists by state, the detail page with its price
 * log, bidding, paying the bond, and the user's own auction orders up to ordering at the hammer
 * price. Each test signs in as user 1, waits for lists and price logs to load, presses buttons,
 * then checks toasts, rendered rows and the auction_bids, auction_bonds, payments and orders rows
 * in backend.store(). The first test takes one won auction from the list through to its order, so
 * each of its steps depends on the one before.
 */
package com.melravel.melravel.ui.activity.auction;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.MyOrderDetailActivityTwo;
import com.melravel.melravel.ui.activity.NewSubmitOrderActivity;
import com.melravel.melravel.ui.myevents.PayEvents;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Auction lists by state, detail with price log, bid, bond, my auction orders. */
public class AuctionTest extends AppTestBase {

    /**
     * Each auction list is a PullToRefreshListView; this casts to it and returns the inner
     * ListView, throwing if the id finds some other view.
     */
    private static ListView list(View root, int id) {
        return ((PullToRefreshListView) root.findViewById(id)).getRefreshableView();
    }

    /** The list page of the given state ("1" coming, "2" bidding, "3" ended). */
    private static ListView page(AuctionListActivity lists, String type) {
        // Matches the fragment by its "type" argument rather than by its position; every fragment
        // here needs arguments, or getString is called on null.
        for (Fragment f : lists.getSupportFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString("type"))) return list(f.getView(), R.id.auction_lv);
        }
        throw new AssertionError("no page " + type);
    }

    private static AuctionDetailActivity openDetail(Intent intent) {
        AuctionDetailActivity detail = Robolectric.buildActivity(AuctionDetailActivity.class, intent).setup().get();
        // the suggested bid (the layout's "0" until then) is filled once the price log has come back
        waitFor("price log", () -> !"0".equals(text(detail, R.id.cj_price_tv)));
        return detail;
    }

    @Test
    public void listsDetailBidAndMyOrders() {
        signIn("1");
        AuctionListActivity lists = Robolectric.buildActivity(AuctionListActivity.class).setup().get();
        // Waits until all three fragments exist, have views and show at least one row each, so no
        // count is read from a list that is still loading.
        waitFor("three auction lists", () -> lists.getSupportFragmentManager().getFragments().size() == 3
                && lists.getSupportFragmentManager().getFragments().stream().allMatch(f -> f.getView() != null
                && list(f.getView(), R.id.auction_lv).getAdapter().getCount() > 0));
        assertEquals(2, page(lists, "1").getAdapter().getCount());
        assertEquals(2, page(lists, "3").getAdapter().getCount());
        ListView bidding = page(lists, "2");
        assertEquals(2, bidding.getAdapter().getCount());

        // the first bidding auction: the user has paid its bond, so the bid goes through
        View row = bidding.getAdapter().getView(0, null, bidding);
        assertEquals("赛级柯基弟弟", ((TextView) row.findViewById(R.id.pet_name)).getText().toString());
        // Tapping the row starts the detail with status "2", the bidding state.
        row.performClick();
        Intent started = nextStarted();
        assertEquals("2", started.getStringExtra("status"));
        AuctionDetailActivity detail = openDetail(started);
        assertEquals("暖暖宠物店", text(detail, R.id.shop_name));
        assertEquals("￥2200", text(detail, R.id.location_price));
        // The suggested bid is the highest bid plus one step of 100: 2200 is shown, 2300
        // suggested, and the plus button raises it to 2400.
        assertEquals("2300", text(detail, R.id.cj_price_tv));
        click(detail, R.id.add_tv);
        assertEquals("2400", text(detail, R.id.cj_price_tv));
        click(detail, R.id.cj_bt);
        waitFor("bid answer", () -> "出价成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the bid the page reloads: the highest price becomes 2400 and the log holds three
        // entries, the new bid included.
        waitFor("new highest bid", () -> "￥2400".equals(text(detail, R.id.location_price)));
        RecyclerView log = (RecyclerView) detail.findViewById(R.id.shop_comment_or_pay_rv);
        assertEquals(3, log.getAdapter().getItemCount());

        // my auctions: the running one and the ended one that the user won
        click(lists, R.id.my_auction_tv);
        AuctionOrderActivity mine = Robolectric.buildActivity(AuctionOrderActivity.class, nextStarted()).setup().get();
        ListView orders = list(mine.getWindow().getDecorView(), R.id.list_orderf);
        // Two rows, the running auction and the won one; the won one is at index 1.
        waitFor("my auctions", () -> orders.getAdapter().getCount() == 2);
        View won = orders.getAdapter().getView(1, null, orders);
        assertEquals("待付款", ((TextView) won.findViewById(R.id.tv_text1)).getText().toString());
        assertEquals("成交价￥1200", ((TextView) won.findViewById(R.id.ODMone)).getText().toString());
        // paying for it opens the order at the hammer price
        won.findViewById(R.id.tv_action).performClick();
        NewSubmitOrderActivity order = open(NewSubmitOrderActivity.class, nextStarted()).setup().get();
        waitFor("hammer price", () -> "￥1200".equals(text(order, R.id.product_price)));

        // the winning bid buys one pet, once: two are refused, one is ordered, a second order is refused
        ((ListView) order.findViewById(R.id.lv_listmethod)).performItemClick(null, 0, 0);
        // tv_add raises the count to two, which is refused, and tv_delete brings it back to one
        // before the order is submitted again.
        click(order, R.id.tv_add);
        click(order, R.id.submitOrder);
        waitFor("two refused", () -> "该商品已下架或已售完".equals(ShadowToast.getTextOfLatestToast()));
        click(order, R.id.tv_delete);
        click(order, R.id.submitOrder);
        // The new order is found by auction_id "3", which links it to the won auction.
        waitFor("the auction's order", () -> backend.store().find("orders", "auction_id", "3") != null);
        won.findViewById(R.id.tv_action).performClick();
        open(NewSubmitOrderActivity.class, nextStarted()).setup();
        // Opening the order page again fails to load, and the check below confirms that auction 3
        // still has only one order.
        waitFor("second refused", () -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.store().where("orders", "auction_id", "3").size());

        // once paid (the billing stand-in never pays), the row leads to that order
        Map<String, Object> made = backend.store().find("orders", "auction_id", "3");
        // Marks the order paid directly in the store, with ODPaTi set to the current Unix time in
        // seconds.
        made.put("ODStat", "1");
        made.put("ODPaTi", String.valueOf(System.currentTimeMillis() / 1000));
        // A new order activity is built so its rows are read from the changed order.
        click(lists, R.id.my_auction_tv);
        AuctionOrderActivity paid = Robolectric.buildActivity(AuctionOrderActivity.class, nextStarted()).setup().get();
        ListView paidOrders = list(paid.getWindow().getDecorView(), R.id.list_orderf);
        waitFor("my auctions again", () -> paidOrders.getAdapter().getCount() == 2);
        View done = paidOrders.getAdapter().getView(1, null, paidOrders);
        assertEquals("拍卖成功", text(done, R.id.tv_text1));
        assertEquals("查看订单", text(done, R.id.tv_action));
        done.findViewById(R.id.tv_action).performClick();
        Intent detailOfOrder = nextStarted();
        assertEquals(MyOrderDetailActivityTwo.class.getName(), detailOfOrder.getComponent().getClassName());
        // The order detail is keyed by the order's ODOrNu, passed as orders_id.
        assertEquals(made.get("ODOrNu"), detailOfOrder.getStringExtra("orders_id"));
    }

    @Test
    public void aBondAlreadyPaidIsRefusedAndTheSpinnerGoes() throws Exception {
        signIn("1");
        // Bond payment for auction 1, which user 1 has already paid, so the backend refuses it.
        AuctionPayBzjActivity payBond = Robolectric.buildActivity(AuctionPayBzjActivity.class,
                new Intent().putExtra("pmid", "1").putExtra("bondPrice", "200")).setup().get();
        ((android.widget.CheckBox) payBond.findViewById(R.id.wx_rb)).setChecked(true);
        click(payBond, R.id.pay_tv);
        // settleRequests lets the pending request finish first; whatever the answer, the progress
        // dialog must be dismissed afterwards.
        settleRequests();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bondStaysUnpaidAndBidsBelowTheNextStepAreRefused() {
        signIn("1");
        // no bond on auction 2: bidding opens the bond dialog, paying leaves an unpaid bond order
        Intent intent = new Intent().putExtra("pid", "2").putExtra("status", "2");
        AuctionDetailActivity detail = openDetail(intent);
        click(detail, R.id.cj_bt);
        Dialog bondDialog = ShadowDialog.getLatestDialog();
        bondDialog.findViewById(R.id.pay_tv).performClick();
        Intent pay = nextStarted();
        // The bond dialog passes auction 2's bond of 100 on to the payment page.
        assertEquals("100", pay.getStringExtra("bondPrice"));
        AuctionPayBzjActivity payBond = Robolectric.buildActivity(AuctionPayBzjActivity.class, pay).setup().get();
        click(payBond, R.id.pay_tv);
        // Without a payment method chosen, the page refuses with a toast and sends nothing.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) payBond.findViewById(R.id.wx_rb)).setChecked(true);
        click(payBond, R.id.pay_tv);
        waitFor("bond order", () -> !backend.store().where("auction_bonds", "auc_id", "2").isEmpty());
        Map<String, Object> bond = backend.store().where("auction_bonds", "auc_id", "2").get(0);
        // The bond order exists but stays unpaid, with paid "0".
        assertEquals("0", bond.get("paid"));
        // back from the payment (which does not pay here): the check says unpaid
        EventBus.getDefault().post(new PayEvents("1"));
        waitFor("the payment check", () -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one payment record exists for the bond, under the order key for auction 2.
        assertEquals(1, backend.store().where("payments", "order", "melravel_auction_2").size());

        // auction 1 (bond paid): the minus button stops at the highest bid, and the server
        // refuses a bid that is not one increment above it
        int high = backend.store().where("auction_bids", "auc_id", "1").stream()
                .mapToInt(b -> Integer.parseInt((String) b.get("money"))).max().getAsInt();
        AuctionDetailActivity paid = openDetail(new Intent().putExtra("pid", "1").putExtra("status", "2"));
        // With a highest bid of 2400, for example, the suggested bid would be 2500.
        waitFor("suggested bid", () -> String.valueOf(high + 100).equals(text(paid, R.id.cj_price_tv)));
        click(paid, R.id.minus_tv);
        assertEquals("不能低于现在的最高出价", ShadowToast.getTextOfLatestToast());
        // One press of minus lowers the price to high, shows the warning, and the price stays at
        // high.
        assertEquals(String.valueOf(high), text(paid, R.id.cj_price_tv));
        int bids = backend.store().table("auction_bids").size();
        click(paid, R.id.cj_bt);
        // A bid of exactly high is refused with the next allowed amount, high plus 100, and no bid
        // row is added.
        waitFor("refusal", () -> ("出价不能低于￥" + (high + 100)).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(bids, backend.store().table("auction_bids").size());

        // an unknown auction is shown as taken down and closed
        AuctionDetailActivity gone = Robolectric.buildActivity(AuctionDetailActivity.class,
                new Intent().putExtra("pid", "99").putExtra("status", "2")).setup().get();
        // An unknown pid of "99" makes the page show a toast and finish itself.
        waitFor("closed", gone::isFinishing);
        assertEquals("宠物已下架", ShadowToast.getTextOfLatestToast());
    }
}
