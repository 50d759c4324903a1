/*
 * Drives the service-booking screens under Robolectric against the backend that Backend.start()
 * returns, whose store the tests read and edit directly. Each test builds one activity, waits for
 * its asynchronous load with waitFor, then takes the Intent it starts and builds the next activity
 * from it: shop page, service detail, order form and pay screen. Each test checks what the screens
 * show and what the backend stores. Edits a test makes to the store, such as a new price or a
 * removed owner, are undone because the backend is restarted before every test.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;

import backend.Backend;
import com.melravel.melravel.ui.activity.shop.ShopDetailActivity;
import com.melravel.melravel.ui.activity.shop.ShopListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A service shop's page, one of its services, booking it and the unpaid order. */
public class ServiceBookingTest extends AppTestBase {

    /**
     * The tests change the same rows, so each starts from the seeded data; Glide's engine is
     * dropped, since it outlives the application that an earlier test made.
     */
    @Before
    public void freshData() throws Exception {
        // Stop the running backend before starting another, so that the field holds a new one
        // started from the seeded rows.
        backend.stop();
        backend = Backend.start();
    }

    @Test
    public void bookAServiceFromItsShopLeavesAnUnpaidOrder() {
        // User 1's profile supplies the contact name that the order form fills in later.
        signIn("1");
        final PetHospitalDetailspageActivity shop = Robolectric.buildActivity(PetHospitalDetailspageActivity.class,
                new Intent().putExtra("hid", "1")).setup().get();
        // The shop loads asynchronously; an empty name means its answer has not been applied yet.
        waitFor("the shop", () -> text(shop, R.id.tv_hospitialName).length() > 0);
        assertEquals("暖暖宠物店", text(shop, R.id.tv_hospitialName));
        assertEquals("暖暖店主", text(shop, R.id.tv_dianZhu));
        assertEquals("宠友点评(2条)", text(shop, R.id.tv_friendComment));
        assertEquals("0571-88886666", text(shop, R.id.tv_phoneNumber));
        // The shop's list must hold exactly two rows.
        assertEquals(2, ((ListView) shop.findViewById(R.id.lv_list)).getAdapter().getCount());
        // one section a service class: 洗澡美容, 造型修剪, 宠物寄养
        ListView sections = (ListView) shop.findViewById(R.id.ll_add);
        // The shop must show three service sections, and the first of them is the one opened
        // below.
        assertEquals(3, sections.getAdapter().getCount());
        View section = sections.getAdapter().getView(0, null, sections);
        GridView grid = (GridView) section.findViewById(R.id.gv);
        assertEquals(1, grid.getAdapter().getCount());
        // Tapping the only service in the first section must start the service detail, not open it
        // in place, so its Intent is read from the started queue.
        grid.performItemClick(null, 0, 0);
        Intent detail = nextStarted();
        assertEquals(GrouppurchasedetailspageActivity.class.getName(), detail.getComponent().getClassName());

        // The detail is built from the exact Intent the grid started, so whatever extras the grid
        // put in it reach the screen.
        final GrouppurchasedetailspageActivity service = Robolectric.buildActivity(GrouppurchasedetailspageActivity.class, detail).setup().get();
        waitFor("the service", () -> text(service, R.id.tv_hospitialName).length() > 0);
        assertEquals("小型犬洗澡美容套餐", text(service, R.id.tv_hospitialName));
        assertEquals("59", text(service, R.id.xianjia));
        click(service, R.id.tv_goumai);
        // The buy button starts the form only after a request returns, so the test polls the
        // started queue instead of reading it at once.
        waitFor("the order form", () -> shadowOf(service).peekNextStartedActivity() != null);
        Intent form = nextStarted();
        assertEquals(ServiceSubmitOrderActivity.class.getName(), form.getComponent().getClassName());

        // The form needs no wait: its discount and prefilled contact are already set once setup()
        // returns.
        final ServiceSubmitOrderActivity submit = Robolectric.buildActivity(ServiceSubmitOrderActivity.class, form).setup().get();
        assertEquals("6.7折", text(submit, R.id.tv_zhekou));
        assertEquals("小明", text(submit, R.id.et_name));
        // At quantity 1, the minus button must leave the count at 1, so the quantity never drops
        // below one.
        click(submit, R.id.delect);
        assertEquals("1", text(submit, R.id.nums));
        assertEquals("¥59", text(submit, R.id.tv_totalPrice));
        click(submit, R.id.add);
        assertEquals("2", text(submit, R.id.nums));
        // Two at 59 each gives 118, shown as a float with one decimal.
        assertEquals("¥118.0", text(submit, R.id.tv_totalPrice));
        ((EditText) submit.findViewById(R.id.et_name)).setText("");
        // An empty contact is rejected with a toast before anything is sent.
        click(submit, R.id.submitOrder);
        assertEquals("联系人不能为空哟", ShadowToast.getTextOfLatestToast());
        ((EditText) submit.findViewById(R.id.et_name)).setText("王女士");
        ((EditText) submit.findViewById(R.id.et_phone)).setText("1380000");
        click(submit, R.id.submitOrder);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) submit.findViewById(R.id.et_phone)).setText("13912345678");
        click(submit, R.id.submitOrder);
        waitFor("the pay screen", () -> shadowOf(submit).peekNextStartedActivity() != null);
        Intent pay = nextStarted();
        assertEquals(ActivityOnlinePay.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives the total without its decimal part, as "118" rather than
        // "118.0".
        assertEquals("118", pay.getStringExtra("ODReAm"));

        // The order number passed to the pay screen finds the order row the submit created in the
        // backend.
        Map<String, Object> order = backend.store().find("service_orders", "ODOrNu", pay.getStringExtra("ODOrNu"));
        // The new order starts in state "1", the unpaid state that the Alipay check below leaves
        // unchanged.
        assertEquals("1", order.get("ODStat"));
        assertEquals("王女士", order.get("contact"));
        // The stored goods id is the service the first section's grid opened.
        assertEquals("201", order.get("ODGoID"));
        assertEquals("2", order.get("ODQuan"));

        // Alipay does not pay here: the check says so and the order stays to pay, with its prepay
        ActivityOnlinePay payScreen = open(ActivityOnlinePay.class, pay).setup().get();
        click(payScreen, R.id.zhifubao);
        // The payment check is asynchronous; the test waits for its unpaid toast, not for a
        // screen.
        waitFor("the payment check", () -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // When the check finds the order unpaid, no success screen may follow.
        assertNull("no success screen", nextStarted());
        assertEquals("1", order.get("ODStat"));
        // The prepay request left exactly one payment row for this order.
        assertEquals(1, backend.store().where("payments", "order", order.get("ODOrNu")).size());
    }

    @Test
    public void threeOfAServiceAt38Point8MakeAnOrder() {
        // the form sends 38.8 x 3 as its own float product, "116.399994"
        signIn("1");
        // The price is changed on service 201 before the detail opens, so the form reads 38.8
        // instead of the seeded price.
        backend.store().find("services", "SDAuID", "201").put("SDPlPr", "38.8");
        final GrouppurchasedetailspageActivity service = Robolectric.buildActivity(GrouppurchasedetailspageActivity.class,
                new Intent().putExtra("fid", "201")).setup().get();
        waitFor("the service", () -> text(service, R.id.tv_hospitialName).length() > 0);
        click(service, R.id.tv_goumai);
        waitFor("the order form", () -> shadowOf(service).peekNextStartedActivity() != null);
        final ServiceSubmitOrderActivity submit = Robolectric.buildActivity(ServiceSubmitOrderActivity.class, nextStarted()).setup().get();
        // Each tap adds one to the starting quantity of 1; two taps make 3.
        click(submit, R.id.add);
        click(submit, R.id.add);
        click(submit, R.id.submitOrder);
        waitFor("the pay screen", () -> shadowOf(submit).peekNextStartedActivity() != null);
        // The pay screen must receive "116.4", not the raw float product.
        assertEquals("116.4", nextStarted().getStringExtra("ODReAm"));
    }

    @Test
    public void aShopWithoutPhoneOrOwnerSaysSo() {
        // shop 3 without its owner's account
        backend.store().find("shops", "SDSIID", "3").remove("user_id");
        // No signIn here: the shop page loads without a user.
        final PetHospitalDetailspageActivity shop = Robolectric.buildActivity(PetHospitalDetailspageActivity.class,
                new Intent().putExtra("hid", "3")).setup().get();
        waitFor("the shop", () -> text(shop, R.id.tv_hospitialName).length() > 0);
        // With the owner's account removed, the owner line shows its unverified label and the
        // tv_config view becomes visible.
        assertEquals("未认证", text(shop, R.id.tv_dianZhu));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.tv_config).getVisibility());
        // The shop has no phone in its seed, so tapping the call icon gives a toast instead of
        // starting a dialer.
        click(shop, R.id.iv_phoneCall);
        assertEquals("商家未留电话", ShadowToast.getTextOfLatestToast());
        click(shop, R.id.ll_comment);
        Intent comments = nextStarted();
        assertEquals(ServerCommentActivity.class.getName(), comments.getComponent().getClassName());
        // The comments screen gets the shop's id under "sid", the same key ServiceOrderTest uses
        // to open a shop's comments.
        assertEquals("3", comments.getStringExtra("sid"));
    }

    @Test
    public void aSampleShopBooksOnlyWithATimeChosen() {
        // The shop list also loads without signIn, and it must have its three rows at once,
        // without a waitFor.
        ShopListActivity list = Robolectric.buildActivity(ShopListActivity.class).setup().get();
        ListView shops = ((com.handmark.pulltorefresh.library.PullToRefreshListView) list.findViewById(R.id.lv_list)).getRefreshableView();
        assertEquals(3, shops.getAdapter().getCount());
        // The row's click handler sits on its v_item view, so that view is clicked rather than the
        // list item.
        shops.getAdapter().getView(1, null, shops).findViewById(R.id.v_item).performClick();
        Intent opened = nextStarted();
        assertEquals(ShopDetailActivity.class.getName(), opened.getComponent().getClassName());

        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, opened).setup().get();
        assertEquals("距您23.5km", text(detail, R.id.tv_distance));
        RecyclerView times = (RecyclerView) detail.findViewById(R.id.rv_time);
        // The detail offers 23 time slots to choose from.
        assertEquals(23, times.getAdapter().getItemCount());
        click(detail, R.id.tv_sure);
        // With no slot chosen, the confirm button does nothing, and no toast has been shown at
        // all.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Slot 2 is chosen through its view holder, since a RecyclerView has no item-click call to
        // fire.
        times.findViewHolderForAdapterPosition(2).itemView.performClick();
        click(detail, R.id.tv_sure);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // A successful booking finishes the detail screen.
        assertTrue(detail.isFinishing());
    }
}
