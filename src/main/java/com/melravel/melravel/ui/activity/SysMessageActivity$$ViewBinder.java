/*
 * Binds SysMessageActivity's pull-to-refresh list, empty-state layout and title bar by id, and
 * nulls them in unbind. SysMessageActivity's network callbacks check list for null, so unbind also
 * tells them the screen is gone.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class SysMessageActivity$$ViewBinder<T extends SysMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'list'");
    target.list = finder.castView(view, R.id.lv_list, "field 'list'");
    // The field zanwuxiaoxi is bound to the view with id zanwushuju; the field and id names
    // differ.
    view = finder.findRequiredView(source, R.id.zanwushuju, "field 'zanwuxiaoxi'");
    target.zanwuxiaoxi = finder.castView(view, R.id.zanwushuju, "field 'zanwuxiaoxi'");
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.mytitlebar, "field 'myTitleBar'");
  }

  @Override public void unbind(T target) {
    target.list = null;
    target.zanwuxiaoxi = null;
    target.myTitleBar = null;
  }
}
