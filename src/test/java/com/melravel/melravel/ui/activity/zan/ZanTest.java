/*
 * Runs the vote flow against one backend shared by the whole class. List and search lead to an
 * entry page with comments and a single vote. A non-author's delete is refused while the author
 * deletes from "mine", and the sign-up form checks its fields and accepts an album picture.
 * Name-ascending order runs listSearchVoteAndComment, then onlyTheAuthorDeletesAnEntry,
 * signUpWithAPhoto and takingAPhotoNeedsNoLocation. The first needs three entries and user 1 not
 * yet signed up, and the later tests change both.
 */
package com.melravel.melravel.ui.activity.zan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.widget.MyTitleBar;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vote: list, search, sign-up form, entry detail, vote, comment, delete. */
// the second test deletes an entry that the first one lists; both share the class's backend
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ZanTest extends AppTestBase {

    /**
     * Builds an entry page from the intent and returns it once the entry's name is shown.
     */
    private static ZanListDetailsActivity openEntry(Intent intent) {
        ZanListDetailsActivity entry = Robolectric.buildActivity(ZanListDetailsActivity.class, intent).setup().get();
        waitFor("entry", () -> !text(entry, R.id.zan_name).isEmpty());
        return entry;
    }

    @Test
    public void listSearchVoteAndComment() {
        signIn("1");
        ZanListActivity votes = Robolectric.buildActivity(ZanListActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) votes.findViewById(R.id.mlv_list)).getRefreshableView();
        waitFor("entries", () -> list.getAdapter().getCount() == 3);
        View top = list.getAdapter().getView(0, null, list);
        // The top entry has 12 votes, and the same entry is voted up to 13 on its own page further
        // down.
        assertEquals("花花妈妈", text(top, R.id.zan_name));
        assertEquals("12", text(top, R.id.zan_collent_num));

        ((EditText) votes.findViewById(R.id.zan_et_search)).setText("豆豆");
        // Typing alone filters the list, and exactly one entry matches.
        waitFor("search", () -> list.getAdapter().getCount() == 1);
        View doudou = list.getAdapter().getView(0, null, list);
        // The vote is cast from the list row, and the rebuilt row then shows the new count of 9.
        doudou.findViewById(R.id.zan_collent).performClick();
        waitFor("vote", () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9", text(list.getAdapter().getView(0, null, list), R.id.zan_collent_num));
        ((EditText) votes.findViewById(R.id.zan_et_search)).setText("");
        // Clearing the field brings back all three, so position 0 below is the top entry again.
        waitFor("all entries", () -> list.getAdapter().getCount() == 3);

        // not signed up yet: the plus opens the sign-up form, "mine" says so
        click(votes, R.id.self_upload_tv);
        // User 1 has no entry yet: "mine" only shows a toast, while the plus button opens the
        // sign-up form.
        assertEquals("您未报名", ShadowToast.getTextOfLatestToast());
        click(votes, R.id.add_zan_iv);
        assertEquals(ZanUploadActivity.class.getName(), nextStarted().getComponent().getClassName());

        // the entry's page: comment, then vote once only
        list.getAdapter().getView(0, null, list).performClick();
        ZanListDetailsActivity entry = openEntry(nextStarted());
        // The count starts at 2, an empty comment is refused, and after posting it reads 3.
        assertEquals("评论  2", text(entry, R.id.comment_count));
        click(entry, R.id.add_comment_bt);
        assertEquals("请填写评论", ShadowToast.getTextOfLatestToast());
        ((EditText) entry.findViewById(R.id.edit_comment)).setText("好可爱，支持！");
        click(entry, R.id.add_comment_bt);
        waitFor("comment shown", () -> "评论  3".equals(text(entry, R.id.comment_count)));
        // The first vote takes 12 to 13; the second is refused with a toast and the count stays
        // 13.
        click(entry, R.id.zan_collent);
        waitFor("voted", () -> "13".equals(text(entry, R.id.zan_collent_num)));
        click(entry, R.id.zan_collent);
        waitFor("second vote refused", () -> "您已经投过票了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13", text(entry, R.id.zan_collent_num));
    }

    @Test
    public void onlyTheAuthorDeletesAnEntry() {
        // someone else's entry: the title bar's delete is refused
        signIn("1");
        // Entry 3 belongs to another user, so delete_tv is hidden; the title-bar image still opens
        // the confirmation, but confirming is refused.
        ZanListDetailsActivity other = openEntry(new Intent().putExtra("id", "3"));
        assertEquals(View.GONE, other.findViewById(R.id.delete_tv).getVisibility());
        ((MyTitleBar) other.findViewById(R.id.mytitlebar)).getImgRight2().performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_continue).performClick();
        waitFor("refused", () -> "只能删除自己的报名".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(backend.store().find("votes", "user_id", "3"));

        // the author opens "mine" from the list and deletes it
        signIn("222");
        ZanListActivity votes = Robolectric.buildActivity(ZanListActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) votes.findViewById(R.id.mlv_list)).getRefreshableView();
        // Still three entries, because the delete has not happened yet.
        waitFor("entries", () -> list.getAdapter().getCount() == 3);
        click(votes, R.id.add_zan_iv);
        // For user 222, who already has an entry, the plus button is refused and "mine" opens that
        // entry.
        assertEquals("您已经报名了", ShadowToast.getTextOfLatestToast());
        click(votes, R.id.self_upload_tv);
        ZanListDetailsActivity mine = openEntry(nextStarted());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.delete_tv).getVisibility());
        click(mine, R.id.delete_tv);
        waitFor("deleted", mine::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(backend.store().find("votes", "user_id", "222"));
        // The list activity opened earlier drops to two rows once the entry is gone.
        waitFor("list without it", () -> list.getAdapter().getCount() == 2);

    }

    @Test
    public void takingAPhotoNeedsNoLocation() {
        signIn("1");
        // Only camera and storage are granted, so the capture intent starting shows location is
        // not needed.
        grantCameraAndStorage();
        ZanUploadActivity form = open(ZanUploadActivity.class).setup().get();
        ((GridView) form.findViewById(R.id.chongPicture)).performItemClick(null, 0, 0);
        // tv_ps in this chooser leads to the camera, which the capture action of the next started
        // intent confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ps).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, nextStarted().getAction());
    }

    @Test
    public void signUpWithAPhoto() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A 1200×900 PNG in the shared pictures folder gives the album step a real file.
        ImageIO.write(new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "dog.png"));
        signIn("1");
        // the form wants text, the rules accepted and a picture, in that order
        ZanUploadActivity form = Robolectric.buildActivity(ZanUploadActivity.class).setup().get();
        // Each press stops at the first missing part, in order: text, then the rules, then a
        // picture.
        click(form, R.id.tv_sure);
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_miaoShu)).setText("我家狗狗第一次参赛");
        click(form, R.id.tv_sure);
        assertEquals("请同意活动须知", ShadowToast.getTextOfLatestToast());
        ((CheckBox) form.findViewById(R.id.is_agree)).setChecked(true);
        click(form, R.id.tv_sure);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        // the add tile opens the chooser, then the album
        GridView grid = (GridView) form.findViewById(R.id.chongPicture);
        grid.performItemClick(null, 0, 0);
        // tv_xc in this chooser leads to the album.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_xc).performClick();
        pickFromAlbum(null);
        // One picked picture plus the add tile makes two grid items.
        assertEquals(2, grid.getAdapter().getCount());
        click(form, R.id.tv_sure);
        waitFor("signed up", form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The entry is found by user 1, and its image value must be a key in the backend's
        // uploads.
        Map<String, Object> entry = backend.store().find("votes", "user_id", "1");
        assertEquals("我家狗狗第一次参赛", entry.get("content"));
        assertEquals("1", entry.get("type"));
        assertTrue(backend.store().uploads.containsKey(entry.get("image")));
    }
}
