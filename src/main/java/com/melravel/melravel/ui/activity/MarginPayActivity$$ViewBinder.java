/*
 * Connects MarginPayActivity's title bar and pay image. Clicks on the pay image go to
 * target.onViewClicked through a DebouncingOnClickListener, which ignores a second tap arriving
 * before the first is handled. unbind nulls both fields but leaves the click listener on the view.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class MarginPayActivity$$ViewBinder<T extends MarginPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mytitlebar = (MyTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mytitlebar,
        "field 'mytitlebar'"), R.id.mytitlebar, "field 'mytitlebar'");
    // A single lookup serves both the field and the click handler, which is why its description
    // names both.
    View view = (View) finder.findRequiredView(source, R.id.v_pay, "field 'vPay' and method 'onViewClicked'");
    target.vPay = (ImageView) finder.castView(view, R.id.v_pay, "field 'vPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.vPay = null;
  }
}
