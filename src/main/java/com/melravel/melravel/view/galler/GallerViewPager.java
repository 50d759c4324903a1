package com.melravel.melravel.view.galler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Slide gallery for a GallerAdapter: it loops round through the adapter's end copies, can cycle
 * by itself every setDuration ms, shows the neighbours of the current slide beside it when given a
 * side margin, and can refuse swipes.
 */
public class GallerViewPager extends ViewPager {

    private long duration = 3000;
    private boolean noScroll = false;
    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable cycleRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            handler.postDelayed(this, duration);
        }
    };

    public GallerViewPager(Context context) {
        this(context, null);
    }

    public GallerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) {
                    jumpFromCopy();
                }
            }
        });
    }

    /**
     * On an end copy, moves without animation to the slide it copies.
     */
    private void jumpFromCopy() {
        PagerAdapter adapter = getAdapter();
        if (!(adapter instanceof GallerAdapter) || adapter.getCount() <= 1) {
            return;
        }
        int page = getCurrentItem();
        int gallerPosition = ((GallerAdapter) adapter).toGallerPosition(page);
        if (gallerPosition != page) {
            setCurrentItem(gallerPosition, false);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null && adapter.getCount() > 1) {
            setCurrentItem(1, false);
        }
    }

    /**
     * How long one slide change takes, in ms. interpolator may be null for the default.
     */
    public void setSliderTransformDuration(int scrollDuration, Interpolator interpolator) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new FixedSpeedScroller(getContext(), interpolator, scrollDuration));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Time between two automatic slide changes, in ms.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Side margin in px: the current slide is inset by it and the neighbours show in the gap.
     */
    public void setViewPagerMargin(int margin) {
        setPadding(margin, getPaddingTop(), margin, getPaddingBottom());
        setClipToPadding(false);
    }

    /**
     * true: the pager ignores swipes.
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(cycleRunnable);
        handler.postDelayed(cycleRunnable, duration);
    }

    public void stopAutoCycle() {
        handler.removeCallbacks(cycleRunnable);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Scroller that always takes the given time.
     */
    private static class FixedSpeedScroller extends Scroller {

        private int scrollDuration;

        FixedSpeedScroller(Context context, Interpolator interpolator, int scrollDuration) {
            super(context, interpolator);
            this.scrollDuration = scrollDuration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }
    }
}
