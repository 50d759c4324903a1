/*
 * Robolectric tests for the member centre web pages, the invite code screen and the scratch card
 * shown after a paid order is shared. Web pages are checked by reading the URL the WebView last
 * loaded and fetching it directly over HTTP, rather than rendering it. The scratch-card flow runs
 * share button, share popup, channel tap, a 600 ms looper idle, then the card popup. The backend's
 * scratches table is checked so that each order yields at most one row.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.widget.MyTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Member centre and coupons, the invite code, the scratch card after sharing a paid order. */
public class MemberTest extends AppTestBase {

    /**
     * Reads the whole body into memory in 4 KB chunks, stops when read returns -1 at end of
     * stream, and decodes the bytes as UTF-8.
     */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The shadow returns only the newest PopupWindow, so callers must read it right after the
     * action that opened it.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The text under the scratch card's coat. */
    private static String prize(PopupWindow ggl) throws Exception {
        // The card view is the first child of the fl_ggl_card frame. Its prize text sits in a
        // private field named result, read by reflection, so renaming that field breaks this
        // helper.
        View card = ((FrameLayout) ggl.getContentView().findViewById(R.id.fl_ggl_card)).getChildAt(0);
        Field result = card.getClass().getDeclaredField("result");
        result.setAccessible(true);
        return (String) result.get(card);
    }

    @Test
    public void memberCentreAndCouponPages() throws Exception {
        signIn("1");
        MemberCenterActivity coupons = Robolectric.buildActivity(MemberCenterActivity.class,
                new Intent().putExtra("youhuiquan", "1")).setup().get();
        // The youhuiquan extra switches the title and the loaded page to the coupon list.
        assertEquals("优惠券", ((MyTitleBar) coupons.findViewById(R.id.mytitlebar)).getTextMid().getText().toString());
        String url = shadowOf((WebView) coupons.findViewById(R.id.webView)).getLastLoadedUrl();
        // The doubled slash between base URL and path is part of the expected value.
        assertEquals("https://api.shop.example/beta//Coupon/GetList?uid=1", url);
        String page = fetch(url);
        // The page must list two coupon titles and leave out a third.
        assertTrue(page, page.contains("新人专享券") && page.contains("宠物用品满减券"));
        assertFalse(page.contains("店主回馈券"));

        // Without the extra, the same activity loads the member page for the signed-in uid.
        MemberCenterActivity member = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        String memberUrl = shadowOf((WebView) member.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("https://api.shop.example/beta//User/User/Member?uid=1", memberUrl);
        String memberPage = fetch(memberUrl);
        assertTrue(memberPage, memberPage.contains("小明") && memberPage.contains("可用优惠券：2张"));
    }

    @Test
    public void inviteCodeAndTheUsersWhoJoinedWithIt() {
        signIn("1");
        CodeActivity code = Robolectric.buildActivity(CodeActivity.class).setup().get();
        TextView codeText = (TextView) code.findViewById(R.id.code_tv);
        waitFor("invite code", () -> codeText.length() > 0);
        // The code is shown with a space after each character, including the last.
        assertEquals("M X 8 K 2 Q ", codeText.getText().toString());
        ListView joined = (ListView) code.findViewById(R.id.code_lv);
        // Two users joined with user 1's code.
        assertEquals(2, joined.getAdapter().getCount());
        View first = joined.getAdapter().getView(0, null, joined);
        // Searches the drawn row for the joined user's name, wherever the layout puts it.
        assertTrue(find(first, "暖暖店主"));

        // a user without a code gets one, and nobody has joined yet
        signIn("2");
        CodeActivity fresh = Robolectric.buildActivity(CodeActivity.class).setup().get();
        View none = fresh.findViewById(R.id.no_data_tv);
        TextView freshCode = (TextView) fresh.findViewById(R.id.code_tv);
        // User 2 has no code yet, so one is created. Both the code and the empty-list label appear
        // asynchronously.
        waitFor("a new code and no users", () -> freshCode.length() > 0 && none.getVisibility() == View.VISIBLE);
        String made = String.valueOf(backend.store().find("invite_codes", "user_id", "2").get("code"));
        // The regex puts a space after every character, so a code ABC would read "A B C ",
        // matching how the screen spaces it.
        assertEquals(made.replaceAll("(.)", "$1 "), freshCode.getText().toString());
        // The new code differs from user 1's code.
        assertNotEquals("MX8K2Q", made);
    }

    /**
     * Depth-first search of a view tree for a TextView whose text equals the string exactly.
     */
    private static boolean find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (find(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void sharingAPaidOrderGivesOneScratchCard() throws Exception {
        signIn("1");
        // Order ...02 is the paid one in the backend data; ...01, used below, is not paid.
        Intent paid = new Intent().putExtra("order", "20240602100002").putExtra("petName", "柯基").putExtra("petUrl", "http://img-cdn.example/pet/101.png");
        PaySucActivity done = Robolectric.buildActivity(PaySucActivity.class, paid).setup().get();

        // Opens the share popup; tapping a channel in it leads to the scratch card.
        click(done, R.id.share_get_gl_tv);
        latestPopup().getContentView().findViewById(R.id.tv_WeChat).performClick();
        // Advances the main looper 600 ms of fake time, so work posted with a delay up to that
        // long runs and the card popup opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        PopupWindow ggl = latestPopup();
        assertTrue(ggl.isShowing());
        // The prize is drawn on the server. The test waits first for a stored scratch row, then
        // for the card to receive its text.
        waitFor("prize", () -> !backend.store().table("scratches").isEmpty());
        waitFor("prize shown", () -> {
            try {
                return !prize(ggl).isEmpty();
            } catch (Exception e) {
                // The lambda cannot throw checked exceptions, so a reflection failure becomes an
                // assertion error.
                throw new AssertionError(e);
            }
        });
        assertEquals("恭喜获得5元无门槛优惠券", prize(ggl));
        // The stored scratch is tied to the shared order number.
        assertEquals("20240602100002", backend.store().table("scratches").get(0).get("order"));
        ggl.getContentView().findViewById(R.id.iv_ggl_close).performClick();
        assertFalse(ggl.isShowing());

        // sharing the same order again: the backend's message, no second card
        click(done, R.id.share_get_gl_tv);
        // Another share channel for the same order still runs into the one-card-per-order rule.
        latestPopup().getContentView().findViewById(R.id.tv_QQ).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        PopupWindow second = latestPopup();
        waitFor("refused", () -> "该订单已刮过奖了".equals(ShadowToast.getTextOfLatestToast()));
        // The newest popup is not showing, so no second card stayed open.
        assertFalse(second.isShowing());
        assertEquals(1, backend.store().table("scratches").size());

        // an order not paid gives no card
        PaySucActivity unpaid = Robolectric.buildActivity(PaySucActivity.class, new Intent(paid).putExtra("order", "20240601100001")).setup().get();
        click(unpaid, R.id.share_get_gl_tv);
        latestPopup().getContentView().findViewById(R.id.tv_WeChat).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor("refused", () -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // The refused order adds no scratch row.
        assertEquals(1, backend.store().table("scratches").size());
    }
}
