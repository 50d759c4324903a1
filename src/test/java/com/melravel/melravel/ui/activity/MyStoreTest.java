/*
 * Drives the store owner's screens through Robolectric against the test backend, checking both the
 * widgets and the rows in backend.store(). fromMineTab signs a user in and drains intents that
 * were already started. It then opens MainActivity, taps the mine tab and one of its entries, and
 * returns the first intent started after that. Each test calls it first, so that the signed-in
 * user and the shop read are in place, and then builds the screen under test itself. The NoPlace
 * shadow makes every Geocoder name lookup come back empty, and only the test whose @Config names
 * it uses it.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.lmstore.PetListingTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** My store, reached from the mine tab; its header, profile and the edit of its info. */
public class MyStoreTest extends AppTestBase {

    /** Signs the user in and taps an entry of the mine tab, which reads the shop (Home/applyShop) first. */
    public static Intent fromMineTab(String userId, int entry) {
        // Signing in comes first, so the mine tab reads this user's shop.
        signIn(userId);
        // Drains the intents queued by sign-in or earlier screens until nextStarted gives null, so
        // the intent returned below is the one the tap caused.
        while (nextStarted() != null) {
            // screens opened before this one
        }
        // setup() takes MainActivity through create, start and resume, so its views exist before
        // the clicks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_mainMine);
        click(main, entry);
        // A one-element array lets the lambda below hand the intent out, because a lambda can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the first non-null intent, which is the screen
        // opened once the shop answer has been read.
        waitFor("the mine tab's answer", () -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /**
     * User "2" with entry v_pet_zt should land on LmStoreActivity, and that same intent is passed
     * on, so the store screen sees whatever extras the mine tab put in.
     */
    @Test
    public void ownerOpensHisStoreWithItsPetsAndProfile() {
        Intent intent = fromMineTab("2", R.id.v_pet_zt);
        assertEquals(LmStoreActivity.class.getName(), intent.getComponent().getClassName());
        LmStoreActivity store = Robolectric.buildActivity(LmStoreActivity.class, intent).setup().get();

        // The pull-to-refresh wrapper holds the real ListView; its adapter shows up only after the
        // answer, hence the null check before getCount in the wait.
        ListView pets = ((PullToRefreshListView) store.findViewById(R.id.lv_melravel_list)).getRefreshableView();
        // The expected count comes from PetListingTest.listings("1"), so it follows the fixture's
        // pets for shop "1" rather than a fixed number.
        waitFor("the shop's pets", () -> pets.getAdapter() != null && pets.getAdapter().getCount() == PetListingTest.listings("1"));
        // getView(0, null, pets) inflates a fresh row for the first item, so its texts can be read
        // without a layout pass.
        assertEquals("纯种柯基幼犬", text(pets.getAdapter().getView(0, null, pets), R.id.tv_topTitle));
        assertEquals("已上架", text(pets.getAdapter().getView(0, null, pets), R.id.tv_upDown));

        ((ViewPager) store.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Pager item 2 holds the profile; the wait is on the shop name because that text is set
        // only when the profile data arrives, and the other fields are read after it.
        waitFor("the shop's profile", () -> "暖暖宠物店".equals(text(store.getWindow().getDecorView(), R.id.tv_dianMing1)));
        View profile = store.getWindow().getDecorView();
        assertEquals("商家", text(profile, R.id.tv_mineStoreTag));
        assertEquals("13800000002", text(profile, R.id.tv_phone));
        assertEquals("周一至周六", text(profile, R.id.tv_workDay));
        assertEquals("9:00至18:00", text(profile, R.id.tv_workTime));
    }

    @Test
    public void ownerEditsTheStoreInfoAndAWrongPhoneIsRefused() {
        // The returned intent is not used; the call is there for signing in user "3" and the shop
        // read it triggers.
        fromMineTab("3", R.id.v_pet_zt);
        // The edit screen is built by hand with the "huofu" extra set to "2", the shop whose rows
        // are checked at the end.
        Intent intent = new Intent().putExtra("huofu", "2");
        NewStoreFuFixActivity fix = Robolectric.buildActivity(NewStoreFuFixActivity.class, intent).setup().get();
        EditText name = (EditText) fix.findViewById(R.id.et_dianName);
        EditText phone = (EditText) fix.findViewById(R.id.et_phone1);
        // The name field is filled from the backend, so the wait on it marks the form as loaded.
        waitFor("the shop's info", () -> "阿福犬舍".equals(name.getText().toString()));
        assertEquals("周一至周日", text(fix.getWindow().getDecorView(), R.id.tv_workDay));

        // A seven-digit phone is refused by a toast right on the click, so the assertion after it
        // needs no wait.
        phone.setText("1380000");
        click(fix, R.id.tv_sure);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        name.setText("阿福宠物生活馆");
        phone.setText("13900000003");
        ((EditText) fix.findViewById(R.id.et_miaoShu)).setText("洗护寄养，一站服务。");
        click(fix, R.id.tv_sure);
        // The wait below polls this same map object until SDPhon shows the new number.
        Map<String, Object> shop = backend.store().find("shop_info", "SDSIID", "2");
        waitFor("the saved info", () -> "13900000003".equals(shop.get("SDPhon")));
        assertEquals("洗护寄养，一站服务。", shop.get("SDBrie"));
        // the name is the one the shop lists show
        assertEquals("阿福宠物生活馆", backend.store().find("shops", "SDSIID", "2").get("SDName"));
    }

    /**
     * User "2" owns a pet shop, whose header shows tv_requstAnother; tapping it turns the
     * shop_info row for SDSIID "1" into shop_type "3".
     */
    @Test
    public void headerOfTheOlderStoreHomeFollowsTheShopKind() {
        fromMineTab("2", R.id.v_pet_zt);
        NewMyStoreActivity home = Robolectric.buildActivity(NewMyStoreActivity.class).setup().get();
        // The null check comes first, so text is read only once the header view exists.
        waitFor("the pet shop header", () -> home.findViewById(R.id.tv_dianMing) != null
                && "暖暖宠物店".equals(text(home.getWindow().getDecorView(), R.id.tv_dianMing)));
        View root = home.getWindow().getDecorView();
        assertEquals("商家", text(root, R.id.tv_shangJia));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_requstAnother).getVisibility());

        click(home, R.id.tv_requstAnother);
        waitFor("the answer", () -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", backend.store().find("shop_info", "SDSIID", "1").get("shop_type"));

        // a service shop shows its services
        fromMineTab("3", R.id.v_pet_zt);
        NewMyStoreActivity service = Robolectric.buildActivity(NewMyStoreActivity.class).setup().get();
        // The expected count is the number of services rows for shop_id "2", turned into a string
        // to compare with the TextView.
        String services = String.valueOf(backend.store().where("services", "shop_id", "2").size());
        // The wait also requires a non-empty name, so the name assertion below does not run before
        // the header is filled.
        waitFor("the service count", () -> service.findViewById(R.id.tv_fuWuNumber) != null
                && services.equals(text(service.getWindow().getDecorView(), R.id.tv_fuWuNumber))
                && !text(service.getWindow().getDecorView(), R.id.tv_dianMing).isEmpty());
        assertEquals(backend.store().find("shops", "SDSIID", "2").get("SDName"), text(service.getWindow().getDecorView(), R.id.tv_dianMing));
        assertNotNull(service.findViewById(R.id.rl_yanZheng));
    }

    /** A geocoder that finds no place for any address. */
    @Implements(Geocoder.class)
    public static class NoPlace {
        /**
         * Returning an empty list means no lookup ever finds a place, so the profile save meets
         * the case where an address has no location.
         */
        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            return new ArrayList<>();
        }
    }

    @Test
    public void shopAnsweringAfterTheUserSwitchedAwayOrLeft() throws Exception {
        fromMineTab("2", R.id.v_pet_zt);
        // Declared outside the locked block, so the same screen can be brought back once the
        // answers are settled.
        ActivityController<NewMyStoreActivity> away;
        synchronized (backend.store()) {
            // the shop answers only after one store screen went to the background and another closed
            away = open(NewMyStoreActivity.class).setup().pause().stop();
            // This second screen is destroyed before the shop answers, so its answer arrives for
            // an activity that no longer exists.
            Robolectric.buildActivity(NewMyStoreActivity.class).setup().pause().stop().destroy();
        }
        // Runs after the lock is released, so the answers reach one stopped screen and one
        // destroyed screen.
        settleRequests();
        // Restarting the stopped screen must leave a fragment in fl_content even though its answer
        // came while it was in the background.
        away.start().resume();
        assertNotNull(away.get().getSupportFragmentManager().findFragmentById(R.id.fl_content));
    }

    @Test
    @Config(shadows = NoPlace.class)
    public void shopProfilePageShowsTheOwnerAndNeedsAnIntro() {
        // User "2" owns shop "1", whose profile fixture fills the fields read below.
        fromMineTab("2", R.id.v_pet_zt);
        ShopInfoActivity info = Robolectric.buildActivity(ShopInfoActivity.class).setup().get();
        EditText address = (EditText) info.findViewById(R.id.address_et);
        waitFor("the profile", () -> "浙江省杭州市西湖区文三路100号".equals(address.getText().toString()));
        View root = info.getWindow().getDecorView();
        assertEquals("姓名：李暖暖", text(root, R.id.user_name));
        assertEquals("支付宝账号：13800000002", text(root, R.id.zfb_id));
        assertEquals("专注纯种犬繁育十年，疫苗齐全，签协议保健康。", text(root, R.id.content_et));

        ((EditText) info.findViewById(R.id.content_et)).setText("");
        // An empty intro is refused with a toast on the click itself, before any save.
        click(info, R.id.text_right2);
        assertEquals("请输入简介", ShadowToast.getTextOfLatestToast());

        // an address the geocoder finds no place for is still saved
        ((EditText) info.findViewById(R.id.content_et)).setText("纯种犬繁育");
        click(info, R.id.text_right2);
        // isFinishing turning true marks a completed save, after which shop "1" holds the new
        // SDBrie.
        waitFor("the save", info::isFinishing);
        assertEquals("纯种犬繁育", backend.store().find("shop_info", "SDSIID", "1").get("SDBrie"));
    }
}
