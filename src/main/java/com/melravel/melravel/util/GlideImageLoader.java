/*
 * Lets the GalleryFinal picker show local images through Glide: displayImage turns the path into a
 * file URI, shows the given drawable while loading and on failure, decodes at the requested size
 * and skips both Glide caches. A custom target draws into the GFImageView and keeps Glide's
 * request under the R.id.tag key.
 */
package com.melravel.melravel.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.melravel.melravel.R;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, final GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        Glide.with(activity)
                .load("file://" + path) // 需要加载的原图路径
                .placeholder(defaultDrawable)
                .error(defaultDrawable)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(new ImageViewTarget<Drawable>(imageView) {

                    @Override
                    protected void setResource(Drawable resource) {
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void setRequest(Request request) {
                        // The keyed tag leaves the view's plain tag free; getRequest reads the
                        // same key so Glide can find and clear an earlier request when the view is
                        // reused.
                        imageView.setTag(R.id.tag, request);
                    }

                    @Override
                    public Request getRequest() {
                        return (Request) imageView.getTag(R.id.tag);
                    }
                });
    }

    @Override
    public void clearMemoryCache() {
        //do nothing
    }

}
