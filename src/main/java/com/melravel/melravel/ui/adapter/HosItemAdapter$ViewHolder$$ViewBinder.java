/*
 * Binds HosItemAdapter.ViewHolder's icon, label and nested grid to views by id, failing with the
 * quoted field name if any is missing; unbind clears the three fields.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class HosItemAdapter$ViewHolder$$ViewBinder<T extends HosItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All three ids must be present in hos_add_item, the layout the adapter inflates.
    view = finder.findRequiredView(source, R.id.iv_tubiao, "field 'ivTubiao'");
    target.ivTubiao = finder.castView(view, R.id.iv_tubiao, "field 'ivTubiao'");
    view = finder.findRequiredView(source, R.id.tv_texttubiao, "field 'tvTexttubiao'");
    target.tvTexttubiao = finder.castView(view, R.id.tv_texttubiao, "field 'tvTexttubiao'");
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv, "field 'gv'");
  }

  @Override public void unbind(T target) {
    target.ivTubiao = null;
    target.tvTexttubiao = null;
    target.gv = null;
  }
}
