/*
 * Fills the three view fields of ChatChooseShareFragment and clears them again. bind looks up each
 * id in source as a required view and casts it to the field's type. unbind sets the same three
 * fields back to null.
 */
package com.melravel.melravel.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class ChatChooseShareFragment$$ViewBinder<T extends ChatChooseShareFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.pullGrid, "field 'pullGrid'");
    target.pullGrid = finder.castView(view, R.id.pullGrid, "field 'pullGrid'");
    view = finder.findRequiredView(source, R.id.zanwushuju, "field 'zanwushuju'");
    target.zanwushuju = finder.castView(view, R.id.zanwushuju, "field 'zanwushuju'");
  }

  /**
   * After this runs, the fragment's response callbacks find pullGrid null and return without
   * touching any view.
   */
  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.pullGrid = null;
    target.zanwushuju = null;
  }
}
