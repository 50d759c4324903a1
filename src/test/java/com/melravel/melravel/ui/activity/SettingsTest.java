/*
 * Checks the settings screen's cache clearing and update check, and the pages that only show a web
 * address under a title. title() reads the title bar's middle text, and loaded() asks the web
 * view's shadow for the last address it loaded; fetch() then downloads that address to check the
 * page's content. The update check is run twice, once before and once after the test changes the
 * published version in the backend's store, to cover both the update dialog and the already-latest
 * toast.
 */
package com.melravel.melravel.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.widget.MyTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Clearing the cache, the update check, the help and rule pages. */
public class SettingsTest extends AppTestBase {

    private static String title(Activity a) {
        // MyTitleBar holds the page title in the text view that getTextMid() returns.
        return ((MyTitleBar) a.findViewById(R.id.mytitlebar)).getTextMid().getText().toString();
    }

    private static String loaded(Activity a) {
        // The shadow records the address passed to the web view, so a page can be checked without
        // rendering it.
        return shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** What the page's address answers, as the web view would fetch it. */
    private static String fetch(String url) throws Exception {
        // The address is trimmed before it is opened; the stream is read in 4096-byte chunks until
        // read() returns no more bytes, then decoded as UTF-8.
        try (InputStream in = new URL(url.trim()).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void clearTheCacheAndCheckForAnUpdate() throws Exception {
        signIn("1");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A 4096-byte file in the cache folder makes sure there is some cache for the dialog to
        // report and delete.
        File cached = new File(settings.getCacheDir(), "picture.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        click(settings, R.id.tv_cleancache);
        Dialog clean = ShadowDialog.getLatestDialog();
        String size = ((TextView) clean.findViewById(R.id.tv_cash)).getText().toString();
        // Only the prefix and the KB unit are checked, since the exact size depends on whatever
        // else is in the cache.
        assertTrue(size, size.startsWith("清除缓存") && size.endsWith("KB"));
        // The confirm button is found by its text, which must be exactly "确定".
        find(clean.getWindow().getDecorView(), TextView.class, "确定").performClick();
        assertFalse(cached.exists());
        assertFalse(clean.isShowing());

        // the stand-in publishes a newer version than the installed one: the optional update dialog
        click(settings, R.id.tv_update);
        // The update answer arrives asynchronously; a dialog other than the clean-cache one shows
        // it has arrived.
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != clean);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("1. 新增刮刮卡活动\n2. 修复已知问题", ((TextView) update.findViewById(R.id.tv_content)).getText().toString());
        update.findViewById(R.id.cancel_bt).performClick();
        assertFalse(update.isShowing());

        // nothing newer than the installed version
        backend.store().table("app_versions").get(0).put("version", 0L);
        click(settings, R.id.tv_update);
        waitFor("answer", () -> "此版本已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // No new dialog may open; the latest one is still the dismissed update dialog.
        assertEquals(update, ShadowDialog.getLatestDialog());
    }

    @Test
    public void helpAndRulePagesLoadTheirPagesUnderTheirTitles() throws Exception {
        signIn("1");
        // Each row holds the activity, its Intent, the expected title, the exact address loaded,
        // and a phrase the fetched page must contain.
        Object[][] pages = {
                {HelpCenterActivity.class, new Intent().putExtra("guanyu", "guanyu"), "关于我们", "https://api.shop.example/beta//Agreement/about", "致力于让每一只宠物"},
                {HelpCenterActivity.class, new Intent(), "解决问题", "https://api.shop.example/beta//User/Help", "如何退款"},
                {LmHelpCenterActivity.class, new Intent(), "帮助中心", "https://api.app.example/beta/Agreement/help", "售后等问题"},
                {LmMineFixGradeActivity.class, new Intent(), "等级规则", "http://api.app.example/beta/Agreement/rules_level", "成长值"},
                {LmMineFixIdentifyActivity.class, new Intent(), "认证规则", "http://api.app.example/beta/Agreement/rules_auth", "营业执照"},
                {LmPetRule.class, new Intent(), "乐邻网交易规则", "http://api.shop-backend.example/beta/Agreement/trade_rule", "禁止线下交易"},
                {FaBuFuRule.class, new Intent(), "示例平台发布须知", "http://api.sample-app.example/beta/Agreement/Release", "实拍"},
                {HuoFaRule.class, new Intent(), "宠物发布须知", "https://api.app.example/beta/Agreement/Release", "实拍"},
        };
        for (Object[] p : pages) {
            @SuppressWarnings("unchecked")
            Activity page = Robolectric.buildActivity((Class<? extends Activity>) p[0], (Intent) p[1]).setup().get();
            assertEquals(p[2], title(page));
            // The address is compared character for character, including the doubled slashes in
            // the first two rows.
            assertEquals(p[3], loaded(page));
            String html = fetch(loaded(page));
            assertTrue(html, html.contains((String) p[4]));
        }

        // a page handed over by its caller, with or without an address
        Activity process = Robolectric.buildActivity(PurchaseProcessActivity.class, new Intent()
                .putExtra("h5", "http://api.shop.example/beta/Agreement/trade_rule").putExtra("title", "交易流程")).setup().get();
        assertEquals("交易流程", title(process));
        // When a caller passes an address and a title, the empty-page view stays hidden; with no
        // address, it is shown.
        assertEquals(View.GONE, process.findViewById(R.id.zanwuxiaoxi).getVisibility());
        RecommendWebView none = Robolectric.buildActivity(RecommendWebView.class).setup().get();
        assertEquals(View.VISIBLE, none.findViewById(R.id.zanwuxiaoxi).getVisibility());

        // the recommended page's script opens a pet ("goods") or a service
        RecommendWebView recommend = Robolectric.buildActivity(RecommendWebView.class, new Intent()
                .putExtra("h5", "http://api.shop.example/beta/Agreement/trade_rule")).setup().get();
        // The page's script reaches the app through a JavaScript interface registered as "app".
        Object bridge = shadowOf((WebView) recommend.findViewById(R.id.webView)).getJavascriptInterface("app");
        Method openApp = bridge.getClass().getMethod("openApp", String.class);
        // setAccessible lets the reflective call go through even if the bridge's class is not
        // public.
        openApp.setAccessible(true);
        openApp.invoke(bridge, "{\"pid\":\"101\",\"appUrl\":\"goods\"}");
        Intent pet = shadowOf(recommend).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), pet.getComponent().getClassName());
        assertEquals("101", pet.getStringExtra("pid"));
        // An appUrl of "goods" opens the product screen with the pid and an empty TAG, while
        // "serve" sets TAG to "Service".
        assertEquals("", pet.getStringExtra("TAG"));
        openApp.invoke(bridge, "{\"pid\":\"7\",\"appUrl\":\"serve\"}");
        assertEquals("Service", shadowOf(recommend).getNextStartedActivity().getStringExtra("TAG"));
    }
}
