/*
 * Robolectric tests of picking, recording, compressing and playing a video on the listing form.
 * Two fakes stand in for the device. DeviceVideos serves the MediaStore video query from a static
 * row list, and VideoFiles shadows MediaMetadataRetriever so that a video file is a properties
 * text of metadata keys. video() writes such a file. The tests fill the rows, drive the form's
 * source dialog and the picker or recorder screens, and pass each result back by hand. Because the
 * shadow only reads the text, a compressed output is checked by its length against the source.
 */
package com.melravel.melravel.localvideo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.NewHuoFaBuActivity;
import com.melravel.melravel.localvideo.recordvideo.VideoRecorderActivity;
import com.melravel.melravel.ui.activity.VideoPlayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Video (pick a local video, record one, compress it, play it). */
@Config(shadows = VideoTest.VideoFiles.class)
public class VideoTest extends AppTestBase {

    /** The device's videos as MediaStore lists them, newest first. */
    public static class DeviceVideos extends ContentProvider {
        /**
         * The list is static, shared by every test and test class that registers this provider, so
         * tests clear it first. Each row is {path, duration}.
         */
        public static final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Rows follow the caller's projection order: the DATA column gets the path and every
            // other column the second value. Selection and sort order are ignored, so rows come
            // back in list order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = projection[i].equals(MediaStore.Video.Media.DATA) ? row[0] : row[1];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The device's video decoder: a video file here is its metadata as "key=value" lines, so a
     * copy (the compressor's output) reads as the same video.
     */
    @Implements(MediaMetadataRetriever.class)
    public static class VideoFiles extends ShadowMediaMetadataRetriever {
        /**
         * Filled for each retriever by setDataSource. Keys are the METADATA_KEY constants written
         * as strings.
         */
        private final Properties meta = new Properties();

        @Implementation
        @Override
        protected void setDataSource(String path) {
            // Properties.load reads the key=value lines that video() writes. A missing or
            // unreadable file becomes an IllegalArgumentException.
            try (FileInputStream in = new FileInputStream(path)) {
                meta.load(in);
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Implementation
        @Override
        protected String extractMetadata(int key) {
            // Returns null for any key the file does not list.
            return meta.getProperty(String.valueOf(key));
        }

        @Implementation
        @Override
        protected Bitmap getFrameAtTime(long timeUs, int option) {
            // Every frame request gets a blank 16x9 bitmap, enough for a thumbnail.
            return Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        }
    }

    /** A landscape video file on the device, as long as durationMillis. */
    public static String video(String name, long durationMillis) throws IOException {
        // The file goes in the app's external files directory, so the app can open it by path.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Four lines, keyed by the retriever's constants: the duration, a width of 1280, a
            // height of 720 and a rotation of 0.
            out.write((MediaMetadataRetriever.METADATA_KEY_DURATION + "=" + durationMillis + "\n"
                    + MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH + "=1280\n"
                    + MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT + "=720\n"
                    + MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION + "=0\n").getBytes("UTF-8"));
        }
        return file.getPath();
    }

    @Test
    public void aLocalVideoIsPickedCompressedAndPlayedOnTheListingForm() throws IOException {
        String walk = video("walk.mp4", 8000);
        String bath = video("bath.mp4", 15000);
        DeviceVideos.rows.clear();
        // bath is listed first, so walk is grid position 1.
        DeviceVideos.rows.add(new Object[]{bath, 15000L});
        DeviceVideos.rows.add(new Object[]{walk, 8000L});
        // Registered under MediaStore.AUTHORITY so the app's MediaStore queries reach
        // DeviceVideos.
        Robolectric.setupContentProvider(DeviceVideos.class, MediaStore.AUTHORITY);

        signIn("2");
        NewHuoFaBuActivity form = open(NewHuoFaBuActivity.class, new Intent().putExtra("qubie", "1")).setup().get();
        click(form, R.id.iv_topImage1);
        // Tapping the top image opens the source dialog; tv_bendi picks a local video.
        Dialog sources = ShadowDialog.getLatestDialog();
        sources.findViewById(R.id.tv_bendi).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(BenDiShiPinActivity.class.getName(), pick.intent.getComponent().getClassName());

        BenDiShiPinActivity videos = open(BenDiShiPinActivity.class, pick.intent).setup().get();
        GridView grid = (GridView) videos.findViewById(R.id.gv_video);
        // Two rows, and the empty note stays hidden.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.GONE, videos.findViewById(R.id.tv_empty).getVisibility());
        View second = grid.getAdapter().getView(1, null, grid);
        // 8000 ms is shown as minutes and two-digit seconds: 0:08.
        assertEquals("0:08", ((android.widget.TextView) second.findViewById(R.id.tv_duration)).getText().toString());
        grid.performItemClick(second, 1, 1);
        // The picked path comes back in the "data" extra.
        assertEquals(walk, shadowOf(videos).getResultIntent().getStringExtra("data"));
        // The picker's result is handed to the form by hand, the way the system would deliver it.
        shadowOf(form).receiveResult(pick.intent, shadowOf(videos).getResultCode(), shadowOf(videos).getResultIntent());

        // The play button only appears once compression has finished, so the test polls for it.
        waitFor("the compressed video", () -> form.findViewById(R.id.iv_playVideo).getVisibility() == View.VISIBLE);
        click(form, R.id.iv_playVideo);
        Intent play = nextStarted();
        String compressed = play.getStringExtra("video");
        // The compressed file is checked only by its size against walk.mp4.
        assertEquals(new File(walk).length(), new File(compressed).length());
        VideoPlayActivity player = open(VideoPlayActivity.class, play).setup().get();
        // The player loads the given path into its WebView.
        assertEquals(compressed, shadowOf((WebView) player.findViewById(R.id.wv_video)).getLastLoadedUrl());
    }

    /** The recorder screen as the form starts it, answered by the camera app. */
    static void record(NewHuoFaBuActivity form, int cameraResult, Intent cameraData) {
        // Runs the whole path: the source dialog's tv_luzhi, the recorder screen, its camera
        // intent, the camera's answer, and the recorder's result back to the form.
        click(form, R.id.iv_topImage1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_luzhi).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(VideoRecorderActivity.class.getName(), asked.intent.getComponent().getClassName());
        VideoRecorderActivity recorder = open(VideoRecorderActivity.class, asked.intent).setup().get();
        Intent camera = shadowOf(recorder).getNextStartedActivityForResult().intent;
        // The recorder hands off to the camera app with ACTION_VIDEO_CAPTURE.
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        shadowOf(recorder).receiveResult(camera, cameraResult, cameraData);
        // The recorder must finish after any camera answer, a cancel included.
        assertTrue(recorder.isFinishing());
        shadowOf(form).receiveResult(asked.intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
    }

    @Test
    public void aRecordingIsKeptOnlyWhenItLastsThreeSeconds() throws IOException {
        // The runtime permissions are granted so the recorder does not stop to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        signIn("2");
        NewHuoFaBuActivity form = open(NewHuoFaBuActivity.class, new Intent().putExtra("qubie", "1")).setup().get();

        // A cancelled camera leaves nothing on the form.
        record(form, Activity.RESULT_CANCELED, null);
        // A 2000 ms recording is under three seconds: it gets the too-short toast and no play
        // button.
        record(form, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(video("blink.mp4", 2000)))));
        assertEquals("视频过短", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, form.findViewById(R.id.iv_playVideo).getVisibility());

        String play = video("play.mp4", 5000);
        // 5000 ms is long enough, so the recording is compressed to an .mp4 of the same size.
        record(form, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(play))));
        waitFor("the compressed recording", () -> form.findViewById(R.id.iv_playVideo).getVisibility() == View.VISIBLE);
        click(form, R.id.iv_playVideo);
        String compressed = nextStarted().getStringExtra("video");
        assertTrue(compressed.endsWith(".mp4"));
        assertEquals(new File(play).length(), new File(compressed).length());

        // A device without videos shows the empty note.
        DeviceVideos.rows.clear();
        // The provider is registered again with the now empty rows. The picker opened without an
        // intent then shows tv_empty.
        Robolectric.setupContentProvider(DeviceVideos.class, MediaStore.AUTHORITY);
        BenDiShiPinActivity none = open(BenDiShiPinActivity.class).setup().get();
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_empty).getVisibility());
    }
}
