package com.melravel.melravel.view.galler;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages for GallerViewPager. Slides are numbered from 1 to getGallerSize(). With more than one
 * slide a copy of the last one is put before slide 1 and a copy of the first one after the last,
 * so the pager can run round in a loop.
 */
public abstract class GallerAdapter extends PagerAdapter {

    public abstract int getGallerSize();

    /**
     * The view of slide position, 1 to getGallerSize().
     */
    public abstract View getItemView(int position);

    @Override
    public int getCount() {
        int size = getGallerSize();
        return size > 1 ? size + 2 : size;
    }

    /**
     * The slide shown on a pager page.
     */
    int toGallerPosition(int page) {
        int size = getGallerSize();
        if (size <= 1) {
            return page + 1;
        }
        if (page == 0) {
            return size;
        }
        if (page == size + 1) {
            return 1;
        }
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getItemView(toGallerPosition(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
