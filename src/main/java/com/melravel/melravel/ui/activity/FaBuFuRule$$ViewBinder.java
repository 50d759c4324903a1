/*
 * Attaches the title bar and WebView from the layout to FaBuFuRule's fields; bind requires both
 * views to exist, and unbind clears both references.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class FaBuFuRule$$ViewBinder<T extends FaBuFuRule> implements ButterKnife.ViewBinder<T>{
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
