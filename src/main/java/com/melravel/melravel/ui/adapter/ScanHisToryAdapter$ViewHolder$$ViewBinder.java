/*
 * Binds the title text and item container of a scan-history row into ScanHisToryAdapter's
 * ViewHolder, and nulls both on unbind. findRequiredView fails, naming the quoted field, when
 * either id is missing from the row layout.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class ScanHisToryAdapter$ViewHolder$$ViewBinder<T extends ScanHisToryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_additem, "field 'llAdditem'");
    target.llAdditem = finder.castView(view, R.id.ll_additem, "field 'llAdditem'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.llAdditem = null;
  }
}
