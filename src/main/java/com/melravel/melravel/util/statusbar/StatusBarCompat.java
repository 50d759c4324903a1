package com.melravel.melravel.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravel.melravel.R;

/**
 * Status bar and title bar handling of the detail pages whose header picture reaches up under the
 * status bar.
 */
public class StatusBarCompat {

    /** Colour of the title bar's icons once the bar is opaque. */
    private static final int ICON_DARK = Color.rgb(0x33, 0x33, 0x33);

    /**
     * Lets the content draw under the status bar. With hideStatusBarBackground the bar is fully
     * transparent, otherwise it keeps a light shade so its icons stay readable on pictures.
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : Color.argb(0x33, 0, 0, 0));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewGroup content = (ViewGroup) window.findViewById(android.R.id.content);
        View child = content.getChildAt(0);
        if (child != null) {
            child.setFitsSystemWindows(false);
        }
    }

    /**
     * Fades the title bar in as the page scrolls over the header picture: at scroll 0 it is
     * transparent with white icons, at the header's height (height) and beyond it is opaque with
     * dark icons and the title faded in. When collect is given, it shows the favourite state
     * (isFavorite 1) with the matching picture; a favourite keeps its own colours.
     */
    public static void setjb(int t, int height, RelativeLayout titleLl, ImageView back, TextView title,
                             ImageView share, ImageView collect, int isFavorite) {
        float fraction;
        if (t <= 0) {
            fraction = 0f;
        } else if (height <= 0 || t >= height) {
            fraction = 1f;
        } else {
            fraction = (float) t / height;
        }
        int alpha = (int) (fraction * 255);
        if (titleLl.getBackground() != null) {
            titleLl.getBackground().mutate().setAlpha(alpha);
        }
        if (title != null) {
            title.setAlpha(fraction);
        }
        int iconColor = blend(Color.WHITE, ICON_DARK, fraction);
        tint(back, iconColor);
        tint(share, iconColor);
        if (collect != null) {
            if (isFavorite == 1) {
                collect.setImageResource(R.mipmap.iv_collent_yes);
                collect.clearColorFilter();
            } else {
                collect.setImageResource(R.mipmap.pet_info_conllet);
                tint(collect, iconColor);
            }
        }
    }

    private static void tint(ImageView imageView, int color) {
        if (imageView != null) {
            imageView.setColorFilter(color);
        }
    }

    private static int blend(int from, int to, float fraction) {
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.rgb(r, g, b);
    }
}
