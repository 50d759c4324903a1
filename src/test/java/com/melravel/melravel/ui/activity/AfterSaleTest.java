/*
 * Walks the order after-sale flows against the in-process backend: a refund from the order detail
 * screen, an after-sale request followed by a complaint to the platform, the complaint photo
 * chooser, and an order comment with stars, text and a photo. The detail screen's action button
 * opens a reason popup; the reason picked there is sent to the backend, and the screen's state
 * text changes once the answer arrives. Each check reads both the screen and the rows the backend
 * stored. The event bus is reset before every test.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Refund request, after-sale reason, platform complaint, refund application and detail,
 * order comment (TuikuanShenQingActivity, PetTuikuanPop, PetShouhouPop, PingTaiActivity,
 * TuiKuanDetailActivity, TuiKuanSuccessctivity, OrderCommentActivity).
 */
public class AfterSaleTest extends AppTestBase {

    /** Screens left from other tests never unregister: each test gets a fresh bus. */
    @Before
    public void freshEventBus() throws Exception {
        // The field is found by name and set to null, so the next EventBus.getDefault() builds a
        // new bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * The reason picker is a PopupWindow, not a dialog, so it is found through the application
     * shadow's latest popup.
     */
    private static View popup() {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pop.getContentView();
    }

    /**
     * The order detail screen for one order number, passed as "orders_id"; the controller is
     * returned so that each test can destroy it.
     */
    private static ActivityController<MyOrderDetailActivityTwo> detail(String order) {
        return Robolectric.buildActivity(MyOrderDetailActivityTwo.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivityTwo.class).putExtra("orders_id", order)).setup();
    }

    /**
     * The stored order row, looked up by its number.
     */
    private static Map<String, Object> order(String number) {
        return backend.store().find("orders", "ODOrNu", number);
    }

    @Test
    public void refundsAPaidOrderBeforeShipping() {
        // Account 1's order ending 0002 is paid and waiting for shipment, so the action button
        // offers a refund.
        signIn("1");
        ActivityController<MyOrderDetailActivityTwo> c = detail("20240602100002");
        MyOrderDetailActivityTwo screen = c.get();
        waitFor("detail", () -> "等待卖家发货".equals(text(screen, R.id.tv_state)));
        assertEquals("申请退款", text(screen, R.id.tv_submitOrder));
        click(screen, R.id.tv_submitOrder);

        View why = popup();
        // Finishing with no reason picked shows a toast and sends nothing.
        why.findViewById(R.id.tv_finish).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        // The first reason is stored with the refund, and the order's status becomes "5" once the
        // answer is shown.
        why.findViewById(R.id.tv_1).performClick();
        why.findViewById(R.id.tv_finish).performClick();
        waitFor("refunding", () -> "退款中…".equals(text(screen, R.id.tv_state)));
        assertEquals("退款申请已提交，请等待处理", ShadowToast.getTextOfLatestToast());
        assertEquals("5", order("20240602100002").get("ODStat"));
        assertEquals("不想要了", backend.store().find("refunds", "order", "20240602100002").get("reason"));
        // The screen is destroyed before the next test builds its own.
        c.destroy();
    }

    @Test
    public void asksForAfterSaleThenThePlatformStepsIn() {
        signIn("1");
        // The order ending 0004 is in its guarantee period, so the same button opens the popup
        // with the after-sale reasons and title.
        ActivityController<MyOrderDetailActivityTwo> c = detail("20240604100004");
        MyOrderDetailActivityTwo screen = c.get();
        waitFor("detail", () -> "保障期".equals(text(screen, R.id.tv_state)));
        click(screen, R.id.tv_submitOrder);

        View why = popup();
        assertEquals("请选择售后原因", ((TextView) why.findViewById(R.id.title)).getText().toString());
        why.findViewById(R.id.tv_finish).performClick();
        assertEquals("请选择售后原因", ShadowToast.getTextOfLatestToast());
        // The second reason is stored as service_reason, and service_state becomes "1".
        why.findViewById(R.id.tv_2).performClick();
        why.findViewById(R.id.tv_finish).performClick();
        waitFor("after-sale", () -> "商家处理中…".equals(text(screen, R.id.tv_state)));
        assertEquals("1", order("20240604100004").get("service_state"));
        assertEquals("宠物异常", order("20240604100004").get("service_reason"));
        c.destroy();

        // the seller does not answer: a complaint to the platform
        PingTaiActivity complaint = Robolectric.buildActivity(PingTaiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PingTaiActivity.class).putExtra("order", "20240604100004")).setup().get();
        // An empty complaint is refused with a toast before any request.
        click(complaint, R.id.tv_confim);
        assertEquals("您还没有输入内容哟", ShadowToast.getTextOfLatestToast());
        ((EditText) complaint.findViewById(R.id.et_editText)).setText("商家两天未处理，狗狗一直没精神");
        click(complaint, R.id.tv_confim);
        waitFor("complaint", complaint::isFinishing);
        assertEquals("平台介入成功", ShadowToast.getTextOfLatestToast());
        // The accepted complaint moves service_state on to "2" and is stored with its text.
        assertEquals("2", order("20240604100004").get("service_state"));
        assertEquals("商家两天未处理，狗狗一直没精神", backend.store().find("complaints", "order", "20240604100004").get("content"));
    }

    @Test
    public void takingAComplaintPhotoNeedsNoLocation() {
        signIn("1");
        // Only camera and storage are granted, so reaching the capture intent shows that the photo
        // path does not ask for location.
        grantCameraAndStorage();
        PingTaiActivity complaint = open(PingTaiActivity.class, new Intent().putExtra("order", "20240604100004")).setup().get();
        click(complaint, R.id.iv_add_photo);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, nextStarted().getAction());
    }

    @Test
    public void aCommentNeedsStarsTextAndAPhotoAndIsStoredWithIt() throws Exception {
        signIn("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCommentActivity.class)
                .putExtra("order", "20240604100004").putExtra("sid", "2").putExtra("pid", "103").putExtra("fid", " ")
                .putExtra("url", "").putExtra("Tag", "pet").putExtra("orders_id", "20240604100004")
                .putExtra("image", "http://img-cdn.example/pet/103.png").putExtra("title", "金毛妹妹").putExtra("price", "2350.00");
        OrderCommentActivity screen = Robolectric.buildActivity(OrderCommentActivity.class, intent).setup().get();
        assertEquals("金毛妹妹", text(screen, R.id.tv_title));
        assertEquals("2350.00", text(screen, R.id.tv_price));

        click(screen, R.id.tv_fabiaopinglun);
        assertEquals("最低1星哟", ShadowToast.getTextOfLatestToast());
        // Clicking child 3 of each rating bar, the fourth star, gives four stars, which is the
        // stored pet_star "4".
        for (int bar : new int[] {R.id.ratingBar, R.id.ratingBar2, R.id.ratingBar3}) {
            ((ViewGroup) screen.findViewById(bar)).getChildAt(3).performClick();
        }
        assertEquals("好", text(screen, R.id.tv_showRating));
        click(screen, R.id.tv_fabiaopinglun);
        assertEquals("您还没有输入内容哟", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_editText)).setText("狗狗很健康，商家很耐心");
        // Stars and text are not enough: the comment is refused until a photo is added.
        click(screen, R.id.tv_fabiaopinglun);
        assertEquals("请至少上传一张图片", ShadowToast.getTextOfLatestToast());

        // The more button opens the product detail for the pet id given in the extras, here "103".
        click(screen, R.id.img_more);
        Intent pet = nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), pet.getComponent().getClassName());
        assertEquals("103", pet.getStringExtra("pid"));

        // a photo from the gallery: the chooser's album button opens the picker
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "golden.png");
        photo.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(1000, 800, BufferedImage.TYPE_INT_RGB), "png", photo);
        click(screen, R.id.iv_add_photo);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        pickFromAlbum(photo);
        // One picked photo adds one thumbnail to the image row.
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.ll_addiamge)).getChildCount());

        click(screen, R.id.tv_fabiaopinglun);
        waitFor("the comment", screen::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // kept among the pet's comments, with the uploaded photo; the order leaves 待评价
        Map<String, Object> comment = backend.store().find("pet_comments", "orders_id", "20240604100004");
        assertEquals("狗狗很健康，商家很耐心", comment.get("PDCont"));
        assertEquals("103", comment.get("PDPDID"));
        assertEquals("4", comment.get("pet_star"));
        // The stored URL's last path segment is the key in the backend's uploads, so a URL ending
        // in /x.png is checked as x.png.
        String url = String.valueOf(((List<?>) comment.get("PDImag")).get(0));
        assertTrue(url, backend.store().uploads.containsKey(url.substring(url.lastIndexOf('/') + 1)));
        // The order's is_comment flag is set to "1" once the comment is stored.
        assertEquals("1", order("20240604100004").get("is_comment"));
    }
}
