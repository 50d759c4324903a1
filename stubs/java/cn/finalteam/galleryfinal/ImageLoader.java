// Stand-in for GalleryFinal's cn.finalteam.galleryfinal.ImageLoader: the app supplies it to draw
// the picker's thumbnails (see GalleryPickerDialog).
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    void clearMemoryCache();
}
