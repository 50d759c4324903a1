/*
 * Connects the address screen's views to its fields. bind looks up each view by id in the source
 * and casts it into the matching field of the target. Clicks on the add-address button go through
 * a debouncing listener to the target's onClick, and unbind nulls the same four fields.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class MyInformMessageAddressActivity$$ViewBinder<T extends MyInformMessageAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so each of these views must exist there.
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.ll_no_address, "field 'llNoAddress'");
    target.llNoAddress = finder.castView(view, R.id.ll_no_address, "field 'llNoAddress'");
    view = finder.findRequiredView(source, R.id.lv_has_address, "field 'lvHasAddress'");
    target.lvHasAddress = finder.castView(view, R.id.lv_has_address, "field 'lvHasAddress'");
    view = finder.findRequiredView(source, R.id.btn_addaddress, "field 'btnAddaddress' and method 'onClick'");
    target.btnAddaddress = finder.castView(view, R.id.btn_addaddress, "field 'btnAddaddress'");
    // DebouncingOnClickListener ignores repeat clicks that come in too quickly, so a double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields keeps the activity from holding on to views from a layout that is gone.
    target.mytitlebar = null;
    target.llNoAddress = null;
    target.lvHasAddress = null;
    target.btnAddaddress = null;
  }
}
