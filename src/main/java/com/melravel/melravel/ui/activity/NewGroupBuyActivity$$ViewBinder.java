/*
 * Connects the four NewGroupBuyActivity view fields to their layout views and releases them. bind
 * looks up each id and casts it to the field type, failing with the quoted field name if the view
 * is missing or of the wrong type. unbind nulls all four, and the activity's request callbacks
 * check for that null.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class NewGroupBuyActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.NewGroupBuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_buy_lv, "field 'groupBuyLv'");
    target.groupBuyLv = finder.<PullToRefreshListView>castView(view, R.id.group_buy_lv, "field 'groupBuyLv'");
    view = finder.findRequiredView(source, R.id.zanwushuju, "field 'zanwushuju'");
    target.zanwushuju = finder.<ImageView>castView(view, R.id.zanwushuju, "field 'zanwushuju'");
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'myTitleBar'");
    target.myTitleBar = finder.<MyTitleBar>castView(view, R.id.mytitlebar, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.gz, "field 'gz'");
    target.gz = finder.<TextView>castView(view, R.id.gz, "field 'gz'");
  }

  @Override public void unbind(T target) {
    target.groupBuyLv = null;
    target.zanwushuju = null;
    target.myTitleBar = null;
    target.gz = null;
  }
}
