/*
 * Wires the two layout views of a ChatChoosePetActivity into its fields: bind looks up each
 * required view by id and casts it to the field's type, and unbind sets both fields to null again.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class ChatChoosePetActivity$$ViewBinder<T extends ChatChoosePetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.pullGrid, "field 'pullGrid'");
    target.pullGrid = finder.castView(view, R.id.pullGrid, "field 'pullGrid'");
  }

  @Override
  public void unbind(T target) {
    target.mytitlebar = null;
    target.pullGrid = null;
  }
}
