/*
 * Robolectric tests for a service shop owner's pages: publishing a service, listing, hiding and
 * editing services, verifying a buyer's consumption code, and the order list grouped by day. Most
 * tests start from serviceHome, click an entry there, build the next activity from the intent
 * returned by nextStarted, and then fill in its form. Results are checked through toasts and
 * through the services and service_orders rows in backend.store(), which change when a request
 * goes through.
 */
package com.melravel.melravel.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.melravel.melravel.ui.activity.MyStoreTest.fromMineTab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A service shop's services: publish, list, edit, orders, verify a consumption code. */
public class StoreServiceTest extends AppTestBase {

    /** The service shop's home, as the shop owner of shop 2 sees it. */
    private static NewMyStoreActivity serviceHome() {
        fromMineTab("3", R.id.v_pet_zt);
        NewMyStoreActivity home = Robolectric.buildActivity(NewMyStoreActivity.class).setup().get();
        // Returns only after rl_yanZheng is found, so callers can click any entry on the home
        // right away.
        waitFor("the service home", () -> home.findViewById(R.id.rl_yanZheng) != null);
        return home;
    }

    /**
     * Fills only the text fields: et_yuanJia is always "158" and the detail and reminder texts are
     * fixed, so only et_taoCanName and et_shouJia vary. No type or icon is picked here.
     */
    private static void fill(Activity form, String name, String price) {
        ((EditText) form.findViewById(R.id.et_taoCanName)).setText(name);
        ((EditText) form.findViewById(R.id.et_shouJia)).setText(price);
        ((EditText) form.findViewById(R.id.et_yuanJia)).setText("158");
        ((EditText) form.findViewById(R.id.et_detail)).setText("全身美容、修剪指甲");
        ((EditText) form.findViewById(R.id.et_reminder)).setText("需提前预约");
    }

    @Test
    public void ownerPublishesAServiceWithAnIcon() {
        NewMyStoreActivity home = serviceHome();
        click(home, R.id.rl_faBu);
        NewStoreFaBuActivity form = Robolectric.buildActivity(NewStoreFaBuActivity.class, nextStarted()).setup().get();
        GridView types = (GridView) form.findViewById(R.id.typeGrid);
        // All eight types must be loaded before the form is used, since the type grid decides the
        // saved SDType.
        waitFor("the service types", () -> types.getAdapter() != null && types.getAdapter().getCount() == 8);

        // Submitting the empty form is refused with a toast before any service is created.
        click(form, R.id.tv_sure);
        assertEquals("发布内容不能为空", ShadowToast.getTextOfLatestToast());

        click(form, R.id.rl_imageSelect);
        // The icon page is opened for a result, so the test builds it itself and hands its result
        // intent back to the form through receiveResult, the way the system would deliver it.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        NewFaFuImageActivity icons = Robolectric.buildActivity(NewFaFuImageActivity.class, pick).setup().get();
        GridView grid = (GridView) icons.findViewById(R.id.gridView);
        waitFor("the icons", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
        // Picks the second icon, which is what the saved SDIcon is checked against below.
        grid.performItemClick(null, 1, 1);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(icons).getResultIntent());

        // Tapping the second type saves SDType "77"; the next test shows that the type picked when
        // none is tapped is "76".
        types.performItemClick(null, 1, 1);
        fill(form, "大型犬美容套餐", "128");
        click(form, R.id.tv_sure);
        waitFor("the answer", () -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> service = backend.store().find("services", "SDName", "大型犬美容套餐");
        assertEquals("2", service.get("shop_id"));
        assertEquals("77", service.get("SDType"));
        assertEquals("http://shop.petshop.example/style/business/images/fu_meirong.png", service.get("SDIcon"));
    }

    @Test
    public void ownerPublishesAServiceOfTheHighlightedTypeWithoutTappingIt() {
        NewMyStoreActivity home = serviceHome();
        click(home, R.id.rl_faBu);
        NewStoreFaBuActivity form = Robolectric.buildActivity(NewStoreFaBuActivity.class, nextStarted()).setup().get();
        GridView types = (GridView) form.findViewById(R.id.typeGrid);
        waitFor("the service types", () -> types.getAdapter() != null && types.getAdapter().getCount() == 8);
        fill(form, "小型犬洗澡", "58");
        click(form, R.id.tv_sure);
        waitFor("the answer", () -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // No type was tapped, yet the service is saved with the type the grid starts on.
        assertEquals("76", backend.store().find("services", "SDName", "小型犬洗澡").get("SDType"));
    }

    /** The row of the service with this name. */
    private static View row(ListView list, String name) {
        // Renders every row fresh and matches it on tv_productName; if nothing matches, including
        // on an empty list, the test fails with an AssertionError that names the service.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(text(row, R.id.tv_productName))) return row;
        }
        throw new AssertionError("no service " + name);
    }

    @Test
    public void ownerEditsAndHidesAServiceFromHisList() {
        NewMyStoreActivity home = serviceHome();
        click(home, R.id.rl_fuWu);
        NewStoreFuWuListActivity services = Robolectric.buildActivity(NewStoreFuWuListActivity.class, nextStarted()).setup().get();
        ListView list = (ListView) services.findViewById(R.id.bag_goods_list);
        // The filter is on shop_id only, so services already taken off the shelf are counted and
        // must be listed as well.
        int count = backend.store().where("services", "shop_id", "2").size();
        waitFor("the services", () -> list.getAdapter().getCount() == count);
        assertEquals("已下架", text(row(list, "节假日寄养（天）"), R.id.tv_state));

        // Hiding service 208 sets its status to "0" in the store, and the test waits on that
        // change instead of on a toast.
        row(list, "泰迪造型修剪").findViewById(R.id.tv_xiaJia).performClick();
        waitFor("hidden", () -> "0".equals(backend.store().find("services", "SDAuID", "208").get("status")));

        row(list, "泰迪造型修剪").findViewById(R.id.tv_bianJi).performClick();
        Intent edit = nextStarted();
        // The edit page receives the service id as server_id and loads the saved values from it.
        assertEquals("208", edit.getStringExtra("server_id"));
        NewStoreFaBuActivity form = Robolectric.buildActivity(NewStoreFaBuActivity.class, edit).setup().get();
        EditText name = (EditText) form.findViewById(R.id.et_taoCanName);
        // The form stays empty until the service has loaded, so the test waits for the name before
        // reading or changing the price.
        waitFor("the service", () -> "泰迪造型修剪".equals(name.getText().toString()));
        assertEquals("128", ((EditText) form.findViewById(R.id.et_shouJia)).getText().toString());
        ((EditText) form.findViewById(R.id.et_shouJia)).setText("118");
        click(form, R.id.tv_sure);
        waitFor("the answer", () -> "服务修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Changing only the selling price updates SDPlPr on the same row 208 and does not add a
        // service.
        assertEquals("118", backend.store().find("services", "SDAuID", "208").get("SDPlPr"));
    }

    /** The shop verifies the code that buyer 1 holds for his paid order at shop 2 (one order table). */
    @Test
    public void ownerVerifiesTheCodeABuyerHoldsOnce() {
        // Reads the code from the buyer's own order detail first, so the shop side is checked
        // against the code the buyer was shown.
        signIn("1");
        ServerOrderDerailActivity held = Robolectric.buildActivity(ServerOrderDerailActivity.class,
                new Intent().putExtra("orders_id", "S2024050101")).setup().get();
        ViewGroup codes = (ViewGroup) held.findViewById(R.id.ll_addView);
        waitFor("the buyer's code", () -> codes.getChildCount() > 0);
        // Takes the first of the order's codes, which are added as child views of ll_addView.
        String buyerCode = text(codes.getChildAt(0), R.id.tv_Num);

        NewMyStoreActivity home = serviceHome();
        click(home, R.id.rl_yanZheng);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText code = (EditText) dialog.findViewById(R.id.et_yanZheng);
        // This 10-digit input is refused on the page with a toast; the 14-digit one below passes
        // that check but the backend reports it as unknown.
        code.setText("2024050112");
        // The confirm button is located by its label text inside the dialog's views.
        find(dialog.getWindow().getDecorView(), TextView.class, "确定").performClick();
        assertEquals("验证码输入有误", ShadowToast.getTextOfLatestToast());
        code.setText("20240501999999");
        dialog.findViewById(R.id.tv_call).performClick();
        waitFor("the answer", () -> "验证码不存在".equals(ShadowToast.getTextOfLatestToast()));

        // Reopens the dialog for the real code instead of reusing the one that already showed an
        // error.
        click(home, R.id.rl_yanZheng);
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.et_yanZheng)).setText(buyerCode);
        again.findViewById(R.id.tv_call).performClick();
        // A one-slot array lets the lambda keep the intent it polled, since a local can't be
        // assigned inside a lambda and the intent is needed after the wait.
        Intent[] started = new Intent[1];
        waitFor("the detail", () -> (started[0] = nextStarted()) != null);
        assertEquals(buyerCode, started[0].getStringExtra("yanzhengma"));

        // The detail page gets the code as the yanzhengma extra and loads the order behind it.
        NewFuYanZhengDetailActivity detail = Robolectric.buildActivity(NewFuYanZhengDetailActivity.class, started[0]).setup().get();
        View root = detail.getWindow().getDecorView();
        waitFor("the order", () -> "小型犬精致洗护".equals(text(root, R.id.tv_fuName)));
        assertEquals("68", text(root, R.id.tv_payMoney));
        assertEquals("S2024050101", text(root, R.id.tv_number));
        click(detail, R.id.tv_sure);
        waitFor("the answer", () -> "验证消费成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = backend.store().find("service_orders", "fee_code", buyerCode);
        assertEquals("S2024050101", order.get("ODOrNu"));
        // Verifying moves the order to ODStat "4", and the order can still be found by its
        // fee_code.
        assertEquals("4", order.get("ODStat"));

        // the code is used up now
        Robolectric.buildActivity(NewFuYanZhengDetailActivity.class, started[0]).setup();
        waitFor("the answer", () -> "该验证码已使用".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void serviceOrdersAreGroupedByDay() {
        NewMyStoreActivity home = serviceHome();
        click(home, R.id.rl_dingDan);
        Intent intent = nextStarted();
        assertEquals("2", intent.getStringExtra("shopId"));
        NewFuOrderManageActivity orders = Robolectric.buildActivity(NewFuOrderManageActivity.class, intent).setup().get();
        ListView list = (ListView) orders.findViewById(R.id.lv_melravel_list);
        waitFor("the orders", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // a day's header, then that day's orders: the buyers' orders at shop 2
        assertEquals(0, list.getAdapter().getItemViewType(0));
        int orderRows = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) orderRows += list.getAdapter().getItemViewType(i);
        assertEquals(backend.store().where("service_orders", "ODSDID", "2").size(), orderRows);
    }
}
