/*
 * Covers the profile screens for the signed-in user and for other users. On the newer screen that
 * means nickname, sex and avatar, on the older one the job, and for someone else the shop and
 * counts. Edits go through NickNameActivity or dialogs. Each change is checked in three places:
 * the screen, the account saved in SharedPreferences and the users row in the backend store. The
 * editor is built as its own activity, so its result is handed back to the calling screen with
 * receiveResult.
 */
package com.melravel.melravel.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.melravel.melravel.R;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** View and edit one's own profile (nickname, sex, avatar), and another user's profile. */
public class ProfileTest extends AppTestBase {

    /**
     * Reads the account saved under SharePerferenceKey.ACCOUNT, the copy the screens update after
     * each edit.
     */
    private static UserInfo.User saved() {
        return SharePreferenceUtils.getSharePerfence(SharePerferenceKey.ACCOUNT, UserInfo.User.class);
    }

    /** Types into the nickname editor that the screen started and taps its save text; answers its result. */
    private static NickNameActivity editName(Intent started, String name) {
        // Builds the editor from the intent the profile screen started, so it runs with that
        // screen's extras.
        NickNameActivity editor = Robolectric.buildActivity(NickNameActivity.class, started).setup().get();
        ((EditText) editor.findViewById(R.id.et_nickName)).setText(name);
        ((MyTitleBar) editor.findViewById(R.id.mytitlebar)).getTextRight2().performClick();
        return editor;
    }

    @Test
    public void editsNicknameSexAndAvatar() {
        signIn("6");
        // the mine tab opens it with the shop kind under "SDL"
        LmMyInfoFixActivity info = Robolectric.buildActivity(LmMyInfoFixActivity.class,
                new Intent().putExtra("SDL", "")).setup().get();
        // The screen fills from the signed-in user 6 without the test waiting on any request.
        assertEquals("花花妈妈", text(info, R.id.tv_myName));
        assertEquals("女", text(info, R.id.tv_mySex));
        assertEquals("1996-03-12", text(info, R.id.tv_myBirthday));
        assertEquals("教师", text(info, R.id.tv_myProfession));

        // The nickname row passes the current name as "content".
        click(info, R.id.ll_myNick);
        Intent started = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("花花妈妈", started.getStringExtra("content"));
        // A space inside the name is refused.
        NickNameActivity editor = editName(started, "花 花");
        assertEquals("昵称不能出现空格", ShadowToast.getTextOfLatestToast());
        editor = editName(started, "花花的妈妈");
        assertTrue(editor.isFinishing());
        // Passing the editor's own result code and intent back is what triggers the profile
        // screen's save request.
        shadowOf(info).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        waitFor("nickname", () -> "花花的妈妈".equals(text(info, R.id.tv_myName)));
        assertEquals("花花的妈妈", saved().getNickname());
        // The new nickname reaches both the saved account and the store.
        assertEquals("花花的妈妈", backend.store().find("users", "user_id", "6").get("nickname"));

        click(info, R.id.ll_mySex);
        Dialog sex = ShadowDialog.getLatestDialog();
        sex.findViewById(R.id.rbt_men).performClick();
        // Choosing male and confirming stores sex "1" for the user.
        sex.findViewById(R.id.tv_yes).performClick();
        waitFor("sex", () -> "男".equals(text(info, R.id.tv_mySex)));
        assertEquals("1", backend.store().find("users", "user_id", "6").get("sex"));

        click(info, R.id.ll_myImage);
        // The avatar row opens a chooser whose default-photo item starts the picture grid, built
        // here from the intent it sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_default_photo).performClick();
        DefaultPhotoActivity pictures = Robolectric.buildActivity(DefaultPhotoActivity.class, nextStarted()).setup().get();
        GridView grid = (GridView) pictures.findViewById(R.id.gridView);
        grid.performItemClick(null, 2, 2);
        // Picking the third picture uploads it and saves an avatar URL under the user's prefix.
        waitFor("avatar", () -> saved().getAvatar().startsWith("http://img-cdn.example/user/avatar-6-"));
        Map<String, Object> row = backend.store().find("users", "user_id", "6");
        assertEquals(saved().getAvatar(), row.get("avatar"));
        // The key in the store's uploads is the URL's last path segment.
        String key = saved().getAvatar().substring(saved().getAvatar().lastIndexOf('/') + 1);
        byte[] picture = backend.store().uploads.get(key);
        assertEquals((byte) 0xFF, picture[0]); // a JPEG, as the screen sends it
        assertEquals((byte) 0xD8, picture[1]);
    }

    @Test
    public void olderProfileScreenEditsTheJob() {
        signIn("4");
        // The older screen is built with no extras and shows user 4's name and job.
        MyInformationActivity info = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        assertEquals("喵小姐", text(info, R.id.tv_show_name));
        assertEquals("猫舍主人", text(info, R.id.tv_show_job));
        click(info, R.id.rl_job);
        Intent started = shadowOf(info).getNextStartedActivityForResult().intent;
        // The job row starts the editor with the "job" extra, which switches its mode.
        assertEquals("job", started.getStringExtra("job"));
        NickNameActivity editor = editName(started, "宠物美容师");
        shadowOf(info).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        waitFor("job", () -> "宠物美容师".equals(text(info, R.id.tv_show_job)));
        assertEquals("宠物美容师", saved().getUDJobs());
        // The job is kept as UDJobs both in the saved account and in the store.
        assertEquals("宠物美容师", backend.store().find("users", "user_id", "4").get("UDJobs"));
    }

    @Test
    public void showsAnotherUsersProfileAndShop() {
        signIn("6");
        LmOtherUserInfoActivity other = Robolectric.buildActivity(LmOtherUserInfoActivity.class,
                new Intent().putExtra("otherId", "4")).setup().get();
        waitFor("profile", () -> "喵小姐".equals(text(other, R.id.tv_otherName)));
        assertEquals("喵星人猫舍", text(other, R.id.tv_otherShopName));
        assertEquals("商家", text(other, R.id.tv_otherShopType));
        assertEquals("已实名认证", text(other, R.id.tv_otherRealName));
        assertEquals("V.3", text(other, R.id.tv_otherStoreTag));
        // The publish count is the number of shop 3's pets in the store.
        assertEquals(String.valueOf(backend.store().where("pets", "SDSDID", "3").size()), text(other, R.id.tv_otherPublishNum));
        assertEquals("1992-11-20", text(other, R.id.tv_otherBirthday));
        click(other, R.id.fabu_re);
        Intent store = nextStarted();
        assertEquals(NewEnterStoreActivity2.class.getName(), store.getComponent().getClassName());
        // The store entry opens shop 3 by sid.
        assertEquals("3", store.getStringExtra("sid"));

        // a plain user: no shop, nothing published
        LmOtherUserInfoActivity plain = Robolectric.buildActivity(LmOtherUserInfoActivity.class,
                new Intent().putExtra("otherId", "6")).setup().get();
        // User 6 has no shop, which the shop name field states in place of a name.
        waitFor("profile", () -> "未开通".equals(text(plain, R.id.tv_otherShopName)));
        assertEquals("教师", text(plain, R.id.tv_otherProfession));
        assertEquals("未认证", text(plain, R.id.tv_otherRealName));
        click(plain, R.id.fabu_re);
        assertEquals("此商家没有发布宠物", ShadowToast.getTextOfLatestToast());
        // User 6 is also the signed-in user, so chat is refused with a toast.
        click(plain, R.id.tv_otherChat);
        assertEquals("您想跟自己聊天吗？", ShadowToast.getTextOfLatestToast());

        // a user with a pet-circle post and a reply: the post counts
        LmOtherUserInfoActivity poster = open(LmOtherUserInfoActivity.class, new Intent().putExtra("otherId", "3")).setup().get();
        // User 3 has one post and one reply, and the shown count is 1.
        waitFor("posts", () -> "1".equals(text(poster, R.id.tv_otherPetNum)));

        // For an unknown otherId only the toast is checked, so the controller is not kept.
        Robolectric.buildActivity(LmOtherUserInfoActivity.class, new Intent().putExtra("otherId", "99")).setup();
        waitFor("refusal", () -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
