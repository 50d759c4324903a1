/*
 * Binds the gift detail screen's views into the fields of GiveGiftInfoActivity and sends its taps
 * to the activity's single onClick method, under ButterKnife's view-binder contract. bind looks up
 * each id in the source view, casts the view to the field's type and stores it on the target. Ids
 * that also carry a click binding get a DebouncingOnClickListener that passes the tapped view to
 * target.onClick, which branches on the view id. unbind clears the same fields so the activity no
 * longer holds its views, while the click listeners stay attached to the views themselves.
 */
package com.melravel.melravel.ui.activity.gift;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

/**
 * Generic over T, so any subclass of the activity can reuse this binder; the bindings touch only
 * fields and the onClick method declared on GiveGiftInfoActivity.
 */
public class GiveGiftInfoActivity$$ViewBinder<T extends GiveGiftInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through the Finder, which resolves ids against source. findRequiredView
   * fails with the quoted description when an id is absent from the inflated layout, so each id
   * here must exist there or binding stops at the first missing one.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, and each cast and listener call below acts on the view
    // fetched just before it, so a lookup and its uses must stay together when lines are moved.
    View view;
    view = finder.findRequiredView(source, R.id.title_ll, "field 'title_ll'");
    target.title_ll = finder.castView(view, R.id.title_ll, "field 'title_ll'");
    // The description names both the field and the method because this view is bound twice: once
    // into iv_back and once as a click source.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The debouncing listener drops further clicks until the main thread runs a posted re-enable,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which tells the sources apart by
        // view.getId().
        target.onClick(p0);
      }
    });
    // iv_share feeds onClick's share path, which captures part of the page as a bitmap.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id title_txt is stored in the field named title. Ids and field names do not always
    // match, so the id and the field in each lookup must be changed together.
    view = finder.findRequiredView(source, R.id.title_txt, "field 'title'");
    target.title = finder.castView(view, R.id.title_txt, "field 'title'");
    // castView casts to the declared field type, a MyViewPager here, so changing the widget in the
    // layout without changing the field fails at bind time.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.viewpager_point, "field 'viewpager_point'");
    target.viewpager_point = finder.castView(view, R.id.viewpager_point, "field 'viewpager_point'");
    // iv_video shows the video cover, and a tap leads onClick to start full-screen playback.
    view = finder.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'onClick'");
    target.iv_video = finder.castView(view, R.id.iv_video, "field 'iv_video'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_playVideo, "field 'iv_playVideo'");
    target.iv_playVideo = finder.castView(view, R.id.iv_playVideo, "field 'iv_playVideo'");
    view = finder.findRequiredView(source, R.id.rl_playVideo, "field 'rl_playVideo'");
    target.rl_playVideo = finder.castView(view, R.id.rl_playVideo, "field 'rl_playVideo'");
    view = finder.findRequiredView(source, R.id.see_num, "field 'seeNum'");
    target.seeNum = finder.castView(view, R.id.see_num, "field 'seeNum'");
    view = finder.findRequiredView(source, R.id.pet_name, "field 'pet_name'");
    target.pet_name = finder.castView(view, R.id.pet_name, "field 'pet_name'");
    view = finder.findRequiredView(source, R.id.gift_hint, "field 'gift_hint'");
    target.gift_hint = finder.castView(view, R.id.gift_hint, "field 'gift_hint'");
    view = finder.findRequiredView(source, R.id.pet_price, "field 'pet_price'");
    target.pet_price = finder.castView(view, R.id.pet_price, "field 'pet_price'");
    view = finder.findRequiredView(source, R.id.f_m_ll, "field 'fmll'");
    target.fmll = finder.castView(view, R.id.f_m_ll, "field 'fmll'");
    view = finder.findRequiredView(source, R.id.mother_img_ll, "field 'mother_img_ll'");
    target.mother_img_ll = finder.castView(view, R.id.mother_img_ll, "field 'mother_img_ll'");
    view = finder.findRequiredView(source, R.id.father_img_ll, "field 'father_img_ll'");
    target.father_img_ll = finder.castView(view, R.id.father_img_ll, "field 'father_img_ll'");
    // The parent photos are both fields and click sources; tapping one opens its full-size picture
    // from onClick.
    view = finder.findRequiredView(source, R.id.father_img, "field 'father_img' and method 'onClick'");
    target.father_img = finder.castView(view, R.id.father_img, "field 'father_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mother_img, "field 'mother_img' and method 'onClick'");
    target.mother_img = finder.castView(view, R.id.mother_img, "field 'mother_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cku_one_ll, "field 'cku_one_ll'");
    target.cku_one_ll = finder.castView(view, R.id.cku_one_ll, "field 'cku_one_ll'");
    view = finder.findRequiredView(source, R.id.cku_two_ll, "field 'cku_two_ll'");
    target.cku_two_ll = finder.castView(view, R.id.cku_two_ll, "field 'cku_two_ll'");
    view = finder.findRequiredView(source, R.id.cku_one_et, "field 'cku_one_et'");
    target.cku_one_et = finder.castView(view, R.id.cku_one_et, "field 'cku_one_et'");
    view = finder.findRequiredView(source, R.id.cku_two_et, "field 'cku_two_et'");
    target.cku_two_et = finder.castView(view, R.id.cku_two_et, "field 'cku_two_et'");
    view = finder.findRequiredView(source, R.id.ym_lls, "field 'ym_lls'");
    target.ym_lls = finder.castView(view, R.id.ym_lls, "field 'ym_lls'");
    view = finder.findRequiredView(source, R.id.ym_ll, "field 'ym_ll'");
    target.ym_ll = finder.castView(view, R.id.ym_ll, "field 'ym_ll'");
    view = finder.findRequiredView(source, R.id.qc_ll, "field 'qc_ll'");
    target.qc_ll = finder.castView(view, R.id.qc_ll, "field 'qc_ll'");
    view = finder.findRequiredView(source, R.id.qc_lls, "field 'qc_lls'");
    target.qc_lls = finder.castView(view, R.id.qc_lls, "field 'qc_lls'");
    view = finder.findRequiredView(source, R.id.pet_content, "field 'pet_content'");
    target.pet_content = finder.castView(view, R.id.pet_content, "field 'pet_content'");
    view = finder.findRequiredView(source, R.id.kd_tag, "field 'kd_tag'");
    target.kd_tag = finder.castView(view, R.id.kd_tag, "field 'kd_tag'");
    view = finder.findRequiredView(source, R.id.db_tag, "field 'db_tag'");
    target.db_tag = finder.castView(view, R.id.db_tag, "field 'db_tag'");
    view = finder.findRequiredView(source, R.id.ky_tag, "field 'ky_tag'");
    target.ky_tag = finder.castView(view, R.id.ky_tag, "field 'ky_tag'");
    view = finder.findRequiredView(source, R.id.kd_text, "field 'kdText'");
    target.kdText = finder.castView(view, R.id.kd_text, "field 'kdText'");
    view = finder.findRequiredView(source, R.id.db_text, "field 'dbText'");
    target.dbText = finder.castView(view, R.id.db_text, "field 'dbText'");
    view = finder.findRequiredView(source, R.id.ky_text, "field 'kyText'");
    target.kyText = finder.castView(view, R.id.ky_text, "field 'kyText'");
    view = finder.findRequiredView(source, R.id.shop_img, "field 'shop_img'");
    target.shop_img = finder.castView(view, R.id.shop_img, "field 'shop_img'");
    view = finder.findRequiredView(source, R.id.tv_StoreLevel, "field 'tv_StoreLevel'");
    target.tv_StoreLevel = finder.castView(view, R.id.tv_StoreLevel, "field 'tv_StoreLevel'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shop_name'");
    target.shop_name = finder.castView(view, R.id.shop_name, "field 'shop_name'");
    view = finder.findRequiredView(source, R.id.tv_dianAdress, "field 'tv_dianAdress'");
    target.tv_dianAdress = finder.castView(view, R.id.tv_dianAdress, "field 'tv_dianAdress'");
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.frameLayout, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.my_tt_ll, "field 'my_tt_ll'");
    target.my_tt_ll = finder.castView(view, R.id.my_tt_ll, "field 'my_tt_ll'");
    view = finder.findRequiredView(source, R.id.linearlayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearlayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.pet_sv, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.pet_sv, "field 'scrollView'");
    // The two RecyclerViews are only located here; the activity gives them layout managers and
    // adapters after binding.
    view = finder.findRequiredView(source, R.id.property_rv, "field 'property_rv'");
    target.property_rv = finder.castView(view, R.id.property_rv, "field 'property_rv'");
    view = finder.findRequiredView(source, R.id.shop_comment_or_pay_rv, "field 'shop_comment_or_pay_rv'");
    target.shop_comment_or_pay_rv = finder.castView(view, R.id.shop_comment_or_pay_rv, "field 'shop_comment_or_pay_rv'");
    view = finder.findRequiredView(source, R.id.my_rg, "field 'my_rg'");
    target.my_rg = finder.castView(view, R.id.my_rg, "field 'my_rg'");
    view = finder.findRequiredView(source, R.id.no_data_text, "field 'no_data_text'");
    target.no_data_text = finder.castView(view, R.id.no_data_text, "field 'no_data_text'");
    // tv_buy leads onClick into the purchase checks, which run login, data and stock tests before
    // ordering.
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onClick'");
    target.tv_buy = finder.castView(view, R.id.tv_buy, "field 'tv_buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // top_bt scrolls the page back to the top through onClick, and the activity's scroll listener
    // toggles its visibility.
    view = finder.findRequiredView(source, R.id.top_bt, "field 'top_bt' and method 'onClick'");
    target.top_bt = finder.castView(view, R.id.top_bt, "field 'top_bt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_phone, ll_voide and enterStore are click sources only: no field is assigned, so they have
    // nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_voide, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.enterStore, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field set in bind, in the same order, so the activity no longer references the
   * views; the three click-only views are not listed.
   */
  @Override
  public void unbind(T target) {
    target.title_ll = null;
    target.iv_back = null;
    target.iv_share = null;
    target.title = null;
    target.viewPager = null;
    target.viewpager_point = null;
    target.iv_video = null;
    target.iv_playVideo = null;
    target.rl_playVideo = null;
    target.seeNum = null;
    target.pet_name = null;
    target.gift_hint = null;
    target.pet_price = null;
    target.fmll = null;
    target.mother_img_ll = null;
    target.father_img_ll = null;
    target.father_img = null;
    target.mother_img = null;
    target.cku_one_ll = null;
    target.cku_two_ll = null;
    target.cku_one_et = null;
    target.cku_two_et = null;
    target.ym_lls = null;
    target.ym_ll = null;
    target.qc_ll = null;
    target.qc_lls = null;
    target.pet_content = null;
    target.kd_tag = null;
    target.db_tag = null;
    target.ky_tag = null;
    target.kdText = null;
    target.dbText = null;
    target.kyText = null;
    target.shop_img = null;
    target.tv_StoreLevel = null;
    target.shop_name = null;
    target.tv_dianAdress = null;
    target.frameLayout = null;
    target.my_tt_ll = null;
    target.linearLayout = null;
    target.scrollView = null;
    target.property_rv = null;
    target.shop_comment_or_pay_rv = null;
    target.my_rg = null;
    target.no_data_text = null;
    target.tv_buy = null;
    target.top_bt = null;
  }
}
