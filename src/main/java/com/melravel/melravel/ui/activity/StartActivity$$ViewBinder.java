/*
 * Binds StartActivity's logo image and root layout by id and clears them again; bind casts each
 * found view to its field's type, and unbind sets both fields to null.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent, so the layout must contain
    // both ids.
    view = finder.findRequiredView(source, R.id.img_qingdong, "field 'img_qingdong'");
    target.img_qingdong = finder.castView(view, R.id.img_qingdong, "field 'img_qingdong'");
    view = finder.findRequiredView(source, R.id.start_ll, "field 'start_ll'");
    target.start_ll = finder.castView(view, R.id.start_ll, "field 'start_ll'");
  }

  @Override public void unbind(T target) {
    target.img_qingdong = null;
    target.start_ll = null;
  }
}
