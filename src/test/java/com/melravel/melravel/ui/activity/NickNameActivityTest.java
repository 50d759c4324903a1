/*
 * Drives the name editor through its validation rules and reads back the result it sets. save
 * builds a fresh editor for each attempt, types the name and taps the title bar's save text, so
 * each attempt starts from the intent alone. An editor that is not finishing after save has
 * rejected the input.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The name editor's rules: 3 to 20 letters, digits or Chinese characters; a job is taken as typed. */
@RunWith(RobolectricTestRunner.class)
public class NickNameActivityTest {

    /**
     * Builds, types and saves in one go, and returns the editor so callers can check whether it
     * finished and what result it set.
     */
    private static NickNameActivity save(Intent intent, String name) {
        NickNameActivity editor = Robolectric.buildActivity(NickNameActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.et_nickName)).setText(name);
        ((MyTitleBar) editor.findViewById(R.id.mytitlebar)).getTextRight2().performClick();
        return editor;
    }

    @Test
    public void nicknameRulesAndTheJobEditor() {
        Intent nick = new Intent().putExtra("content", "花花妈妈");
        assertEquals("花花妈妈", ((EditText) Robolectric.buildActivity(NickNameActivity.class, nick).setup().get()
                .findViewById(R.id.et_nickName)).getText().toString());
        // Blank input is refused; no toast is checked, only that the editor stays open.
        assertFalse(save(nick, "  ").isFinishing());
        assertFalse(save(nick, "ab").isFinishing());
        assertEquals("昵称必须3位以上", ShadowToast.getTextOfLatestToast());
        // Twenty-one letters goes past the upper limit.
        save(nick, "abcdefghijklmnopqrstu");
        assertEquals("昵称过长，小于20位", ShadowToast.getTextOfLatestToast());
        save(nick, "小明!!");
        assertEquals("昵称不能出现特殊字符", ShadowToast.getTextOfLatestToast());
        // Surrounding spaces are trimmed before the checks and are absent from the returned name.
        NickNameActivity ok = save(nick, " 小明同学 ");
        assertTrue(ok.isFinishing());
        assertEquals("小明同学", shadowOf(ok).getResultIntent().getStringExtra("name"));

        // the job editor takes any non-blank text
        NickNameActivity job = save(new Intent().putExtra("job", "job"), "IT");
        assertTrue(job.isFinishing());
        assertEquals("IT", shadowOf(job).getResultIntent().getStringExtra("name"));
        assertEquals(NickNameActivity.NickName, shadowOf(job).getResultCode());
    }
}
