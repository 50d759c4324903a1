/*
 * Binds AuctionPayBzjActivity's bond-amount text and WeChat checkbox fields to views found in the
 * given source, and routes taps on the pay button and the back image to the activity's onClick,
 * which tells them apart by view id.
 */
package com.melravel.melravel.ui.activity.auction;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class AuctionPayBzjActivity$$ViewBinder<T extends AuctionPayBzjActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the field when the layout lacks the id, and
    // castView converts the view to the field's declared type.
    target.bjz_tv = finder.castView((View) finder.findRequiredView(source, R.id.bjz_tv, "field 'bjz_tv'"), R.id.bjz_tv, "field 'bjz_tv'");
    target.wx_rb = finder.castView((View) finder.findRequiredView(source, R.id.wx_rb, "field 'wx_rb'"), R.id.wx_rb, "field 'wx_rb'");
    View view;
    view = finder.findRequiredView(source, R.id.pay_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.bjz_tv = null;
    target.wx_rb = null;
  }
}
