/*
 * Binds and releases the four views of the sub-classify screen: bind finds each required id in the
 * source and casts it into the activity field of the same name, and unbind sets those fields back
 * to null.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import com.melravel.melravel.R;

public class NewHuoSubClassifyActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.NewHuoSubClassifyActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
    view = finder.findRequiredView(source, R.id.et_subClassify, "field 'et_subClassify'");
    target.et_subClassify = finder.castView(view, R.id.et_subClassify, "field 'et_subClassify'");
    view = finder.findRequiredView(source, R.id.tv_classifySure, "field 'tv_classifySure'");
    target.tv_classifySure = finder.castView(view, R.id.tv_classifySure, "field 'tv_classifySure'");
  }

  /**
   * Setting the fields to null lets the activity's null check on lv_list detect a callback that
   * arrives after unbind.
   */
  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.lv_list = null;
    target.et_subClassify = null;
    target.tv_classifySure = null;
  }
}
