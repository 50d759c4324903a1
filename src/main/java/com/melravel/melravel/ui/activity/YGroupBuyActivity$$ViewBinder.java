/*
 * Binds the four views that YGroupBuyActivity marks with @Bind. bind looks up each required view
 * by id in the source and casts it into the matching target field. unbind sets those same fields
 * back to null, which the activity's request callbacks check for.
 */
package com.melravel.melravel.ui.activity;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class YGroupBuyActivity$$ViewBinder<T extends YGroupBuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent, and the quoted field name appears in that
    // error, so every id here must exist in the activity's layout.
    target.groupBuyLv = finder.castView(finder.findRequiredView(source, R.id.group_buy_lv, "field 'groupBuyLv'"), R.id.group_buy_lv, "field 'groupBuyLv'");
    target.zanwushuju = finder.castView(finder.findRequiredView(source, R.id.zanwushuju, "field 'zanwushuju'"), R.id.zanwushuju, "field 'zanwushuju'");
    target.myTitleBar = finder.castView(finder.findRequiredView(source, R.id.mytitlebar, "field 'myTitleBar'"), R.id.mytitlebar, "field 'myTitleBar'");
    target.gz = finder.castView(finder.findRequiredView(source, R.id.gz, "field 'gz'"), R.id.gz, "field 'gz'");
  }

  @Override
  public void unbind(T target) {
    target.groupBuyLv = null;
    target.zanwushuju = null;
    target.myTitleBar = null;
    target.gz = null;
  }
}
