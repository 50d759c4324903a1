package com.melravel.melravel.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melravel.melravel.app.AppAplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks pictures before they are uploaded.
 */
public class ImgCompressUtils {

    private static int count;

    /**
     * Scales the picture at srcPath down to fit maxWidth x maxHeight (never up), saves it as JPEG
     * of the given quality in the app's cache and returns the new file's path. Null when the
     * picture cannot be read or written.
     */
    public static String compressImg(String srcPath, int maxWidth, int maxHeight, int quality) {
        if (srcPath == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // Decode at a power-of-two reduction first, then scale to the exact size.
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale < 1f) {
            int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
            int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        File dir = new File(AppAplication.getInstance().getCacheDir(), "compress");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File outFile;
        synchronized (ImgCompressUtils.class) {
            outFile = new File(dir, "img_" + System.currentTimeMillis() + "_" + (count++) + ".jpg");
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            return outFile.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
