/*
 * Fills the title bar and pull-to-refresh grid fields of the pet list activity from the source's
 * views by id, throwing an exception that names the field if either is missing or of the wrong
 * type. unbind nulls both fields, so the activity's callbacks can see the screen has been torn
 * down.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class NewMengChongMore2Activity$$ViewBinder<T extends NewMengChongMore2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = (MyTitleBar) finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.pullGrid, "field 'pullGrid'");
    target.pullGrid = (PullToRefreshGridView) finder.castView(view, R.id.pullGrid, "field 'pullGrid'");
  }

  @Override
  public void unbind(T target) {
    target.mytitlebar = null;
    target.pullGrid = null;
  }
}
