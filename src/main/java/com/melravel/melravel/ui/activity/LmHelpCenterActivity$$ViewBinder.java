/*
 * Binds LmHelpCenterActivity's title bar and web view fields to the required views with the same
 * ids, and sets both back to null on unbind.
 */
package com.melravel.melravel.ui.activity;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class LmHelpCenterActivity$$ViewBinder<T extends LmHelpCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mytitlebar = finder.castView(finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'"), R.id.mytitlebar, "field 'mytitlebar'");
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's hold on the views.
    target.mytitlebar = null;
    target.webView = null;
  }
}
