/*
 * Binds LmCollectActivity's back image, view pager, radio group and one radio button to the views
 * by id, and nulls all four fields on unbind.
 */
package com.melravel.melravel.ui.activity;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class LmCollectActivity$$ViewBinder<T extends LmCollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.iv_back = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    // castView casts to the declared field type, so rg_store must be a RadioGroup in the layout;
    // the activity also casts its children to RadioButton.
    target.rg_store = finder.castView(finder.findRequiredView(source, R.id.rg_store, "field 'rg_store'"), R.id.rg_store, "field 'rg_store'");
    target.rb_pet = finder.castView(finder.findRequiredView(source, R.id.rb_pet, "field 'rb_pet'"), R.id.rb_pet, "field 'rb_pet'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's hold on the views once it is destroyed.
    target.iv_back = null;
    target.viewPager = null;
    target.rg_store = null;
    target.rb_pet = null;
  }
}
