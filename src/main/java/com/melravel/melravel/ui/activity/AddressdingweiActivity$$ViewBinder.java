/*
 * Binds the eight view fields of AddressdingweiActivity to views in its layout by id, and clears
 * them again. bind looks up each id in source through the finder and casts the view to the field's
 * declared type. unbind sets the same eight fields to null, so the id list here and the @Bind
 * fields in the activity must stay in step.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class AddressdingweiActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.AddressdingweiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so an id missing from the inflated layout fails here
   * instead of leaving a null field; the quoted field name is the text used in that failure
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_mytitlebar, "field 'addressMytitlebar'");
    target.addressMytitlebar = finder.castView(view, R.id.address_mytitlebar, "field 'addressMytitlebar'");
    view = finder.findRequiredView(source, R.id.location_address, "field 'locationAddress'");
    target.locationAddress = finder.castView(view, R.id.location_address, "field 'locationAddress'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.img_location, "field 'imgLocation'");
    target.imgLocation = finder.castView(view, R.id.img_location, "field 'imgLocation'");
    view = finder.findRequiredView(source, R.id.tv_reLocation, "field 'tvReLocation'");
    target.tvReLocation = finder.castView(view, R.id.tv_reLocation, "field 'tvReLocation'");
    view = finder.findRequiredView(source, R.id.near_address, "field 'nearAddress'");
    target.nearAddress = finder.castView(view, R.id.near_address, "field 'nearAddress'");
    view = finder.findRequiredView(source, R.id.mylist, "field 'mylist'");
    target.mylist = finder.castView(view, R.id.mylist, "field 'mylist'");
    view = finder.findRequiredView(source, R.id.tv_tishi, "field 'tv_tishi'");
    target.tv_tishi = finder.castView(view, R.id.tv_tishi, "field 'tv_tishi'");
  }

  /**
   * Nulls every field set in bind, so the activity holds no view references after unbinding and
   * any later use of a field fails fast.
   */
  @Override public void unbind(T target) {
    target.addressMytitlebar = null;
    target.locationAddress = null;
    target.tvLocation = null;
    target.imgLocation = null;
    target.tvReLocation = null;
    target.nearAddress = null;
    target.mylist = null;
    target.tv_tishi = null;
  }
}
