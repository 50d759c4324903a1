/*
 * Robolectric tests of the pet order screens: the count badges on MyOrderActivity, the tabbed
 * lists of MyProductOrderActivity, the two order detail activities, the logistics screen, and
 * cancel or delete through NotDataUtil's confirm dialog. The tab fragments are static fields of
 * MyProductOrderActivity, so each test reads them right after building that activity. Many steps
 * edit backend.store() rows in place and then post EventBus events that make screens reload. The
 * bus is reset before each test so screens from earlier tests do not also receive those events.
 */
package com.melravel.melravel.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.fragment.NewMelraVelFixFragment1Test;
import com.melravel.melravel.ui.fragment.OrderFragmentnew;
import com.melravel.melravel.ui.myevents.HuoChangMoneyEvent;
import com.melravel.melravel.ui.myevents.OrderDetailEvent;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.util.NotDataUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My pet orders by state, detail, logistics, cancel or delete. */
public class MyProductOrderActivityTest extends AppTestBase {

    /** Screens left from other tests never unregister: each test gets a fresh bus. */
    @Before
    public void freshEventBus() throws Exception {
        // Clearing EventBus's static default instance makes getDefault build a new bus, which
        // drops every subscriber registered earlier.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    private static ListView list(OrderFragmentnew tab) {
        // The fragment's view is null before it is created; callers that may run that early go
        // through rows, which checks for it.
        return ((PullToRefreshListView) tab.getView().findViewById(R.id.list_orderf)).getRefreshableView();
    }

    /** Row i of a tab as the list draws it. */
    private static View row(OrderFragmentnew tab, int i) {
        ListView list = list(tab);
        return list.getAdapter().getView(i, null, list);
    }

    private static String rowText(OrderFragmentnew tab, int i, int id) {
        return ((TextView) row(tab, i).findViewById(id)).getText().toString();
    }

    private static int rows(OrderFragmentnew tab) {
        // Returns -1 while the fragment has no view or the list has no adapter, so waitFor keeps
        // polling instead of throwing.
        ListAdapter adapter = tab.getView() == null ? null : list(tab).getAdapter();
        return adapter == null ? -1 : adapter.getCount();
    }

    @Test
    public void countsOpenTheListsByStateAndARowOpensItsDetail() {
        signIn("1");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // Waits on the unpaid badge, then reads the other three badges directly.
        waitFor("counts", () -> "1".equals(text(orders, R.id.tv_pet_nopay)));
        assertEquals("2", text(orders, R.id.tv_pet_noget));
        assertEquals("1", text(orders, R.id.tv_pet_nocomment));
        assertEquals("1", text(orders, R.id.tv_pet_shouhou));
        click(orders, R.id.pro_daishouhuo);
        Intent open = nextStarted();
        assertEquals(MyProductOrderActivity.class.getName(), open.getComponent().getClassName());

        // to receive: the paid cat waiting for shipping and the corgi on its way by express
        Robolectric.buildActivity(MyProductOrderActivity.class, open).setup();
        // The tab is read from a static field that is set when the activity builds its pages.
        OrderFragmentnew toReceive = MyProductOrderActivity.f2;
        waitFor("to receive", () -> rows(toReceive) == 2);
        // Rows come newest first, and each state has its own action buttons: row 0 offers
        // tracking, row 1 a refund.
        assertEquals("纯种柯基幼犬", rowText(toReceive, 0, R.id.FWFDNa));
        assertEquals("等待收货", rowText(toReceive, 0, R.id.tv_text1));
        assertEquals("查看物流", rowText(toReceive, 0, R.id.tv_action2));
        assertEquals("等待卖家发货", rowText(toReceive, 1, R.id.tv_text1));
        assertEquals("申请退款", rowText(toReceive, 1, R.id.tv_action1));

        // all six of the user's, newest first; the old unpaid one has closed
        ViewPager pager = (ViewPager) MyProductOrderActivity.f2.getActivity().findViewById(R.id.viewpager_order);
        // Switching to page 0 makes the all-orders tab load its list.
        pager.setCurrentItem(0);
        OrderFragmentnew all = MyProductOrderActivity.f;
        waitFor("all", () -> rows(all) == 6);
        assertEquals("平台介入", rowText(all, 0, R.id.tv_text1));
        // The oldest order, never paid, shows as closed in the last of the six rows.
        assertEquals("订单已自动关闭", rowText(all, 5, R.id.tv_text1));

        row(toReceive, 0).findViewById(R.id.ll_item).performClick();
        Intent detail = nextStarted();
        assertEquals(MyOrderDetailActivityTwo.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the order number under orders_id.
        assertEquals("20240603100003", detail.getStringExtra("orders_id"));
    }

    @Test
    public void detailShowsTheCarrierAndLogisticsShowTheTracking() throws Exception {
        signIn("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivityTwo.class)
                .putExtra("orders_id", "20240603100003");
        // left before the detail arrives
        Robolectric.buildActivity(MyOrderDetailActivityTwo.class, intent).create().destroy();
        settleRequests();
        ActivityController<MyOrderDetailActivityTwo> c = Robolectric.buildActivity(MyOrderDetailActivityTwo.class, intent).setup();
        MyOrderDetailActivityTwo detail = c.get();
        // The state text joins the order state and the shipping mode.
        waitFor("detail", () -> "等待收货（快递)".equals(text(detail, R.id.tv_state)));
        assertEquals("SF1234567890", text(detail, R.id.tv_num_value));
        assertEquals("顺丰速运", text(detail, R.id.tv_man_name_value));
        assertEquals("暖暖宠物店", text(detail, R.id.tv_shopName));
        assertEquals("￥2850.00", text(detail, R.id.tv_order_price));
        click(detail, R.id.tv_action);
        Intent track = nextStarted();
        // The logistics intent passes shop_id: here 1 goes with the express order, 2 below with
        // the land-transport one and 3 with the unshipped one.
        assertEquals("1", track.getStringExtra("shop_id"));
        c.destroy();

        NewHuoWuLiuActivity express = Robolectric.buildActivity(NewHuoWuLiuActivity.class, track).setup().get();
        waitFor("tracking", () -> "物流公司：顺丰速运".equals(text(express, R.id.tv_wuliu1)));
        assertEquals("运单编号：SF1234567890", text(express, R.id.tv_wuliu2));
        // Three tracking steps are listed.
        assertEquals(3, ((ListView) express.findViewById(R.id.lv_wuLiu)).getAdapter().getCount());

        // land transport: the driver, the plate and the arrival
        Intent land = new Intent(track).putExtra("orders_id", "20240604100004").putExtra("shop_id", "2");
        NewHuoWuLiuActivity bus = Robolectric.buildActivity(NewHuoWuLiuActivity.class, land).setup().get();
        waitFor("land", () -> "车牌号码：浙A12345".equals(text(bus, R.id.tv_wuliu3)));
        assertEquals("姓名：王师傅", text(bus, R.id.tv_wuliu1));

        // not shipped yet
        Intent waiting = new Intent(track).putExtra("orders_id", "20240602100002").putExtra("shop_id", "3");
        NewHuoWuLiuActivity none = Robolectric.buildActivity(NewHuoWuLiuActivity.class, waiting).setup().get();
        // With nothing shipped, the screen shows its toast and finishes itself.
        waitFor("answer", none::isFinishing);
        assertEquals("卖家还未发货", ShadowToast.getTextOfLatestToast());

        // someone else's order
        Intent other = new Intent(intent).putExtra("orders_id", "20240607100007");
        Robolectric.buildActivity(MyOrderDetailActivityTwo.class, other).setup();
        // Order ...07 is not user 1's, so the detail answers with the not-found toast.
        waitFor("answer", () -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theOlderDetailShowsTheAfterSale() throws Exception {
        signIn("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class)
                .putExtra("orders_id", "20240606100006");
        // left before the detail arrives
        Robolectric.buildActivity(MyOrderDetailActivity.class, intent).create().destroy();
        settleRequests();
        ActivityController<MyOrderDetailActivity> c = Robolectric.buildActivity(MyOrderDetailActivity.class, intent).setup();
        MyOrderDetailActivity detail = c.get();
        // The older detail's state text holds the order state and the after-sale state, separated
        // by four spaces.
        waitFor("detail", () -> "待评价    平台介入".equals(text(detail, R.id.tv_state)));
        assertEquals("宠物异常", text(detail, R.id.reason));
        assertEquals("纯种柯基幼犬", text(detail, R.id.tv_petName));
        // left with a countdown tick waiting
        Thread.sleep(1500);
        c.destroy();
        shadowOf(Looper.getMainLooper()).idle();

        // sent by express, with no shipping info on file yet
        backend.store().find("orders", "ODOrNu", "20240603100003").put("log_key", "");
        MyOrderDetailActivity sent = open(MyOrderDetailActivity.class, new Intent(intent).putExtra("orders_id", "20240603100003")).setup().get();
        // This screen uses a full-width closing bracket, unlike MyOrderDetailActivityTwo's state
        // text.
        waitFor("sent", () -> "待收货（快递）".equals(text(sent, R.id.tv_state)));
    }

    @Test
    public void anUnpaidDetailPaidMeanwhileKeepsTheRefundButtonPastThePayWindow() {
        signIn("60");
        // placed almost 30 minutes ago: the pay window closes in a few seconds
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> order = backend.store().find("orders", "ODOrNu", "P2024050101");
        order.put("ODOrTi", String.valueOf(now - 1800 + 8));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class).putExtra("orders_id", "P2024050101");
        MyOrderDetailActivity detail = open(MyOrderDetailActivity.class, intent).setup().get();
        waitFor("unpaid", () -> "去支付".equals(text(detail, R.id.tv_submitOrder)));
        // another screen's payment is done while this pay button was never tapped
        EventBus.getDefault().post(new PayEvents("1"));
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(l -> l.type == Log.ERROR));
        // paid, and the payment check has the detail refreshed
        order.put("ODStat", "1");
        order.put("ODPaTi", String.valueOf(now));
        EventBus.getDefault().post(new OrderDetailEvent("1"));
        waitFor("paid", () -> "申请退款".equals(text(detail, R.id.tv_submitOrder)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_state).getVisibility());
        assertEquals("待发货", text(detail, R.id.tv_state));
        // Waits in real time until now + 10 s, after the pay window would have closed, to check
        // the countdown does not hide the refund button.
        waitFor("the pay window to pass", () -> System.currentTimeMillis() > (now + 10) * 1000);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_submitOrder).getVisibility());
    }

    @Test
    public void aReloadAfterTheSecondPageShowsTheListFromTheTop() {
        signIn("60");
        // Adds three copies of order P2024050101 under new numbers, so user 60's list fills page 1
        // with 10 rows and page 2 adds 1, for 11 in all.
        for (int i = 1; i <= 3; i++) {
            Map<String, Object> copy = new HashMap<>(backend.store().find("orders", "ODOrNu", "P2024050101"));
            copy.put("ODOrNu", "P202405990" + i);
            backend.store().table("orders").add(copy);
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyProductOrderActivity.class).putExtra("id", 0);
        Robolectric.buildActivity(MyProductOrderActivity.class, open).setup();
        OrderFragmentnew all = MyProductOrderActivity.f;
        waitFor("page 1", () -> rows(all) == 10);
        // Pulling up loads the next page onto the list.
        NewMelraVelFixFragment1Test.pullUp((PullToRefreshListView) all.getView().findViewById(R.id.list_orderf));
        waitFor("page 2", () -> rows(all) == 11);
        // an order paid elsewhere has the lists reloaded
        EventBus.getDefault().post(new HuoChangMoneyEvent("huochongdingdan"));
        // After the event the list reloads from page 1, so it is back to 10 rows rather than
        // growing past 11.
        waitFor("reloaded from page 1", () -> rows(all) == 10);
    }

    @Test
    public void cancelsAnUnpaidOrderThenDeletesIt() {
        signIn("1");
        // The id extra picks the starting tab; 1 is the tab read here as unpaid.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyProductOrderActivity.class).putExtra("id", 1);
        MyProductOrderActivity orders = Robolectric.buildActivity(MyProductOrderActivity.class, open).setup().get();
        OrderFragmentnew unpaid = MyProductOrderActivity.f1;
        waitFor("unpaid", () -> rows(unpaid) == 1);

        // The dialog takes the order number and its state: state 0 asks to cancel, and state 9,
        // used below, asks to delete.
        new NotDataUtil().showSelectDialog(orders, "20240601100001", "0");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定您要取消订单吗?", ((TextView) ask.findViewById(R.id.tv_tele)).getText().toString());
        ask.findViewById(R.id.tv_call).performClick();
        waitFor("unpaid reloaded", () -> rows(unpaid) == 0);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // Cancelling sets the stored state to 9, the state the delete dialog is later opened with.
        assertEquals("9", backend.store().find("orders", "ODOrNu", "20240601100001").get("ODStat"));
        assertEquals(View.VISIBLE, unpaid.getView().findViewById(R.id.iv_nodata).getVisibility());
        // a paid order can't be cancelled: the server refuses
        new NotDataUtil().showSelectDialog(orders, "20240602100002", "0");
        // The same dialog for a paid order: the server refuses, and only the toast is checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call).performClick();
        waitFor("the refusal", () -> "取消失败".equals(ShadowToast.getTextOfLatestToast()));

        // a closed order can be deleted from the list
        OrderFragmentnew all = MyProductOrderActivity.f;
        new NotDataUtil().showSelectDialog(orders, "20240601100001", "9");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call).performClick();
        // Deletion flags the stored order as deleted instead of removing it, and the all list
        // drops from six rows to five.
        waitFor("all reloaded", () -> rows(all) == 5);
        assertTrue("1".equals(backend.store().find("orders", "ODOrNu", "20240601100001").get("deleted")));
    }
}
