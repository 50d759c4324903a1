/*
 * Binds the spec name label and the option grid of one spec row into SelectWeightListAdapter's
 * ViewHolder, and nulls both on unbind. findRequiredView fails, naming the quoted field, if either
 * id is missing from the row layout.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class SelectWeightListAdapter$ViewHolder$$ViewBinder<T extends SelectWeightListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listtext, "field 'listtext'");
    target.listtext = finder.castView(view, R.id.listtext, "field 'listtext'");
    view = finder.findRequiredView(source, R.id.selectweighgridview, "field 'selectweighgridview'");
    target.selectweighgridview = finder.castView(view, R.id.selectweighgridview, "field 'selectweighgridview'");
  }

  @Override public void unbind(T target) {
    target.listtext = null;
    target.selectweighgridview = null;
  }
}
