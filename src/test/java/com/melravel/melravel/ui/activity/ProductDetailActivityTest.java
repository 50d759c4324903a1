/*
 * Opens the pet detail screen for pets in the backend store and checks what it shows. That covers
 * gallery pages and dots, the vaccine, deworming and pedigree sections, the property grid,
 * delivery prices, the shop with its other pets, and comments or paid orders. Favouriting needs a
 * signed-in user and toggles a row in favorites. Contacting the seller opens a private chat and
 * sends a pet card through RongIMClient. Several expected counts are computed from the store
 * rather than fixed, so they follow its contents.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melravel.melravel.R;
import com.melravel.melravel.rongyun.myopinion.CustomMessage;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.util.TimeTransFormUtil;
import com.melravel.melravel.view.MyViewPager;

import backend.Store;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A pet's detail with gallery, sections and comments; favourite; contact the seller. */
public class ProductDetailActivityTest extends AppTestBase {

    /**
     * Builds the detail screen for pid and waits until the name shows or the screen finishes,
     * since finishing is how an unknown pet ends.
     */
    private static ProductDetailActivity open(String pid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("pid", pid);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        waitFor("pet " + pid, () -> text(detail, R.id.pet_name).length() > 0 || detail.isFinishing());
        return detail;
    }

    /**
     * Returns the item count of the RecyclerView with the given id; its adapter must already be
     * set.
     */
    private static int count(ProductDetailActivity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * Reads back the resource id the favourite icon's drawable was made from, which tells its two
     * states apart.
     */
    private static int icon(ProductDetailActivity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsGallerySectionsShopAndComments() {
        ProductDetailActivity detail = open("101");
        assertEquals("纯种柯基幼犬", text(detail, R.id.pet_name));
        assertEquals("¥2800", text(detail, R.id.pet_price));
        assertEquals("15天保障", text(detail, R.id.bz_day));
        assertEquals("浏览量：121", text(detail, R.id.see_num));
        assertEquals(3, ((MyViewPager) detail.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(3, ((LinearLayout) detail.findViewById(R.id.viewpager_point)).getChildCount());
        // vaccines, deworming and the parents have their own sections; the rest is the grid
        assertEquals("卫佳捌", text(detail, R.id.one_ym_name));
        assertEquals("2024-05-22", text(detail, R.id.two_ym_time));
        // The deworming section shows a single entry.
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.qc_ll)).getChildCount());
        assertEquals("CKU-2301", text(detail, R.id.cku_one_et));
        // The second pedigree row is hidden when the pet has only one number.
        assertEquals(View.GONE, detail.findViewById(R.id.cku_two_ll).getVisibility());
        assertEquals(2, count(detail, R.id.property_rv));
        assertEquals("¥80", text(detail, R.id.kd_text));
        // Only express has a price for this pet, so the other delivery row is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ky_text).getVisibility());
        // the shop, its other pets, the comments; no trades yet
        assertEquals("暖暖宠物店", text(detail, R.id.shop_name));
        assertEquals("浙江省杭州市", text(detail, R.id.tv_dianAdress));
        // The shop grid lists every pet of shop 1 except the one on screen, hence one fewer than
        // the store's rows.
        assertEquals(backend.store().where("pets", "SDSDID", "1").size() - 1, count(detail, R.id.shop_pet_grid));
        assertEquals(2, count(detail, R.id.shop_comment_or_pay_rv));
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.shop_comment_or_pay_rv);
        // The first comment is bound by hand so its view can be read without relying on layout;
        // the expected time goes through the same getDate3, so the check does not depend on the
        // time zone.
        RecyclerView.ViewHolder newest = comments.getAdapter().createViewHolder(comments, 0);
        comments.getAdapter().bindViewHolder(newest, 0);
        assertEquals(TimeTransFormUtil.getDate3("1718000000"), text(newest.itemView, R.id.tv_time));
        // Switching to the pay log tab replaces the comments with the pet's paid orders; the
        // expected count skips orders whose pay time is empty or "0".
        click(detail, R.id.rb_pay_log);
        // the paid orders of the pet (an unpaid one has no pay time, or 0)
        assertEquals(backend.store().where("orders", o -> "101".equals(o.get("ODPDID"))
                && !"0".equals(Store.text(o.get("ODPaTi"))) && !Store.text(o.get("ODPaTi")).isEmpty()).size(),
                count(detail, R.id.shop_comment_or_pay_rv));
        assertEquals("立即购买", text(detail, R.id.tv_buy));

        // each visit counts; a sold pet cannot be bought; a pet that is gone closes the page
        assertEquals("浏览量：122", text(open("101"), R.id.see_num));
        assertEquals("已售出", text(open("107"), R.id.tv_buy));
        // Pet 999 is not in the store, so the screen closes itself with a toast.
        ProductDetailActivity gone = open("999");
        assertTrue(gone.isFinishing());
        assertEquals("宠物已下架", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteNeedsSignInAndIsKeptUntilRemoved() {
        ProductDetailActivity anonymous = open("103");
        // Without a sign-in, the tap shows a toast and starts the login screen.
        click(anonymous, R.id.iv_collect);
        assertEquals("您尚未登录", ShadowToast.getTextOfLatestToast());
        assertEquals(MyLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // a quick double tap keeps one favourite
        signIn("1");
        ProductDetailActivity detail = open("103");
        click(detail, R.id.iv_collect);
        click(detail, R.id.iv_collect);
        // Three toasts in all: the login prompt from above plus one answer for each tap, where the
        // second tap is answered as already favourited.
        waitFor("both answers", () -> ShadowToast.shownToastCount() == 3);
        assertTrue(ShadowToast.showedToast("收藏成功"));
        assertTrue(ShadowToast.showedToast("您已经收藏过了"));
        // Two taps still leave a single favorites row for user 1 and pet 103.
        assertEquals(1, backend.store().where("favorites", r -> "1".equals(r.get("uid")) && "103".equals(r.get("pet_id"))).size());

        // the next visit knows it; tapping again removes it
        ProductDetailActivity again = open("103");
        // A fresh screen reads the favourite state and shows the filled icon.
        assertEquals(R.mipmap.iv_collent_yes, icon(again));
        click(again, R.id.iv_collect);
        waitFor("removed", () -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // Removing the favourite turns the icon back and deletes the row.
        assertEquals(R.mipmap.pet_info_conllet, icon(again));
        assertTrue(backend.store().where("favorites", r -> "1".equals(r.get("uid")) && "103".equals(r.get("pet_id"))).isEmpty());
    }

    @Test
    public void contactingTheSellerOpensTheChatWithThePetCard() {
        signIn("1");
        // Connects the chat client as user 1 so the messages sent can be read back below.
        RongIMClient.connect("1", null);
        ProductDetailActivity detail = open("110");
        // The contact button starts a view intent on a conversation URI whose targetId is the shop
        // owner's user id and whose title is the shop name.
        click(detail, R.id.ll_voide);
        Intent chat = nextStarted();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("/conversation/private", chat.getData().getPath());
        assertEquals("2", chat.getData().getQueryParameter("targetId"));
        assertEquals("暖暖宠物店", chat.getData().getQueryParameter("title"));
        final List<Message> sent = new ArrayList<>();
        // Asks for up to ten of the latest messages in the private conversation with user 2; the
        // callback collects them, and waitFor polls until any arrive.
        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, "2", 10,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        sent.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        waitFor("pet card", () -> !sent.isEmpty());
        // The first message is the pet card, carrying pet 110.
        assertEquals("110", ((CustomMessage) sent.get(0).getContent()).getPetID());

        // the shop's owner is told he would chat with himself
        signIn("2");
        click(open("110"), R.id.ll_voide);
        assertEquals("您要跟自己聊天吗？", ShadowToast.getTextOfLatestToast());
    }
}
