/*
 * Drives the order screen from preview through submission to payment against the backend store,
 * and checks the pay screens that follow. Each order test signs in and builds the screen from an
 * intent made by order. It then waits for the asynchronous preview to fill in, clicks, and reads
 * back both the views and the rows the store holds. A fresh EventBus is installed before every
 * test, and storedOrder finds the unpaid order that a submit should have written. Stock is changed
 * by editing the store's pet rows directly between clicks, so the backend's checks see the change
 * on the next submit.
 */
package com.melravel.melravel.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Submit a pet order with address and delivery, then pay; the billing stand-in never pays. */
public class NewSubmitOrderActivityTest extends AppTestBase {

    /** Screens left from other tests never unregister: each test gets a fresh bus. */
    @Before
    public void freshEventBus() throws Exception {
        // Clearing the private static defaultInstance by reflection makes the next
        // EventBus.getDefault() build a new instance with no subscribers.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Builds the order screen's intent for pet newpid with product key pid and a fixed count of
     * "1", so every price checked below is for a single pet.
     */
    private static Intent order(String newpid, String pid) {
        return new Intent(RuntimeEnvironment.getApplication(), NewSubmitOrderActivity.class)
                .putExtra("newpid", newpid).putExtra("pid", pid).putExtra("num", "1");
    }

    /**
     * Returns the last orders row that belongs to user and pet and still has status "0", or null
     * when none does; taking the last keeps the newest row when the store holds several for the
     * same pair.
     */
    private static Map<String, Object> storedOrder(String user, String pet) {
        List<Map<String, Object>> rows = backend.store().where("orders",
                o -> user.equals(o.get("ODUDID")) && pet.equals(o.get("ODPDID")) && "0".equals(o.get("ODStat")));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    @Test
    public void submitsWithAddressAndDeliveryThenAnUnfinishedAlipayLeavesItUnpaid() {
        signIn("1");
        NewSubmitOrderActivity screen = Robolectric.buildActivity(NewSubmitOrderActivity.class,
                order("101", "101-0-0")).setup().get();
        // The preview loads asynchronously, so the test polls until the buyer name shows before it
        // reads any other field.
        waitFor("order preview", () -> "小明".equals(text(screen, R.id.user_name)));
        assertEquals("纯种柯基幼犬", text(screen, R.id.product_name));
        ListView ways = (ListView) screen.findViewById(R.id.lv_listmethod);
        // Four delivery ways are offered; the clicks below pick them by position.
        assertEquals(4, ways.getAdapter().getCount());

        // Submitting before a delivery way is chosen must be refused with a toast.
        click(screen, R.id.submitOrder);
        assertEquals("您还没有选择发货方式呢", ShadowToast.getTextOfLatestToast());

        // express, 50 a pet
        ways.performItemClick(null, 1, 1);
        // The pet's price of 2800 plus 50 express for the one pet gives 2850.0.
        assertEquals("2850.0元", text(screen, R.id.tv_total_price));
        // another address, picked on the address screen
        click(screen, R.id.ll_address);
        // The address row starts its picker for a result; the intent is kept so the reply below
        // can be matched to that request.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MyInformMessageAddressActivity.class.getName(), pick.getComponent().getClassName());
        // Drops the address screen's start so the later nextStarted call reads only what the pay
        // step opens.
        nextStarted();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("name", "小明妈妈")
                .putExtra("phone", "13800000011").putExtra("addre", "上海市浦东新区 世纪大道200号").putExtra("aid", "12"));
        // The shown address is the returned addre with its space removed.
        assertEquals("上海市浦东新区世纪大道200号", text(screen, R.id.user_address));

        click(screen, R.id.submitOrder);
        // The submit request is asynchronous; the pay question popup appearing marks that the
        // order was created.
        waitFor("the pay question", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        Map<String, Object> stored = storedOrder("1", "101");
        assertEquals("2850.00", stored.get("ODReAm"));
        assertEquals("小明妈妈", stored.get("ODName"));
        // The stored address carries a prefix ahead of the text the screen showed, so the request
        // sends more than the visible address.
        assertEquals("上海市上海市浦东新区世纪大道200号", stored.get("ODAddr"));
        // Ordering the pet removes its cart row, here the one with cart_id "1".
        assertNull("the corgi left the cart", backend.store().find("cart", "cart_id", "1"));

        // pay now, with Alipay; the payment does not complete
        PopupWindow ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(ask.isShowing());
        // tv_pay_go opens the pay-way dialog, which is then read back as the latest dialog.
        ask.getContentView().findViewById(R.id.tv_pay_go).performClick();
        Dialog ways2 = ShadowDialog.getLatestDialog();
        ways2.findViewById(R.id.ll_alipay).performClick();
        // An unfinished payment is still followed by a status check, and the screen started after
        // that check is what the test waits for.
        waitFor("the payment check", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent detail = nextStarted();
        assertEquals(MyOrderDetailActivityTwo.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the order number the store assigned, so it opens this exact
        // order.
        assertEquals(stored.get("ODOrNu"), detail.getStringExtra("orders_id"));
        assertEquals("0", stored.get("ODStat"));
        // After handing off to the detail screen, the order screen closes itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCancelledAlipayPaymentOnThePayScreenIsCheckedAndStaysUnpaid() {
        signIn("1");
        // Opens the pay screen directly with an order number and an amount, as the order flow
        // would pass them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityOnlinePay.class)
                .putExtra("ODOrNu", "20240601100001").putExtra("ODReAm", "1500.00");
        ActivityOnlinePay pay = Robolectric.buildActivity(ActivityOnlinePay.class, intent).setup().get();
        assertEquals("订单号：20240601100001", text(pay, R.id.tv_orderNum));
        assertEquals("应付：￥1500.00", text(pay, R.id.tv_titlePrice));
        // Clears whatever setup started so that the null check below covers only what the Alipay
        // click starts.
        nextStarted();
        click(pay, R.id.zhifubao);
        // A cancelled payment still triggers a check, and the toast with its answer is what the
        // test waits for.
        waitFor("the payment check", () -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull("no success screen", nextStarted());
        assertEquals("0", backend.store().find("orders", "ODOrNu", "20240601100001").get("ODStat"));
        // Exactly one payment record is written for the order even though it stays unpaid.
        assertEquals(1, backend.store().where("payments", "order", "20240601100001").size());
    }

    @Test
    public void anOrderAlreadyPaidIsRefusedAndTheSpinnerGoes() throws Exception {
        signIn("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityOnlinePay.class)
                .putExtra("ODOrNu", "20240602100002").putExtra("ODReAm", "2800.00");
        ActivityOnlinePay pay = Robolectric.buildActivity(ActivityOnlinePay.class, intent).setup().get();
        click(pay, R.id.zhifubao);
        // Lets every pending request finish; the refusal must also dismiss the spinner dialog
        // rather than leave it over the screen.
        settleRequests();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void stockLimitsTheCountAndASoldOutPetCannotBeOrdered() {
        signIn("1");
        NewSubmitOrderActivity screen = Robolectric.buildActivity(NewSubmitOrderActivity.class,
                order("103", "103-0-0")).setup().get();
        waitFor("order preview", () -> "金毛妹妹".equals(text(screen, R.id.product_name)));
        // one in stock
        click(screen, R.id.tv_add);
        assertEquals("库存不够了哟", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(screen, R.id.tv_showCount));
        // pickup is free; land transport is 150
        ListView ways = (ListView) screen.findViewById(R.id.lv_listmethod);
        // Position 2 costs 150.0 and position 0 costs nothing, so the total of 2200.0 is the pet
        // price alone.
        ways.performItemClick(null, 2, 2);
        assertEquals("150.0元", text(screen, R.id.tv_methd_price));
        ways.performItemClick(null, 0, 0);
        assertEquals("0.0元", text(screen, R.id.tv_methd_price));
        assertEquals("2200.0元", text(screen, R.id.tv_total_price));

        // meanwhile the last one is sold
        backend.store().find("pets", "PDAuID", "103").put("PDStor", "0");
        click(screen, R.id.submitOrder);
        waitFor("the answer", () -> "该商品已下架或已售完".equals(ShadowToast.getTextOfLatestToast()));
        // A refused submit must not write an unpaid order.
        assertNull(storedOrder("1", "103"));
    }

    @Test
    public void aRefusedOrderIsCreatedWhenSubmittedAgain() {
        signIn("1");
        NewSubmitOrderActivity screen = Robolectric.buildActivity(NewSubmitOrderActivity.class,
                order("102", "102-0-0")).setup().get();
        ListView ways = (ListView) screen.findViewById(R.id.lv_listmethod);
        waitFor("order preview", () -> ways.getAdapter() != null);
        ways.performItemClick(null, 0, 0);
        Map<String, Object> pet = backend.store().find("pets", "PDAuID", "102");
        // put returns the previous stock, which is kept so it can be restored after the refusal.
        Object stock = pet.put("PDStor", "0");
        // Counts this pet's orders before any submit so the one created later can be told apart
        // from rows already there.
        int orders = backend.store().where("orders", "ODPDID", "102").size();
        click(screen, R.id.submitOrder);
        waitFor("the answer", () -> "该商品已下架或已售完".equals(ShadowToast.getTextOfLatestToast()));

        // restocked: the same submit now creates the order before the pay question
        pet.put("PDStor", stock);
        // Same screen and same chosen way: after a refusal, a second submit must still go through
        // and not be blocked by state left from the first.
        click(screen, R.id.submitOrder);
        waitFor("the pay question", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertEquals(orders + 1, backend.store().where("orders", "ODPDID", "102").size());
    }

    @Test
    public void thePaidScreensLeadToTheOrder() {
        Intent success = new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class)
                .putExtra("type", "shangpin").putExtra("order", "20240602100002");
        PaySuccessActivity paid = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        // The success screen's look-order link opens the detail for the order number passed under
        // "order".
        click(paid, R.id.tv_lookOrder);
        Intent next = nextStarted();
        assertEquals(MyOrderDetailActivityTwo.class.getName(), next.getComponent().getClassName());
        assertEquals("20240602100002", next.getStringExtra("orders_id"));

        Intent suc = new Intent(RuntimeEnvironment.getApplication(), PaySucActivity.class).putExtra("order", "20240602100002")
                .putExtra("petName", "蓝猫弟弟").putExtra("petUrl", "http://img-cdn.example/pet/102.png");
        PaySucActivity sucScreen = Robolectric.buildActivity(PaySucActivity.class, suc).setup().get();
        // The title is built from the petName passed in the intent.
        assertEquals("终于在淘宠挑选到了心仪的蓝猫弟弟", text(sucScreen, R.id.title));
        click(sucScreen, R.id.see_order_tv);
        assertEquals("20240602100002", nextStarted().getStringExtra("orders_id"));

        // Built with no intent; its check-order button only shows a toast.
        FinishPayActivity finished = Robolectric.buildActivity(FinishPayActivity.class).setup().get();
        click(finished, R.id.checkOrder);
        assertEquals("完成订单", ShadowToast.getTextOfLatestToast());
    }
}
