/*
 * Fills MemberCenterActivity's title bar and web view fields from the layout, failing if either id
 * is absent or holds another view type. unbind clears both fields to null.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class MemberCenterActivity$$ViewBinder<T extends MemberCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mytitlebar = (MyTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mytitlebar,
        "field 'mytitlebar'"), R.id.mytitlebar, "field 'mytitlebar'");
    target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webView,
        "field 'webView'"), R.id.webView, "field 'webView'");
  }

  /**
   * Only the activity's references are dropped; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.webView = null;
  }
}
