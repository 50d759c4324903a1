/*
 * Fills the fields of PetPostedListViewAdapter.ViewHolder from a row view. Each field's view is
 * looked up by id as a required view and then cast to the field's type, with the field name used
 * in the failure message. unbind sets the same five fields back to null.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class PetPostedListViewAdapter$ViewHolder$$ViewBinder<T extends PetPostedListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife calls this when the holder's constructor runs ButterKnife.bind(this, view). source
   * is the inflated row view.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_ll, "field 'item_ll'");
    target.item_ll = finder.castView(view, R.id.item_ll, "field 'item_ll'");
    view = finder.findRequiredView(source, R.id.pet_params, "field 'petParams'");
    target.petParams = finder.castView(view, R.id.pet_params, "field 'petParams'");
    view = finder.findRequiredView(source, R.id.pet_value, "field 'petValue'");
    target.petValue = finder.castView(view, R.id.pet_value, "field 'petValue'");
    view = finder.findRequiredView(source, R.id.et_type, "field 'etType'");
    target.etType = finder.castView(view, R.id.et_type, "field 'etType'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  /**
   * Clears every reference that bind set.
   */
  @Override public void unbind(T target) {
    target.item_ll = null;
    target.petParams = null;
    target.petValue = null;
    target.etType = null;
    target.time = null;
  }
}
