/*
 * Adapts GalleryFinal's image loading to the Universal Image Loader singleton: each thumbnail
 * request becomes a displayImage call on a local file URI. clearMemoryCache empties that shared
 * cache.
 */
package com.melravel.melravel.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * Draws the picker's thumbnails through Universal Image Loader, which the application sets up.
 */
public class UILImageLoader implements cn.finalteam.galleryfinal.ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        // Thumbnails of local files: kept in memory, decoded at the requested size.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(false)
                .cacheInMemory(true)
                .showImageOnLoading(defaultDrawable)
                .showImageOnFail(defaultDrawable)
                .showImageForEmptyUri(defaultDrawable)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        ImageSize imageSize = new ImageSize(width, height);
        ImageLoader.getInstance().displayImage("file://" + path, new ImageViewAware(imageView), options, imageSize, null, null);
    }

    @Override
    public void clearMemoryCache() {
        // Clears the memory cache of the whole singleton, including images that other screens
        // loaded through it.
        ImageLoader.getInstance().clearMemoryCache();
    }
}
