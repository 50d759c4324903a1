/*
 * Binds the kind row's image and text views for ButterKnife, looking each up by id in source,
 * casting it and storing it on the target. unbind sets both fields back to null. A missing id
 * makes findRequiredView fail, with the quoted field name as the description.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class PetKindAdapter$ViewHolder$$ViewBinder<T extends PetKindAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pet_kind_img, "field 'pet_kind_img'");
    target.pet_kind_img = (ImageView) finder.castView(view, R.id.pet_kind_img, "field 'pet_kind_img'");
    view = finder.findRequiredView(source, R.id.pet_kind_text, "field 'pet_kind_text'");
    target.pet_kind_text = (TextView) finder.castView(view, R.id.pet_kind_text, "field 'pet_kind_text'");
  }

  @Override public void unbind(T target) {
    target.pet_kind_img = null;
    target.pet_kind_text = null;
  }
}
