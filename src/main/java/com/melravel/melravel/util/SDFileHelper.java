/*
 * Stores pictures in a pictures folder under the app's internal files directory and reads them
 * back as bitmaps. savePicture downloads on a new thread into a .tmp file and renames it to the
 * final name only after the whole body is written, so readPhoto, which decodes whatever file sits
 * under the name, does not meet a half-written download. A failed download deletes the temp file
 * and leaves any earlier copy in place. isNetworkAvailable stands apart and uses only the Context
 * it is passed.
 */
package com.melravel.melravel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Keeps downloaded pictures (the start-up ad) in the app's files folder.
 */
public class SDFileHelper {
    /**
     * Used only by getDir to find the files directory; isNetworkAvailable takes its own Context.
     */
    private Context context;

    public SDFileHelper(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The saved picture of that name, or null when there is none.
     */
    public Bitmap readPhoto(String fileName) {
        File file = new File(getDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        // decodeFile also gives null when the file exists but cannot be decoded as an image.
        return BitmapFactory.decodeFile(file.getPath());
    }

    /**
     * Downloads url in the background and saves it under fileName, replacing an older copy.
     */
    public void savePicture(final String fileName, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File target = new File(getDir(), fileName);
                File temp = new File(getDir(), fileName + ".tmp");
                HttpURLConnection connection = null;
                InputStream in = null;
                OutputStream out = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // Connect and read each give up after 10 seconds with an IOException; an HTTP
                    // error status also makes getInputStream throw, so either way the catch
                    // deletes the temp file.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    in = connection.getInputStream();
                    out = new FileOutputStream(temp);
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    // Closed before the rename so every byte is written under the temp name first;
                    // nulling out keeps the finally block from closing it a second time.
                    out.close();
                    out = null;
                    temp.renameTo(target);
                } catch (IOException e) {
                    e.printStackTrace();
                    temp.delete();
                } finally {
                    closeQuietly(in);
                    closeQuietly(out);
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    private File getDir() {
        File dir = new File(context.getFilesDir(), "pictures");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
