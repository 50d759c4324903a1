/*
 * Fills PetValueLvAdapter.ViewHolder's item_value with the required TextView whose id is
 * item_value, and unbind clears that field again.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class PetValueLvAdapter$ViewHolder$$ViewBinder<T extends PetValueLvAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_value, "field 'item_value'");
    target.item_value = finder.castView(view, R.id.item_value, "field 'item_value'");
  }

  @Override public void unbind(T target) {
    target.item_value = null;
  }
}
