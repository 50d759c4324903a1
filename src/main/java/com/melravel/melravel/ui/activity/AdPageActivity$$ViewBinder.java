/*
 * Looks up two views by id in a source and stores them in an AdPageActivity's fields through
 * ButterKnife, then clears those fields again on unbind.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class AdPageActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.AdPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A required lookup fails if the id is absent from the source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.img_qingdong, "field 'img_qingdong'");
    target.img_qingdong = finder.castView(view, R.id.img_qingdong, "field 'img_qingdong'");
    view = finder.findRequiredView(source, R.id.jump_main, "field 'jump_main'");
    target.jump_main = finder.castView(view, R.id.jump_main, "field 'jump_main'");
  }

  @Override public void unbind(T target) {
    // Nulling both fields stops the target from keeping references to the views after unbinding.
    target.img_qingdong = null;
    target.jump_main = null;
  }
}
