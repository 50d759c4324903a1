/*
 * Binds the seven view fields of ShopStoreAdapter.ViewHolder to views in an inflated product grid
 * item, and clears them again. bind looks up each id through the ButterKnife finder, which
 * requires every view to exist, and casts it to the field's declared type. Those fields include
 * the cover image, the title, the price, the sold-out badge and overlay, and the presale marker.
 * unbind sets the same seven fields back to null.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;

public class ShopStoreAdapter$ViewHolder$$ViewBinder<T extends com.melravel.melravel.ui.adapter.ShopStoreAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The layout inflated by ShopStoreAdapter must contain all seven ids. A cast only succeeds when
   * the view type matches the field type, such as ImageView for ivSell and TextView for
   * tv_90white.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_recommend_melravel_image, "field 'ivRecommendMelravelImage'");
    target.ivRecommendMelravelImage = finder.castView(view, R.id.iv_recommend_melravel_image, "field 'ivRecommendMelravelImage'");
    view = finder.findRequiredView(source, R.id.tv_recommend_melravel_content, "field 'tvRecommendMelravelContent'");
    target.tvRecommendMelravelContent = finder.castView(view, R.id.tv_recommend_melravel_content, "field 'tvRecommendMelravelContent'");
    view = finder.findRequiredView(source, R.id.tv_recommend_melravel_price, "field 'tvRecommendMelravelPrice'");
    target.tvRecommendMelravelPrice = finder.castView(view, R.id.tv_recommend_melravel_price, "field 'tvRecommendMelravelPrice'");
    view = finder.findRequiredView(source, R.id.xin, "field 'xin'");
    target.xin = finder.castView(view, R.id.xin, "field 'xin'");
    view = finder.findRequiredView(source, R.id.iv_sell, "field 'ivSell'");
    target.ivSell = finder.castView(view, R.id.iv_sell, "field 'ivSell'");
    view = finder.findRequiredView(source, R.id.tv_90white, "field 'tv_90white'");
    target.tv_90white = finder.castView(view, R.id.tv_90white, "field 'tv_90white'");
    view = finder.findRequiredView(source, R.id.ys_iv, "field 'ys_iv'");
    target.ys_iv = finder.castView(view, R.id.ys_iv, "field 'ys_iv'");
  }

  /**
   * This list must match the fields assigned in bind, so that no view reference is left on the
   * holder after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivRecommendMelravelImage = null;
    target.tvRecommendMelravelContent = null;
    target.tvRecommendMelravelPrice = null;
    target.xin = null;
    target.ivSell = null;
    target.tv_90white = null;
    target.ys_iv = null;
  }
}
