/*
 * Compresses the video at configuration.inputPath to H.264 at 15 frames per second on a new
 * background thread. It then moves the result to configuration.outputPath and reports success or
 * failure on the main thread through OnCompressListener. compressInit must be called before
 * compressExe, because the worker thread posts its result through the static mainHandler that
 * compressInit creates. onProgress is called once, with 0, on the calling thread before the work
 * starts.
 */
package com.melravel.melravel.localvideo;

import android.content.Context;
import android.os.Handler;

import com.melravel.melravel.localvideo.recordvideo.Configuration;
import com.zero.smallvideorecord.LocalMediaCompress;
import com.zero.smallvideorecord.model.AutoVBRMode;
import com.zero.smallvideorecord.model.LocalMediaConfig;
import com.zero.smallvideorecord.model.OnlyCompressOverBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 视频压缩: compresses configuration.inputPath into configuration.outputPath off the main thread
 * (through the small-video compressor) and reports back on the main thread.
 */
public class VideoCompressUtil {

    /**
     * Shared by every compression and replaced by each compressInit call.
     */
    private static Handler mainHandler;

    /**
     * Call once from the screen that compresses, before compressExe.
     */
    public static void compressInit(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public static void compressExe(Context context, final Configuration configuration, final OnCompressListener listener) {
        listener.onProgress(0);
        final LocalMediaConfig config = new LocalMediaConfig.Buidler()
                .setVideoPath(configuration.inputPath)
                .captureThumbnailsTime(1)
                .doH264Compress(new AutoVBRMode())
                .setFramerate(15)
                .build();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // startCompress returns only when the compressor has finished, which is why it
                // runs on this worker thread rather than the caller's.
                OnlyCompressOverBean bean = new LocalMediaCompress(config).startCompress();
                String compressed = bean.getVideoPath();
                // The compressor answers the input path when it could not compress.
                final boolean ok = compressed != null && !compressed.equals(configuration.inputPath)
                        && moveFile(new File(compressed), new File(configuration.outputPath));
                // Listener callbacks run on the main looper, so listeners may update views.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            listener.onSuccess();
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Tries a rename first. When that fails, it copies in 64 KiB chunks and then deletes the
     * source. A failed copy deletes the partial target and returns false, so onFail is reported
     * and no half-written output is kept.
     */
    private static boolean moveFile(File from, File to) {
        if (from.renameTo(to)) {
            return true;
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            to.delete();
            return false;
        }
        from.delete();
        return true;
    }

    public interface OnCompressListener {
        void onProgress(int percentage);

        void onSuccess();

        void onFail();
    }
}
