/*
 * Connects a chat share-picker row's views to ChatChooseShareAdapter.ViewHolder fields. bind fills
 * six fields from the inflated row and unbind clears the same six fields.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class ChatChooseShareAdapter$ViewHolder$$ViewBinder<T extends ChatChooseShareAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the layout, and castView converts each view
   * to the type declared on the holder field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_recommend_melravel_image, "field 'ivRecommendMelravelImage'");
    target.ivRecommendMelravelImage = finder.castView(view, R.id.iv_recommend_melravel_image, "field 'ivRecommendMelravelImage'");
    view = finder.findRequiredView(source, R.id.tv_recommend_melravel_content, "field 'tvRecommendMelravelContent'");
    target.tvRecommendMelravelContent = finder.castView(view, R.id.tv_recommend_melravel_content, "field 'tvRecommendMelravelContent'");
    view = finder.findRequiredView(source, R.id.tv_share_price, "field 'tv_share_price'");
    target.tv_share_price = finder.castView(view, R.id.tv_share_price, "field 'tv_share_price'");
    view = finder.findRequiredView(source, R.id.tv_pet_price, "field 'tv_pet_price'");
    target.tv_pet_price = finder.castView(view, R.id.tv_pet_price, "field 'tv_pet_price'");
    view = finder.findRequiredView(source, R.id.send_ll, "field 'sendll'");
    target.sendll = finder.castView(view, R.id.send_ll, "field 'sendll'");
    view = finder.findRequiredView(source, R.id.send_bt, "field 'sendBt'");
    target.sendBt = finder.castView(view, R.id.send_bt, "field 'sendBt'");
  }

  /**
   * Clearing the fields lets the row's views be released once the holder is unbound.
   */
  @Override public void unbind(T target) {
    target.ivRecommendMelravelImage = null;
    target.tvRecommendMelravelContent = null;
    target.tv_share_price = null;
    target.tv_pet_price = null;
    target.sendll = null;
    target.sendBt = null;
  }
}
