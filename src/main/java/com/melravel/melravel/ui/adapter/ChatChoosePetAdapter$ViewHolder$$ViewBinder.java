/*
 * Connects a chat pet-picker row's views to ChatChoosePetAdapter.ViewHolder fields. bind runs once
 * per inflated row and unbind releases them, so the two methods must cover the same eight fields.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class ChatChoosePetAdapter$ViewHolder$$ViewBinder<T extends ChatChoosePetAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id with findRequiredView, which throws when the layout lacks that
   * id. castView then converts it to the field's declared type. The quoted field name appears only
   * in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.send_ll, "field 'sendll'");
    target.sendll = finder.castView(view, R.id.send_ll, "field 'sendll'");
    view = finder.findRequiredView(source, R.id.send_bt, "field 'sendBt'");
    target.sendBt = finder.castView(view, R.id.send_bt, "field 'sendBt'");
  }

  /**
   * Setting every field to null stops the holder from keeping the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivRecommendMelravelImage = null;
    target.tvRecommendMelravelContent = null;
    target.tvRecommendMelravelPrice = null;
    target.xin = null;
    target.ivSell = null;
    target.tv_90white = null;
    target.sendll = null;
    target.sendBt = null;
  }
}
