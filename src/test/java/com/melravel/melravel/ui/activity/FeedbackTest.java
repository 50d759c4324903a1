/*
 * Robolectric tests cover the feedback and report screens, checked against the base class's
 * backend store. They cover the rate-the-app answer, written feedback, and reports on a listing, a
 * chat partner and a chat. Each test signs in, builds the screen and drives it by clicks and typed
 * text. It then checks the toast, whether the screen finishes, and the rows that were stored.
 * Timed steps run by idling the main looper for a set duration rather than by waiting in real
 * time.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import android.os.Looper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rating the app, written feedback, reporting a listing, a chat partner, a chat. */
public class FeedbackTest extends AppTestBase {

    /**
     * All reports rows whose uid matches, in store order; the tests read index 0 as the report
     * just filed.
     */
    private static List<Map<String, Object>> reportsBy(String uid) {
        return backend.store().where("reports", "uid", uid);
    }

    @Test
    public void rateTheAppThenWriteFeedback() {
        signIn("1");
        MySetFeedBack rate = Robolectric.buildActivity(MySetFeedBack.class).setup().get();
        View yes = rate.findViewById(R.id.shi);
        // User 1 has no stored answer yet, so shi stays hidden while both choice views, shi1 and
        // fou1, show.
        waitFor("current answer", () -> yes.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, rate.findViewById(R.id.shi1).getVisibility());
        assertEquals(View.VISIBLE, rate.findViewById(R.id.fou1).getVisibility());

        // Choosing shi1 stores OpiLik "1" for user 1, shows shi, keeps fou hidden and thanks the
        // user with a toast.
        click(rate, R.id.shi1);
        waitFor("answer stored", () -> yes.getVisibility() == View.VISIBLE);
        assertEquals("感谢您的评价", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, rate.findViewById(R.id.fou).getVisibility());
        assertEquals("1", backend.store().find("opinions", "uid", "1").get("OpiLik"));

        click(rate, R.id.btn_tucao);
        Intent write = nextStarted();
        assertEquals(EditFeedBackActivity.class.getName(), write.getComponent().getClassName());
        EditFeedBackActivity edit = Robolectric.buildActivity(EditFeedBackActivity.class, write).setup().get();
        ((EditText) edit.findViewById(R.id.edit)).setText("  希望能按品种筛选优惠券  ");
        // The text was typed with surrounding spaces, and the stored content has them trimmed.
        click(edit, R.id.btn_tucao);
        // The thank-you dialog is identified by its tv_time countdown view, not only by being the
        // latest dialog.
        waitFor("thanks", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_time) != null);
        assertEquals("希望能按品种筛选优惠券", backend.store().find("feedback", "uid", "1").get("content"));
        // the dialog counts down, then the screen closes and the main screen opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(edit.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reportAListingOnce() {
        signIn("1");
        // as the pet detail screen opens it
        Intent intent = new Intent().putExtra("sid", "3").putExtra("pid", "102").putExtra("uid", "1").putExtra("type", "1");
        ReportDetialActivity report = Robolectric.buildActivity(ReportDetialActivity.class, intent).setup().get();
        // With no reason picked, Et is empty and submit is refused.
        click(report, R.id.img_submit);
        assertEquals("举报内容不能为空", ShadowToast.getTextOfLatestToast());
        click(report, R.id.tv_1);
        click(report, R.id.tv_3);
        // A picked reason becomes unclickable, and each pick appends its text to Et,
        // space-separated, in pick order.
        assertFalse(report.findViewById(R.id.tv_1).isClickable());
        String content = ((EditText) report.findViewById(R.id.Et)).getText().toString();
        assertEquals(((TextView) report.findViewById(R.id.tv_1)).getText() + " " + ((TextView) report.findViewById(R.id.tv_3)).getText(), content);
        ((EditText) report.findViewById(R.id.Et_Phone)).setText("12345");
        click(report, R.id.img_submit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(reportsBy("1").isEmpty());

        ((EditText) report.findViewById(R.id.Et_Phone)).setText("13800000001");
        click(report, R.id.img_submit);
        waitFor("reported", report::isFinishing);
        assertEquals("举报成功，平台将尽快处理", ShadowToast.getTextOfLatestToast());
        Map<String, Object> stored = reportsBy("1").get(0);
        assertEquals("102", stored.get("pid"));
        assertEquals(content, stored.get("content"));

        // the same listing a second time: the backend's message, the form stays
        ReportDetialActivity again = Robolectric.buildActivity(ReportDetialActivity.class, intent).setup().get();
        // A second report by user 1 on pid 102 is refused by the backend; the screen stays open
        // and the table still holds one row.
        click(again, R.id.tv_2);
        ((EditText) again.findViewById(R.id.Et_Phone)).setText("13800000001");
        click(again, R.id.img_submit);
        waitFor("refused", () -> "您已举报过，请等待平台处理".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals(1, reportsBy("1").size());
    }

    @Test
    public void reportAChatPartnerWithReasons() {
        signIn("2");
        // LmPetRule serves only as the activity to start from. "3" is the reported user and ends
        // up stored as defendantid.
        ReportCommonActivity.toStart(Robolectric.buildActivity(LmPetRule.class).setup().get(), "3");
        Intent started = nextStarted();
        ReportCommonActivity report = Robolectric.buildActivity(ReportCommonActivity.class, started).setup().get();
        LinearLayout reasons = (LinearLayout) report.findViewById(R.id.report_content_layout);
        assertEquals(11, reasons.getChildCount());

        ((EditText) report.findViewById(R.id.report_describe)).setText("多次发送诈骗链接");
        // A description alone is refused; at least one listed reason is required.
        click(report, R.id.report_submit);
        waitFor("refused", () -> "请选择举报内容".equals(ShadowToast.getTextOfLatestToast()));

        // Reasons 3 and 5 are picked. The stored content is a JSON array of their labels in index
        // order, followed by the description, with type "2".
        reasons.getChildAt(3).findViewById(R.id.select_layout).performClick();
        reasons.getChildAt(5).findViewById(R.id.select_layout).performClick();
        // One second of looper time runs anything the selection clicks posted before submitting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(report, R.id.report_submit);
        waitFor("reported", report::isFinishing);
        Map<String, Object> stored = reportsBy("2").get(0);
        assertEquals("3", stored.get("defendantid"));
        assertEquals("2", stored.get("type"));
        assertEquals("[\"垃圾广告、售卖假货等\",\"涉嫌欺诈\",\"多次发送诈骗链接\"]", stored.get("content"));
    }

    @Test
    public void pickingAReportPhotoNeedsNoLocation() {
        signIn("2");
        grantCameraAndStorage();
        ReportCommonActivity report = open(ReportCommonActivity.class, new Intent().putExtra("targetId", "3")).setup().get();
        ((GridView) report.findViewById(R.id.report_picture)).performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_GET_CONTENT, nextStarted().getAction());
    }

    @Test
    public void reportAChatNeedsAPictureAndText() throws Exception {
        signIn("1");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        click(report, R.id.text_right2);
        assertEquals("请添加图片证据", ShadowToast.getTextOfLatestToast());

        // An 8x8 PNG is written into public Pictures so the album pick has an image.
        // pickFromAlbum(null) then answers the picker that the upload click opened.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "chat.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(report, R.id.iv_upload);
        pickFromAlbum(null);

        // The checks go in order: a picture first, then the text, so this submit fails only on the
        // empty et_said.
        click(report, R.id.text_right2);
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.et_said)).setText("对方发布虚假信息");
        click(report, R.id.text_right2);
        // Two seconds of looper time let the submit finish before the success toast and the finish
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }
}
