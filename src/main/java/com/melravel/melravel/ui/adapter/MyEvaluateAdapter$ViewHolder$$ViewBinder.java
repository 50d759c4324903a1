/*
 * Binds the eight view fields of MyEvaluateAdapter.ViewHolder to views found in a row layout, and
 * clears them again. bind looks up each id through the Finder, which fails with the quoted field
 * name if the view is missing. It then casts the view to the field's type. unbind sets every one
 * of those fields back to null, so the holder no longer refers to the views.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyGridView;

public class MyEvaluateAdapter$ViewHolder$$ViewBinder<T extends MyEvaluateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string passed with each id names the target field, so a missing or wrongly typed view is
    // reported by field, for example "field 'name'" for R.id.name.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_species, "field 'tv_species'");
    target.tv_species = (TextView) finder.castView(view, R.id.tv_species, "field 'tv_species'");
    // av_img is cast to SimpleDraweeView and ivActionImage to MyGridView. A layout view of another
    // class under these ids makes castView fail.
    view = finder.findRequiredView(source, R.id.av_img, "field 'av_img'");
    target.av_img = (SimpleDraweeView) finder.castView(view, R.id.av_img, "field 'av_img'");
    view = finder.findRequiredView(source, R.id.iv_action_image, "field 'ivActionImage'");
    target.ivActionImage = (MyGridView) finder.castView(view, R.id.iv_action_image, "field 'ivActionImage'");
    view = finder.findRequiredView(source, R.id.tv_tags_ll, "field 'tv_tags_ll'");
    target.tv_tags_ll = (LinearLayout) finder.castView(view, R.id.tv_tags_ll, "field 'tv_tags_ll'");
    view = finder.findRequiredView(source, R.id.tv_tags_value, "field 'tv_tags_value'");
    target.tv_tags_value = (TextView) finder.castView(view, R.id.tv_tags_value, "field 'tv_tags_value'");
  }

  /**
   * Clears exactly the fields that bind sets, in the same order. A field added to bind needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_species = null;
    target.av_img = null;
    target.ivActionImage = null;
    target.tv_tags_ll = null;
    target.tv_tags_value = null;
  }
}
