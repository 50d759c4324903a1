/*
 * Checks the shopping cart for user 1: listing the cart by shop, selecting items, changing a
 * quantity, deleting items and checking out. child() and group() force the expandable list to
 * measure and lay itself out so that row views exist for the test to click. cartNum() reads the
 * stored quantity for one pet, so each action is checked both in the totals on screen and in the
 * backend's cart rows. The test's steps must run in order, since each starts from the selection
 * and edit mode the step before it left.
 */
package com.melravel.melravel.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The cart (list, select, quantity, delete, check out). */
public class ShopCartActivityTest extends AppTestBase {

    /** The view of item child of group in the cart's list, laid out as the user sees it. */
    private static View child(ExpandableListView list, int group, int child) {
        // The packed child position is turned into the flat position that the list's child views
        // are indexed by.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // A list with no size has no child views, so it is measured exactly at 1080 by 4000 and
        // laid out before a row is fetched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Child views are numbered from the first visible row, so that offset is taken off the
        // flat position.
        return list.getChildAt(flat - list.getFirstVisiblePosition());
    }

    private static View group(ExpandableListView list, int group) {
        // Fetching the group's first child forces the layout a group header needs; the group must
        // have at least one child.
        child(list, group, 0);
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        return list.getChildAt(flat - list.getFirstVisiblePosition());
    }

    private static String cartNum(String user, String pet) {
        for (java.util.Map<String, Object> r : backend.store().where("cart", "user_id", user)) {
            // Returns the quantity as a string, or null when the user has no row for that pet.
            if (pet.equals(String.valueOf(r.get("pet_id")))) return String.valueOf(r.get("num"));
        }
        return null;
    }

    @Test
    public void listsSelectsChangesDeletesAndChecksOut() {
        signIn("1");
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        final ExpandableListView list = (ExpandableListView) cart.findViewById(R.id.exListView);
        waitFor("cart", () -> list.getExpandableListAdapter() != null);
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        // The title counts items, not shops: one corgi, one golden retriever and two cats make 4
        // across 3 shops.
        assertEquals("购物车(4)", ((TextView) cart.findViewById(R.id.title)).getText().toString());

        // nothing chosen yet
        click(cart, R.id.tv_go_to_pay);
        assertEquals("请选择要支付的商品", ShadowToast.getTextOfLatestToast());

        // choose all: 2800 + 2200 + 2 x 1500
        click(cart, R.id.all_chekbox);
        // Selecting everything sums price times quantity: 2800 + 2200 + 2 x 1500 = 8000.
        assertEquals("￥8000.0", ((TextView) cart.findViewById(R.id.tv_total_price)).getText().toString());
        assertEquals("去支付(4)", ((TextView) cart.findViewById(R.id.tv_go_to_pay)).getText().toString());

        // the blue cat (third shop) down to one in its shop's edit mode: stored, and the total follows
        group(list, 2).findViewById(R.id.tv_store_edtor).performClick();
        child(list, 2, 0).findViewById(R.id.tv_reduce).performClick();
        final TextView total = (TextView) cart.findViewById(R.id.tv_total_price);
        waitFor("the new total", () -> !"￥8000.0".equals(total.getText().toString()));
        // One cat fewer removes 1500: 8000 - 1500 = 6500, and the store now holds 1 for pet 102.
        assertEquals("￥6500.0", total.getText().toString());
        assertEquals("1", cartNum("1", "102"));

        // delete the chosen corgi and golden retriever: unchoose the cat, then delete after asking
        child(list, 2, 0).findViewById(R.id.check_box).performClick();
        // The subtitle toggles edit mode for the whole cart, which shows the delete button.
        click(cart, R.id.subtitle);
        click(cart, R.id.tv_delete);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the two deletions only the cat's shop is left, and the cat's quantity of 1 is
        // unchanged.
        waitFor("delete", () -> list.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals(1, backend.store().where("cart", "user_id", "1").size());
        assertEquals("1", cartNum("1", "102"));

        // check out the cat
        click(cart, R.id.subtitle);
        child(list, 0, 0).findViewById(R.id.check_box).performClick();
        // Taking the next started Intent empties the queue, so the one read below is the order
        // form's.
        nextStarted();
        click(cart, R.id.tv_go_to_pay);
        Intent order = nextStarted();
        assertEquals(NewSubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        // The checked-out cat's id 102 is passed under both "pid" and "newpid".
        assertEquals("102", order.getStringExtra("pid"));
        assertEquals("102", order.getStringExtra("newpid"));
    }
}
