/*
 * Binds the mytitlebar view to MyPetAreaActivity.myTitleBar through the finder, which fails if the
 * view is missing, and clears the field on unbind. ButterKnife.bind(this) in the activity's
 * initView drives the binding.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class MyPetAreaActivity$$ViewBinder<T extends MyPetAreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.mytitlebar, "field 'myTitleBar'");
  }

  @Override public void unbind(T target) {
    target.myTitleBar = null;
  }
}
