/*
 * Binds HuoFaRule's title bar and web view fields to the views that have the same ids, and sets
 * both fields back to null on unbind.
 */
package com.melravel.melravel.ui.activity;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class HuoFaRule$$ViewBinder<T extends HuoFaRule> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws when the source has no view with this id, so a layout without it
    // fails here at bind time.
    target.mytitlebar = finder.castView(finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'"), R.id.mytitlebar, "field 'mytitlebar'");
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.mytitlebar = null;
    target.webView = null;
  }
}
