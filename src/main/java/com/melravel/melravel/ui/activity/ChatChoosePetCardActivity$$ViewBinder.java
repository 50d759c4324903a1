/*
 * Binds six views of a ChatChoosePetCardActivity by id: the back icon, the pager, the radio group,
 * its two radio buttons and the title text. Each is cast to its field's type, and a view missing
 * from the layout makes findRequiredView fail at bind time. unbind sets all six fields back to
 * null.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class ChatChoosePetCardActivity$$ViewBinder<T extends ChatChoosePetCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.rg_store, "field 'rg_store'");
    target.rg_store = finder.castView(view, R.id.rg_store, "field 'rg_store'");
    view = finder.findRequiredView(source, R.id.rb_pet, "field 'rb_pet'");
    target.rb_pet = finder.castView(view, R.id.rb_pet, "field 'rb_pet'");
    view = finder.findRequiredView(source, R.id.rb_share, "field 'rb_share'");
    target.rb_share = finder.castView(view, R.id.rb_share, "field 'rb_share'");
    view = finder.findRequiredView(source, R.id.tv_myStore, "field 'tv_myStore'");
    target.tv_myStore = finder.castView(view, R.id.tv_myStore, "field 'tv_myStore'");
  }

  /**
   * Reached through ButterKnife.unbind in the activity's onDestroy; after it returns, every bound
   * field is null.
   */
  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.viewPager = null;
    target.rg_store = null;
    target.rb_pet = null;
    target.rb_share = null;
    target.tv_myStore = null;
  }
}
