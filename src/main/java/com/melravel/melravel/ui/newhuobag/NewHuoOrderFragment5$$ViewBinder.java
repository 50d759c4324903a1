/*
 * Finds the two required views by id, casts them into the fragment's fields and clears those
 * fields again on unbind.
 */
package com.melravel.melravel.ui.newhuobag;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class NewHuoOrderFragment5$$ViewBinder<T extends NewHuoOrderFragment5> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_orderf, "field 'listOrderf'");
    target.listOrderf = finder.castView(view, R.id.list_orderf, "field 'listOrderf'");
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'ivNodata'");
    target.ivNodata = finder.castView(view, R.id.iv_nodata, "field 'ivNodata'");
  }

  /**
   * Clearing these references lets the fragment's network callbacks see a null list and stop
   * early.
   */
  @Override public void unbind(T target) {
    target.listOrderf = null;
    target.ivNodata = null;
  }
}
