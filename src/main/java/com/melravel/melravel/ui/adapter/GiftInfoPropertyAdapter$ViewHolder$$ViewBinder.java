/*
 * Binds the two @Bind fields of GiftInfoPropertyAdapter.ViewHolder. bind finds product_name and
 * product_content in the source view through the finder and casts each to TextView. The field
 * description passed along is used in the error message when a required id is missing. unbind sets
 * both fields back to null.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class GiftInfoPropertyAdapter$ViewHolder$$ViewBinder<T extends GiftInfoPropertyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_name, "field 'product_name'");
    target.product_name = (TextView) finder.castView(view, R.id.product_name, "field 'product_name'");
    view = finder.findRequiredView(source, R.id.product_content, "field 'product_content'");
    target.product_content = (TextView) finder.castView(view, R.id.product_content, "field 'product_content'");
  }

  @Override
  public void unbind(T target) {
    target.product_name = null;
    target.product_content = null;
  }
}
