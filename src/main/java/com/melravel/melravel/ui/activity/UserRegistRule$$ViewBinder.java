/*
 * Connects UserRegistRule's title bar and WebView: bind finds each id in source through the
 * Finder, casts it and assigns it to target, and unbind sets both fields back to null, with no
 * click listeners attached.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class UserRegistRule$$ViewBinder<T extends com.melravel.melravel.ui.activity.UserRegistRule> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.webView = null;
  }
}
