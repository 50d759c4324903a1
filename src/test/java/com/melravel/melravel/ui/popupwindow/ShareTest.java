package com.melravel.melravel.ui.popupwindow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.PopupWindow;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.YGroupBuyListBean;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.MainActivity;
import com.melravel.melravel.ui.activity.PaySucActivity;
import com.melravel.melravel.ui.activity.WBShareActivity;
import com.melravel.melravel.ui.myevents.GroupBuyEvent;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.ui.myevents.WebViewRefreshBean;
import com.melravel.melravel.ui.myevents.ZmEvent;
import com.melravel.melravel.view.MyPopWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a page or a picture to a platform through the share sheets. */
public class ShareTest extends AppTestBase {

    /** What the share sheets tell their screens. */
    public static class Reports {
        final List<String> seen = new ArrayList<>();
        Object goods;

        @Subscribe
        public void on(PayEvents e) {
            seen.add("pay:" + e.getMsg());
        }

        @Subscribe
        public void on(ZmEvent e) {
            seen.add("zan:" + e.getMessage());
        }

        @Subscribe
        public void on(WebViewRefreshBean e) {
            seen.add("web:" + e.getType());
        }

        @Subscribe
        public void on(GroupBuyEvent e) {
            goods = e.getGoodsBean();
        }
    }

    private final Reports reports = new Reports();

    @Before
    public void listen() {
        EventBus.getDefault().register(reports);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(reports);
    }

    static PopupWindow sheet() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a button of the share sheet on show. */
    static void tap(int id) {
        // The sheet is drawn (attached) before the user can tap it; ButterKnife's click guard
        // re-arms itself through the tapped view's message queue.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow sheet = sheet();
        assertTrue(sheet.isShowing());
        sheet.getContentView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPageIsSharedAsAPictureOrALinkToThePlatformTheUserPicks() {
        // The mine tab shares the app's link.
        MainActivity main = open(MainActivity.class, new Intent().putExtra("id", 4)).setup().get();
        click(main, R.id.iv_share);
        tap(R.id.tv_QQ);
        assertEquals("QQ 分享成功啦", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet().isShowing());

        // A pet's page shares a picture of itself; "copy" picks no platform, so nothing is shared.
        Bitmap page = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        new ShareFromBottomPopup(main, page).showPopupWindow();
        tap(R.id.tv_Copy);
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(sheet().isShowing());
        new ShareFromBottomPopup(main, page).showPopupWindow();
        tap(R.id.tv_QQzone);
        assertEquals("QQ空间 分享成功啦", ShadowToast.getTextOfLatestToast());

        // The paid order's card, shared to WeChat, earns the scratch card (reported to its screen).
        PaySucActivity paid = open(PaySucActivity.class, new Intent()
                .putExtra("order", "2023100100001").putExtra("petName", "纯种柯基幼犬")
                .putExtra("petUrl", "http://img-cdn.example/pet/101.png")).setup().get();
        click(paid, R.id.share_get_gl_tv);
        tap(R.id.tv_WeChat);
        assertEquals("微信 分享成功啦", ShadowToast.getTextOfLatestToast());
        assertEquals("[pay:pay_share]", reports.seen.toString());
    }

    @Test
    public void eachSheetReportsAFinishedShareToItsScreen() {
        Activity host = open(PaySucActivity.class).setup().get();
        new ShareCodePopup(host, "MZ8888").showPopupWindow();
        tap(R.id.tv_wx);
        new ShareZanFromBottomPopup(host, 3, "http://img-cdn.example/zan/1.png", "6").showPopupWindow();
        tap(R.id.tv_pyq);
        new ShareZanFromBottomPopup(host, "http://img-cdn.example/zan/1.png", "6").showPopupWindow();
        tap(R.id.tv_wb);
        new ShareZanFromTopPopup(host, 5).showPopupWindow();
        tap(R.id.tv_wx);
        new ShareFromBottomPopupThree(host).showPopupWindow();
        tap(R.id.tv_Moments);
        assertEquals("[pay:code_share, zan:3, pay:zan_share, pay:zan_share, zan:5, web:1]", reports.seen.toString());
        // Closing the sheet shares nothing.
        new ShareZanFromTopPopup(host, 6).showPopupWindow();
        tap(R.id.tv_dismiss);
        assertFalse(sheet().isShowing());
        assertEquals(6, reports.seen.size());

        // A group buy's help card is shared as a picture, then the card closes.
        YGroupBuyListBean.DataBean.GoodsBean goods = new YGroupBuyListBean.DataBean.GoodsBean();
        goods.setName("柯基拼团");
        MyPopWindow card = new MyPopWindow(host);
        card.showPopupWindow(host.getWindow().getDecorView(), goods);
        card.getContentView().findViewById(R.id.tv_group_share).performClick();
        tap(R.id.tv_WeChat);
        assertSame(goods, reports.goods);
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(card.isShowing());

        // The weibo app comes back to its callback screen, which just closes.
        assertTrue(open(WBShareActivity.class).setup().get().isFinishing());
    }
}
