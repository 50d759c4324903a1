/*
 * Binds the title bar found by id in the source into the target's mytitlebar field and clears it
 * on unbind; a missing id makes findRequiredView throw.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class NewMyStoreActivity$$ViewBinder<T extends NewMyStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
  }

  @Override public void unbind(T target) {
    target.mytitlebar = null;
  }
}
