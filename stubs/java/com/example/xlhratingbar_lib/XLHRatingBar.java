/*
 * Stand-in for XLHRatingBar's com.example.xlhratingbar_lib.XLHRatingBar: a small working
 * replacement. A row of five stars; tapping a star selects it and the stars before it.
 */
package com.example.xlhratingbar_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class XLHRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onChange(int countSelected);
    }

    private static final int COUNT_NUM = 5;

    private int countSelected;
    private OnRatingChangeListener onRatingChangeListener;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    /**
     * Always five stars drawn with the framework's star images, none selected at first; attrs
     * reach only LinearLayout, so the library's own XML settings such as star count are not read.
     */
    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < COUNT_NUM; i++) {
            final int count = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    countSelected = count;
                    updateStars();
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onChange(countSelected);
                    }
                }
            });
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        updateStars();
    }

    public int getCountSelected() {
        return countSelected;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    private void updateStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < countSelected
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
