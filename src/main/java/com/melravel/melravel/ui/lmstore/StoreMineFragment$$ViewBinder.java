/*
 * Connects a StoreMineFragment to its inflated layout. bind finds each of the ten view ids in the
 * source, casts each view to the type of its target field and stores it. It also puts a debouncing
 * click listener on the info row that passes taps to the fragment's onClick. unbind clears the
 * same ten fields, so bind must run before the fields are read.
 */
package com.melravel.melravel.ui.lmstore;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class StoreMineFragment$$ViewBinder<T extends StoreMineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is the description ButterKnife uses in its error when this id is missing
    // from the layout, so a missing view fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.iv_mineImage, "field 'iv_mineImage'");
    target.iv_mineImage = finder.castView(view, R.id.iv_mineImage, "field 'iv_mineImage'");
    view = finder.findRequiredView(source, R.id.tv_mineStoreTag, "field 'tv_mineStoreTag'");
    target.tv_mineStoreTag = finder.castView(view, R.id.tv_mineStoreTag, "field 'tv_mineStoreTag'");
    view = finder.findRequiredView(source, R.id.tv_dianMing, "field 'tv_dianMing'");
    target.tv_dianMing = finder.castView(view, R.id.tv_dianMing, "field 'tv_dianMing'");
    view = finder.findRequiredView(source, R.id.tv_dianAdress, "field 'tv_dianAdress'");
    target.tv_dianAdress = finder.castView(view, R.id.tv_dianAdress, "field 'tv_dianAdress'");
    view = finder.findRequiredView(source, R.id.tv_dianAdress1, "field 'tv_dianAdress1'");
    target.tv_dianAdress1 = finder.castView(view, R.id.tv_dianAdress1, "field 'tv_dianAdress1'");
    view = finder.findRequiredView(source, R.id.tv_dianMing1, "field 'tv_dianMing1'");
    target.tv_dianMing1 = finder.castView(view, R.id.tv_dianMing1, "field 'tv_dianMing1'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_workDay, "field 'tv_workDay'");
    target.tv_workDay = finder.castView(view, R.id.tv_workDay, "field 'tv_workDay'");
    view = finder.findRequiredView(source, R.id.tv_workTime, "field 'tv_workTime'");
    target.tv_workTime = finder.castView(view, R.id.tv_workTime, "field 'tv_workTime'");
    // This view is used both as a field and as a click source, so its description names both in
    // case it is missing.
    view = finder.findRequiredView(source, R.id.ll_mineInfo, "field 'll_mineInfo' and method 'onClick'");
    target.ll_mineInfo = finder.castView(view, R.id.ll_mineInfo, "field 'll_mineInfo'");
    // The DebouncingOnClickListener ignores repeat clicks that arrive before the main thread
    // re-enables it, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // The clicked view is passed on so the fragment's onClick can switch on its id.
          target.onClick(p0);
        }
      });
  }

  /**
   * This only nulls the fields that bind set and does not touch the listener, which stays on the
   * view; callbacks that arrive later must check a field for null before using it.
   */
  @Override public void unbind(T target) {
    target.iv_mineImage = null;
    target.tv_mineStoreTag = null;
    target.tv_dianMing = null;
    target.tv_dianAdress = null;
    target.tv_dianAdress1 = null;
    target.tv_dianMing1 = null;
    target.tv_phone = null;
    target.tv_workDay = null;
    target.tv_workTime = null;
    target.ll_mineInfo = null;
  }
}
