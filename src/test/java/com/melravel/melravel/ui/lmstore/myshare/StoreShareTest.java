/*
 * Checks the shared pets of shop 1 on the share tab of the store page: the status list, showing
 * and deleting a shared pet, publishing one with a photo, editing one, answering a request to
 * return a pet, and the bills. A fresh backend is started before every test, because the tests
 * change the shared data. Lists are read from the share tab's fragment view, which comes into
 * being some time after the page is selected, so every lookup can return null and is polled
 * through waitFor. The pet tab uses the same view ids, so taps are always aimed at the share
 * fragment's view.
 */
package com.melravel.melravel.ui.lmstore.myshare;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.LmStoreActivity;
import com.melravel.melravel.ui.activity.NewSubmitManyPhotoActivity;
import com.melravel.melravel.ui.activity.share.SharePostedActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.melravel.melravel.ui.activity.MyStoreTest.fromMineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store's shared pets: status list, edit form, orders, taking a pet back, bills. */
public class StoreShareTest extends AppTestBase {

    /** The tests add and change shared pets, so each starts from the seeded data. */
    @Before
    public void freshData() throws Exception {
        // Stops the running backend and starts a new one in the shared field, so each test starts
        // from the seeded tables.
        backend.stop();
        backend = Backend.start();
    }

    /** The store page's share tab; its lists show in the tab's content frame. */
    private static LmStoreActivity shareTab() {
        // Opens the store page from the mine tab and then selects page 1 of its ViewPager.
        LmStoreActivity store = Robolectric.buildActivity(LmStoreActivity.class, fromMineTab("2", R.id.v_pet_zt)).setup().get();
        ((ViewPager) store.findViewById(R.id.viewPager)).setCurrentItem(1);
        return store;
    }

    private static ListView list(LmStoreActivity store, int id) {
        // Fragment 1 of the store page is the share tab; its view is null until the fragment is
        // created.
        View share = store.getSupportFragmentManager().getFragments().get(1).getView();
        View v = share == null ? null : share.findViewById(id);
        // A missing fragment view or a missing list gives null rather than throwing, so callers
        // can poll.
        return v == null ? null : ((PullToRefreshListView) v).getRefreshableView();
    }

    /** Taps a button of the share tab (the pet tab has buttons with the same ids). */
    private static void tab(LmStoreActivity store, int id) {
        // Unlike list(), this expects the share fragment's view to exist already.
        store.getSupportFragmentManager().getFragments().get(1).getView().findViewById(id).performClick();
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String status(String id) {
        // String.valueOf lets a numeric or missing status compare as text.
        return String.valueOf(backend.store().find("shares", "id", id).get("status"));
    }

    @Test
    public void ownerPutsASharedPetOnShowAndDeletesIt() {
        LmStoreActivity store = shareTab();
        ListView[] pets = new ListView[1];
        // The count leaves out shop 1's shares whose status is "-1".
        int shown = backend.store().where("shares", r -> "1".equals(r.get("shop_id")) && !"-1".equals(r.get("status"))).size();
        // The list is assigned inside the condition, so it is ready for use once the wait ends.
        waitFor("the shared pets", () -> (pets[0] = list(store, R.id.lv_melravel_list)) != null
                && pets[0].getAdapter() != null && pets[0].getAdapter().getCount() == shown);
        assertEquals("金毛周末陪伴", text(row(pets[0], 0), R.id.tv_topTitle));
        assertEquals("共享中", text(row(pets[0], 1), R.id.tv_upDown));
        // A pet that is being shared out cannot be deleted, so its delete button is hidden.
        assertEquals(View.GONE, row(pets[0], 1).findViewById(R.id.tv_delect).getVisibility());
        assertEquals("已下架", text(row(pets[0], 2), R.id.tv_upDown));

        row(pets[0], 2).findViewById(R.id.tv_toUp).performClick();
        waitFor("on show", () -> "上架成功".equals(ShadowToast.getTextOfLatestToast()));
        // Putting pet 402 on show sets its status to "2".
        assertEquals("2", status("402"));

        row(pets[0], 2).findViewById(R.id.tv_delect).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        waitFor("the deletion", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(shown - 1, pets[0].getAdapter().getCount());
        // Deletion keeps the row and sets its status to "-1", which drops it from the list count.
        assertEquals("-1", status("402"));
    }

    @Test
    public void ownerPublishesANewSharedPet() throws Exception {
        LmStoreActivity store = shareTab();
        // The wait ensures the share fragment's view exists before its button is tapped.
        waitFor("the share tab", () -> list(store, R.id.lv_melravel_list) != null);
        tab(store, R.id.rl_pet);
        SharePostedActivity form = open(SharePostedActivity.class, nextStarted()).setup().get();
        GridView kinds = (GridView) form.findViewById(R.id.pet_class_grid);
        ListView attributes = (ListView) form.findViewById(R.id.pet_attribute_lv);
        // on Robolectric's default screen the form scrolls: every kind and property row is laid out
        waitFor("the kinds", () -> kinds.getChildCount() == 2 && attributes.getChildCount() > 0);
        kinds.getChildAt(1).findViewById(R.id.tag).performClick();
        // Choosing the second kind reloads the breed and fills seven property rows.
        waitFor("the cat's breeds", () -> "英短蓝猫".equals(text(form, R.id.pet_kind)) && attributes.getChildCount() == 7);
        attributes.getChildAt(0).findViewById(R.id.time).performClick();
        // The first property opens a date picker, confirmed with its default date.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();

        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cat.png");
        photo.getParentFile().mkdirs();
        // Writes a real 400 by 300 PNG into the public Pictures directory, so the album picker has
        // a file to offer.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", photo);
        GridView photos = (GridView) form.findViewById(R.id.chongPicture);
        // The first photo cell opens the choice dialog; tv_photo leads to the album picker.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        Intent album = nextStarted();
        NewSubmitManyPhotoActivity picker = open(NewSubmitManyPhotoActivity.class, album).setup().get();
        ((GridView) picker.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        // pickFromAlbum supplies the written file as the album's choice before the picker is
        // confirmed.
        pickFromAlbum(photo);
        click(picker, R.id.tv_sure);
        // The picker's result is handed to the form by hand, because activities built separately
        // do not pass results to each other.
        shadowOf(form).receiveResult(album, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        ((EditText) form.findViewById(R.id.et_title)).setText("英短陪伴一周");
        ((EditText) form.findViewById(R.id.et_describe)).setText("安静亲人");
        ((EditText) form.findViewById(R.id.share_price)).setText("35");
        ((EditText) form.findViewById(R.id.pet_price)).setText("4000");
        click(form, R.id.share_area);
        // Confirms the area dialog with its preset choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        ((TextView) form.findViewById(R.id.share_start_time)).setText("2099-03-01");
        ((TextView) form.findViewById(R.id.share_end_time)).setText("2099-03-31");
        click(form, R.id.yhzt);
        click(form, R.id.tv_sure);
        // The wait ends when the form finishes after a successful publish.
        waitFor("published", form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> added = backend.store().find("shares", "name", "英短陪伴一周");
        // The chosen cat breed is stored with classify_id "51".
        assertEquals("51", added.get("classify_id"));
        assertEquals("35", added.get("price_day"));
        assertEquals("4000", added.get("price_total"));
        // The first image key saved with the share must also be a key of the backend's uploads, so
        // the photo was really uploaded.
        assertTrue(backend.store().uploads.containsKey(((List<?>) added.get("images")).get(0)));
    }

    @Test
    public void editFormLoadsTheSharedPetAndSavesIt() {
        LmStoreActivity store = shareTab();
        ListView[] pets = new ListView[1];
        waitFor("the shared pets", () -> (pets[0] = list(store, R.id.lv_melravel_list)) != null
                && pets[0].getAdapter() != null && pets[0].getAdapter().getCount() > 0);
        row(pets[0], 0).findViewById(R.id.tv_edit).performClick();
        Intent intent = nextStarted();
        assertEquals(SharePostedActivity.class.getName(), intent.getComponent().getClassName());
        // Row 0 is shared pet 403.
        assertEquals("403", intent.getStringExtra("pet_id"));

        SharePostedActivity form = Robolectric.buildActivity(SharePostedActivity.class, intent).setup().get();
        View root = form.getWindow().getDecorView();
        // Waits for both the title and the breed, which arrive from separate loads.
        waitFor("the shared pet and its breed", () -> "金毛周末陪伴".equals(text(root, R.id.et_title)) && "金毛".equals(text(root, R.id.pet_kind)));
        assertEquals("60", text(root, R.id.share_price));
        assertEquals("2600", text(root, R.id.pet_price));
        assertEquals("浙江省杭州市拱墅区", text(root, R.id.share_area));

        ((EditText) form.findViewById(R.id.et_title)).setText("");
        click(form, R.id.tv_sure);
        // An empty title is refused before anything is sent.
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_title)).setText("金毛周末陪伴二");
        ((EditText) form.findViewById(R.id.share_price)).setText("70");
        click(form, R.id.tv_sure);
        waitFor("saved", form::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> saved = backend.store().find("shares", "id", "403");
        assertEquals("金毛周末陪伴二", saved.get("name"));
        assertEquals("70", saved.get("price_day"));
        // The breed was not touched, so its classify_id stays "43".
        assertEquals("43", saved.get("classify_id"));
        // the dates, untouched, are saved as they were (2024-05-01 to 2024-06-01)
        assertEquals("1714521600", saved.get("start_time"));
        assertEquals("1717200000", saved.get("end_time"));
        // every saved property is sent again ("出生日期:2023-06-01|宠物性别:母|") and kept
        assertEquals("[{key=出生日期, value=2023-06-01}, {key=宠物性别, value=母}]", String.valueOf(saved.get("attribute")));
    }

    @Test
    public void ownerTakesBackAPetWhoseReturnWasAskedFor() {
        LmStoreActivity store = shareTab();
        // the tab opens on the shared pets; the orders are one tap away
        waitFor("the shared pets", () -> list(store, R.id.lv_melravel_list) != null
                && list(store, R.id.lv_melravel_list).getAdapter() != null && list(store, R.id.lv_melravel_list).getAdapter().getCount() > 0);
        // rl_order switches the share tab to its order list, which reuses lv_list.
        tab(store, R.id.rl_order);
        ListView[] orders = new ListView[1];
        waitFor("the share orders", () -> (orders[0] = list(store, R.id.lv_list)) != null
                && orders[0].getAdapter() != null
                && orders[0].getAdapter().getCount() == backend.store().where("share_orders", "shop_id", "1").size());
        assertEquals("共享中", text(row(orders[0], 0), R.id.tv_status));
        // Row 1 is waiting for the owner's answer to a return request.
        assertEquals("同意还宠", text(row(orders[0], 1), R.id.tv_play));

        row(orders[0], 1).findViewById(R.id.ll_item).performClick();
        Intent intent = nextStarted();
        // Tapping that row opens the return screen rather than the order detail.
        assertEquals(StoreApplyBackPetActivity.class.getName(), intent.getComponent().getClassName());
        StoreApplyBackPetActivity back = Robolectric.buildActivity(StoreApplyBackPetActivity.class, intent).setup().get();
        View root = back.getWindow().getDecorView();
        waitFor("the order", () -> "柯基陪伴一周".equals(text(root, R.id.tv_petName)));
        assertEquals("小周", text(root, R.id.tv_shop_name));
        // The screen shows the amount the shop expects to receive.
        assertEquals("预计收款：¥150", text(root, R.id.return_the_deposit));
        click(back, R.id.tv_sure);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否同意还宠?", text(confirm.getWindow().getDecorView(), R.id.tv_if));
        confirm.findViewById(R.id.tv_continue).performClick();
        waitFor("the answer", () -> "已同意还宠".equals(ShadowToast.getTextOfLatestToast()));
        // Agreeing sets order SH2024042801 to state "5".
        assertEquals("5", backend.store().find("share_orders", "id", "SH2024042801").get("state"));
        // the pet is still shared out under the other order
        assertEquals("3", status("401"));

        // an order in the middle of its share shows its detail instead
        row(orders[0], 0).findViewById(R.id.ll_item).performClick();
        // The row's tap starts the detail activity, which is built from the started intent.
        StoreShareOrderDetailActivity detail = Robolectric.buildActivity(StoreShareOrderDetailActivity.class, nextStarted()).setup().get();
        waitFor("the detail", () -> "柯基陪伴一周".equals(text(detail.getWindow().getDecorView(), R.id.tv_petName)));

        // the settled order's payment
        tab(store, R.id.rl_record);
        // The record list reuses lv_melravel_list and holds one settled payment.
        ListView[] bills = new ListView[1];
        waitFor("the bills", () -> (bills[0] = list(store, R.id.lv_melravel_list)) != null
                && bills[0].getAdapter() != null && bills[0].getAdapter().getCount() == 1);
        assertEquals("布偶猫体验", text(row(bills[0], 0), R.id.tv_nameList));
        // The money is shown as a plain "76", without a currency sign.
        assertEquals("76", text(row(bills[0], 0), R.id.tv_money));
    }
}
