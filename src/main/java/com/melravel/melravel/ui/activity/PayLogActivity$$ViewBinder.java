/*
 * Connects PayLogActivity's three annotated fields to its layout: the list, the zanwuxiaoxi image
 * view and the title bar. The unbind method sets all three back to null.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class PayLogActivity$$ViewBinder<T extends PayLogActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.list = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
        target.zanwuxiaoxi = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.zanwuxiaoxi, "field 'zanwuxiaoxi'"), R.id.zanwuxiaoxi, "field 'zanwuxiaoxi'");
        target.myTitleBar = (MyTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mytitlebar, "field 'myTitleBar'"), R.id.mytitlebar, "field 'myTitleBar'");
    }

    @Override
    public void unbind(T target) {
        // The activity's network callbacks test list for null, and this reset is what lets them
        // detect a screen that has already been destroyed.
        target.list = null;
        target.zanwuxiaoxi = null;
        target.myTitleBar = null;
    }
}
