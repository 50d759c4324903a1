/*
 * Binds LmMineFixGradeActivity's title bar and web view fields to the required views with the same
 * ids, and clears both on unbind.
 */
package com.melravel.melravel.ui.activity;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class LmMineFixGradeActivity$$ViewBinder<T extends LmMineFixGradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mytitlebar = finder.castView(finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'"), R.id.mytitlebar, "field 'mytitlebar'");
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null lets the views go once the activity is gone.
    target.mytitlebar = null;
    target.webView = null;
  }
}
