/*
 * Wires the two views of the image-picker screen into its fields and clears them again. bind looks
 * up the title bar and the grid by id, each required, and casts it to the field's type; unbind
 * sets both fields back to null.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class NewFaFuImageActivity$$ViewBinder<T extends NewFaFuImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
  }

  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.gridView = null;
  }
}
