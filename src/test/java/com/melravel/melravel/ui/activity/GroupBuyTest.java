/*
 * Robolectric tests that drive the two group-buy list screens, a pet's detail page and the order
 * screen against the fake backend from AppTestBase. Rows are read through the list adapter, and
 * results are checked on started intents, toasts, popups and backend.store() rows. Each test signs
 * in or stays signed out, uses waitFor until the asynchronous list has loaded, then acts on a
 * row's views. Steps that change a goods' sold count set it back to 2 afterwards, so later steps
 * and tests see the same stock.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.ui.popupwindow.SelectweightPop;
import com.melravel.melravel.ui.popupwindow.SelectweightPopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Group buy lists (group price, free with friends' help), a goods' detail, buying. */
public class GroupBuyTest extends AppTestBase {

    /**
     * Unwraps the pull-to-refresh wrapper to reach the inner ListView; both group-buy activities
     * use this same view id.
     */
    private static ListView list(android.app.Activity activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.group_buy_lv)).getRefreshableView();
    }

    /** The goods views of campaign row i. */
    private static ViewGroup goods(ListView list, int i) {
        // Draws row i through the adapter with no recycled view, so it reflects current data; each
        // goods of the campaign is read from one child of group_buy_child.
        return (ViewGroup) list.getAdapter().getView(i, null, list).findViewById(R.id.group_buy_child);
    }

    @Test
    public void listsDetailAndBuy() {
        signIn("1");
        NewGroupBuyActivity groups = Robolectric.buildActivity(NewGroupBuyActivity.class).setup().get();
        ListView campaigns = list(groups);
        // The list loads asynchronously; the first campaign is running and the second has ended,
        // as the status labels checked below show.
        waitFor("campaigns", () -> campaigns.getAdapter().getCount() == 2);
        ViewGroup running = goods(campaigns, 0);
        // The running campaign holds two goods: one still on sale and one with its stock used up.
        assertEquals(2, running.getChildCount());
        assertEquals("立即抢购", text(running.getChildAt(0), R.id.pet_buy_status));
        assertEquals("￥2500", text(running.getChildAt(0), R.id.pet_group_buy_price));
        assertEquals("已经售空", text(running.getChildAt(1), R.id.pet_buy_status));
        assertEquals("￥1299.5", text(running.getChildAt(1), R.id.pet_group_buy_price));
        assertEquals("已经结束", text(goods(campaigns, 1).getChildAt(0), R.id.pet_buy_status));

        // the goods' detail is the pet's page marked as a group buy
        running.getChildAt(0).performClick();
        Intent detail = nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The type extra marks the detail screen as a group buy, and pid names the pet.
        assertEquals("group", detail.getStringExtra("type"));
        assertEquals("101", detail.getStringExtra("pid"));
        // at the group's price
        ProductDetailActivity pet = open(ProductDetailActivity.class, detail).setup().get();
        waitFor("the pet", () -> text(pet, R.id.pet_name).length() > 0);
        // The detail shows the list's group price, though it prints a different yen sign than the
        // list.
        assertEquals("¥2500", text(pet, R.id.pet_price));

        // The buy label, not the row, opens the order screen. Other intents may be started first,
        // so the wait keeps polling until one for goods 1 appears.
        running.getChildAt(0).findViewById(R.id.pet_buy_status).performClick();
        // A one-element array lets the lambda hand back the intent it found.
        Intent[] order = new Intent[1];
        waitFor("order screen", () -> {
            order[0] = nextStarted();
            return order[0] != null && NewSubmitOrderActivity.class.getName().equals(order[0].getComponent().getClassName())
                    && "1".equals(order[0].getStringExtra("goodsId"));
        });
        // ordered at the group price, and one more of the goods is sold
        NewSubmitOrderActivity submit = open(NewSubmitOrderActivity.class, order[0]).setup().get();
        waitFor("group price", () -> "￥2500".equals(text(submit, R.id.product_price)));
        ((ListView) submit.findViewById(R.id.lv_listmethod)).performItemClick(null, 0, 0);
        click(submit, R.id.submitOrder);
        // the submit's answer asks whether to pay now (a popup, not the help card below)
        waitFor("the pay question", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Kept so the later help-card wait can tell a new popup from this one.
        PopupWindow payQuestion = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Submitting raised the stored sold count by one, from 2 to 3.
        assertEquals("3", backend.store().find("group_goods", "id", "1").get("sold"));
        // once sold out, the order screen is refused
        backend.store().find("group_goods", "id", "1").put("sold", "5");
        open(NewSubmitOrderActivity.class, order[0]).setup();
        waitFor("refused", () -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        backend.store().find("group_goods", "id", "1").put("sold", "2");

        // the free-with-help list shows a card to share instead of the order screen
        YGroupBuyActivity free = Robolectric.buildActivity(YGroupBuyActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        // With the int extra type set to 1, the activity lists the free-with-help campaigns, of
        // which there is one here.
        waitFor("free list", () -> list(free).getAdapter().getCount() == 1);
        ViewGroup help = goods(list(free), 0);
        assertEquals("需要20人助力", text(help.getChildAt(0), R.id.pet_buy_price));
        help.getChildAt(0).findViewById(R.id.pet_buy_status).performClick();
        // The latest-popup shadow would still return the pay question, so the wait needs both a
        // different popup and one that is showing.
        waitFor("help card", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != payQuestion
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The card repeats the helper count shown in the row.
        assertEquals("需要20人助力", text(card.getContentView(), R.id.tv_group_num));
    }

    @Test
    public void buyingNeedsALogInAndGoodsLeft() {
        // There is no signIn here, so the buy label must send the user to log in first.
        YGroupBuyActivity groups = Robolectric.buildActivity(YGroupBuyActivity.class).setup().get();
        ListView campaigns = list(groups);
        waitFor("campaigns", () -> campaigns.getAdapter().getCount() == 2);
        View buy = goods(campaigns, 0).getChildAt(0).findViewById(R.id.pet_buy_status);
        // This list prefixes the price with a label, unlike NewGroupBuyActivity's plain price.
        assertEquals("团购价:￥2500", text(goods(campaigns, 0).getChildAt(0), R.id.pet_group_buy_price));
        buy.performClick();
        assertEquals(MyLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // signed in, but the last ones went while the list was open
        signIn("1");
        // The list was loaded while stock was left. The click must check again, so the stale row
        // still gets the sold-out toast and starts no screen.
        backend.store().find("group_goods", "id", "1").put("sold", "5");
        buy.performClick();
        waitFor("sold out", () -> "已经售空".equals(ShadowToast.getTextOfLatestToast()));
        // No activity start is pending after the login one was taken.
        assertEquals(null, nextStarted());
        backend.store().find("group_goods", "id", "1").put("sold", "2");

        // a pet in an ended group buy and a running one is at the running one's price
        ProductDetailActivity pet = open(ProductDetailActivity.class, new Intent().putExtra("pid", "103").putExtra("type", "group")).setup().get();
        waitFor("the pet", () -> text(pet, R.id.pet_name).length() > 0);
        // Pet 103 is in both an ended and a running group buy; the ¥0 shown is the running one's
        // price.
        assertEquals("¥0", text(pet, R.id.pet_price));
    }

    @Test
    public void aGroupBuyStartsAtOneWhateverAnotherGoodsPopupWasLeftAt() {
        signIn("1");
        NewGroupBuyActivity groups = open(NewGroupBuyActivity.class).setup().get();
        waitFor("campaigns", () -> list(groups).getAdapter().getCount() == 2);
        // another goods' weight popup, left at two
        new SelectweightPop(groups, SelectweightPopTest.goods());
        // Tapping add on the other goods' popup raises that goods' quantity; the group buy below
        // must not take it over.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.add).performClick();
        goods(list(groups), 0).getChildAt(0).findViewById(R.id.pet_buy_status).performClick();
        Intent[] order = new Intent[1];
        waitFor("order screen", () -> (order[0] = nextStarted()) != null);
        // The group-buy order starts with a quantity of one, passed as the string extra num.
        assertEquals("1", order[0].getStringExtra("num"));
    }
}
