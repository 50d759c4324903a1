/*
 * Drives MainActivity's mine tab for four users: a signed-out visitor, a plain user, a failed shop
 * applicant and a shop owner. For each it checks the name, level and shop tag shown, and which
 * activity each entry starts with which extras. The tab is opened on a freshly built MainActivity
 * after signIn has set the user. Some entries start their activity only after a shop-state request
 * answers; for these, started() drains the started intents until one of the wanted class appears,
 * while direct entries are read with a single nextStarted.
 */
package com.melravel.melravel.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.CertificationActivity;
import com.melravel.melravel.ui.activity.HelpCenterActivity;
import com.melravel.melravel.ui.activity.LmStoreActivity;
import com.melravel.melravel.ui.activity.MainActivity;
import com.melravel.melravel.ui.activity.MarginPayActivity;
import com.melravel.melravel.ui.activity.MyProductOrderActivity;
import com.melravel.melravel.ui.activity.PetKindActivity;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.junit.Assert.assertEquals;

/** The mine tab's user block and entries. */
public class LmMineFragmentTest extends AppTestBase {

    private static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_mainMine);
        return main;
    }

    /** Waits for the app to start an activity of that class, skipping others, and answers its intent. */
    private static Intent started(Class<?> type) {
        final Intent[] found = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            // Each poll drains every intent queued so far and keeps the last one of the wanted
            // class, so activities started first for other reasons do not end the wait; intents
            // with no component are passed over.
            for (Intent i = nextStarted(); i != null; i = nextStarted()) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void shopOwnerSeesHisBlockAndOpensHisShopAndOrders() {
        signIn("2");
        final MainActivity main = mineTab();
        // The shop tag depends on a request, so its text is awaited before the name and level are
        // read.
        waitFor("shop state", () -> "商家".equals(text(main, R.id.tv_mineStoreTag)));
        assertEquals("暖暖店主", text(main, R.id.tv_mineName));
        assertEquals("V.2", text(main, R.id.tv_shopLevel));

        // the shop entries ask the store for the shop's state first
        click(main, R.id.v_pet_mc);
        Intent shop = started(LmStoreActivity.class);
        assertEquals(1, shop.getIntExtra("flag", -1));

        click(main, R.id.v_order_dfh);
        Intent orders = nextStarted();
        assertEquals(MyProductOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(2, orders.getIntExtra("id", -1));
        click(main, R.id.v_common_about);
        Intent about = nextStarted();
        assertEquals(HelpCenterActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("guanyu", about.getStringExtra("guanyu"));
    }

    @Test
    public void entriesFollowTheSignInAndTheShopsState() {
        // signed out: no request, protected entries ask for log-in, order entries open anyway
        MainActivity out = mineTab();
        assertEquals("未登录", text(out, R.id.tv_mineName));
        assertEquals(View.GONE, out.findViewById(R.id.tv_shopLevel).getVisibility());
        click(out, R.id.v_pet_zt);
        assertEquals(MyLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(out, R.id.v_ltjl);
        assertEquals(MyLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(out, R.id.v_order_dfk);
        assertEquals(1, nextStarted().getIntExtra("id", -1));

        // a plain user has no shop: the shop entry opens certification, the deposit only a toast
        signIn("1");
        final MainActivity plain = mineTab();
        assertEquals("小明", text(plain, R.id.tv_mineName));
        // Waiting for the tag to be hidden lets the shop-state request finish before the shop
        // entries below are tapped.
        waitFor("shop state", () -> plain.findViewById(R.id.tv_mineStoreTag).getVisibility() == View.GONE);
        click(plain, R.id.v_pet_zt);
        assertEquals("1", started(CertificationActivity.class).getStringExtra("action"));
        click(plain, R.id.v_common_bzj);
        waitFor("toast", () -> "尚未开通店铺".equals(ShadowToast.getTextOfLatestToast()));

        // a personal application that failed review goes back to its certification
        String applicant = Store.text(backend.store().find("shop_applies", "SDStar", "wtg").get("user_id"));
        signIn(applicant);
        final MainActivity failed = mineTab();
        waitFor("shop state", () -> "个人".equals(text(failed, R.id.tv_mineStoreTag)));
        click(failed, R.id.v_pet_zt);
        assertEquals("2", started(CertificationActivity.class).getStringExtra("action"));

        // an open shop publishes for its own shop and pays its deposit
        signIn("2");
        MainActivity owner = mineTab();
        click(owner, R.id.v_pet_fb);
        Intent publish = started(PetKindActivity.class);
        assertEquals("1", publish.getStringExtra("qubie"));
        // The expected shopId is the SDSIID of user 2's row in shops, read from the store.
        assertEquals(Store.text(backend.store().find("shops", "user_id", "2").get("SDSIID")), publish.getStringExtra("shopId"));
        click(owner, R.id.v_common_bzj);
        // The intent is not inspected further; reaching MarginPayActivity is the check.
        started(MarginPayActivity.class);
    }
}
