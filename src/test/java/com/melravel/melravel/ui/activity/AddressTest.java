/*
 * Drives the address screens against the in-process backend and checks the screens and the stored
 * rows. The list screen loads a user's addresses; its add, edit, set-default and delete buttons
 * each open the same form, in a mode chosen by the starting intent, and the form saves through the
 * backend. Rows are built directly from the list's adapter and their buttons are clicked, so a
 * ListView loaded once keeps its first data even after the store changes; checks that need current
 * data open a new list. The map picker is fed location and place-search answers through the SDK's
 * callbacks and returns the chosen place as its result.
 */
package com.melravel.melravel.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address list, adding (with the region wheels), editing, the default, deleting, picking one. */
public class AddressTest extends AppTestBase {

    /**
     * The adapter is only set once the address answer arrives, so callers can read counts and rows
     * as soon as this returns; the screen is reached through lv.getContext().
     */
    private static ListView openList() {
        MyInformMessageAddressActivity list = Robolectric.buildActivity(MyInformMessageAddressActivity.class).setup().get();
        ListView lv = (ListView) list.findViewById(R.id.lv_has_address);
        waitFor("addresses", () -> lv.getAdapter() != null);
        return lv;
    }

    /**
     * A fresh row view with no convert view, built without laying out the list; the tests click
     * its buttons, relying on getView to attach their listeners.
     */
    private static View row(ListView lv, int i) {
        return lv.getAdapter().getView(i, null, lv);
    }

    /**
     * The addresses the backend holds for the user, read from the store to check what the server
     * kept rather than what a screen shows.
     */
    private static List<Map<String, Object>> addressesOf(String uid) {
        return backend.store().where("addresses", "uid", uid);
    }

    private static MyInformationAddAddressActivity openForm(Intent intent) {
        return Robolectric.buildActivity(MyInformationAddAddressActivity.class, intent).setup().get();
    }

    /**
     * Account 3 starts with two addresses: the first is the default, so its selected mark shows,
     * while the second shows the not-selected mark.
     */
    @Test
    public void listAddAndPickAnAddress() {
        signIn("3");
        ListView lv = openList();
        assertEquals(2, lv.getAdapter().getCount());
        View first = row(lv, 0);
        assertEquals("阿福", text(first, R.id.tv_addressname));
        assertEquals("江苏省南京市玄武区 珠江路88号", text(first, R.id.tv_address));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_has_select).getVisibility());
        assertEquals(View.VISIBLE, row(lv, 1).findViewById(R.id.tv_no_select).getVisibility());

        Activity list = (Activity) lv.getContext();
        click(list, R.id.btn_addaddress);
        Intent add = nextStarted();
        assertEquals(MyInformationAddAddressActivity.class.getName(), add.getComponent().getClassName());

        // a wrong phone number is refused on the spot
        MyInformationAddAddressActivity form = openForm(add);
        ((EditText) form.findViewById(R.id.et_name)).setText("李雷");
        ((EditText) form.findViewById(R.id.et_phone)).setText("1380000");
        // A short phone number is refused with a toast before any request, so the store still
        // holds two addresses.
        click(form, R.id.btn_save);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(2, addressesOf("3").size());

        ((EditText) form.findViewById(R.id.et_phone)).setText("13700000007");
        click(form, R.id.ll_diqu);
        // Confirming the region wheels without moving them takes their initial selection, which
        // the area text then shows.
        Dialog wheels = ShadowDialog.getLatestDialog();
        wheels.findViewById(R.id.tv_yes).performClick();
        assertEquals("浙江省杭州市西湖区", ((TextView) form.findViewById(R.id.tv_myinformation_address_area)).getText().toString());
        ((EditText) form.findViewById(R.id.et_address)).setText("学院路28号");
        // the server refuses while it doesn't know the account: the form stays open
        Map<String, Object> user = backend.store().find("users", "user_id", "3");
        // With the user row gone, the backend refuses the add; the row object is kept and put back
        // below.
        backend.store().table("users").remove(user);
        click(form, R.id.btn_save);
        waitFor("refused", () -> "添加失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // The same form is submitted again after the user row is restored; it succeeds, the form
        // finishes, and the store grows to three.
        backend.store().table("users").add(user);
        click(form, R.id.btn_save);
        waitFor("saved", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        assertEquals(3, addressesOf("3").size());

        // the list shows it on return; tapping a row hands it back to the caller
        ListView again = openList();
        assertEquals(3, again.getAdapter().getCount());
        MyInformMessageAddressActivity picker = (MyInformMessageAddressActivity) again.getContext();
        View added = row(again, 2);
        assertEquals("李雷", text(added, R.id.tv_addressname));
        // Selecting a row sets RESULT_OK with its phone, its area joined to the street by one
        // space, and its stored id.
        added.findViewById(R.id.ll_select).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("13700000007", result.getStringExtra("phone"));
        // For example, area 浙江省杭州市西湖区 plus a space plus 学院路28号 gives the "addre" value checked
        // here.
        assertEquals("浙江省杭州市西湖区 学院路28号", result.getStringExtra("addre"));
        // The third stored row is the added one, matching row 2 of the list, so the list follows
        // the store's order.
        assertEquals(addressesOf("3").get(2).get("UAAuID"), result.getStringExtra("aid"));
    }

    @Test
    public void editMakeDefaultAndDeleteActOnTheTappedAddress() {
        // Account 2 has two addresses; row 1 is address 103 and row 0 is address 102, the first
        // default.
        signIn("2");
        ListView lv = openList();
        Activity list = (Activity) lv.getContext();

        // edit: the form is filled from the stored address, the change is saved
        row(lv, 1).findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals("103", edit.getStringExtra("uaid"));
        MyInformationAddAddressActivity form = openForm(edit);
        EditText street = (EditText) form.findViewById(R.id.et_address);
        // The form fetches the address detail after opening, so the fields are only read once the
        // street is filled.
        waitFor("address detail", () -> street.getText().length() > 0);
        assertEquals("王阿姨", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        assertEquals("江苏省南京市鼓楼区", ((TextView) form.findViewById(R.id.tv_myinformation_address_area)).getText().toString());
        street.setText("中山北路18号");
        click(form, R.id.btn_save);
        waitFor("updated", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("中山北路18号", backend.store().find("addresses", "UAAuID", "103").get("UAAddr"));

        // make it the default: the old default gives way
        row(lv, 1).findViewById(R.id.fl_select).performClick();
        form = openForm(shadowOf(list).getNextStartedActivity());
        EditText phone = (EditText) form.findViewById(R.id.et_phone);
        waitFor("address detail", () -> phone.getText().length() > 0);
        assertEquals("设置", ((TextView) form.findViewById(R.id.btn_save)).getText().toString());
        click(form, R.id.btn_save);
        waitFor("default set", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only one default is kept: 103 becomes "1" and the old default 102 becomes "0".
        assertEquals("1", backend.store().find("addresses", "UAAuID", "103").get("UADefa"));
        assertEquals("0", backend.store().find("addresses", "UAAuID", "102").get("UADefa"));

        // delete
        row(lv, 0).findViewById(R.id.tv_sddressdelete).performClick();
        form = openForm(shadowOf(list).getNextStartedActivity());
        EditText phone2 = (EditText) form.findViewById(R.id.et_phone);
        waitFor("address detail", () -> phone2.getText().length() > 0);
        click(form, R.id.btn_save);
        waitFor("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.store().find("addresses", "UAAuID", "102"));
        assertEquals(1, addressesOf("2").size());

        // the last one deleted: the list shows the no-address panel
        ListView one = openList();
        row(one, 0).findViewById(R.id.tv_sddressdelete).performClick();
        form = openForm(shadowOf((Activity) one.getContext()).getNextStartedActivity());
        EditText phone3 = (EditText) form.findViewById(R.id.et_phone);
        waitFor("address detail", () -> phone3.getText().length() > 0);
        click(form, R.id.btn_save);
        // This delete shows the same toast as the last one, so the wait is on the store emptying
        // instead.
        waitFor("deleted", () -> addressesOf("2").isEmpty());
        ListView emptyList = openList();
        assertEquals(0, emptyList.getAdapter().getCount());
        assertEquals(View.VISIBLE, ((Activity) emptyList.getContext()).findViewById(R.id.ll_no_address).getVisibility());

        // an empty form in add mode is refused
        MyInformationAddAddressActivity empty = openForm(new Intent());
        ((EditText) empty.findViewById(R.id.et_phone)).setText("13700000007");
        click(empty, R.id.btn_save);
        // With the other fields empty, the form refuses with a toast before any request, keeps the
        // typed phone and stays open.
        assertEquals("亲，必须全部填写哟~", ShadowToast.getTextOfLatestToast());
        // the form stays open with what was typed
        assertFalse(empty.isFinishing());
        assertTrue(addressesOf("2").isEmpty());
    }

    @Test
    public void pickAPlaceNearTheLocationFix() {
        // The place name given in the extra is shown at once, before any location arrives.
        AddressdingweiActivity map = Robolectric.buildActivity(AddressdingweiActivity.class,
                new Intent().putExtra("aoiname", "西溪湿地")).setup().get();
        assertEquals("西溪湿地", ((TextView) map.findViewById(R.id.tv_location)).getText().toString());

        // The AMap location and place-search services cannot be reached here: the test hands the
        // screen their answers through the SDK's own callbacks.
        AMapLocation fix = new AMapLocation("gps");
        // Error code 0 marks the location as good; the looper is turned afterwards so the screen's
        // handling of it runs.
        fix.setErrorCode(0);
        fix.setLatitude(30.2741);
        fix.setLongitude(120.0637);
        map.onLocationChanged(fix);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        LatLonPoint here = new LatLonPoint(30.2741, 120.0637);
        ArrayList<PoiItem> places = new ArrayList<>();
        places.add(new PoiItem("B0FFF1", here, "西溪湿地公园", "天目山路518号"));
        places.add(new PoiItem("B0FFF2", here, "西溪印象城", "五常大道1号"));
        // The query is built to match the one the screen issues (empty keyword and type, this
        // city, 10 per page, page 0), since an answer for another query leaves the list alone.
        PoiSearch.Query query = new PoiSearch.Query("", "", "上海");
        query.setPageSize(10);
        query.setPageNum(0);
        PoiSearch.SearchBound bound = new PoiSearch.SearchBound(here, 5000, true);

        // a failed search or an answer to another query leaves the list alone (the SDK's own
        // search, started by the fix, may or may not have answered by now)
        ListView list = (ListView) map.findViewById(R.id.mylist);
        // The current adapter is kept to show that the two ignored answers below leave the list as
        // it was.
        ListAdapter before = list.getAdapter();
        // An answer with code 1804 is ignored, and so is an answer with code 1000 for a different
        // query.
        map.onPoiSearched(PoiResult.createPagedResult(query, bound, null, null, 10, 1, places), 1804);
        map.onPoiSearched(PoiResult.createPagedResult(new PoiSearch.Query("医院", "", "杭州"), bound, null, null, 10, 1, places), 1000);
        assertSame(before, list.getAdapter());

        // The matching query with code 1000 fills the list with both places and hides the hint
        // text.
        map.onPoiSearched(PoiResult.createPagedResult(query, bound, null, null, 10, 1, places), 1000);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.GONE, map.findViewById(R.id.tv_tishi).getVisibility());
        // Tapping row 1 returns that place's toString() as "select" with RESULT_OK and finishes
        // the picker.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertEquals(places.get(1).toString(), shadowOf(map).getResultIntent().getStringExtra("select"));
        assertTrue(map.isFinishing());
    }
}
