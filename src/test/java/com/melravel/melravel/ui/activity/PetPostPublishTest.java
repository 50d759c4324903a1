/*
 * Checks who may open the pet-circle publish screen, then publishes a full post with a tag, a
 * description and one photo. The post ends as a row in the bbs table whose image URL points at an
 * uploaded file. The publish button sits in a child fragment of the main screen's third tab, which
 * circle finds. The photo is a real PNG written to the app's files directory, so the upload has
 * bytes to read. Tag lists load asynchronously, so counts are read only after waitFor sees
 * children or an adapter.
 */
package com.melravel.melravel.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.fragment.NewSelectQualityFragmentlm2;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a post with tags and a photo, the photo going through the storage SDK. */
public class PetPostPublishTest extends AppTestBase {

    /**
     * Looks up the tab fragment tagged "main_tab_3" and scans its child fragments for the
     * pet-circle one; it fails the test instead of returning null, so a missing fragment is
     * reported plainly.
     */
    private static NewSelectQualityFragmentlm2 circle(MainActivity main) {
        Fragment recommend = main.getSupportFragmentManager().findFragmentByTag("main_tab_3");
        for (Fragment f : recommend.getChildFragmentManager().getFragments()) {
            if (f instanceof NewSelectQualityFragmentlm2) return (NewSelectQualityFragmentlm2) f;
        }
        throw new AssertionError("no pet circle");
    }

    @Test
    public void onlyShopOwnersMayPublish() {
        signIn("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("id", 3)).setup().get();
        // User 1 is refused with a toast.
        circle(main).getView().findViewById(R.id.bt_faBu).performClick();
        waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("不支持个人发布", ShadowToast.getTextOfLatestToast());

        // Signs in as user 2 on the same main screen; circle is looked up again, and the same
        // button now starts the upload screen.
        signIn("2");
        circle(main).getView().findViewById(R.id.bt_faBu).performClick();
        waitFor("the publish screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(NewPetAreaUploadActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aPostWithATagAndAPhotoIsStoredWithTheUploadedPhoto() throws Exception {
        signIn("2");
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "corgi.png");
        // An all-black 1200 by 900 image is enough for the upload to encode and store.
        ImageIO.write(new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB), "png", photo);

        final NewQuanFaBuActivity picker2 = Robolectric.buildActivity(NewQuanFaBuActivity.class).setup().get();
        waitFor("the tag picker", () -> ((ViewGroup) picker2.findViewById(R.id.labels)).getChildCount() > 0);
        // The tag picker on the other screen shows the same five tags that the upload screen's
        // grid offers.
        assertEquals(5, ((ViewGroup) picker2.findViewById(R.id.labels)).getChildCount());

        final NewPetAreaUploadActivity upload = Robolectric.buildActivity(NewPetAreaUploadActivity.class).setup().get();
        final GridView tags = (GridView) upload.findViewById(R.id.mg_sellFanWei);
        waitFor("the tags", () -> tags.getAdapter() != null);
        assertEquals(5, tags.getAdapter().getCount());
        ((EditText) upload.findViewById(R.id.et_miaoShu)).setText("周末带柯基去西湖边散步啦");
        click(upload, R.id.tv_sure);
        // A description alone is not enough, because without a tag the screen refuses to submit.
        assertEquals("请检查信息填写是否完整", ShadowToast.getTextOfLatestToast());
        // The tag view comes straight from the adapter and not from the grid's laid-out children;
        // its click is what marks the first tag as chosen.
        tags.getAdapter().getView(0, null, tags).findViewById(R.id.tv_tagName).performClick();

        // the media grid's add tile opens the chooser; photos come back from the picker
        GridView media = (GridView) upload.findViewById(R.id.chongPicture);
        media.performItemClick(null, 0, 0);
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.tv_photo).performClick();
        // The chooser's photo item starts the multi-photo picker, and its intent is kept so the
        // picker's answer can be matched to it.
        Intent picker = shadowOf(upload).getNextStartedActivity();
        assertEquals(NewSubmitManyPhotoActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picker's answer is delivered with result code 205 and the paths under "photo".
        shadowOf(upload).receiveResult(picker, 205, new Intent().putStringArrayListExtra("photo", picked));
        // One picked photo plus the add tile makes two items.
        assertEquals(2, media.getAdapter().getCount());

        click(upload, R.id.tv_sure);
        waitFor("the post", upload::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> mine = backend.store().where("bbs", "user_id", "2");
        // The last of user 2's posts is taken as the one just published.
        Map<String, Object> post = mine.get(mine.size() - 1);
        assertEquals("周末带柯基去西湖边散步啦", post.get("content"));
        assertEquals("1", post.get("type"));
        // tags is held as a list, so its string form is bracketed.
        assertEquals("[萌宠日常]", String.valueOf(post.get("tags")));
        String url = String.valueOf(((List<?>) post.get("images")).get(0));
        // The upload key is the URL's last path segment; finding it in the store's uploads ties
        // the stored URL to the bytes that were sent.
        String key = url.substring(url.lastIndexOf('/') + 1);
        assertTrue(url, backend.store().uploads.containsKey(key));
    }
}
