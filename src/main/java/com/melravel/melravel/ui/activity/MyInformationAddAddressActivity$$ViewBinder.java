/*
 * Connects the address form's views to the activity's fields and its click handler, then clears
 * those fields again. bind looks up each view by id in the given source, casts it to the field's
 * type and stores it on the target. Only the area row and the save button get a click listener,
 * and both forward to the target's onClick. unbind must run after bind and nulls the same nine
 * fields.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class MyInformationAddAddressActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.MyInformationAddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_myinformation_address_area, "field 'tvMyinformationAddressArea'");
    target.tvMyinformationAddressArea = finder.castView(view, R.id.tv_myinformation_address_area, "field 'tvMyinformationAddressArea'");
    view = finder.findRequiredView(source, R.id.ll_diqu, "field 'llDiqu' and method 'onClick'");
    target.llDiqu = finder.castView(view, R.id.ll_diqu, "field 'llDiqu'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_myinformation_address_street, "field 'tvMyinformationAddressStreet'");
    target.tvMyinformationAddressStreet = finder.castView(view, R.id.tv_myinformation_address_street, "field 'tvMyinformationAddressStreet'");
    view = finder.findRequiredView(source, R.id.ll_jiedao, "field 'llJiedao'");
    target.llJiedao = finder.castView(view, R.id.ll_jiedao, "field 'llJiedao'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.etName = null;
    target.etPhone = null;
    target.tvMyinformationAddressArea = null;
    target.llDiqu = null;
    target.tvMyinformationAddressStreet = null;
    target.llJiedao = null;
    target.etAddress = null;
    target.btnSave = null;
  }
}
