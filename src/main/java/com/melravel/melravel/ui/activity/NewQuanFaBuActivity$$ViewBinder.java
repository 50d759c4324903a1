/*
 * Binds the title bar and the labels selector found by id in the source into the target's
 * mytitlebar and labelsView fields, and unbind nulls both; a missing id makes findRequiredView
 * throw rather than leave a field null.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.view.SomeNumberSelectView;

public class NewQuanFaBuActivity$$ViewBinder<T extends NewQuanFaBuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.labels, "field 'labelsView'");
    target.labelsView = finder.castView(view, R.id.labels, "field 'labelsView'");
  }

  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.labelsView = null;
  }
}
