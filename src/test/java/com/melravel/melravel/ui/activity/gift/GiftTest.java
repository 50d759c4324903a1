/*
 * Walks the gift flow, with no user until the buy step. The gift list opens one gift's info page.
 * Buying first leads to log-in and then, once signed in, to an order screen whose submission
 * stores an order that carries the gift id. The banner on the still-open list opens the rule page.
 * A second test opens the info page with an unknown pid and expects it to close with a toast.
 */
package com.melravel.melravel.ui.activity.gift;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.NewSubmitOrderActivity;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Give a gift: the gift list, a gift's info page, the rule page. */
public class GiftTest extends AppTestBase {

    @Test
    public void listInfoAndRulePage() {
        // No one is signed in, which the first buy press later relies on to reach the log-in
        // screen.
        GiveGiftActivity gifts = Robolectric.buildActivity(GiveGiftActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) gifts.findViewById(R.id.pet_rv);
        waitFor("gift list", () -> grid.getAdapter().getItemCount() == 3);
        // A holder of view type 0 is created and bound to position 0 by hand, which gives a bound
        // row without a layout pass.
        GiveGiftAdapter.ViewHolder row = (GiveGiftAdapter.ViewHolder) grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(row, 0);
        assertEquals("赠送进口狗粮一袋 + 牵引绳", row.giftContent.getText().toString());
        // the row's click target is its rl_petitem
        row.itemView.performClick();
        Intent started = nextStarted();
        assertEquals(GiveGiftInfoActivity.class.getName(), started.getComponent().getClassName());

        GiveGiftInfoActivity info = Robolectric.buildActivity(GiveGiftInfoActivity.class, started).setup().get();
        waitFor("gift info", () -> "纯种柯基幼犬".equals(text(info, R.id.pet_name)));
        assertEquals("¥2800", text(info, R.id.pet_price));
        assertEquals("浏览量：37", text(info, R.id.see_num));
        assertEquals("暖暖宠物店", text(info, R.id.shop_name));
        // vaccine and deworming entries get their own rows; the rest stays in the property list
        assertEquals(1, ((LinearLayout) info.findViewById(R.id.ym_ll)).getChildCount());
        assertEquals(1, ((RecyclerView) info.findViewById(R.id.property_rv)).getAdapter().getItemCount());
        assertEquals("80", text(info, R.id.kd_text));
        assertEquals(View.GONE, info.findViewById(R.id.ky_text).getVisibility());

        // buying needs a log-in; signed in, the order screen gets the pet and the gift
        click(info, R.id.tv_buy);
        assertEquals(MyLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        signIn("1");
        click(info, R.id.tv_buy);
        Intent order = nextStarted();
        assertEquals(NewSubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        // The pet reaches the order screen as the composed string 101-0-0, and the gift as its own
        // extra.
        assertEquals("101-0-0", order.getStringExtra("pid"));
        assertEquals("1", order.getStringExtra("gift_id"));
        // the order submitted there keeps the gift
        NewSubmitOrderActivity submit = open(NewSubmitOrderActivity.class, order).setup().get();
        waitFor("order preview", () -> "纯种柯基幼犬".equals(text(submit, R.id.product_name)));
        ((ListView) submit.findViewById(R.id.lv_listmethod)).performItemClick(null, 0, 0);
        click(submit, R.id.submitOrder);
        // The order is looked up by gift_id, so this passes only if the gift survived from the
        // intent into the stored order.
        waitFor("gift order", () -> !backend.store().where("orders", "gift_id", "1").isEmpty());

        // The gift list from the start of the test is still alive, so its banner can be clicked
        // after the other screens.
        click(gifts, R.id.share_banner);
        Intent rules = nextStarted();
        assertEquals(GiftDetailsActivity.class.getName(), rules.getComponent().getClassName());
        GiftDetailsActivity rulePage = Robolectric.buildActivity(GiftDetailsActivity.class, rules).setup().get();
        click(rulePage, R.id.img_left);
        assertEquals(true, rulePage.isFinishing());
    }

    @Test
    public void anUnknownGiftIsShownAsTakenDown() {
        // No gift in the store has pid 99.
        GiveGiftInfoActivity info = Robolectric.buildActivity(GiveGiftInfoActivity.class,
                new Intent().putExtra("pid", "99")).setup().get();
        waitFor("closed", info::isFinishing);
        assertEquals("宠物已下架", ShadowToast.getTextOfLatestToast());
    }
}
