/*
 * Stand-in for XTabLayout's com.androidkun.xtablayout.XTabLayout: a small working replacement, a
 * tab strip built on the design library's TabLayout, which it holds and passes calls on to.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class XTabLayout extends FrameLayout {

    public static final int MODE_FIXED = TabLayout.MODE_FIXED;

    private final TabLayout tabLayout;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        addView(tabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** One tab per page of the pager's adapter, titled by its page titles, kept in step with it. */
    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
    }

    public Tab getTabAt(int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        return tab == null ? null : new Tab(tab);
    }

    public void setTabMode(int mode) {
        tabLayout.setTabMode(mode);
    }

    public static final class Tab {

        private final TabLayout.Tab tab;

        Tab(TabLayout.Tab tab) {
            this.tab = tab;
        }

        public Tab setCustomView(int layoutResId) {
            tab.setCustomView(layoutResId);
            return this;
        }

        public View getCustomView() {
            return tab.getCustomView();
        }
    }
}
