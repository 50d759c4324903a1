/*
 * Drives the foster screens against the test backend. The nearby list and its search lead into one
 * home's detail. A passed certification hands off to the home form, whose edit saves back into the
 * store, and a refused certification is sent again after a map pick. Each test signs in as a fixed
 * user id first, because which home, form mode and certification status appear depend on that
 * user.
 */
package com.melravel.melravel.ui.activity.foster;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.FosterCertificationActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Foster homes nearby with search, a home's detail, editing a home, the certification. */
public class FosterTest extends AppTestBase {

    @Before
    public void noCityChosen() {
        // the list follows the last city picked anywhere (a sticky event); these tests use the default
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void nearbyListSearchAndDetail() {
        signIn("1");
        // setup() takes the activity through create, start and resume, so the list's first load
        // starts here.
        FosterListActivity nearby = Robolectric.buildActivity(FosterListActivity.class).setup().get();
        // The pull-to-refresh widget wraps the real ListView, and rows are read through that inner
        // view's adapter.
        ListView homes = ((PullToRefreshListView) nearby.findViewById(R.id.auction_lv)).getRefreshableView();
        // Both homes must be loaded before any row is built, or getView at position 0 would find
        // an empty adapter.
        waitFor("foster homes", () -> homes.getAdapter().getCount() == 2);
        // nearest first from the default place in Shanghai
        View first = homes.getAdapter().getView(0, null, homes);
        assertEquals("花花的温馨寄养家", text(first, R.id.pet_name));
        assertEquals("￥60", text(first, R.id.price_start));
        assertEquals("上海市·上海市", text(first, R.id.address_tv));

        EditText search = (EditText) nearby.findViewById(R.id.et_search);
        search.setText("杭州");
        // Typing alone narrows the list, with no button press, and exactly one home matches this
        // query.
        waitFor("search result", () -> homes.getAdapter().getCount() == 1);
        assertEquals("豆豆之家", text(homes.getAdapter().getView(0, null, homes), R.id.pet_name));
        search.setText("北京");
        // With no match, the wait looks for the empty-state image becoming visible rather than for
        // a row count.
        waitFor("empty result", () -> nearby.findViewById(R.id.no_data_iv).getVisibility() == View.VISIBLE);
        // Pressed with the last query still in the field, the button brings back both homes; the
        // wait also checks visibility, so it cannot pass while the list is still hidden.
        click(nearby, R.id.bt_search);
        waitFor("full list", () -> homes.getAdapter().getCount() == 2
                && homes.getVisibility() == View.VISIBLE);

        homes.getAdapter().getView(0, null, homes).performClick();
        // The row click starts the detail screen, and the home's id travels under the extra key
        // "uerId_id" as spelled.
        Intent started = nextStarted();
        assertEquals("221", started.getStringExtra("uerId_id"));
        FosterDetailActivity detail = Robolectric.buildActivity(FosterDetailActivity.class, started).setup().get();
        waitFor("foster detail", () -> "花花的温馨寄养家".equals(text(detail, R.id.pet_name)));
        assertEquals("上海市浦东新区张杨路500号", text(detail, R.id.tv_address));
        assertEquals("性别：女", text(detail, R.id.tv_sex));
        // Two service entries and one other service match the stored price string checked in the
        // next test: two pairs before the pipe and one after it.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_foster_service)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_foster_other_service)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tag_tv2).getVisibility());
    }

    @Test
    public void certificationLeadsToTheHomeFormWhichLoadsTheHome() {
        // a passed certification goes straight on to the foster home form
        signIn("221");
        // For user 221, whose certification has passed, this screen finishes by itself and starts
        // the next one.
        FosterCertificationActivity passed = Robolectric.buildActivity(FosterCertificationActivity.class,
                new Intent().putExtra("action", "1")).setup().get();
        waitFor("passed", passed::isFinishing);
        Intent form = nextStarted();
        assertEquals(ReleaseFosterActivity.class.getName(), form.getComponent().getClassName());

        // the form is in edit mode with the stored home
        ReleaseFosterActivity edit = Robolectric.buildActivity(ReleaseFosterActivity.class, form).setup().get();
        // The store name filling in shows that the stored home has loaded, and the field checks
        // below depend on that.
        waitFor("stored home", () -> "花花的温馨寄养家".equals(((EditText) edit.findViewById(R.id.et_store_name)).getText().toString()));
        // Edit mode shows the title-bar action and hides the bottom save button; the create-mode
        // form further down is the reverse.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.text_right2).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.tv_save).getVisibility());
        assertTrue(((CheckBox) edit.findViewById(R.id.cb_foster_type_two)).isChecked());
        // 60 and 40 are the values after the first colon and after the pipe in the saved price
        // string below.
        assertEquals("60", ((EditText) edit.findViewById(R.id.et_xxq)).getText().toString());
        assertEquals("40", ((EditText) edit.findViewById(R.id.et_qx)).getText().toString());
        // saved with a new name and the same pictures and prices
        ((EditText) edit.findViewById(R.id.et_store_name)).setText("花花的阳光寄养家");
        // Saving goes through the title-bar action, because tv_save is hidden in edit mode.
        click(edit, R.id.text_right2);
        waitFor("saved", edit::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The image field holds comma-separated keys, so two pieces means both pictures were kept.
        Map<String, Object> home = backend.store().find("foster_shops", "user_id", "221");
        assertEquals("花花的阳光寄养家", home.get("name"));
        assertEquals(2, ((String) home.get("image")).split(",").length);
        // Prices are one string: comma-separated "type:price" pairs, then a pipe, then the other
        // services in the same form.
        assertEquals("小型犬:60,中型犬:90|洗澡:40", home.get("price"));

        // a user without a home gets the empty form, which asks for the shop picture first
        signIn("1");
        // The form is opened with no extras; for user 1, who has no home, it comes up in create
        // mode.
        ReleaseFosterActivity create = Robolectric.buildActivity(ReleaseFosterActivity.class).setup().get();
        waitFor("create mode", () -> create.findViewById(R.id.tv_save).getVisibility() == View.VISIBLE);
        click(create, R.id.tv_save);
        assertEquals("请上传店铺图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedCertificationIsSentAgainForReview() {
        // User 3 has a refused certification, so the form opens already filled with that user's
        // earlier data.
        signIn("3");
        FosterCertificationActivity cert = Robolectric.buildActivity(FosterCertificationActivity.class,
                new Intent().putExtra("action", "1")).setup().get();
        TextView status = (TextView) cert.findViewById(R.id.status);
        waitFor("refused", () -> "审核不通过".equals(status.getText().toString()));
        assertEquals("阿福", ((EditText) cert.findViewById(R.id.name_et)).getText().toString());
        ((CheckBox) cert.findViewById(R.id.is_consent_cb)).setChecked(true);
        // Consent is ticked but no place has been picked yet, so submitting stops at the location
        // toast.
        click(cert, R.id.rz_commit);
        assertEquals("请点击定位按钮选择地址", ShadowToast.getTextOfLatestToast());

        // the user picks the place on the map
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // With both location permissions granted beforehand, the button starts the picker for a
        // result, which the next two steps answer.
        click(cert, R.id.img_location);
        ShadowActivity.IntentForResult pick = shadowOf(cert).getNextStartedActivityForResult();
        // The picker's answer is delivered as RESULT_OK. The address is under the key "adress" as
        // spelled, along with province, city and coordinates.
        shadowOf(cert).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putExtra("adress", "江苏省南京市玄武区中山路18号").putExtra("province", "江苏省").putExtra("city", "南京市")
                .putExtra("longitude", 118.79).putExtra("latitude", 32.06));
        click(cert, R.id.rz_commit);
        waitFor("sent", () -> "上传成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // Status "1" on the stored row marks the certification as waiting for review again.
        Map<String, Object> stored = backend.store().find("foster_certs", "user_id", "3");
        assertEquals("1", stored.get("status"));
        assertEquals("江苏省南京市玄武区中山路18号", stored.get("address"));
        // the pictures already on the server are sent back as their storage keys
        assertEquals("auth/3_idcard.png", stored.get("image1"));
        assertEquals("auth/3_pet2.png", stored.get("image3"));
    }
}
