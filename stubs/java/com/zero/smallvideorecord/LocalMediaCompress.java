// Stand-in for the small-video compressor's com.zero.smallvideorecord.LocalMediaCompress. There is
// no encoder here: startCompress (blocking, call it off the main thread) copies the input video to
// a new .mp4 under the temp folder and reports that copy. If the copy fails, the input path is
// reported, so the caller keeps the original video.
package com.zero.smallvideorecord;

import com.zero.smallvideorecord.model.LocalMediaConfig;
import com.zero.smallvideorecord.model.OnlyCompressOverBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LocalMediaCompress {

    private final LocalMediaConfig config;

    public LocalMediaCompress(LocalMediaConfig config) {
        this.config = config;
    }

    public OnlyCompressOverBean startCompress() {
        OnlyCompressOverBean bean = new OnlyCompressOverBean();
        String input = config.getVideoPath();
        bean.setVideoPath(input);
        if (input == null || !new File(input).isFile()) {
            return bean;
        }
        File dir = new File(System.getProperty("java.io.tmpdir"), "smallvideo");
        dir.mkdirs();
        File output = new File(dir, System.currentTimeMillis() + ".mp4");
        try (InputStream in = new FileInputStream(input); OutputStream out = new FileOutputStream(output)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            bean.setVideoPath(output.getAbsolutePath());
        } catch (IOException e) {
            output.delete();
        }
        return bean;
    }
}
