/*
 * Stand-in for xUtils 2's com.lidroid.xutils.BitmapUtils: a small working replacement that hands
 * image loading on to Glide.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class BitmapUtils {

    private final Context context;
    private int loadingImage;
    private int loadFailedImage;

    public BitmapUtils(Context context) {
        this.context = context;
    }

    public void configDefaultLoadingImage(int resId) {
        loadingImage = resId;
    }

    public void configDefaultLoadFailedImage(int resId) {
        loadFailedImage = resId;
    }

    public void display(ImageView container, String uri) {
        RequestOptions options = new RequestOptions();
        // Glide does the loading and caching in this stub, in place of xUtils' own bitmap cache; a
        // resource id of 0 means none was configured.
        if (loadingImage != 0) {
            options = options.placeholder(loadingImage);
        }
        if (loadFailedImage != 0) {
            options = options.error(loadFailedImage);
        }
        Glide.with(context).load(uri).apply(options).into(container);
    }
}
