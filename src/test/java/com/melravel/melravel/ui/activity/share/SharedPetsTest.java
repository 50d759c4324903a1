/*
 * Exercises shared pets against the test backend. A pet on the list opens its detail, the chat
 * intent hands off to the order screen, and committing there stores an order and opens the pay
 * dialog. From the user's order tabs, a running share is returned and a finished one gets a
 * comment. Other tests pin the refusals (a busy pet, dates outside the sharing time, returning a
 * finished share) and holder reuse in the grid layout. They also cover a detail page that meets an
 * earlier sticky event, a report still pending when the page is destroyed, and a month-long
 * countdown.
 */
package com.melravel.melravel.ui.activity.share;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.MyShareOrderActivity;
import com.melravel.melravel.ui.activity.ShareActivity;
import com.melravel.melravel.ui.myevents.ShareEvent;
import com.melravel.melravel.ui.widget.MyTitleBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared pets: list, detail, commit an order, my share orders, detail, apply to return, comment. */
public class SharedPetsTest extends AppTestBase {

    @Before
    public void noCityChosen() {
        // the list follows the last city picked anywhere (a sticky event); these tests use the default
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Opens an order detail from the given intent and returns it only once the pet name is filled,
     * so callers assert on a loaded page.
     */
    private static ShareOrderDetailActivity openOrder(Intent intent) {
        ShareOrderDetailActivity order = Robolectric.buildActivity(ShareOrderDetailActivity.class, intent).setup().get();
        waitFor("order detail", () -> !text(order, R.id.tv_petName).isEmpty());
        return order;
    }

    @Test
    public void listDetailAndCommitAnOrder() {
        signIn("1");
        ShareActivity shares = Robolectric.buildActivity(ShareActivity.class).setup().get();
        RecyclerView list = (RecyclerView) shares.findViewById(R.id.share_rv);
        // The expected count comes from the backend's shares table (rows with status 2 or 3), so
        // the test follows the fixture data rather than a fixed number.
        int offered = (int) backend.store().table("shares").stream().filter(s -> "2".equals(s.get("status")) || "3".equals(s.get("status"))).count();
        waitFor("shared pets", () -> list.getAdapter().getItemCount() == offered);
        // nearest first from the default place: those in Hangzhou, then the one in Nanjing
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        // Binding the last position gives the farthest pet in nearest-first order.
        list.getAdapter().bindViewHolder(row, offered - 1);
        assertEquals("金毛妹妹共享", text(row.itemView, R.id.tv_name));
        // The click goes to rl_petitem inside the row, not to the row itself.
        row.itemView.findViewById(R.id.rl_petitem).performClick();
        Intent started = nextStarted();
        assertEquals("2", started.getStringExtra("pid"));

        ShareDetailActivity detail = Robolectric.buildActivity(ShareDetailActivity.class, started).setup().get();
        // The detail builds its content in a fragment inside flayout, so the wait needs both the
        // fragment and its inflated view.
        waitFor("share detail", () -> detail.getSupportFragmentManager().findFragmentById(R.id.flayout) != null
                && detail.getSupportFragmentManager().findFragmentById(R.id.flayout).getView() != null);
        assertEquals("我要共享", text(detail, R.id.tv_buy));
        // contacting the owner opens the chat, whose "share now" leads to the order screen
        click(detail, R.id.tv_buy);
        Intent chat = nextStarted();
        // Its newpid and petSex extras are what the order screen is opened with below, in place of
        // going through the chat screen.
        assertTrue(chat.getBooleanExtra("isShare", false));
        assertEquals("2", chat.getStringExtra("petNum"));

        ShareOrderCommitActivity commit = Robolectric.buildActivity(ShareOrderCommitActivity.class,
                new Intent().putExtra("pid", chat.getStringExtra("newpid")).putExtra("sex", chat.getStringExtra("petSex"))).setup().get();
        waitFor("pre-order", () -> "金毛妹妹共享".equals(text(commit, R.id.share_pet_name)));
        assertEquals("共享主人：阿福犬舍", text(commit, R.id.share_man));
        assertEquals("阿福犬舍", text(commit, R.id.share_user_value));
        click(commit, R.id.share_order_commit);
        assertEquals("请填写共享时间", ShadowToast.getTextOfLatestToast());
        ((TextView) commit.findViewById(R.id.share_start_time)).setText("2099年03月01日");
        ((TextView) commit.findViewById(R.id.share_end_time)).setText("2099年03月07日");
        // The size before the commit lets the wait spot the one new row, which is then taken as
        // the last in the table.
        int before = backend.store().table("share_orders").size();
        click(commit, R.id.share_order_commit);
        waitFor("order stored", () -> backend.store().table("share_orders").size() == before + 1);
        List<Map<String, Object>> orders = backend.store().table("share_orders");
        Map<String, Object> order = orders.get(orders.size() - 1);
        // A freshly committed order has state "1", which the order page later shows as awaiting
        // payment.
        assertEquals("1", order.get("state"));
        assertEquals("2", order.get("pet_id"));

        // the pay dialog; Alipay does not pay here, and the user lands on the unpaid order
        waitFor("pay dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_alipay) != null);
        // The dialog counts as ready only once it is showing and its pay option is inflated, so
        // both are checked before the click.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_alipay).performClick();
        waitFor("the payment check", () -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one payments row for this order id shows the pay attempt was recorded even
        // though the check answered unpaid.
        assertEquals(1, backend.store().where("payments", "order", order.get("id")).size());
        Intent unpaid = nextStarted();
        // The next screen gets the same order id under orders_id, and openOrder builds the order
        // page from that intent.
        assertEquals(order.get("id"), unpaid.getStringExtra("orders_id"));
        ShareOrderDetailActivity orderPage = openOrder(unpaid);
        assertEquals("待付款", text(orderPage, R.id.tv_state1));
        // 2099-03-01 to 2099-03-07 counts both ends: 7 − 1 + 1 = 7 days.
        assertEquals("共享时间：7天", text(orderPage, R.id.share_time));
        assertEquals("共享时间：2099年03月01日  至  2099年03月07日", text(orderPage, R.id.tv_shareTime));
        assertEquals("共享消费：¥280", text(orderPage, R.id.expected_consumption));
    }

    @Test
    public void aGridHolderLastShowingTheBannerShowsAndOpensAPet() {
        ShareActivity shares = Robolectric.buildActivity(ShareActivity.class).setup().get();
        RecyclerView list = (RecyclerView) shares.findViewById(R.id.share_rv);
        waitFor("shared pets", () -> list.getAdapter().getItemCount() > 0);
        // After the switch, a single holder of view type 1 is bound to position 0 and then to 1,
        // as a recycled holder would be. bottom_li must be visible after the second bind, and the
        // picture must still open the detail.
        click(shares, R.id.display_switch);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 1);
        list.getAdapter().bindViewHolder(holder, 0);
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.bottom_li).getVisibility());
        holder.itemView.findViewById(R.id.share_pet_iv).performClick();
        assertEquals(ShareDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void detailAfterAnEarlierShareKeepsItsPageAndOutlivesALateReport() throws Exception {
        signIn("1");
        // the share tapped on an earlier detail page stays posted
        EventBus.getDefault().postSticky(new ShareEvent("1"));
        // The controller is kept, rather than only the activity, so the test can pause, stop and
        // destroy the page later.
        ActivityController<ShareDetailActivity> detail = open(ShareDetailActivity.class, new Intent().putExtra("pid", "2")).setup();
        FragmentManager fm = detail.get().getSupportFragmentManager();
        waitFor("share detail", () -> fm.findFragmentById(R.id.flayout) != null && fm.findFragmentById(R.id.flayout).getView() != null);
        // it is not replayed into the page before the page is laid out (the failed screenshot is logged)
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(l -> l.type == Log.ERROR));
        // the page's view goes and comes back while the page lives on
        Fragment page = fm.findFragmentById(R.id.flayout);
        // Detach and attach with commitNow tear down the fragment's view and rebuild it at once
        // while the fragment instance stays; the title must be filled on the new view.
        fm.beginTransaction().detach(page).commitNow();
        fm.beginTransaction().attach(page).commitNow();
        assertEquals("金毛妹妹共享", text(detail.get(), R.id.pet_title));
        // the user leaves before the report check answers
        synchronized (backend.store()) {
            // While the store's monitor is held, any backend code that synchronizes on the same
            // object cannot answer the report until the page is destroyed.
            click(detail.get(), R.id.ll_report);
            detail.pause().stop().destroy();
        }
        // The pending answer then arrives at a destroyed page; the test passes if that raises no
        // failure.
        settleRequests();
    }

    @Test
    public void myOrdersReturnAndComment() throws Exception {
        // A 1200×900 RGB PNG goes into the shared pictures folder, so a real image file exists
        // when the album is used later.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        ImageIO.write(new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "golden.png"));
        signIn("1");
        MyShareOrderActivity mine = Robolectric.buildActivity(MyShareOrderActivity.class).setup().get();
        // A one-element array holds the found fragment, because the lambda can only capture
        // effectively final locals.
        final Fragment[] all = new Fragment[1];
        waitFor("all orders", () -> {
            for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
                // Tab fragments are told apart by their "i" argument. "0" is the all-orders tab,
                // and it counts only once its view exists, since list() reads that view.
                if ("0".equals(f.getArguments().getString("i")) && f.getView() != null) all[0] = f;
            }
            return all[0] != null && list(all[0]).getAdapter().getCount() >= 2;
        });
        ListView rows = list(all[0]);
        View sharing = null;
        View finished = null;
        // Rows are matched by text instead of position. A finished row needs both the pet name and
        // the ended status, because the same pet has a running order too.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if ("布偶猫共享中".equals(text(row, R.id.FWFDNa))) sharing = row;
            if ("金毛妹妹共享".equals(text(row, R.id.FWFDNa)) && "共享结束".equals(text(row, R.id.tv_status))) finished = row;
        }
        assertEquals("申请还宠", text(sharing, R.id.tv_play));

        // the running share: detail, then apply to return the pet
        sharing.findViewById(R.id.ll_item).performClick();
        ShareOrderDetailActivity running = openOrder(nextStarted());
        assertEquals("申请还宠", text(running, R.id.share_order_commit));
        click(running, R.id.share_order_commit);
        ApplyBackPetActivity back = Robolectric.buildActivity(ApplyBackPetActivity.class, nextStarted()).setup().get();
        waitFor("return form", () -> "布偶猫共享中".equals(text(back, R.id.tv_petName)));
        click(back, R.id.tv_sure);
        // The button text changing marks the request as done, and order 1's state becomes "4" in
        // the store.
        waitFor("applied", () -> "等待主人确定中".equals(text(back, R.id.tv_sure)));
        assertEquals("正常还宠", text(back, R.id.reason_txt));
        assertEquals("4", backend.store().find("share_orders", "id", "1").get("state"));
        // the return tab now holds it
        ((android.support.v4.view.ViewPager) mine.findViewById(R.id.viewpager_order)).setCurrentItem(4);
        // Page 4 of the order pager is the return tab, which must now hold exactly the one order
        // just sent back.
        waitFor("return tab", () -> {
            for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
                if ("4".equals(f.getArguments().getString("i")) && f.getView() != null) {
                    return list(f).getAdapter().getCount() == 1;
                }
            }
            return false;
        });

        // the finished share: comment on the owner; the form checks its fields first
        finished.findViewById(R.id.tv_play).performClick();
        Intent commentIntent = nextStarted();
        assertEquals("1", commentIntent.getStringExtra("type"));
        ShareOrderCommentActivity comment = Robolectric.buildActivity(ShareOrderCommentActivity.class, commentIntent).setup().get();
        waitFor("owner", () -> "阿福犬舍".equals(text(comment, R.id.name)));
        // The send action sits in the custom title bar, reached through getTextRight2.
        View send = ((MyTitleBar) comment.findViewById(R.id.mytitlebar)).getTextRight2();
        // Each send press stops at the first missing part, in this order: tag, then ratings, then
        // a picture.
        send.performClick();
        assertEquals("选择评价标签", ShadowToast.getTextOfLatestToast());
        ViewGroup tags = (ViewGroup) ((ViewGroup) comment.findViewById(R.id.store_tag_ll)).getChildAt(0);
        tags.getChildAt(0).performClick();
        send.performClick();
        assertEquals("还有评分项未选", ShadowToast.getTextOfLatestToast());
        // Child 4 of each rating bar is the fifth star, which is why pet_star is stored as "5".
        for (int bar : new int[]{R.id.ratingBar_one, R.id.ratingBar_two, R.id.ratingBar_three}) {
            ((ViewGroup) comment.findViewById(bar)).getChildAt(4).performClick();
        }
        ((EditText) comment.findViewById(R.id.content)).setText("金毛很乖，主人很热情");
        send.performClick();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        GridView photos = (GridView) comment.findViewById(R.id.chongPicture);
        // Position 0 of the picture grid opens the chooser dialog, and its tv_select leads to the
        // album.
        photos.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        pickFromAlbum(null);
        send.performClick();
        waitFor("commented", comment::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // Order 2 gets comment_user "1". The comment row is found by orders_id, and its images
        // value must be a key in the backend's uploads.
        Map<String, Object> done = backend.store().find("share_orders", "id", "2");
        assertEquals("1", done.get("comment_user"));
        Map<String, Object> stored = backend.store().find("share_comments", "orders_id", "2");
        assertEquals("热情周到", stored.get("tags"));
        assertEquals("5", stored.get("pet_star"));
        assertTrue(backend.store().uploads.containsKey(stored.get("images")));
    }

    @Test
    public void takingACommentPhotoNeedsNoLocation() {
        signIn("1");
        // Only camera and storage are granted, not location, so the capture intent starting shows
        // location is not needed.
        grantCameraAndStorage();
        ShareOrderCommentActivity comment = open(ShareOrderCommentActivity.class,
                new Intent().putExtra("type", "1").putExtra("orders_id", "2")).setup().get();
        ((GridView) comment.findViewById(R.id.chongPicture)).performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        // Idling the main looper runs the work posted after the click before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, nextStarted().getAction());
    }

    @Test
    public void ordersOnlyForFreePetsInsideTheirTimeAndReturnsOnlyWhileSharing() {
        signIn("1");
        // pet 3 is out with someone else: the order screen says so and closes
        ShareOrderCommitActivity busy = Robolectric.buildActivity(ShareOrderCommitActivity.class,
                new Intent().putExtra("pid", "3").putExtra("sex", "母")).setup().get();
        // Pet 3 is busy, so the order screen shows the toast and finishes by itself.
        waitFor("closed", busy::isFinishing);
        assertEquals("该宠物正在共享中", ShadowToast.getTextOfLatestToast());

        // dates past the pet's sharing time are refused
        ShareOrderCommitActivity late = Robolectric.buildActivity(ShareOrderCommitActivity.class,
                new Intent().putExtra("pid", "1").putExtra("sex", "公")).setup().get();
        waitFor("pre-order", () -> !text(late, R.id.share_pet_name).isEmpty());
        ((TextView) late.findViewById(R.id.share_start_time)).setText("2100年01月01日");
        ((TextView) late.findViewById(R.id.share_end_time)).setText("2100年01月03日");
        // The size is recorded so that the refused commit can be shown to add no row.
        int before = backend.store().table("share_orders").size();
        click(late, R.id.share_order_commit);
        waitFor("refused", () -> "不在宠物可共享时间内".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, backend.store().table("share_orders").size());

        // a finished share cannot be returned
        ApplyBackPetActivity back = Robolectric.buildActivity(ApplyBackPetActivity.class,
                new Intent().putExtra("orders_id", "2")).setup().get();
        // Order 2 is finished: the form still loads its pet, but applying is refused and the state
        // stays "6".
        waitFor("return form", () -> !text(back, R.id.tv_petName).isEmpty());
        click(back, R.id.tv_sure);
        waitFor("refused", () -> "当前订单不能申请还宠".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("6", backend.store().find("share_orders", "id", "2").get("state"));
    }

    @Test
    public void aMonthLongShareStillCountsDown() {
        signIn("1");
        // a 30-day share that began yesterday has 29 days left
        long now = System.currentTimeMillis() / 1000;
        // The row that find returns is changed before the page opens, so the page loads the new
        // times.
        Map<String, Object> order = backend.store().find("share_orders", "id", "1");
        order.put("start_time", String.valueOf(now - 86400));
        order.put("end_time", String.valueOf(now + 29 * 86400));
        ShareOrderDetailActivity running = openOrder(new Intent().putExtra("orders_id", "1"));
        assertEquals("共享中", text(running, R.id.tv_state1));
        assertEquals("共享时间倒计时：", text(running, R.id.continue_share_tag));
    }

    /**
     * Returns the ListView inside a tab fragment's pull-to-refresh list. The fragment's view must
     * already exist, which the callers wait for.
     */
    private static ListView list(Fragment f) {
        return ((PullToRefreshListView) f.getView().findViewById(R.id.list_orderf)).getRefreshableView();
    }
}
