/*
 * Binds the fields of HosGrideViewAdapter.ViewHolder to views in a grid cell, which is the lookup
 * ButterKnife.bind performs from the holder's constructor. bind finds each required view by id,
 * casts it to the field's type and stores it. unbind nulls the same four fields.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class HosGrideViewAdapter$ViewHolder$$ViewBinder<T extends HosGrideViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is absent, so all four
    // ids must exist in hos_item_gride_item, the layout the adapter inflates.
    view = finder.findRequiredView(source, R.id.iv_imageitem, "field 'ivImageitem'");
    target.ivImageitem = finder.castView(view, R.id.iv_imageitem, "field 'ivImageitem'");
    view = finder.findRequiredView(source, R.id.tv_xianjia, "field 'tvXianjia'");
    target.tvXianjia = finder.castView(view, R.id.tv_xianjia, "field 'tvXianjia'");
    view = finder.findRequiredView(source, R.id.tv_yuanjia, "field 'tvYuanjia'");
    target.tvYuanjia = finder.castView(view, R.id.tv_yuanjia, "field 'tvYuanjia'");
    view = finder.findRequiredView(source, R.id.tv_infoitemt, "field 'tvinfro'");
    target.tvinfro = finder.castView(view, R.id.tv_infoitemt, "field 'tvinfro'");
  }

  /**
   * Clearing the fields drops the holder's references to the cell's views.
   */
  @Override public void unbind(T target) {
    target.ivImageitem = null;
    target.tvXianjia = null;
    target.tvYuanjia = null;
    target.tvinfro = null;
  }
}
