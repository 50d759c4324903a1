/*
 * Lets the Matisse picker draw its thumbnails and previews through Glide. The picker calls the two
 * thumbnail methods with a square size and a placeholder, and the two image methods with a target
 * width and height. Each call builds RequestOptions for that size with a center crop, then loads
 * the Uri into the given ImageView. supportAnimatedGif returns true, so the picker routes GIF
 * previews to loadGifImage, which plays them.
 */
package com.melravel.melravel.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

public class MyGlideEngine implements ImageEngine {

    private static String tag = MyGlideEngine.class.getSimpleName();

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView,
                              Uri uri) {
        Log.i(tag, "loadThumbnail");
        // Thumbnails are cropped to a resize by resize square, and the placeholder shows until
        // decoding finishes.
        RequestOptions options = new RequestOptions()
                .override(resize, resize)
                .centerCrop()
                .placeholder(placeholder);
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Log.i(tag, "loadGifThumbnail");
        RequestOptions options = new RequestOptions()
                .override(resize, resize)
                .centerCrop()
                .placeholder(placeholder);
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Log.i(tag, "loadImage");
        RequestOptions options = new RequestOptions()
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .centerCrop();
        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Log.i(tag, "loadGifImage");
        RequestOptions options = new RequestOptions()
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .centerCrop();
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        Log.i(tag, "supportAnimatedGif");
        return true;
    }
}
