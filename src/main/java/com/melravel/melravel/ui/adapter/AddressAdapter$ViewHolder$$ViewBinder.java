/*
 * Binds the nine widgets of one address row into an AddressAdapter.ViewHolder, and clears them
 * again. bind looks up each id in the source with findRequiredView and then casts it with castView
 * to the type of the matching field. unbind sets those same fields back to null. bind has to run
 * before the adapter reads any of the holder's widgets.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class AddressAdapter$ViewHolder$$ViewBinder<T extends AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair looks up one view by id. If the view is missing or has the wrong type, ButterKnife
   * puts the quoted field description in the error it raises.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_addressname, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_addressname, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_addressPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_addressPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_no_select, "field 'tvNoSelect'");
    target.tvNoSelect = finder.castView(view, R.id.tv_no_select, "field 'tvNoSelect'");
    view = finder.findRequiredView(source, R.id.tv_has_select, "field 'tvHasSelect'");
    target.tvHasSelect = finder.castView(view, R.id.tv_has_select, "field 'tvHasSelect'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.tv_sddressdelete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_sddressdelete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.fl_select, "field 'flSelect'");
    target.flSelect = finder.castView(view, R.id.fl_select, "field 'flSelect'");
    // The view with id ll_select is stored in the field llselect, which is spelled in lower case.
    view = finder.findRequiredView(source, R.id.ll_select, "field 'llselect'");
    target.llselect = finder.castView(view, R.id.ll_select, "field 'llselect'");
  }

  /**
   * Nulls the same nine fields that bind sets, so the holder stops holding views. Its widgets
   * cannot be used again until bind runs once more.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvNoSelect = null;
    target.tvHasSelect = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.flSelect = null;
    target.llselect = null;
  }
}
