/*
 * Connects the three view fields of ChatChoosePetFragment to their views by id. bind finds each
 * required view in source and casts it into the target field, and unbind sets the same fields back
 * to null. The layout must contain all three ids, since findRequiredView fails when one is absent.
 */
package com.melravel.melravel.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class ChatChoosePetFragment$$ViewBinder<T extends ChatChoosePetFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.pullGrid, "field 'pullGrid'");
    target.pullGrid = finder.castView(view, R.id.pullGrid, "field 'pullGrid'");
    view = finder.findRequiredView(source, R.id.zanwushuju, "field 'zanwushuju'");
    target.zanwushuju = finder.castView(view, R.id.zanwushuju, "field 'zanwushuju'");
  }

  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.pullGrid = null;
    target.zanwushuju = null;
  }
}
