/*
 * Binds the four view fields of ShopShareActivityAdapter.ViewHolder to views in an inflated item
 * layout, and clears them again. bind looks up each id through the ButterKnife finder, which
 * requires the view to be present, then casts it to the field's type. unbind nulls the same four
 * fields so the holder no longer refers to those views.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;

public class ShopShareActivityAdapter$ViewHolder$$ViewBinder<T extends com.melravel.melravel.ui.adapter.ShopShareActivityAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a field description alongside the id so that ButterKnife can name the field
   * when a view is missing or has the wrong type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_recommend_melravel_image, "field 'ivRecommendMelravelImage'");
    target.ivRecommendMelravelImage = finder.castView(view, R.id.iv_recommend_melravel_image, "field 'ivRecommendMelravelImage'");
    view = finder.findRequiredView(source, R.id.tv_recommend_melravel_content, "field 'tvRecommendMelravelContent'");
    target.tvRecommendMelravelContent = finder.castView(view, R.id.tv_recommend_melravel_content, "field 'tvRecommendMelravelContent'");
    // tv_pet_price is bound like the other fields, so the item layout must contain this id even
    // though the adapter does not set its text.
    view = finder.findRequiredView(source, R.id.tv_pet_price, "field 'tv_pet_price'");
    target.tv_pet_price = finder.castView(view, R.id.tv_pet_price, "field 'tv_pet_price'");
    view = finder.findRequiredView(source, R.id.tv_share_price, "field 'tv_share_price'");
    target.tv_share_price = finder.castView(view, R.id.tv_share_price, "field 'tv_share_price'");
  }

  /**
   * This must clear the same set of fields that bind fills, so a field added to the holder needs a
   * line in both methods.
   */
  @Override public void unbind(T target) {
    target.ivRecommendMelravelImage = null;
    target.tvRecommendMelravelContent = null;
    target.tv_pet_price = null;
    target.tv_share_price = null;
  }
}
