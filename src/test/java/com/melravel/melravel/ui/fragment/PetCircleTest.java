/*
 * Covers the pet circle feed in MainActivity's recommend tab: liking and un-liking, replying
 * through the comment dialog, the my-posts list with delete, another user's posts, and collapsing
 * a post's replies beyond three. Each test restarts the backend so it begins from the seeded rows,
 * then signs in as user 1. Posts are read through helpers that skip the list's header views both
 * when counting rows and when building them. Results are confirmed on screen, by rebuilding a row
 * from the adapter after each change, and in the backend's bbs table, where each reply stores its
 * post's id in pid.
 */
package com.melravel.melravel.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;

import backend.Backend;
import com.melravel.melravel.ui.activity.LmOtherUserInfoActivity;
import com.melravel.melravel.ui.activity.MainActivity;
import com.melravel.melravel.ui.activity.MyPetAreaActivity;
import com.melravel.melravel.ui.activity.MyPetAreaDetailsActivity;
import com.melravel.melravel.ui.activity.OtherPetAreaActivity;
import com.melravel.melravel.ui.activity.PetAreaActivity;
import com.melravel.melravel.ui.activity.PetAreaBannerActivity;
import com.melravel.melravel.ui.widget.MyTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The pet circle list, likes, replies, my posts with delete, and another user's posts. */
public class PetCircleTest extends AppTestBase {

    /**
     * The tests change the same rows, so each starts from the seeded data; Glide's engine is
     * dropped, since it outlives the application that an earlier test made.
     */
    @Before
    public void freshData() throws Exception {
        // Stopping and restarting replaces the shared backend field, so every store lookup later
        // in the test sees the fresh data.
        backend.stop();
        backend = Backend.start();
    }

    private static ListView list(View root) {
        return ((PullToRefreshListView) root.findViewById(R.id.mlv_list)).getRefreshableView();
    }

    private static int posts(View root) {
        ListView list = list(root);
        // Header views sit at the top of the adapter and are subtracted; a missing adapter counts
        // as no posts, so waitFor can poll early.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    private static View post(View root, int i) {
        ListView list = list(root);
        // Post index i is shifted past the headers, and getView with a null convertView builds a
        // new row, so each call reflects the adapter's current data.
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    @Test
    public void likeReplyAndOpenThePostersPosts() {
        signIn("1");
        // The activity is built with id 3, then the tab fragment tagged main_tab_3 is searched for
        // its NewSelectQualityFragmentlm2 child, which holds the feed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("id", 3)).setup().get();
        Fragment recommend = main.getSupportFragmentManager().findFragmentByTag("main_tab_3");
        NewSelectQualityFragmentlm2 circle = null;
        for (Fragment f : recommend.getChildFragmentManager().getFragments()) {
            if (f instanceof NewSelectQualityFragmentlm2) circle = (NewSelectQualityFragmentlm2) f;
        }
        final View root = circle.getView();
        waitFor("the posts", () -> posts(root) > 0);
        assertEquals(3, posts(root));
        // newest first: a video, a question with two replies, photos
        assertEquals("金毛妹妹学会握手啦，看视频！", text(post(root, 0), R.id.f_desc));
        assertEquals(View.VISIBLE, post(root, 0).findViewById(R.id.video_rel).getVisibility());
        assertEquals(2, ((ListView) post(root, 1).findViewById(R.id.comment_list)).getAdapter().getCount());

        View photos = post(root, 2);
        assertEquals("1", text(photos, R.id.zan_num));
        photos.findViewById(R.id.zan_bt).performClick();
        // The row is rebuilt from the adapter for each check, so the count comes from current data
        // and not from the view that was tapped.
        waitFor("the like", () -> "2".equals(text(post(root, 2), R.id.zan_num)));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // Tapping like again on the same post takes the like back, returning the count to 1.
        post(root, 2).findViewById(R.id.zan_bt).performClick();
        waitFor("the like taken back", () -> "1".equals(text(post(root, 2), R.id.zan_num)));
        assertEquals("取消点赞成功", ShadowToast.getTextOfLatestToast());

        post(root, 2).findViewById(R.id.comment).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.et_comment_input)).setText("好可爱的柯基！");
        box.findViewById(R.id.tv_comment_send).performClick();
        waitFor("the reply", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ((ListView) post(root, 2).findViewById(R.id.comment_list)).getAdapter().getCount());
        // The backend now holds one bbs row with pid 1, matching the single reply shown under the
        // photo post.
        assertEquals(1, backend.store().where("bbs", "pid", "1").size());

        post(root, 0).findViewById(R.id.f_head).performClick();
        Intent profile = nextStarted();
        assertEquals(LmOtherUserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("3", profile.getStringExtra("otherId"));
        // The poster's list is opened directly with otherUserId 3, not from the profile intent; it
        // shows his one post and hides the publish button.
        final OtherPetAreaActivity others = Robolectric.buildActivity(OtherPetAreaActivity.class,
                new Intent().putExtra("otherUserId", "3")).setup().get();
        final View otherRoot = others.getWindow().getDecorView();
        waitFor("his posts", () -> posts(otherRoot) > 0);
        assertEquals(1, posts(otherRoot));
        assertEquals(View.GONE, others.findViewById(R.id.bt_faBu).getVisibility());

        // Adapter position 0 is taken raw, without the header shift post() applies, to reach the
        // row holding the banner image.
        list(root).getAdapter().getView(0, null, list(root)).findViewById(R.id.banner_img).performClick();
        assertEquals(PetAreaBannerActivity.class.getName(), nextStarted().getComponent().getClassName());
        PetAreaBannerActivity banner = Robolectric.buildActivity(PetAreaBannerActivity.class).setup().get();
        click(banner, R.id.call_customer_service);
        assertEquals("36", nextStarted().getData().getQueryParameter("targetId"));
    }

    @Test
    public void myPostsOpenAndDeleteOnlyMine() {
        signIn("1");
        final MyPetAreaActivity mine = Robolectric.buildActivity(MyPetAreaActivity.class).setup().get();
        final View root = mine.getWindow().getDecorView();
        waitFor("my posts", () -> posts(root) > 0);
        assertEquals(1, posts(root));
        assertEquals("新手养猫，求推荐好用的猫砂！", text(post(root, 0), R.id.fb_content));
        list(root).performItemClick(post(root, 0), 1, 1);
        Intent opened = nextStarted();
        assertEquals(MyPetAreaDetailsActivity.class.getName(), opened.getComponent().getClassName());

        // The detail screen is built from the exact intent the list started, so it carries that
        // post's extras.
        final MyPetAreaDetailsActivity detail = Robolectric.buildActivity(MyPetAreaDetailsActivity.class, opened).setup().get();
        waitFor("the post", () -> text(detail.getWindow().getDecorView(), R.id.f_desc).length() > 0);
        assertEquals(2, ((ListView) detail.findViewById(R.id.comment_list)).getAdapter().getCount());
        ((MyTitleBar) detail.findViewById(R.id.mytitlebar)).getImgRight2().performClick();
        // tv_continue is the confirm button of the dialog that the title bar's second right icon
        // opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        waitFor("the delete", detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(backend.store().find("bbs", "id", "2"));
        // After the delete, bbs holds neither the post with id 2 nor any reply whose pid is 2, and
        // the my-posts list behind is empty.
        assertEquals(0, backend.store().where("bbs", "pid", "2").size());
        assertEquals(0, posts(root));

        // someone else's post cannot be deleted
        final MyPetAreaDetailsActivity other = Robolectric.buildActivity(MyPetAreaDetailsActivity.class,
                new Intent().putExtra("id", "3")).setup().get();
        waitFor("the post", () -> text(other.getWindow().getDecorView(), R.id.f_desc).length() > 0);
        ((MyTitleBar) other.findViewById(R.id.mytitlebar)).getImgRight2().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        waitFor("the refusal", () -> "只能删除自己的动态".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.store().find("bbs", "id", "3") != null);
    }

    @Test
    public void moreThanThreeRepliesShowThreeUntilOpened() {
        signIn("1");
        PetAreaActivity area = Robolectric.buildActivity(PetAreaActivity.class).setup().get();
        final View root = area.getWindow().getDecorView();
        waitFor("the posts", () -> posts(root) > 0);
        // Two replies are added to the question post, taking its bbs rows with pid 2 to four, one
        // more than the three the collapsed list shows.
        for (String reply : new String[]{"我家也用豆腐砂", "松木砂也可以试试"}) {
            post(root, 1).findViewById(R.id.comment).performClick();
            Dialog box = ShadowDialog.getLatestDialog();
            ((EditText) box.findViewById(R.id.et_comment_input)).setText(reply);
            box.findViewById(R.id.tv_comment_send).performClick();
            // The wait also requires the dialog to be closed, so the next pass does not tap into a
            // dialog that is still open; resetting the toasts makes the second reply wait for its
            // own toast.
            waitFor("the reply", () -> box.isShowing() == false && "评论成功".equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
        }
        // The row is rebuilt after both replies so it reflects all four stored replies.
        View question = post(root, 1);
        assertEquals(4, backend.store().where("bbs", "pid", "2").size());
        assertEquals("点击展开评论", text(question, R.id.open_comment));
        assertEquals(3, ((ListView) question.findViewById(R.id.comment_list)).getAdapter().getCount());
        question.findViewById(R.id.open_comment).performClick();
        assertEquals("点击收起评论", text(question, R.id.open_comment));
        assertEquals(4, ((ListView) question.findViewById(R.id.comment_list)).getAdapter().getCount());
    }
}
