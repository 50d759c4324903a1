/*
 * Binds YinDaoActivity's two required views by id into vp and bt_jinru, and clears both fields to
 * null on unbind. bind throws if either id is missing from the source.
 */
package com.melravel.melravel.ui.activity;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class YinDaoActivity$$ViewBinder<T extends YinDaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.vp = finder.castView(finder.findRequiredView(source, R.id.vp, "field 'vp'"), R.id.vp, "field 'vp'");
    target.bt_jinru = finder.castView(finder.findRequiredView(source, R.id.bt_jinru, "field 'bt_jinru'"), R.id.bt_jinru, "field 'bt_jinru'");
  }

  @Override
  public void unbind(T target) {
    target.vp = null;
    target.bt_jinru = null;
  }
}
