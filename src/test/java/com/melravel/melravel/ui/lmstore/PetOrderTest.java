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
import com.melravel.melravel.ui.newhuobag.NewHuoBagViewPagerFragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.melravel.melravel.ui.activity.MyStoreTest.fromMineTab;
import static com.melravel.melravel.ui.activity.MyStoreTest.text;
import static org.junit.Assert.assertEquals;

/** Job 30: the shop's pet orders: by state, change a price, ship, refund decisions, detail. */
public class PetOrderTest extends AppTestBase {

    private static ListView orders(Activity activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.lv_list)).getRefreshableView();
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static Map<String, Object> order(String id) {
        return backend.store().find("store_pet_orders", "ODOrNu", id);
    }

    @Test
    public void ownerChangesAPriceAndShipsAnOrder() {
        // the buyer has just placed this order
        order("P2024050101").put("ODOrTi", String.valueOf(System.currentTimeMillis() / 1000));
        Intent intent = fromMineTab("2", R.id.v_pet_mc);
        assertEquals(1, intent.getIntExtra("flag", 0));
        LmStoreActivity store = Robolectric.buildActivity(LmStoreActivity.class, intent).setup().get();
        ListView list = orders(store);
        waitFor("the orders", () -> list.getAdapter() != null && list.getAdapter().getCount() == 7);
        assertEquals("修改价格", text(row(list, 0), R.id.tv_main));
        assertEquals("立即发货", text(row(list, 1), R.id.tv_main));

        row(list, 0).findViewById(R.id.tv_main).performClick();
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.et_newPrice)).setText("9999");
        price.findViewById(R.id.tv_continue).performClick();
        assertEquals("修改价格不得超过2万，上下浮动不得超过50%", ShadowToast.getTextOfLatestToast());
        ((EditText) price.findViewById(R.id.et_newPrice)).setText("2500");
        price.findViewById(R.id.tv_continue).performClick();
        waitFor("the new price", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2500", order("P2024050101").get("ODReAm"));

        row(list, 1).findViewById(R.id.tv_main).performClick();
        Dialog ship = ShadowDialog.getLatestDialog();
        ship.findViewById(R.id.tv_continue).performClick();
        assertEquals("请检查内容", ShadowToast.getTextOfLatestToast());
        ((EditText) ship.findViewById(R.id.et_newPrice1)).setText("SF1000000001");
        ListView couriers = (ListView) ship.findViewById(R.id.lv_yun2);
        couriers.performItemClick(null, 0, 0);
        ship.findViewById(R.id.tv_continue).performClick();
        waitFor("the shipping", () -> "发货成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> shipped = order("P2024050102");
        assertEquals("2", shipped.get("ODStat"));
        assertEquals("顺丰速运", ((Map<?, ?>) shipped.get("dist_info")).get("log_key"));
        assertEquals("SF1000000001", ((Map<?, ?>) shipped.get("dist_info")).get("log_value"));

        // the order's detail shows the courier
        row(list, 1).findViewById(R.id.rl_topPet).performClick();
        Intent detailIntent = nextStarted();
        LmStoreOrderDetailActivity detail = Robolectric.buildActivity(LmStoreOrderDetailActivity.class, detailIntent).setup().get();
        View root = detail.getWindow().getDecorView();
        waitFor("the detail", () -> "待收货".equals(text(root, R.id.tv_orderStatus1)));
        assertEquals("小明", text(root, R.id.tv_buyerName));
        assertEquals("纯种柯基幼犬", text(root, R.id.tv_orderTitle));
        assertEquals("物流公司：顺丰速运", text(root, R.id.tv_orderExpress));
        assertEquals("订单编号：P2024050102", text(root, R.id.tv_orderNumber));
    }

    @Test
    public void ownerNegotiatesThenRefundsAnAfterSaleOrder() {
        fromMineTab("2", R.id.v_pet_zt);
        NewHuoBagViewPagerFragmentActivity bag = Robolectric.buildActivity(NewHuoBagViewPagerFragmentActivity.class).setup().get();
        ((ViewPager) bag.findViewById(R.id.viewpager_order)).setCurrentItem(3);
        ListView[] list = new ListView[1];
        waitFor("the after-sale orders", () -> {
            View v = bag.getSupportFragmentManager().getFragments().get(3).getView();
            list[0] = v == null ? null : ((PullToRefreshListView) v.findViewById(R.id.list_orderf)).getRefreshableView();
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() == 1;
        });
        assertEquals("订单编号：P2024042501", text(row(list[0], 0), R.id.tv_three));

        row(list[0], 0).findViewById(R.id.tv_keFu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        assertEquals("请输入申请客服原因", ShadowToast.getTextOfLatestToast());

        row(list[0], 0).findViewById(R.id.tv_xieShang).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        waitFor("the negotiation", () -> "1".equals(order("P2024042501").get("neg_state")));

        row(list[0], 0).findViewById(R.id.tv_changPrice).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        waitFor("the refund", () -> "97".equals(order("P2024042501").get("ODStat")));
        assertEquals("1960", order("P2024042501").get("refund_money"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }
}
