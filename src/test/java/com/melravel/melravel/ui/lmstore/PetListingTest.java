/*
 * Checks the pet listings of the shop owned by user 2: the list on the store page, shelving and
 * unshelving, deletion, the edit and publish forms, and the breed picker. The expected counts come
 * from the backend store, read before each wait, so they follow the seeded data. Active listings
 * sit in the "pets" table and listings taken off sale in "store_pets"; a PDStat of "0" marks one
 * as deleted. The form tests start the next activity from the intent the previous screen started,
 * and fill and submit it the way a user would. Results that depend on a backend answer are waited
 * for; checks made before anything is sent are asserted right away.
 */
package com.melravel.melravel.ui.lmstore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.LmStoreActivity;
import com.melravel.melravel.ui.activity.NewHuoFaBuActivity;
import com.melravel.melravel.ui.activity.NewHuoListStateActivity;
import com.melravel.melravel.ui.activity.NewHuoSubClassifyActivity;
import com.melravel.melravel.ui.activity.PetKindActivity;
import com.melravel.melravel.ui.activity.PetPostedActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import static com.melravel.melravel.ui.activity.MyStoreTest.fromMineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop's pet listings: list, shelve, unshelve, delete, edit and publish forms. */
public class PetListingTest extends AppTestBase {

    /**
     * The listings sit in the pull-to-refresh view lv_melravel_list, the same id on the store page
     * and on the store home's state list.
     */
    private static ListView petList(Activity activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.lv_melravel_list)).getRefreshableView();
    }

    /** A shop's listings that its owner sees: on sale, taken off, barred (not deleted). */
    public static int listings(String sid) {
        // Adds every row of "pets" for the shop to the "store_pets" rows whose PDStat is not "0".
        // String.valueOf lets numeric values and nulls compare as text, so a missing PDStat
        // becomes "null" and still counts. With 2 rows in pets and 3 in store_pets, one of them at
        // "0", the result is 4.
        return backend.store().where("pets", "SDSDID", sid).size() + backend.store().where("store_pets",
                r -> sid.equals(String.valueOf(r.get("SDSDID"))) && !"0".equals(String.valueOf(r.get("PDStat")))).size();
    }

    @Test
    public void ownerShelvesUnshelvesAndDeletesHisPets() {
        // fromMineTab returns the intent that the given entry of the mine tab starts; v_pet_zt
        // leads to the store page.
        LmStoreActivity store = Robolectric.buildActivity(LmStoreActivity.class, fromMineTab("2", R.id.v_pet_zt)).setup().get();
        ListView pets = petList(store);
        // The expected count is taken before the wait, while nothing has changed yet.
        int listed = listings("1");
        waitFor("the shop's pets", () -> pets.getAdapter() != null && pets.getAdapter().getCount() == listed);
        assertEquals("萨摩耶妹妹", text(pets.getAdapter().getView(1, null, pets), R.id.tv_topTitle));
        assertEquals("已下架", text(pets.getAdapter().getView(1, null, pets), R.id.tv_upDown));
        assertEquals("图片与描述不符", text(pets.getAdapter().getView(2, null, pets), R.id.tv_refuseReason));

        // Row 1 is off sale, so it offers tv_toUp; putting it back on sale stores PDStat "2" for
        // pet 601.
        pets.getAdapter().getView(1, null, pets).findViewById(R.id.tv_toUp).performClick();
        waitFor("back on sale", () -> "已上架".equals(text(pets.getAdapter().getView(1, null, pets), R.id.tv_upDown)));
        assertEquals("2", backend.store().find("pets", "PDAuID", "601").get("PDStat"));

        pets.getAdapter().getView(0, null, pets).findViewById(R.id.tv_toDown).performClick();
        // Unshelving moves pet 101 from "pets" to "store_pets", so the wait polls for the row's
        // arrival in the second table.
        waitFor("off sale", () -> backend.store().find("store_pets", "PDAuID", "101") != null);
        assertEquals(null, backend.store().find("pets", "PDAuID", "101"));

        // Row 2 is the barred listing; deleting it goes through a confirmation dialog first.
        pets.getAdapter().getView(2, null, pets).findViewById(R.id.tv_delect).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确认删除？", ((TextView) confirm.findViewById(R.id.tv_if)).getText().toString());
        confirm.findViewById(R.id.tv_continue).performClick();
        waitFor("the deletion", () -> pets.getAdapter().getCount() == listed - 1);
        // The deleted row stays in the table with PDStat "0", which listings() leaves out, so the
        // list shrinks by one.
        assertEquals("0", backend.store().find("store_pets", "PDAuID", "602").get("PDStat"));

        // the store home's list reads the same listings again
        NewHuoListStateActivity state = Robolectric.buildActivity(NewHuoListStateActivity.class).setup().get();
        ListView again = petList(state);
        waitFor("the listings", () -> again.getAdapter().getCount() == listed - 1);
        // each row shows when it was listed, the seeded ones too
        for (int i = 0; i < listed - 1; i++) {
            assertTrue(text(again.getAdapter().getView(i, null, again), R.id.tv_year).length() > 0);
        }
    }

    @Test
    public void editFormLoadsTheListingWithItsBreedAndProperties() {
        LmStoreActivity store = Robolectric.buildActivity(LmStoreActivity.class, fromMineTab("2", R.id.v_pet_zt)).setup().get();
        ListView pets = petList(store);
        waitFor("the shop's pets", () -> pets.getAdapter() != null && pets.getAdapter().getCount() > 0);
        // Row 0 is pet 101, which is still on sale after the unshelve test's data is reset.
        pets.getAdapter().getView(0, null, pets).findViewById(R.id.tv_edit).performClick();
        Intent intent = nextStarted();
        assertEquals(PetPostedActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("pet_id"));

        PetPostedActivity edit = Robolectric.buildActivity(PetPostedActivity.class, intent).setup().get();
        View root = edit.getWindow().getDecorView();
        // The breed name loads after the form opens, so it is awaited before the other fields are
        // read.
        waitFor("the breed", () -> "柯基".equals(text(root, R.id.pet_kind)));
        assertEquals("纯种柯基幼犬", text(root, R.id.et_title));
        assertEquals("三个月柯基，双血统，已打两针疫苗。", text(root, R.id.et_describe));
        waitFor("the sale area", () -> "全国".equals(text(root, R.id.pay_address)));
        // dog properties less the vaccine and worming ones
        assertEquals(5, ((ListView) edit.findViewById(R.id.pet_attribute_lv)).getAdapter().getCount());
    }

    @Test
    public void editingAVideoListingWithoutANewVideoKeepsItsVideo() {
        signIn("2");
        // The stored row is changed in place so that the backend serves pet 108 as a video listing
        // with both a cover and a video key. The key list is wrapped in a new ArrayList so the
        // stored value can be changed later.
        Map<String, Object> pet = backend.store().find("pets", "PDAuID", "108");
        pet.put("sub_class", "61");
        pet.put("top_class", "6");
        pet.put("media_type", "2");
        pet.put("cove_keys", new ArrayList<>(Arrays.asList("pet_108.png", "pet_108.mp4")));
        // The distribution prices are borrowed from pet 101's extra row.
        pet.put("dist_prices", backend.store().find("pet_extra", "PDAuID", "101").get("dist_prices"));
        PetPostedActivity edit = Robolectric.buildActivity(PetPostedActivity.class,
                new Intent().putExtra("isUpdate", true).putExtra("pet_id", "108")).setup().get();
        waitFor("the breed", () -> "虎皮鹦鹉".equals(text(edit, R.id.pet_kind)));
        ((EditText) edit.findViewById(R.id.et_title)).setText("鹦鹉视频");
        ((CompoundButton) edit.findViewById(R.id.is_agree)).setChecked(true);
        click(edit, R.id.tv_sure);
        waitFor("the edit saved", () -> edit.isFinishing());
        // The checks read the same map that find returned, so they see what the save wrote into
        // the store.
        assertEquals("鹦鹉视频", pet.get("PDTitl"));
        // Both keys survive although no new video was picked.
        assertEquals(Arrays.asList("pet_108.png", "pet_108.mp4"), pet.get("cove_keys"));
    }

    @Test
    public void newListingFormOffersCategoriesBreedsAndNeedsACover() {
        LmStoreActivity store = Robolectric.buildActivity(LmStoreActivity.class, fromMineTab("2", R.id.v_pet_zt)).setup().get();
        click(store, R.id.rl_pet);
        Intent intent = nextStarted();
        // The publish form is opened with qubie "1".
        assertEquals("1", intent.getStringExtra("qubie"));
        NewHuoFaBuActivity form = Robolectric.buildActivity(NewHuoFaBuActivity.class, intent).setup().get();
        GridView classes = (GridView) form.findViewById(R.id.ClassifyGrid);
        // The form offers six categories once they have loaded.
        waitFor("the categories", () -> classes.getAdapter() != null && classes.getAdapter().getCount() == 6);
        waitFor("the first breed", () -> "泰迪".equals(text(form.getWindow().getDecorView(), R.id.tv_subClassifyName)));

        ((EditText) form.findViewById(R.id.et_title)).setText("泰迪宝宝");
        click(form, R.id.tv_sure);
        // Submitting without a cover is refused with a toast before anything is sent, so no wait
        // is needed.
        assertEquals("请上传封面图或者视频", ShadowToast.getTextOfLatestToast());

        click(form, R.id.ll_classifyType1);
        // The category row opens the breed picker for a result, so its intent is read from the
        // result queue.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // The first category shown has id "4".
        assertEquals("4", pick.getStringExtra("classifyId"));
        NewHuoSubClassifyActivity breeds = Robolectric.buildActivity(NewHuoSubClassifyActivity.class, pick).setup().get();
        ListView list = (ListView) breeds.findViewById(R.id.lv_list);
        waitFor("the breeds", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        click(breeds, R.id.tv_classifySure);
        // Confirming with nothing picked and nothing typed is refused with a toast.
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        // Picking row 1 returns right away, with no confirm press: the picker sets its result and
        // finishes.
        list.performItemClick(null, 1, 1);
        assertEquals("柯基", shadowOf(breeds).getResultIntent().getStringExtra("subName"));
        assertEquals("42", shadowOf(breeds).getResultIntent().getStringExtra("subId"));
        assertTrue(breeds.isFinishing());
    }

    @Test
    public void aCategoryWithoutListedBreedsKeepsItsPickerOpenOnConfirm() {
        // Category "88" has no breeds, so the picker opens with an empty list.
        NewHuoSubClassifyActivity breeds = Robolectric.buildActivity(NewHuoSubClassifyActivity.class,
                new Intent().putExtra("classifyId", "88")).setup().get();
        ListView list = (ListView) breeds.findViewById(R.id.lv_list);
        waitFor("the breeds", () -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());
        ((EditText) breeds.findViewById(R.id.et_subClassify)).setText("小香猪");
        click(breeds, R.id.tv_classifySure);
        // A typed breed alone does not close the picker.
        assertFalse(breeds.isFinishing());
    }

    @Test
    public void publishingFromTheMineTabStartsWithThePetKind() {
        Intent intent = fromMineTab("2", R.id.v_pet_fb);
        // The publish entry of the mine tab goes to the pet kind grid first, not to the form.
        assertEquals(PetKindActivity.class.getName(), intent.getComponent().getClassName());
        PetKindActivity kinds = Robolectric.buildActivity(PetKindActivity.class, intent).setup().get();
        GridView grid = (GridView) kinds.findViewById(R.id.gv_petKind);
        waitFor("the kinds", () -> grid.getAdapter().getCount() == 6);
        // The second kind has class id "5"; the shop id "1" is passed along with it.
        grid.performItemClick(null, 1, 1);
        Intent next = nextStarted();
        assertEquals("5", next.getStringExtra("classId"));
        assertEquals("1", next.getStringExtra("shopId"));

        PetPostedActivity form = Robolectric.buildActivity(PetPostedActivity.class, next).setup().get();
        waitFor("the first breed", () -> "英短蓝猫".equals(text(form.getWindow().getDecorView(), R.id.pet_kind)));
        // cat properties less the vaccine and worming ones
        assertEquals(5, ((ListView) form.findViewById(R.id.pet_attribute_lv)).getAdapter().getCount());
        click(form, R.id.tv_sure);
        // Without a title the form refuses to submit and names the missing title first.
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
    }
}
