/*
 * Binds the two text views of a property row for ButterKnife, looking each up by id in source,
 * casting it to TextView and storing it on the target. unbind sets both fields back to null. A
 * missing id makes findRequiredView fail, with the quoted field name as the description.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class PetInfoPropertyAdapter$ViewHolder$$ViewBinder<T extends PetInfoPropertyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_name, "field 'product_name'");
    target.product_name = (TextView) finder.castView(view, R.id.product_name, "field 'product_name'");
    view = finder.findRequiredView(source, R.id.product_content, "field 'product_content'");
    target.product_content = (TextView) finder.castView(view, R.id.product_content, "field 'product_content'");
  }

  @Override public void unbind(T target) {
    target.product_name = null;
    target.product_content = null;
  }
}
