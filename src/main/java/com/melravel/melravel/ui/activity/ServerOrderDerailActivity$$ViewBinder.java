/*
 * Connects a ServerOrderDerailActivity to the views of its layout and disconnects it again. bind
 * looks up each view by resource id in source through the ButterKnife Finder, casts it to the
 * declared field type and stores it on target. Four of those views also get a click listener that
 * forwards to target.onClick. unbind reverses the field assignments, so the two calls pair up as
 * bind first, unbind later.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class ServerOrderDerailActivity$$ViewBinder<T extends ServerOrderDerailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the field when an id is absent from source, so
   * every listed id must exist in the layout. The quoted description strings only feed that error
   * text. A single local view is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.img_cover, "field 'img_cover'");
    target.img_cover = finder.castView(view, R.id.img_cover, "field 'img_cover'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_nums, "field 'tv_nums'");
    target.tv_nums = finder.castView(view, R.id.tv_nums, "field 'tv_nums'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_discountprice, "field 'tv_discountprice'");
    target.tv_discountprice = finder.castView(view, R.id.tv_discountprice, "field 'tv_discountprice'");
    // The description names both the field and onClick because this view is both a bound field and
    // a click source. Its listener must be attached now, before view is overwritten by the next
    // lookup.
    view = finder.findRequiredView(source, R.id.img_more, "field 'img_more' and method 'onClick'");
    target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onClick once. The clicked view is passed through so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_avater, "field 'img_avater'");
    target.img_avater = finder.castView(view, R.id.img_avater, "field 'img_avater'");
    // Same pattern as img_more: the shop name text is stored as a field and also forwards its
    // clicks to onClick.
    view = finder.findRequiredView(source, R.id.tv_shopName, "field 'tv_shopName' and method 'onClick'");
    target.tv_shopName = finder.castView(view, R.id.tv_shopName, "field 'tv_shopName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone icon forwards to the same onClick; the activity tells the sources apart by view
    // id.
    view = finder.findRequiredView(source, R.id.img_phone, "field 'img_phone' and method 'onClick'");
    target.img_phone = finder.castView(view, R.id.img_phone, "field 'img_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
    view = finder.findRequiredView(source, R.id.tv_orderNum, "field 'tv_orderNum'");
    target.tv_orderNum = finder.castView(view, R.id.tv_orderNum, "field 'tv_orderNum'");
    view = finder.findRequiredView(source, R.id.tv_timeLimit, "field 'tv_timeLimit'");
    target.tv_timeLimit = finder.castView(view, R.id.tv_timeLimit, "field 'tv_timeLimit'");
    view = finder.findRequiredView(source, R.id.tv_buyNum, "field 'tv_buyNum'");
    target.tv_buyNum = finder.castView(view, R.id.tv_buyNum, "field 'tv_buyNum'");
    view = finder.findRequiredView(source, R.id.tv_preferPrice, "field 'tv_preferPrice'");
    target.tv_preferPrice = finder.castView(view, R.id.tv_preferPrice, "field 'tv_preferPrice'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tv_totalPrice'");
    target.tv_totalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'tv_totalPrice'");
    // The pay button is the fourth and last view wired to onClick; every view after it is a plain
    // field without a listener.
    view = finder.findRequiredView(source, R.id.tv_GoToPay, "field 'tv_GoToPay' and method 'onClick'");
    target.tv_GoToPay = finder.castView(view, R.id.tv_GoToPay, "field 'tv_GoToPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_addView, "field 'll_addView'");
    target.ll_addView = finder.castView(view, R.id.ll_addView, "field 'll_addView'");
    view = finder.findRequiredView(source, R.id.tv_Yanzhengma, "field 'tv_Yanzhengma'");
    target.tv_Yanzhengma = finder.castView(view, R.id.tv_Yanzhengma, "field 'tv_Yanzhengma'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'tv_second'");
    target.tv_second = finder.castView(view, R.id.tv_second, "field 'tv_second'");
    view = finder.findRequiredView(source, R.id.tv_fen, "field 'tv_fen'");
    target.tv_fen = finder.castView(view, R.id.tv_fen, "field 'tv_fen'");
    view = finder.findRequiredView(source, R.id.tv_miao, "field 'tv_miao'");
    target.tv_miao = finder.castView(view, R.id.tv_miao, "field 'tv_miao'");
    view = finder.findRequiredView(source, R.id.tv_min, "field 'tv_min'");
    target.tv_min = finder.castView(view, R.id.tv_min, "field 'tv_min'");
    view = finder.findRequiredView(source, R.id.ll_youxiaoqi, "field 'll_youxiaoqi'");
    target.ll_youxiaoqi = finder.castView(view, R.id.ll_youxiaoqi, "field 'll_youxiaoqi'");
  }

  /**
   * Clears each field that bind set, so the activity no longer holds its views. The click
   * listeners stay on the views. Code that reads these fields after this call must check for null,
   * as the activity's network callback and handler do.
   */
  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.img_cover = null;
    target.tv_title = null;
    target.tv_nums = null;
    target.tv_price = null;
    target.tv_discountprice = null;
    target.img_more = null;
    target.img_avater = null;
    target.tv_shopName = null;
    target.img_phone = null;
    target.tv_time = null;
    target.tv_state = null;
    target.tv_orderNum = null;
    target.tv_timeLimit = null;
    target.tv_buyNum = null;
    target.tv_preferPrice = null;
    target.tv_totalPrice = null;
    target.tv_GoToPay = null;
    target.ll_addView = null;
    target.tv_Yanzhengma = null;
    target.tv_second = null;
    target.tv_fen = null;
    target.tv_miao = null;
    target.tv_min = null;
    target.ll_youxiaoqi = null;
  }
}
