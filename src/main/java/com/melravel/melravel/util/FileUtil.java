package com.melravel.melravel.util;

import com.melravel.melravel.app.AppAplication;

import java.io.File;

public class FileUtil {

    /**
     * A new, not yet existing .mp4 path in the app's video folder, for a compressed video.
     */
    public static String createVideoFile() {
        File dir = AppAplication.getInstance().getExternalFilesDir("video");
        if (dir == null) {
            dir = new File(AppAplication.getInstance().getFilesDir(), "video");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "VID_" + System.currentTimeMillis() + ".mp4").getPath();
    }
}
