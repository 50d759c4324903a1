/*
 * Robolectric tests drive the merchant screens against the backend store that the base class
 * provides. They cover filling in and submitting a shop application, resubmitting a rejected one,
 * confirming an approved shop, loading the rule pages, the upgrade form, the camera path and the
 * deposit page. Each test either signs in a user or reaches a screen through fromMineTab. It then
 * builds the activity, waits for its asynchronous load, clicks views, and checks toasts, started
 * intents and the rows the backend stored. pickPlace only works right after the activity has
 * started the place picker for a result.
 */
package com.melravel.melravel.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.selectlocation.NewSelectLocation;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.auction.AuctionPayBzjActivity;
import com.melravel.melravel.ui.adapter.RzViewPagerAdapter;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.PhotoIDCardUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import static com.melravel.melravel.ui.activity.MyStoreTest.fromMineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Become a merchant (apply, certify, confirm), rules, upgrade, deposit. */
public class BecomeMerchantTest extends AppTestBase {

    /**
     * Writes a 4x4 ARGB PNG at the given path, creating the parent directories first so a path
     * under an empty folder still works. The tests use these files as photos for the forms to pick
     * up, and any write failure surfaces as the declared IOException.
     */
    static void png(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Answers the place picker that the activity opened last, as NewSelectLocation does. */
    static void pickPlace(Activity activity) {
        // Takes the latest start-for-result off the shadow's queue, so this must follow the click
        // that opened the picker; the class check makes the test fail if something other than
        // NewSelectLocation was started.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(NewSelectLocation.class.getName(), picker.getComponent().getClassName());
        // The extras use the keys the activity reads back, spelled as they stand ("adress").
        // Longitude 120.16 and latitude 30.29 reappear joined as "120.16,30.29" in the stored
        // SDLaLo field.
        Intent place = new Intent().putExtra("adress", "浙江省杭州市拱墅区湖墅南路1号").putExtra("province", "浙江省")
                .putExtra("city", "杭州市").putExtra("longitude", 120.16).putExtra("latitude", 30.29);
        // Answering with RESULT_OK on the picker's own intent routes the place into the activity's
        // onActivityResult under the picker's request code.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, place);
    }

    @Test
    public void businessApplicationIsSentForReview() throws IOException {
        signIn("1");
        // All four permissions are granted before the activity is built, so the location, camera
        // and picture steps do not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // as the service page's "入驻" button opens it
        NewBecomeMasterActivity form = Robolectric.buildActivity(NewBecomeMasterActivity.class,
                new Intent().putExtra("action", "3")).setup().get();
        // Waits until the backend exists and the SHOPINFO preference yields a bean, so the load
        // the form starts on creation has landed before the fields are typed in.
        waitFor("the shop info", () -> backend != null && shopInfoSaved());

        // The agreement link must open UserStoreRule, the page whose URL
        // rulePagesLoadTheAgreements checks.
        click(form, R.id.tv_argument);
        assertEquals(UserStoreRule.class.getName(), nextStarted().getComponent().getClassName());

        ((EditText) form.findViewById(R.id.et_dianPu)).setText("小明宠物馆");
        ((EditText) form.findViewById(R.id.et_dianZhu)).setText("张小明");
        ((EditText) form.findViewById(R.id.et_dianPhone)).setText("13800000001");
        ((EditText) form.findViewById(R.id.et_IDCard)).setText("330105199505011230");
        ((EditText) form.findViewById(R.id.et_yingHangAdress)).setText("招商银行");
        ((EditText) form.findViewById(R.id.et_yingHangNumber)).setText("622588001122334");
        // The location can only come from the picker: clicking the icon starts it for a result,
        // and pickPlace answers it.
        click(form, R.id.iv_location);
        pickPlace(form);
        // the cropped ID photo
        png(PhotoIDCardUtil.getTempHeadFile(form));
        // The ID photo arrives as if cropping had finished: the PNG sits where PhotoIDCardUtil
        // keeps the temp file, and PHOTORESOULT comes with a null data intent, so the image can
        // only come from that file.
        form.onActivityResult(NewBecomeMasterActivity.PHOTORESOULT, Activity.RESULT_OK, null);
        // two licence photos from the picker
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Both images go into the public Pictures folder so the in-app picker grid has something
        // to list.
        png(new File(pictures, "license_a.png"));
        png(new File(pictures, "license_b.png"));
        click(form, R.id.iv_yingYeZheng);
        // The first dialog chooses the source. tv_select opens a second dialog holding the grid,
        // which is why the latest dialog is fetched again.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        // Two item clicks select two images. The confirm button returns them, and the form adds
        // one child to ll_addiamge per image, hence the count of 2.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        button(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals(2, ((ViewGroup) form.findViewById(R.id.ll_addiamge)).getChildCount());

        // This first submit has a 15-digit account number and is refused with the bank-account
        // toast; the same number with a 16th digit is accepted below.
        click(form, R.id.tv_sure);
        assertEquals("请填写正确的银行账号", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_yingHangNumber)).setText("6225880011223344");
        click(form, R.id.tv_sure);
        waitFor("the answer", () -> "上传成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // The stored row holds fixed values the form sends on this path: SDStar "ktz" and SDLden
        // "2". It also holds the picked coordinates and four verifyInfo entries. There are three
        // uploads, matching the ID photo plus the two licences.
        Map<String, Object> shop = backend.store().find("shop_applies", "user_id", "1");
        assertEquals("小明宠物馆", shop.get("SDName"));
        assertEquals("ktz", shop.get("SDStar"));
        assertEquals("2", shop.get("SDLden"));
        assertEquals("120.16,30.29", shop.get("SDLaLo"));
        assertEquals(4, ((List<?>) shop.get("verifyInfo")).size());
        assertEquals(3, backend.store().uploads.size());

        // the mine tab's shop entry now shows the application under review
        Intent again = fromMineTab("1", R.id.v_pet_zt);
        assertEquals(NewBecomeMasterActivity.class.getName(), again.getComponent().getClassName());
        NewBecomeMasterActivity review = Robolectric.buildActivity(NewBecomeMasterActivity.class, again).setup().get();
        waitFor("the review state", () -> review.findViewById(R.id.tv_zhong).getVisibility() == View.VISIBLE);
        assertEquals("小明宠物馆", text(review.getWindow().getDecorView(), R.id.tv_dianPu));
        assertEquals(View.GONE, review.findViewById(R.id.tv_sure).getVisibility());
    }

    /**
     * Checks only that a NewMasterInfoBean.DataBean comes back for SHOPINFO, not what it holds.
     */
    private static boolean shopInfoSaved() {
        return com.melravel.melravel.util.SharePreferenceUtils.getSharePerfence(
                com.melravel.melravel.app.SharePerferenceKey.SHOPINFO,
                com.melravel.melravel.bean.NewMasterInfoBean.DataBean.class) != null;
    }

    /**
     * Depth-first search that returns root if it is an instance of type. Otherwise it searches
     * each child subtree in index order and returns the first hit; a plain View ends its branch,
     * and null means nothing matched.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Same depth-first walk as find, matching a Button whose text equals label exactly, with no
     * trimming or case folding; null when no button matches.
     */
    static Button button(View root, String label) {
        if (root instanceof Button && label.equals(((Button) root).getText().toString())) return (Button) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void rejectedPersonalApplicantPicksAPlaceAndResubmits() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // User 60's shop entry opens CertificationActivity with action "2". The wait for the
        // earlier applicant's name shows that the rejected application has loaded before its
        // status text is checked.
        Intent intent = fromMineTab("60", R.id.v_pet_zt);
        assertEquals(CertificationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("action"));
        CertificationActivity form = Robolectric.buildActivity(CertificationActivity.class, intent).setup().get();
        View root = form.getWindow().getDecorView();
        waitFor("the application", () -> "周小舟".equals(((EditText) form.findViewById(R.id.name_et)).getText().toString()));
        assertEquals("审核不通过，原因：身份证照片不清晰", text(root, R.id.status));
        // the page adapter's tab inset: this TabLayout has no mTabStrip, so its tabs stay as they are
        TabLayout tabs = new TabLayout(form);
        tabs.addTab(tabs.newTab().setText("基本信息"));
        // There is no assertion here; the step passes as long as setIndicator returns without
        // throwing on this bare layout.
        RzViewPagerAdapter.setIndicator(tabs, 10, 10);

        // Submitting before a place is picked is refused with the locate-first toast, even though
        // the earlier application filled in the other fields.
        click(form, R.id.rz_commit);
        assertEquals("请点击定位按钮选择地址", ShadowToast.getTextOfLatestToast());

        click(form, R.id.img_location);
        pickPlace(form);
        click(form, R.id.is_consent_cb);
        click(form, R.id.rz_commit);
        waitFor("the answer", () -> "上传成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // The row for SDSIID 60 now has the rejection reason cleared to an empty string and SDAddr
        // set to the picked address.
        Map<String, Object> shop = backend.store().find("shop_applies", "SDSIID", "60");
        assertEquals("ktz", shop.get("SDStar"));
        assertEquals("", shop.get("rejection_reason"));
        assertEquals("浙江省杭州市拱墅区湖墅南路1号", shop.get("SDAddr"));
        // the photos already on file are sent back by their keys
        @SuppressWarnings("unchecked")
        Map<String, Object> idCard = (Map<String, Object>) ((List<?>) shop.get("verifyInfo")).get(0);
        assertEquals("idcard_60.png", idCard.get("verifi_key"));
    }

    @Test
    public void approvedShopIsConfirmedAndOpens() {
        signIn("61");
        NewBecomeMasterActivity form = Robolectric.buildActivity(NewBecomeMasterActivity.class,
                new Intent().putExtra("action", "3")).setup().get();
        // User 61's application is approved, so the form shows tv_success and labels tv_edit as
        // the confirm button instead of edit.
        waitFor("the approved state", () -> form.findViewById(R.id.tv_success).getVisibility() == View.VISIBLE);
        assertEquals("确定", text(form.getWindow().getDecorView(), R.id.tv_edit));
        assertEquals("中国银行", text(form.getWindow().getDecorView(), R.id.tv_yingHangAdress));

        // Confirming finishes the activity, creates a shops row for SDSIID 61 and sets that user's
        // shop_id to "61".
        click(form, R.id.tv_edit);
        waitFor("the answer", () -> "店铺确认成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        assertNotNull(backend.store().find("shops", "SDSIID", "61"));
        assertEquals("61", backend.store().find("users", "user_id", "61").get("shop_id"));

        // a shop that is not approved cannot be confirmed: the older personal form shows the rejection
        signIn("60");
        // Built without an intent, this form works from the sign-in just before. It shows user
        // 60's rejection reason and keeps tv_edit as an edit button.
        NewPersonalIdentifyActivity personal = Robolectric.buildActivity(NewPersonalIdentifyActivity.class).setup().get();
        waitFor("the rejection", () -> personal.findViewById(R.id.tv_fail).getVisibility() == View.VISIBLE);
        assertEquals("认证失败，身份证照片不清晰", text(personal.getWindow().getDecorView(), R.id.tv_fail));
        assertEquals("编辑", text(personal.getWindow().getDecorView(), R.id.tv_edit));
    }

    @Test
    public void rulePagesLoadTheAgreements() {
        signIn("2");
        UserStoreRule join = Robolectric.buildActivity(UserStoreRule.class).setup().get();
        // Each page loads its agreement during setup, so the URL is read with no wait. The
        // comparison is exact, so any change to the base address or path breaks it.
        assertEquals("http://api.shop.example/beta/Agreement/Shop",
                shadowOf((WebView) join.findViewById(R.id.webView)).getLastLoadedUrl());
        StoreRule rules = Robolectric.buildActivity(StoreRule.class).setup().get();
        assertEquals("https://api.shop-service.example/beta//Agreement/shops",
                shadowOf((WebView) rules.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("商家守则", ((MyTitleBar) rules.findViewById(R.id.mytitlebar)).getTextMid().getText().toString());
    }

    @Test
    public void upgradeShowsTheRejectedRequestAndNeedsTwoShopPhotos() {
        // Only the setup fromMineTab does for user 4 is needed; its returned intent is ignored,
        // and the upgrade screen is built without one.
        fromMineTab("4", R.id.v_pet_zt);
        UpgradeShopActivity upgrade = Robolectric.buildActivity(UpgradeShopActivity.class).setup().get();
        waitFor("the upgrade state", () -> "不通过，原因：营业执照已过期".equals(text(upgrade.getWindow().getDecorView(), R.id.reason)));
        GridView shopPhotos = (GridView) upgrade.findViewById(R.id.grid2);
        // The rejected request brings back two shop photos in grid2 and one in grid1. Removing one
        // shop photo drops below the required two, so confirm is refused.
        assertEquals(2, shopPhotos.getAdapter().getCount());
        assertEquals(1, ((GridView) upgrade.findViewById(R.id.grid1)).getAdapter().getCount());

        // The delete view comes from a row freshly made by the adapter for position 0, so its
        // click acts on the adapter's data.
        shopPhotos.getAdapter().getView(0, null, shopPhotos).findViewById(R.id.del).performClick();
        click(upgrade, R.id.btn_confirm);
        assertEquals("宠物居住环境/店铺门头照片必须上传两张", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void takingAPhotoNeedsNoLocation() {
        fromMineTab("4", R.id.v_pet_zt);
        grantCameraAndStorage();
        // Forms and their add-photo views pair up by index. Each form must start
        // ACTION_IMAGE_CAPTURE after its add view and the dialog's tv_photo are clicked, and the
        // failure message names the form.
        List<Class<? extends Activity>> forms = java.util.Arrays.asList(UpgradeShopActivity.class, NewBecomeMasterActivity.class, CertificationActivity.class);
        int[] adds = {R.id.add_img_bt1, R.id.iv_yingYeZheng, R.id.show_id_card_img};
        for (int i = 0; i < adds.length; i++) {
            // shop 3's owner upgrades it; user 5, who has no shop, applies for one
            if (i == 1) signIn("5");
            Activity form = open(forms.get(i)).setup().get();
            click(form, adds[i]);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
            // Idling the main looper runs whatever the click posted, so the capture start is
            // queued before nextStarted reads it.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(forms.get(i).getName(), MediaStore.ACTION_IMAGE_CAPTURE, nextStarted().getAction());
        }
    }

    @Test
    public void depositIsPaidThroughThePaymentDialogAndRefundedLater() {
        // shop 3 has never paid: the page offers to pay, through the payment dialog
        Intent intent = fromMineTab("4", R.id.v_common_bzj);
        assertEquals(MarginPayActivity.class.getName(), intent.getComponent().getClassName());
        MarginPayActivity unpaid = Robolectric.buildActivity(MarginPayActivity.class, intent).setup().get();
        // The test reads marginInfo directly to know the load finished. The v_pay image then shows
        // the state: icon one offers payment, icon two a refund.
        waitFor("the deposit", () -> unpaid.marginInfo != null);
        assertEquals(R.mipmap.icon_margin_btn_one, shadowOf(((ImageView) unpaid.findViewById(R.id.v_pay)).getDrawable()).getCreatedFromResId());
        click(unpaid, R.id.v_pay);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ll_weixin));
        // another user's share order 3 (the number margins once took next) is still to pay
        backend.store().find("share_orders", "id", "3").put("state", "1");
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_alipay).performClick();
        Map<String, Object> margin = backend.store().find("margins", "shop_id", "3");
        waitFor("the prepay", () -> !backend.store().where("payments", "order", margin.get("id")).isEmpty());
        assertEquals("the deposit's, paid by shop 3's owner", "4", backend.store().where("payments", "order", margin.get("id")).get(0).get("uid"));
        // The margin row for shop 3 has pay_status 1 once the prepay exists.
        assertEquals(1L, ((Number) margin.get("pay_status")).longValue());

        // shop 1 has paid: the same button asks for the refund
        fromMineTab("2", R.id.v_common_bzj);
        MarginPayActivity paid = Robolectric.buildActivity(MarginPayActivity.class).setup().get();
        waitFor("the deposit", () -> paid.marginInfo != null);
        assertEquals(R.mipmap.icon_margin_btn_two, shadowOf(((ImageView) paid.findViewById(R.id.v_pay)).getDrawable()).getCreatedFromResId());
        click(paid, R.id.v_pay);
        waitFor("the refund", () -> "退款申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3L, ((Number) backend.store().find("margins", "shop_id", "1").get("pay_status")).longValue());

        // an auction bond needs a payment method
        AuctionPayBzjActivity bond = Robolectric.buildActivity(AuctionPayBzjActivity.class,
                new Intent().putExtra("pmid", "1").putExtra("bondPrice", "500")).setup().get();
        // The bond page shows the bondPrice extra as given.
        assertEquals("500", text(bond.getWindow().getDecorView(), R.id.bjz_tv));
        ((android.widget.CheckBox) bond.findViewById(R.id.wx_rb)).setChecked(false);
        // With wx_rb unchecked, paying is refused with the choose-a-method toast.
        click(bond, R.id.pay_tv);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
    }
}
