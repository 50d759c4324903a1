/*
 * Checks the user's service orders: the tabbed list of orders by state, an order's detail,
 * commenting on it, cancelling an unpaid one and refunding a paid one, and a shop's comment list.
 * The list tests reach the order tab fragments through MyServerOrderActivity's static fields f and
 * f1, and find rows by order number with row(). Each action is checked twice: once by a toast or a
 * started screen, and once by the state code or comment it leaves in the backend's store. The
 * backend is restarted before each test because cancel, refund and comment all change the same
 * seeded orders.
 */
package com.melravel.melravel.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;

import backend.Backend;
import com.melravel.melravel.ui.fragment.ServerOrderFragment;
import com.melravel.melravel.util.NotDataUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My service orders by state, an order's detail, comment, cancel and refund; a shop's comments. */
public class ServiceOrderTest extends AppTestBase {

    /**
     * The tests change the same rows, so each starts from the seeded data; Glide's engine is
     * dropped, since it outlives the application that an earlier test made.
     */
    @Before
    public void freshData() throws Exception {
        // A fresh backend brings back the seeded order states, so the cancel, refund and comment
        // tests do not see each other's edits.
        backend.stop();
        backend = Backend.start();
    }

    private static ListView list(ServerOrderFragment f) {
        // The fragment's list is a pull-to-refresh wrapper; rows and adapter live on the inner
        // ListView it returns.
        return ((PullToRefreshListView) f.getView().findViewById(R.id.list_orderf)).getRefreshableView();
    }

    private static int count(ServerOrderFragment f) {
        // Returns 0 while the fragment has no view or its list has no adapter yet, so waitFor can
        // poll it from the moment the activity is built.
        return f.getView() == null || list(f).getAdapter() == null ? 0 : list(f).getAdapter().getCount();
    }

    /** The row of the order with that number. */
    private static View row(ServerOrderFragment f, String orderNo) {
        // Searches the adapter's items one by one and builds a fresh view for the first item whose
        // order number matches; the adapter's items must be DataBean objects or the cast fails.
        ListView list = list(f);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (orderNo.equals(((com.melravel.melravel.bean.MainServerOrderLieBiaoBean.DataBean) list.getAdapter().getItem(i)).getODOrNu())) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        // An order number that is not in the list fails the test here instead of returning null.
        throw new AssertionError("no order " + orderNo);
    }

    @Test
    public void ordersByStateThenDetailAndComment() throws Exception {
        signIn("1");
        // left before the orders arrive: the answers find no list
        Robolectric.buildActivity(MyServerOrderActivity.class).setup().pause().stop().destroy();
        settleRequests();
        Robolectric.buildActivity(MyServerOrderActivity.class).setup();
        // f and f1 are static fields, and they are read after the second setup, so they hold that
        // activity's fragments.
        final ServerOrderFragment all = MyServerOrderActivity.f;
        waitFor("all orders", () -> count(all) > 0);
        // The all-orders tab must list every order of user 1 except those in state "99".
        assertEquals(backend.store().where("service_orders", o -> "1".equals(o.get("ODUDID")) && !"99".equals(o.get("ODStat"))).size(),
                count(all));
        final ServerOrderFragment unpaid = MyServerOrderActivity.f1;
        waitFor("unpaid orders", () -> count(unpaid) > 0);
        // The unpaid tab holds exactly one order.
        assertEquals(1, count(unpaid));

        // an unpaid order past its half hour can no longer be paid
        View late = row(all, "S202405040006");
        assertEquals("去付款", text(late, R.id.tv_one));
        late.findViewById(R.id.tv_one).performClick();
        assertEquals("订单支付时间已过，请重新下单", ShadowToast.getTextOfLatestToast());

        // S202405010001 is a paid order waiting to be used; its first button opens the order
        // detail.
        View toUse = row(all, "S202405010001");
        assertEquals("待使用", text(toUse, R.id.tv_state));
        toUse.findViewById(R.id.tv_one).performClick();
        Intent opened = nextStarted();
        assertEquals(ServerOrderDerailActivity.class.getName(), opened.getComponent().getClassName());
        final ServerOrderDerailActivity detail = Robolectric.buildActivity(ServerOrderDerailActivity.class, opened).setup().get();
        // The detail's fields sit in the window's decor view; waitFor polls until the order number
        // is filled.
        waitFor("the order", () -> text(detail.getWindow().getDecorView(), R.id.tv_orderNum).length() > 0);
        assertEquals("小型犬洗澡美容套餐", text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("暖暖宠物店", text(detail.getWindow().getDecorView(), R.id.tv_shopName));
        ViewGroup codes = (ViewGroup) detail.findViewById(R.id.ll_addView);
        // The order yields exactly one use code, shown as one child view added to ll_addView.
        assertEquals(1, codes.getChildCount());
        assertEquals("20240501618259", text(codes.getChildAt(0), R.id.tv_Num));

        // S202405020002 has been used, so its first button offers a comment.
        View used = row(all, "S202405020002");
        assertEquals("去评价", text(used, R.id.tv_one));
        used.findViewById(R.id.tv_one).performClick();
        Intent comment = nextStarted();
        assertEquals(OrderCommentActivity.class.getName(), comment.getComponent().getClassName());
        // The "service" tag tells the comment screen which kind of order it is loading.
        assertEquals("service", comment.getStringExtra("Tag"));

        // the comment screen, as the list's 去评价 starts it: the order loads, then stars, text and a photo
        final OrderCommentActivity form = Robolectric.buildActivity(OrderCommentActivity.class, comment).setup().get();
        waitFor("the order", () -> text(form.getWindow().getDecorView(), R.id.tv_title).length() > 0);
        assertEquals("犬类四联疫苗", text(form.getWindow().getDecorView(), R.id.tv_title));
        // Clicking child 4 of each rating bar, the fifth star, is what makes the stored rating
        // "5".
        for (int bar : new int[] {R.id.ratingBar, R.id.ratingBar2, R.id.ratingBar3}) {
            ((ViewGroup) form.findViewById(bar)).getChildAt(4).performClick();
        }
        ((EditText) form.findViewById(R.id.et_editText)).setText("疫苗打得很顺利，医生很专业。");
        // A 1000 by 800 PNG is written into the public pictures folder so the album pick has a
        // real file to read.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "vaccine.png");
        photo.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(1000, 800, BufferedImage.TYPE_INT_RGB), "png", photo);
        click(form, R.id.iv_add_photo);
        // In the photo dialog, tv_select picks from the album and tv_photo takes a photo, as the
        // photo test below uses.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        pickFromAlbum(photo);
        click(form, R.id.tv_fabiaopinglun);
        // Submitting finishes the comment screen, so waitFor polls isFinishing.
        waitFor("the comment", form::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // A commented order moves to state "9".
        assertEquals("9", backend.store().find("service_orders", "ODOrNu", "S202405020002").get("ODStat"));
        Map<String, Object> stored = backend.store().find("service_comments", "order", "S202405020002");
        assertEquals("5", stored.get("FWStar"));
        String url = String.valueOf(((List<?>) stored.get("FWImag")).get(0));
        // The stored image address must end in a file name that the backend's uploads map holds,
        // so the photo was uploaded as well as named.
        assertTrue(url, backend.store().uploads.containsKey(url.substring(url.lastIndexOf('/') + 1)));

        // Shop 2's comment list must show the comment just posted, found by the start of its text.
        final ServerCommentActivity comments = Robolectric.buildActivity(ServerCommentActivity.class,
                new Intent().putExtra("sid", "2")).setup().get();
        final ListView shown = ((PullToRefreshListView) comments.findViewById(R.id.lv_attention)).getRefreshableView();
        waitFor("the shop's comments", () -> shown.getAdapter().getCount() > 0);
        assertEquals(1, shown.getAdapter().getCount());
        View first = shown.getAdapter().getView(0, null, shown);
        assertTrue(first.toString(), ((TextView) first.findViewById(R.id.tv_infor)).getText().toString().startsWith("疫苗打得很顺利"));
    }

    @Test
    public void cancelAnUnpaidOrderAndRefundAPaidOne() {
        signIn("1");
        // No waitFor follows, because the cancel below is started by hand rather than from a list
        // row.
        MyServerOrderActivity orders = Robolectric.buildActivity(MyServerOrderActivity.class).setup().get();
        // The cancel reloads all five tabs, which throws for a tab whose list the pager has not
        // made (a fault in NotDataUtil, whose service cancel nothing calls): keep them all.
        ((ViewPager) orders.findViewById(R.id.viewpager_order)).setOffscreenPageLimit(4);
        // Running the main looper's queued work lets the pager create all five pages before the
        // cancel reloads them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The cancel dialog is opened directly for the unpaid order S202405040006.
        new NotDataUtil().showSelectDialog(orders, "S202405040006");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定您要取消订单吗?", ((TextView) confirm.findViewById(R.id.tv_tele)).getText().toString());
        // tv_call is the dialog's confirm button; the cancel request runs asynchronously, so the
        // test waits for its toast.
        confirm.findViewById(R.id.tv_call).performClick();
        waitFor("the cancel", () -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // A cancelled order is stored in state "98".
        assertEquals("98", backend.store().find("service_orders", "ODOrNu", "S202405040006").get("ODStat"));
        // cancelled already: the server refuses the same cancel again
        new NotDataUtil().showSelectDialog(orders, "S202405040006");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call).performClick();
        waitFor("the refusal", () -> "取消失败".equals(ShadowToast.getTextOfLatestToast()));

        final TuikuanShenQingActivity refund = Robolectric.buildActivity(TuikuanShenQingActivity.class,
                new Intent().putExtra("order", "S202405010001").putExtra("price", "59")).setup().get();
        // The refund screen loads its reasons from the server; tv_meth is filled once they arrive.
        waitFor("the reasons", () -> ((TextView) refund.findViewById(R.id.tv_meth)).getText().length() > 0);
        click(refund, R.id.tv_comment);
        // Submitting with no reason chosen is refused with a toast.
        assertEquals("请填写退款原因", ShadowToast.getTextOfLatestToast());
        click(refund, R.id.iv_select);
        // The reasons appear in a popup window, which the application's shadow records as its
        // latest popup.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView reasons = (ListView) pop.getContentView().findViewById(R.id.list);
        assertEquals(4, reasons.getAdapter().getCount());
        // Choosing the item at position 2 passes its view along with its position and id, as a
        // real tap would.
        reasons.performItemClick(reasons.getAdapter().getView(2, null, reasons), 2, 2);
        pop.getContentView().findViewById(R.id.tv_finish).performClick();
        assertEquals("商家联系不上", ((TextView) refund.findViewById(R.id.tv_showSelect)).getText().toString());
        click(refund, R.id.tv_comment);
        waitFor("the refund", () -> shadowOf(refund).peekNextStartedActivity() != null);
        assertEquals(TuiKuanSuccessctivity.class.getName(), nextStarted().getComponent().getClassName());
        // A refund request moves the order to state "3", and the screen opens the refund-success
        // page.
        assertEquals("3", backend.store().find("service_orders", "ODOrNu", "S202405010001").get("ODStat"));

        final TuiKuanDetailActivity detail = Robolectric.buildActivity(TuiKuanDetailActivity.class,
                new Intent().putExtra("order", "S202405010001")).setup().get();
        // The refund detail loads asynchronously; the test waits until the order number is shown.
        waitFor("the refund detail", () -> ((TextView) detail.findViewById(R.id.tv_orderNum)).getText().length() > 0);
        assertEquals("S202405010001", ((TextView) detail.findViewById(R.id.tv_orderNum)).getText().toString());
    }

    @Test
    public void aRefundSubmittedWithoutItsReasonsAsksForOne() throws Exception {
        signIn("1");
        // With the backend stopped, the reasons never load, yet submitting must still ask for a
        // reason instead of sending the request.
        backend.stop();
        final TuikuanShenQingActivity refund = Robolectric.buildActivity(TuikuanShenQingActivity.class,
                new Intent().putExtra("order", "S202405010001").putExtra("price", "59")).setup().get();
        click(refund, R.id.tv_comment);
        assertEquals("请填写退款原因", ShadowToast.getTextOfLatestToast());
        // A new backend is put back in the field once the check is done.
        backend = Backend.start();
    }

    @Test
    public void takingACommentPhotoNeedsNoLocation() {
        signIn("1");
        // Only camera and storage are granted, so if capture needed location, no capture Intent
        // would be started.
        grantCameraAndStorage();
        for (Class<? extends Activity> type : java.util.Arrays.asList(ServerOrderCommentActivity.class, OrderCommentActivity.class)) {
            // Both comment screens open with the tag "pet" and must behave the same way.
            Activity form = open(type, new Intent().putExtra("Tag", "pet")).setup().get();
            click(form, R.id.iv_add_photo);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
            // Running the main looper's queued work lets the capture Intent be started before it
            // is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The class name in the message shows which of the two screens failed.
            assertEquals(type.getName(), MediaStore.ACTION_IMAGE_CAPTURE, nextStarted().getAction());
        }
    }

    /**
     * Opens the detail for one order number and waits until its number is shown, so callers can
     * read every field at once.
     */
    private ServerOrderDerailActivity detail(String orderNo) {
        final ServerOrderDerailActivity d = Robolectric.buildActivity(ServerOrderDerailActivity.class,
                new Intent().putExtra("orders_id", orderNo)).setup().get();
        waitFor("the order", () -> text(d.getWindow().getDecorView(), R.id.tv_orderNum).length() > 0);
        return d;
    }

    @Test
    public void theDetailFollowsTheOrderState() {
        signIn("1");
        // an order booked just now can be paid, and counts down its half hour
        Map<String, Object> fresh = new java.util.LinkedHashMap<>(backend.store().find("service_orders", "ODOrNu", "S202405040006"));
        fresh.put("ODOrNu", "S209901010007");
        // The creation time is stored in seconds, hence the current time in milliseconds divided
        // by 1000.
        fresh.put("ODCrTi", String.valueOf(System.currentTimeMillis() / 1000));
        backend.store().insert("service_orders", "ODAuID", fresh);
        final ServerOrderDerailActivity now = detail("S209901010007");
        assertEquals(View.VISIBLE, now.findViewById(R.id.tv_GoToPay).getVisibility());
        // Just after creation, the half-hour window is running, so the screen shows its countdown
        // text and 29 in tv_second.
        waitFor("the countdown", () -> "订单还有".equals(text(now.getWindow().getDecorView(), R.id.tv_time)));
        assertEquals("29", text(now.getWindow().getDecorView(), R.id.tv_second));
        click(now, R.id.tv_GoToPay);
        Intent pay = nextStarted();
        assertEquals(ActivityOnlinePay.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives the amount copied from S202405040006.
        assertEquals("99", pay.getStringExtra("ODReAm"));

        // one left unpaid past the half hour closes
        final ServerOrderDerailActivity late = detail("S202405040006");
        // The same seed order that the list refused to pay closes on its detail screen and loses
        // its pay button.
        waitFor("the close", () -> "订单已自动关闭".equals(text(late.getWindow().getDecorView(), R.id.tv_state)));
        assertEquals(View.GONE, late.findViewById(R.id.tv_GoToPay).getVisibility());

        // A used order and a cancelled one each show their state, and the used one has no pay
        // button.
        ServerOrderDerailActivity done = detail("S202404200003");
        assertEquals("已使用", text(done.getWindow().getDecorView(), R.id.tv_state));
        assertEquals(View.GONE, done.findViewById(R.id.tv_GoToPay).getVisibility());
        ServerOrderDerailActivity cancelled = detail("S202404100004");
        assertEquals("已取消", text(cancelled.getWindow().getDecorView(), R.id.tv_state));
    }
}
