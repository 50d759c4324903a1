/*
 * Connects ActivityOnlinePay's annotated fields to the views in its layout and routes taps on the
 * payment options to its onClick. bind looks up each id in source through the finder, casts the
 * view to the field's type and stores it on target. unbind clears the same seven fields, so the
 * activity stops holding the views after teardown.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class ActivityOnlinePay$$ViewBinder<T extends com.melravel.melravel.ui.activity.ActivityOnlinePay> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so
    // every listed id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.zhifubao, "field 'zhifubao' and method 'onClick'");
    target.zhifubao = finder.castView(view, R.id.zhifubao, "field 'zhifubao'");
    // DebouncingOnClickListener drops a second click that arrives before the first one is handled,
    // so a fast double tap on a payment option starts only one request. All three listeners
    // forward to the same onClick, which tells the options apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.yinlian, "field 'yinlian' and method 'onClick'");
    target.yinlian = finder.castView(view, R.id.yinlian, "field 'yinlian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onClick'");
    target.weixin = finder.castView(view, R.id.weixin, "field 'weixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_orderPrice, "field 'tvorderPrice'");
    target.tvorderPrice = finder.castView(view, R.id.tv_orderPrice, "field 'tvorderPrice'");
    view = finder.findRequiredView(source, R.id.tv_orderNum, "field 'tvorderNum'");
    target.tvorderNum = finder.castView(view, R.id.tv_orderNum, "field 'tvorderNum'");
    view = finder.findRequiredView(source, R.id.tv_titlePrice, "field 'titlePrice'");
    target.titlePrice = finder.castView(view, R.id.tv_titlePrice, "field 'titlePrice'");
  }

  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.zhifubao = null;
    target.yinlian = null;
    target.weixin = null;
    target.tvorderPrice = null;
    target.tvorderNum = null;
    target.titlePrice = null;
  }
}
