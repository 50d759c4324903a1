/*
 * Robolectric tests of the RongIM chat, driven as a user would drive it. connectAs signs in and
 * waits for the chat client to connect, and openChat starts a private chat through RongIM and
 * opens the ConversationActivity the manifest resolves. The send, messages, plugin, withText and
 * find helpers work the chat's views by type and text, not by id. Several tests switch users on
 * the same client within one test to check what the other side received. Expected counts are
 * checked against backend.store() where the test reads it. closeScreens logs the client out, so
 * each test starts disconnected.
 */
package com.melravel.melravel.rongyun;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.localvideo.BenDiShiPinActivity;
import com.melravel.melravel.localvideo.VideoTest;
import com.melravel.melravel.localvideo.recordvideo.VideoRecorderActivity;
import com.melravel.melravel.rongyun.message.LocalVideoMessage;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.ChatChoosePetCardActivity;
import com.melravel.melravel.ui.activity.MainActivity;
import com.melravel.melravel.ui.activity.NewEnterStoreActivity2;
import com.melravel.melravel.ui.activity.NewSubmitOrderActivity;
import com.melravel.melravel.ui.activity.ProductDetailActivity;
import com.melravel.melravel.ui.activity.high.WxGzActivity;
import com.melravel.melravel.ui.activity.share.ShareDetailActivity;
import com.melravel.melravel.ui.activity.share.ShareOrderCommitActivity;
import com.melravel.melravel.util.SharePreferenceUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.push.notification.PushMessageReceiver;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat (conversation, conversation list, unread count, plugins, custom messages). */
public class ChatTest extends AppTestBase {

    /** Closes the screens the test opened, so none stays subscribed to events or chat counts. The chat client is signed out. */
    @After
    @Override
    public void closeScreens() {
        super.closeScreens();
        // Without logging out, the next test's connectAs could find the last user still connected.
        RongIM.getInstance().logout();
    }

    /** Signs the user in and starts the main screen, which connects him to chat. */
    static MainActivity connectAs(String userId) {
        signIn(userId);
        MainActivity main = open(MainActivity.class).setup().get();
        // The connection finishes after MainActivity starts. The client's current user id matching
        // is the sign that it has finished.
        waitFor("chat connection of " + userId, () -> userId.equals(RongIMClient.getInstance().getCurrentUserId()));
        return main;
    }

    /** Opens the private chat as the app's screens do (RongIM.startPrivateChat). */
    static ActivityController<ConversationActivity> openChat(Activity from, String targetId, String title) {
        RongIM.getInstance().startPrivateChat(from, targetId, title);
        // startPrivateChat only starts an intent. It is checked against the manifest's resolution
        // and then opened by class.
        Intent intent = nextStarted();
        // An implicit intent (rong://<package>/conversation/private?targetId=..): the manifest's filter takes it.
        assertEquals(ConversationActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        return open(ConversationActivity.class, intent).setup();
    }

    static void send(Activity chat, String text) {
        // The input is the first EditText in the tree, and sending is done by tapping whatever
        // view shows 发送.
        EditText input = find(chat.getWindow().getDecorView(), EditText.class).get(0);
        input.setText(text);
        withText(chat, "发送").performClick();
    }

    /** The texts of the chat's message list, top to bottom. */
    static List<String> messages(Activity chat) {
        // Each row's visible, non-empty TextViews are joined with " | ". Sender 豆豆妈 with text 你好
        // gives "豆豆妈 | 你好". Hidden or empty views are skipped, so they add no separators.
        ListView list = find(chat.getWindow().getDecorView(), ListView.class).get(0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            StringBuilder line = new StringBuilder();
            for (TextView t : find(row, TextView.class)) {
                if (t.getVisibility() == View.VISIBLE && t.getText().length() > 0) {
                    line.append(line.length() > 0 ? " | " : "").append(t.getText());
                }
            }
            texts.add(line.toString());
        }
        return texts;
    }

    /** Turns the main looper for a while, for answers whose arrival shows nowhere. */
    static void settle() {
        // Runs queued main-looper work every 20 ms for 1.5 s. An interrupt is flagged again and
        // the loop keeps going until the time is up.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    static View withText(Activity activity, String text) {
        for (TextView t : find(activity.getWindow().getDecorView(), TextView.class)) {
            // contentEquals compares against any CharSequence, including styled text. The first
            // match in tree order is returned.
            if (text.contentEquals(t.getText())) return t;
        }
        throw new AssertionError("no view shows " + text);
    }

    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Depth first, with the parent before its children, so index 0 is the topmost match in
        // layout order.
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    @Test
    public void messagesSentAreReadBackInTheChatTheListAndTheUnreadCount() {
        MainActivity main = connectAs("16");
        ActivityController<ConversationActivity> chat = openChat(main, "3", "阿福犬舍");
        assertEquals("阿福犬舍", ((TextView) chat.get().findViewById(R.id.tv_conversationTitle)).getText().toString());
        send(chat.get(), "你好，金毛还在吗？");
        send(chat.get(), "   ");
        send(chat.get(), "可以视频看看吗");
        List<String> shown = messages(chat.get());
        // The whitespace-only message is not sent, so there are two rows, not three.
        assertEquals(2, shown.size());
        assertEquals("豆豆妈 | 你好，金毛还在吗？", shown.get(0));
        assertEquals("豆豆妈 | 可以视频看看吗", shown.get(1));
        // The chat screen is taken through its whole lifecycle before the list opens.
        chat.pause().stop().destroy();

        ConversationListActivity list = open(ConversationListActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.lv_conversation);
        assertEquals(View.GONE, list.findViewById(R.id.ll_empty).getVisibility());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("阿福犬舍", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("可以视频看看吗", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // A sender's own messages put no unread badge on the row.
        assertEquals(View.GONE, row.findViewById(R.id.tv_unread).getVisibility());

        // The shop owner sees both unread, reads them and answers.
        MainActivity shop = connectAs("3");
        // Now connected as user 3 on the same client. User 16's conversation should show both
        // messages unread.
        ConversationListActivity shopList = open(ConversationListActivity.class).setup().get();
        ListView shopRows = (ListView) shopList.findViewById(R.id.lv_conversation);
        View unreadRow = null;
        // The row is picked by its last message, so its position in the list is not relied on.
        for (int i = 0; i < shopRows.getAdapter().getCount(); i++) {
            View r = shopRows.getAdapter().getView(i, null, shopRows);
            if ("可以视频看看吗".equals(((TextView) r.findViewById(R.id.tv_content)).getText().toString())) unreadRow = r;
        }
        assertNotNull(unreadRow);
        assertEquals("2", ((TextView) unreadRow.findViewById(R.id.tv_unread)).getText().toString());
        ActivityController<ConversationActivity> reply = openChat(shop, "16", "豆豆妈");
        // Opening the chat shows both received messages.
        assertEquals(2, messages(reply.get()).size());
        send(reply.get(), "在的，欢迎来店里看");

        // Back as user 16, the reply shows up as exactly one unread in the stored MESSAGE count,
        // read through getIntTwo.
        connectAs("16");
        assertEquals(1, SharePreferenceUtils.getIntTwo(SharePerferenceKey.MESSAGE));
    }

    /** Taps a plugin of the chat's "+" board by its title. */
    static void plugin(Activity chat, String title) {
        // Opens the "+" board, then taps the parent of the title, the cell around it, and runs the
        // looper so the plugin's posted work happens.
        withText(chat, "+").performClick();
        ((View) withText(chat, title).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picker row with this title. */
    static int at(GridView grid, String title) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            // The name is read from tv_recommend_melravel_content in both the pet and the share
            // grids.
            if (title.equals(((TextView) row.findViewById(R.id.tv_recommend_melravel_content)).getText().toString())) return i;
        }
        throw new AssertionError("no row " + title);
    }

    /** Taps a picker row and its send button, as the user does. */
    static void pickAndSend(GridView grid, int position) {
        View row = grid.getAdapter().getView(position, null, grid);
        // A tap must show the row's send area; send_bt then sends the card.
        grid.performItemClick(row, position, position);
        assertEquals(View.VISIBLE, row.findViewById(R.id.send_ll).getVisibility());
        row.findViewById(R.id.send_bt).performClick();
    }

    @Test
    public void aShopOwnerSendsPetAndShareCardsFromTheChatPlugins() {
        MainActivity main = connectAs("2");
        ActivityController<ConversationActivity> chat = openChat(main, "17", "橘子汽水");
        plugin(chat.get(), "宠物名片");
        // The picker is started after an asynchronous step, so the test polls for it.
        waitFor("the card picker", () -> shadowOf(chat.get()).peekNextStartedActivity() != null);
        Intent picker = nextStarted();
        assertEquals(ChatChoosePetCardActivity.class.getName(), picker.getComponent().getClassName());
        // User 2's shop id, 1, reaches the picker as "sid".
        assertEquals("1", picker.getStringExtra("sid"));
        ActivityController<ChatChoosePetCardActivity> cards = open(ChatChoosePetCardActivity.class, picker).setup();

        List<PullToRefreshGridView> grids = find(cards.get().getWindow().getDecorView(), PullToRefreshGridView.class);
        GridView pets = grids.get(0).getRefreshableView();
        GridView shares = grids.get(1).getRefreshableView();
        waitFor("the shop's pets and shares", () -> pets.getAdapter() != null && shares.getAdapter() != null);
        // Expected counts come from the backend store: pets with SDSDID 1, and shares of shop 1
        // with type 1.
        assertEquals(backend.store().where("pets", "SDSDID", "1").size(), pets.getAdapter().getCount());
        assertEquals(backend.store().where("shares", r -> "1".equals(String.valueOf(r.get("shop_id")))
                && "1".equals(String.valueOf(r.get("type")))).size(), shares.getAdapter().getCount());
        pickAndSend(pets, at(pets, "泰迪宝宝"));
        // A sold pet is refused with a toast, and the picker stays open.
        assertEquals("该宠物已售出", ShadowToast.getTextOfLatestToast());
        assertFalse(cards.get().isFinishing());
        pickAndSend(pets, at(pets, "纯种柯基幼犬"));
        assertTrue(cards.get().isFinishing());

        // The picker finishes after each send, so it is opened again for the share card.
        cards = open(ChatChoosePetCardActivity.class, picker).setup();
        GridView shares2 = find(cards.get().getWindow().getDecorView(), PullToRefreshGridView.class).get(1).getRefreshableView();
        waitFor("the shop's shares", () -> shares2.getAdapter() != null);
        ((RadioButton) cards.get().findViewById(R.id.rb_share)).setChecked(true);
        // Checking rb_share moves the pager to page 1, the shares grid.
        assertEquals(1, ((ViewPager) cards.get().findViewById(R.id.viewPager)).getCurrentItem());
        pickAndSend(shares2, at(shares2, "布偶猫共享"));
        assertTrue(cards.get().isFinishing());

        List<String> shown = messages(chat.get());
        assertEquals(2, shown.size());
        // A pet card row shows sender, name and price. A share card adds a second price.
        assertEquals("暖暖店主 | 纯种柯基幼犬 | ¥2800", shown.get(0));
        assertEquals("暖暖店主 | 布偶猫共享 | ¥4500 | ¥25", shown.get(1));

        // What the buyer's copy of the cards says, decoded from what was sent.
        connectAs("17");
        // As user 17, the same chat is read from the buyer's side.
        ActivityController<ConversationActivity> buyer = openChat(main, "2", "暖暖宠物店");
        // The leading sender part, up to the first " | ", is removed, leaving what was decoded
        // from the card.
        assertEquals("纯种柯基幼犬 | ¥2800", messages(buyer.get()).get(0).replaceFirst("^[^|]*\\| ", ""));
        // Tapping a card opens the pet's or the shared pet's page.
        ListView cardsShown = find(buyer.get().getWindow().getDecorView(), ListView.class).get(0);
        // Tapping a card row starts the page it points to.
        cardsShown.performItemClick(cardsShown.getAdapter().getView(0, null, cardsShown), 0, 0);
        Intent pet = nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), pet.getComponent().getClassName());
        // The pet card opens ProductDetailActivity with pid 101; the share card opens
        // ShareDetailActivity with pid 52.
        assertEquals("101", pet.getStringExtra("pid"));
        cardsShown.performItemClick(cardsShown.getAdapter().getView(1, null, cardsShown), 1, 1);
        Intent shared = nextStarted();
        assertEquals(ShareDetailActivity.class.getName(), shared.getComponent().getClassName());
        assertEquals("52", shared.getStringExtra("pid"));
    }

    @Test
    public void aBuyerTapsTheSellerAndUsesPhoneChatLogAndAnEmptyPetCard() throws Exception {
        MainActivity main = connectAs("2");
        // User 2 writes first, so the conversation exists when user 18 opens it.
        send(openChat(main, "18", "乐乐爸").get(), "欢迎咨询，柯基还有三只");
        connectAs("18");
        ActivityController<ConversationActivity> chat = openChat(main, "2", "暖暖宠物店");
        send(chat.get(), "好的，周末过去看");

        // The title bar's WeChat button shows the official account, also to a user who leaves at once.
        chat.get().findViewById(R.id.wx_send_tv).performClick();
        // Tapping wx_send_tv starts the account screen, which the test then opens.
        Intent follow = nextStarted();
        WxGzActivity account = open(WxGzActivity.class, follow).setup().get();
        waitFor("the account", () -> "微信公众号：萌宠之家服务号".equals(text(account, R.id.tv_wxName)));
        // A second copy is opened and destroyed at once, inside a block synchronized on the store.
        // settleRequests then runs the remaining requests with that screen already gone.
        synchronized (backend.store()) {
            Robolectric.buildActivity(WxGzActivity.class, follow).setup().pause().stop().destroy();
        }
        settleRequests();

        // The seller's portrait opens his shop.
        ListView list = find(chat.get().getWindow().getDecorView(), ListView.class).get(0);
        // Row 0 is the seller's message, and its first TextView is tapped.
        View first = list.getAdapter().getView(0, null, list);
        find(first, TextView.class).get(0).performClick();
        waitFor("the seller's shop", () -> shadowOf(chat.get()).peekNextStartedActivity() != null);
        Intent shop = nextStarted();
        assertEquals(NewEnterStoreActivity2.class.getName(), shop.getComponent().getClassName());
        // The shop started is user 2's, id 1.
        assertEquals("1", shop.getStringExtra("sid"));

        // A plain user has no shop: the pet card picker has nothing to offer.
        plugin(chat.get(), "宠物名片");
        // User 18 has no shop, so the picker gets an empty sid and hides its pet grid with a
        // toast.
        waitFor("the card picker", () -> shadowOf(chat.get()).peekNextStartedActivity() != null);
        Intent picker = nextStarted();
        assertEquals("", picker.getStringExtra("sid"));
        ChatChoosePetCardActivity cards = open(ChatChoosePetCardActivity.class, picker).setup().get();
        PullToRefreshGridView pets = find(cards.getWindow().getDecorView(), PullToRefreshGridView.class).get(0);
        waitFor("the empty pet list", () -> pets.getVisibility() == View.GONE);
        assertTrue(ShadowToast.showedToast("没有可选择的宠物"));

        plugin(chat.get(), "电话");
        waitFor("the phone dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The phone dialog shows the other side's number.
        assertEquals("13800000002", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tele)).getText().toString());

        plugin(chat.get(), "聊天找回");
        Intent logIntent = nextStarted();
        // The chat log is given the other user's id as targetId.
        assertEquals("2", logIntent.getStringExtra("targetId"));
        ChatLogMessageActivity log = open(ChatLogMessageActivity.class, logIntent).setup().get();
        ListView rows = ((PullToRefreshListView) log.findViewById(R.id.lv_list)).getRefreshableView();
        List<String> contents = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            // Rows are written as "title: content" so that a failed contains check prints them
            // all.
            contents.add(((TextView) row.findViewById(R.id.item_sys_ms_title)).getText() + ": "
                    + ((TextView) row.findViewById(R.id.item_sys_ms_content)).getText());
        }
        assertTrue(contents.toString(), contents.contains("乐乐爸: 好的，周末过去看"));
        assertTrue(contents.toString(), contents.contains("暖暖宠物店: 欢迎咨询，柯基还有三只"));
    }

    @Test
    public void theChatLogShowsEachMessageOnce() {
        MainActivity main = connectAs("2");
        send(openChat(main, "18", "乐乐爸").get(), "欢迎咨询，柯基还有三只");
        ChatLogMessageActivity log = open(ChatLogMessageActivity.class, new Intent().putExtra("targetId", "18")).setup().get();
        ListView rows = ((PullToRefreshListView) log.findViewById(R.id.lv_list)).getRefreshableView();
        // One message sent, so exactly one row is expected; a duplicate would make it two.
        assertEquals(1, rows.getAdapter().getCount());
    }

    /** The chat as a pet's or a shared pet's page opens it: its own Uri, the listing as extras. */
    static ConversationActivity chatAbout(String petNum, boolean isShare, String shopType) {
        // The process name stands as the Uri's host, with targetId and title as query parameters.
        Uri uri = Uri.parse("rong://" + RuntimeEnvironment.getApplication().getApplicationInfo().processName).buildUpon()
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", "2").appendQueryParameter("title", "暖暖宠物店").build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra("newpid", "101");
        intent.putExtra("pid", "101");
        intent.putExtra("topimage", "http://img-cdn.example/pet/101.png");
        intent.putExtra("toptitle", "纯种柯基幼犬");
        intent.putExtra("topPrice", "2800");
        intent.putExtra("petSex", "公");
        intent.putExtra("petNum", petNum);
        intent.putExtra("topShopType", shopType);
        if (isShare) {
            intent.putExtra("SharePrice", "30");
            intent.putExtra("isShare", true);
        }
        return open(ConversationActivity.class, intent).setup().get();
    }

    @Test
    public void theListingCardBuysOrSharesOnlyWhatIsLeft() {
        // petNum 3 with shopType 2 gives the buy button and the 商家 label. The order starts with
        // num 1.
        ConversationActivity buy = chatAbout("3", false, "2");
        TextView button = (TextView) buy.findViewById(R.id.tv_topBuy);
        assertEquals("马上购买", button.getText().toString());
        assertEquals("商家", ((TextView) buy.findViewById(R.id.tv_shangJia)).getText().toString());
        assertEquals("¥2800", ((TextView) buy.findViewById(R.id.tv_topPrice)).getText().toString());
        button.performClick();
        Intent order = nextStarted();
        assertEquals(NewSubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("101", order.getStringExtra("newpid"));
        assertEquals("1", order.getStringExtra("num"));

        // petNum 0 shows sold out. The button is not clickable, and tapping it starts nothing.
        ConversationActivity soldOut = chatAbout("0", false, "1");
        TextView sold = (TextView) soldOut.findViewById(R.id.tv_topBuy);
        assertEquals("已售完", sold.getText().toString());
        assertEquals("个人", ((TextView) soldOut.findViewById(R.id.tv_shangJia)).getText().toString());
        assertFalse(sold.isClickable());
        sold.performClick();
        assertNull(nextStarted());

        // isShare adds the share price row. The button then starts a share order that carries the
        // pid and the sex.
        ConversationActivity share = chatAbout("2", true, "2");
        assertEquals(View.VISIBLE, share.findViewById(R.id.share_price_ll).getVisibility());
        assertEquals("¥30", ((TextView) share.findViewById(R.id.tv_share_price)).getText().toString());
        TextView shareButton = (TextView) share.findViewById(R.id.tv_topBuy);
        assertEquals("马上共享", shareButton.getText().toString());
        shareButton.performClick();
        Intent shareOrder = nextStarted();
        assertEquals(ShareOrderCommitActivity.class.getName(), shareOrder.getComponent().getClassName());
        assertEquals("101", shareOrder.getStringExtra("pid"));
        assertEquals("公", shareOrder.getStringExtra("sex"));

        // A share listing with petNum 1 shows as already shared, while petNum 2 above still
        // offered sharing.
        TextView shared = (TextView) chatAbout("1", true, "2").findViewById(R.id.tv_topBuy);
        assertEquals("已共享", shared.getText().toString());
        assertFalse(shared.isClickable());
    }

    @Test
    public void aUserTheChatTokenIsRefusedForStaysOffline() {
        // Logged out first, so an earlier connection cannot answer getCurrentUserId.
        RongIM.getInstance().logout();
        // User 99 is only stored as the user id, with no signIn. The test expects the chat token
        // for this user to be refused.
        SharePreferenceUtils.putString("userId", "99");
        open(MainActivity.class).setup();
        // A refused connection changes nothing on screen, so the looper is simply run for a while.
        settle();
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        ConversationListActivity list = open(ConversationListActivity.class).setup().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_empty).getVisibility());

        // Offline, a message can't go out and nothing is kept.
        ActivityController<ConversationActivity> chat = openChat(list, "2", "暖暖宠物店");
        // The message is tried while offline.
        send(chat.get(), "在吗");
        // Nothing is kept, so the message list stays empty.
        assertEquals(0, messages(chat.get()).size());
    }

    @Test
    @Config(shadows = VideoTest.VideoFiles.class)
    public void localAndRecordedVideosAreUploadedAndSentIntoTheChat() throws Exception {
        // VideoTest's decoder shadow lets the written property files be read as videos.
        String walk = VideoTest.video("walk.mp4", 8000);
        VideoTest.DeviceVideos.rows.clear();
        VideoTest.DeviceVideos.rows.add(new Object[]{walk, 8000L});
        // There is only one device video, so grid row 0 is walk.mp4.
        Robolectric.setupContentProvider(VideoTest.DeviceVideos.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        MainActivity main = connectAs("18");
        ConversationActivity chat = openChat(main, "3", "阿福犬舍").get();

        plugin(chat, "本地视频");
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(BenDiShiPinActivity.class.getName(), pick.intent.getComponent().getClassName());
        BenDiShiPinActivity videos = open(BenDiShiPinActivity.class, pick.intent).setup().get();
        GridView grid = (GridView) videos.findViewById(R.id.gv_video);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        shadowOf(chat).receiveResult(pick.intent, shadowOf(videos).getResultCode(), shadowOf(videos).getResultIntent());
        // While it uploads, a placeholder stands in the chat.
        assertTrue(messages(chat).toString(), messages(chat).get(0).contains("TP:VideoReplace_Msg"));
        // The placeholder row turns into the sent video message in the same place, so the count
        // stays at 1.
        waitFor("the sent video", () -> messages(chat).get(0).contains("TP:LocalVideo_Msg"));
        assertEquals(1, messages(chat).size());

        // A recording of two seconds is refused; one of five is sent.
        plugin(chat, "录制视频");
        // The "录制视频" plugin has already started the recorder for a result, so answerRecorder
        // begins from that request.
        answerRecorder(chat, VideoTest.video("blink.mp4", 2000));
        assertEquals("视频过短", ShadowToast.getTextOfLatestToast());
        assertEquals(1, messages(chat).size());
        plugin(chat, "录制视频");
        answerRecorder(chat, VideoTest.video("play.mp4", 5000));
        waitFor("the recorded video", () -> messages(chat).size() == 2 && messages(chat).get(1).contains("TP:LocalVideo_Msg"));

        // The shop owner gets both, each a picture and a video stored by the upload.
        connectAs("3");
        // Connected as user 3, the messages from 18 are read through RongIM.
        List<Message> got = new ArrayList<>();
        RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, "18", 10, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                got.addAll(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        // The callback is relied on to have run by this line.
        assertEquals(2, got.size());
        // encode() gives the message's JSON as UTF-8 bytes, and the URLs are read from it.
        JSONObject video = new JSONObject(new String(((LocalVideoMessage) got.get(1).getContent()).encode(), "UTF-8"));
        String videoUrl = video.getString("videoUrl");
        String imageUrl = video.getString("imageUrl");
        assertTrue(videoUrl, videoUrl.startsWith("http://file.app.example/imfile/"));
        // The name after the last slash is the upload's key in the backend store. The stored video
        // has the same length as walk.mp4.
        assertEquals(new File(walk).length(), backend.store().uploads.get(videoUrl.substring(videoUrl.lastIndexOf('/') + 1)).length);
        assertTrue(imageUrl, backend.store().uploads.containsKey(imageUrl.substring(imageUrl.lastIndexOf('/') + 1)));
    }

    /** The recorder the plugin opens, answered by the camera app with this video. */
    static void answerRecorder(ConversationActivity chat, String path) {
        // The recorder request is already pending from the plugin. Unlike VideoTest.record, no
        // dialog comes first.
        ShadowActivity.IntentForResult asked = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(VideoRecorderActivity.class.getName(), asked.intent.getComponent().getClassName());
        VideoRecorderActivity recorder = open(VideoRecorderActivity.class, asked.intent).setup().get();
        Intent camera = shadowOf(recorder).getNextStartedActivityForResult().intent;
        shadowOf(recorder).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
        shadowOf(chat).receiveResult(asked.intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
    }

    @Test
    public void aChatPushIsCountedAndItsTapOpensTheChat() {
        // Starting at 4 means the push must raise the count to 5.
        SharePreferenceUtils.putInt(SharePerferenceKey.MESSAGE, 4);
        // A Rong push broadcast aimed at this app's package, carrying the sender and the text.
        Intent push = new Intent(PushMessageReceiver.ACTION_MESSAGE_ARRIVED)
                .addCategory(RuntimeEnvironment.getApplication().getPackageName())
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("targetId", "2").putExtra("targetUserName", "暖暖宠物店")
                .putExtra("senderName", "暖暖宠物店").putExtra("pushContent", "您好，柯基今天可以来看");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        // One arrival adds one to MESSAGE and posts one notification with the pushed text.
        assertEquals(5, SharePreferenceUtils.getInt(SharePerferenceKey.MESSAGE));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("您好，柯基今天可以来看", shadowOf(shown.get(0)).getContentText().toString());

        // The notification's PendingIntent opens MainActivity, which goes on to the chat Uri with
        // targetId and title.
        Intent tapped = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        MainActivity main = open(MainActivity.class, tapped).setup().get();
        Intent chat = nextStarted();
        assertEquals("2", chat.getData().getQueryParameter("targetId"));
        assertEquals("暖暖宠物店", chat.getData().getQueryParameter("title"));
        // The push is handled once: coming back to the main screen opens no second chat.
        main.recreate();
        // recreate brings back the same intent, and no second chat may start.
        assertNull(nextStarted());
    }

    @Test
    public void aSecondChatPushOpensItsOwnChat() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Two pushes from different senders. The latest notification must carry its own sender's
        // targetId.
        for (String[] sender : new String[][]{{"2", "暖暖宠物店"}, {"3", "阿福犬舍"}}) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(PushMessageReceiver.ACTION_MESSAGE_ARRIVED)
                    .addCategory(pkg).setPackage(pkg).putExtra("targetId", sender[0]).putExtra("targetUserName", sender[1])
                    .putExtra("senderName", sender[1]).putExtra("pushContent", "在吗"));
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        Intent tapped = shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();
        assertEquals("3", tapped.getStringExtra("targetId"));
    }
}
