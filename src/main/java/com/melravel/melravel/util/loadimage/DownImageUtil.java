/*
 * Downloads a URL into a file under the app's private files directory on a new thread, then
 * reports the path or a failure on the main thread through ImageCallBack. onDownLoad starts a
 * thread that runs download. download builds the file name from fileName and getExtension, streams
 * the HTTP body into the file, and returns null on any failure. The callback field is read only
 * when the result is posted, so whichever callback is set at that moment receives it. With none
 * set, the result is dropped.
 */
package com.melravel.melravel.util.loadimage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads pictures into the app's files folder so that they can be edited and uploaded again.
 * Downloads run in the background; each result goes to the callback set last, which callers set
 * right after starting a download.
 */
public class DownImageUtil {
    private Context context;
    private ImageCallBack imageCallBack;
    /**
     * Bound to the main looper so that callbacks can update views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public DownImageUtil(Context context) {
        this.context = context;
    }

    public void setImageCallBack(ImageCallBack imageCallBack) {
        this.imageCallBack = imageCallBack;
    }

    /**
     * Saves url as fileName plus the url's extension (".jpg" when it has none) in the folder
     * dirName.
     */
    public void onDownLoad(final String url, final String fileName, final String dirName) {
        // Each call starts one new thread, and nothing limits how many run at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = download(url, fileName, dirName);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The field is read here, at delivery time, not when the download began.
                        if (imageCallBack == null) {
                            return;
                        }
                        if (file != null) {
                            imageCallBack.onSuccess(file.getPath());
                        } else {
                            imageCallBack.onFailed();
                        }
                    }
                });
            }
        }).start();
    }

    private File download(String url, String fileName, String dirName) {
        if (url == null) {
            return null;
        }
        // If the folder still can't be made, FileOutputStream throws and the catch below returns
        // null.
        File dir = new File(context.getFilesDir(), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Example: fileName "a" with url ".../p.png?x=1" gives a.png. An existing file with that
        // name is overwritten by FileOutputStream.
        File file = new File(dir, fileName + getExtension(url));
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and waiting for data each give up after 10 seconds by throwing an
            // IOException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // A status of 300 or above gives null before the file is opened. HttpURLConnection
            // follows same-protocol redirects itself by default.
            if (connection.getResponseCode() >= 300) {
                return null;
            }
            in = connection.getInputStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            // Deletes the partly written file, so a failed download leaves no file behind.
            file.delete();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * ".png" for ".../a.png?x=1"; ".jpg" when the path has no short extension.
     */
    private static String getExtension(String url) {
        // The query is cut off first, so that text after '?' can't be taken for the extension.
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        // The dot must come after the last slash, so a dot in the host or a folder doesn't count.
        // The extension, dot included, may be at most 5 characters: ".jpeg" passes, but ".backup"
        // falls back to ".jpg".
        if (dot > slash && path.length() - dot <= 5) {
            return path.substring(dot);
        }
        return ".jpg";
    }
}
