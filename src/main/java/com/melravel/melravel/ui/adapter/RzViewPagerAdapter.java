/*
 * Pages through a fixed list of prebuilt views. instantiateItem adds the view at a position to the
 * container and returns that same view as the page key, destroyItem removes it, and
 * isViewFromObject matches the two by identity. setIndicator is a separate static helper that
 * reaches into a TabLayout's tab strip and gives each tab an equal width with the given left and
 * right margins in dip.
 */
package com.melravel.melravel.ui.adapter;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.util.List;

public class RzViewPagerAdapter extends PagerAdapter {

    private List<View> views;

    public RzViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    /**
     * 创建指定位置的界面
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so a view must not already be attached elsewhere when
        // the pager asks for its page.
        container.addView(views.get(position));
        return views.get(position);
    }

    /**
     * 来销毁一个页卡
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    /**
     * 判断instantiateItem(ViewGroup,int)函数所返回来的Key与一个页面视图是否是 原先的那个关联的。
     */
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return arg0 == arg1;
    }

    /**
    * 设置tablayout的下划线的margin
    * */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reaches the private mTabStrip field of TabLayout by reflection. A TabLayout without it
        // is printed and left with its own indicator.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            // If access fails, the error is printed and llTab stays null.
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels with the system display metrics, and the cast truncates. At
        // density 2.0, 10 dip becomes 20 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // The padding is zeroed so only the margins set below space the tabs.
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 makes every tab take an equal share of the strip, minus
            // its margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
