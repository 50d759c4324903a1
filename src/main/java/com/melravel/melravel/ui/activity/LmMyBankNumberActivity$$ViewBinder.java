/*
 * Binds LmMyBankNumberActivity's payee name, bank name, account number, confirm button and close
 * image fields to the required views with the same ids, and clears all five on unbind.
 */
package com.melravel.melravel.ui.activity;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class LmMyBankNumberActivity$$ViewBinder<T extends LmMyBankNumberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tv_bankMan = finder.castView(finder.findRequiredView(source, R.id.tv_bankMan, "field 'tv_bankMan'"), R.id.tv_bankMan, "field 'tv_bankMan'");
    target.et_bankName = finder.castView(finder.findRequiredView(source, R.id.et_bankName, "field 'et_bankName'"), R.id.et_bankName, "field 'et_bankName'");
    target.et_bankNum = finder.castView(finder.findRequiredView(source, R.id.et_bankNum, "field 'et_bankNum'"), R.id.et_bankNum, "field 'et_bankNum'");
    target.tv_bankSure = finder.castView(finder.findRequiredView(source, R.id.tv_bankSure, "field 'tv_bankSure'"), R.id.tv_bankSure, "field 'tv_bankSure'");
    // castView casts to the declared field type, so tv_finish must be an ImageView in the layout
    // and the other four TextViews or subclasses of TextView.
    target.tv_finish = finder.castView(finder.findRequiredView(source, R.id.tv_finish, "field 'tv_finish'"), R.id.tv_finish, "field 'tv_finish'");
  }

  @Override
  public void unbind(T target) {
    // The activity's fetch callback checks tv_bankMan for null, and these assignments are what
    // make it null after unbind.
    target.tv_bankMan = null;
    target.et_bankName = null;
    target.et_bankNum = null;
    target.tv_bankSure = null;
    target.tv_finish = null;
  }
}
