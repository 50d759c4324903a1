package com.melravel.melravel.localvideo;

import android.media.MediaMetadataRetriever;

/**
 * Reads a video file's length and orientation.
 */
public class VideoRecordUtils {

    /** The length in milliseconds, as a decimal string; "0" when the file can't be read. */
    public static String getTime(String path) {
        String duration = read(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
        return duration == null ? "0" : duration;
    }

    /** Whether the picture is wider than high once the recorded rotation is applied. */
    public static boolean isLandscape(String path) {
        int width = toInt(read(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = toInt(read(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        int rotation = toInt(read(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        boolean wide = width > height;
        return rotation % 180 == 0 ? wide : !wide;
    }

    private static String read(String path, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.extractMetadata(key);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
