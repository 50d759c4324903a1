/*
 * Looks up the title bar and the pull-to-refresh grid by id in the source and casts them into the
 * target activity's fields; unbind nulls both, so the target stops referencing the views.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class NewMengChongMoreActivity$$ViewBinder<T extends NewMengChongMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw rather than leave the field null.
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.pullGrid, "field 'pullGrid'");
    target.pullGrid = finder.castView(view, R.id.pullGrid, "field 'pullGrid'");
  }

  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.pullGrid = null;
  }
}
