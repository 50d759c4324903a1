/*
 * Connects PurchaseProcessActivity's web view, title bar and empty-state image fields to the
 * inflated layout by id, and clears them again in unbind. Each lookup is required, so a layout
 * missing one of these ids fails during bind.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class PurchaseProcessActivity$$ViewBinder<T extends PurchaseProcessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.zanwuxiaoxi, "field 'zanwuxiaoxi'");
    target.zanwuxiaoxi = finder.castView(view, R.id.zanwuxiaoxi, "field 'zanwuxiaoxi'");
  }

  /**
   * Mirrors bind: each of the three fields set there is nulled.
   */
  @Override
  public void unbind(T target) {
    target.webView = null;
    target.mytitlebar = null;
    target.zanwuxiaoxi = null;
  }
}
