/*
 * Connects the auction detail layout to the activity. bind looks up each view by id in source,
 * casts it to the field's type and stores it on target. Six of those views also get a click
 * listener that forwards to target.onClick. unbind sets the stored view references back to null.
 * bind has to run before the activity reads any of these fields, and after unbind they are null
 * again.
 */
package com.melravel.melravel.ui.activity.auction;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

/**
 * Typed to AuctionDetailActivity or a subclass. Because it is in the same package, it can write
 * the package-visible fields and call onClick directly.
 */
public class AuctionDetailActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.auction.AuctionDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in declaration order. The first id that is absent, or whose view has the wrong
   * type, makes ButterKnife throw. The quoted text names the field or method that needed the view,
   * so the error points at the right member.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target rather than view, so
    // reassigning view afterwards does not affect listeners attached earlier.
    View view;
    view = finder.findRequiredView(source, R.id.title_ll, "field 'title_ll'");
    target.title_ll = finder.castView(view, R.id.title_ll, "field 'title_ll'");
    // iv_back is both stored and wired to onClick, which is why its description names the field
    // and the method.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one has been
    // handled, so a double tap does not run onClick twice. Every click binding below uses the same
    // wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named title while the view id is title_txt, so a rename of either has to be
    // mirrored here.
    view = finder.findRequiredView(source, R.id.title_txt, "field 'title'");
    target.title = finder.castView(view, R.id.title_txt, "field 'title'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.viewpager_point, "field 'viewpager_point'");
    target.viewpager_point = finder.castView(view, R.id.viewpager_point, "field 'viewpager_point'");
    view = finder.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'onClick'");
    target.iv_video = finder.castView(view, R.id.iv_video, "field 'iv_video'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_playVideo, "field 'rl_playVideo'");
    target.rl_playVideo = finder.castView(view, R.id.rl_playVideo, "field 'rl_playVideo'");
    view = finder.findRequiredView(source, R.id.pet_name, "field 'pet_name'");
    target.pet_name = finder.castView(view, R.id.pet_name, "field 'pet_name'");
    view = finder.findRequiredView(source, R.id.time_tag, "field 'time_tag'");
    target.time_tag = finder.castView(view, R.id.time_tag, "field 'time_tag'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.time_tv = finder.castView(view, R.id.time_tv, "field 'time_tv'");
    // The field petPrice takes its view from id pet_price.
    view = finder.findRequiredView(source, R.id.pet_price, "field 'petPrice'");
    target.petPrice = finder.castView(view, R.id.pet_price, "field 'petPrice'");
    view = finder.findRequiredView(source, R.id.location_price, "field 'location_price'");
    target.location_price = finder.castView(view, R.id.location_price, "field 'location_price'");
    view = finder.findRequiredView(source, R.id.num_view, "field 'num_view'");
    target.num_view = finder.castView(view, R.id.num_view, "field 'num_view'");
    view = finder.findRequiredView(source, R.id.num_join, "field 'num_join'");
    target.num_join = finder.castView(view, R.id.num_join, "field 'num_join'");
    view = finder.findRequiredView(source, R.id.qpj_value, "field 'qpj_value'");
    target.qpj_value = finder.castView(view, R.id.qpj_value, "field 'qpj_value'");
    view = finder.findRequiredView(source, R.id.bzj_value, "field 'bzj_value'");
    target.bzj_value = finder.castView(view, R.id.bzj_value, "field 'bzj_value'");
    view = finder.findRequiredView(source, R.id.jjfd_value, "field 'jjfd_value'");
    target.jjfd_value = finder.castView(view, R.id.jjfd_value, "field 'jjfd_value'");
    view = finder.findRequiredView(source, R.id.shop_img, "field 'shop_img'");
    target.shop_img = finder.castView(view, R.id.shop_img, "field 'shop_img'");
    view = finder.findRequiredView(source, R.id.enterStore, "field 'enterStore' and method 'onClick'");
    target.enterStore = finder.castView(view, R.id.enterStore, "field 'enterStore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_StoreLevel, "field 'tv_StoreLevel'");
    target.tv_StoreLevel = finder.castView(view, R.id.tv_StoreLevel, "field 'tv_StoreLevel'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shop_name'");
    target.shop_name = finder.castView(view, R.id.shop_name, "field 'shop_name'");
    view = finder.findRequiredView(source, R.id.tv_dianAdress, "field 'tv_dianAdress'");
    target.tv_dianAdress = finder.castView(view, R.id.tv_dianAdress, "field 'tv_dianAdress'");
    view = finder.findRequiredView(source, R.id.cj_ll, "field 'cj_ll'");
    target.cj_ll = finder.castView(view, R.id.cj_ll, "field 'cj_ll'");
    view = finder.findRequiredView(source, R.id.minus_tv, "field 'minus_tv'");
    target.minus_tv = finder.castView(view, R.id.minus_tv, "field 'minus_tv'");
    view = finder.findRequiredView(source, R.id.cj_price_tv, "field 'cj_price_tv'");
    target.cj_price_tv = finder.castView(view, R.id.cj_price_tv, "field 'cj_price_tv'");
    view = finder.findRequiredView(source, R.id.add_tv, "field 'add_tv'");
    target.add_tv = finder.castView(view, R.id.add_tv, "field 'add_tv'");
    // cj_bt, minus_tv and add_tv get no listener here. The activity attaches their listeners
    // itself once an in-progress auction has loaded.
    view = finder.findRequiredView(source, R.id.cj_bt, "field 'cj_bt'");
    target.cj_bt = finder.castView(view, R.id.cj_bt, "field 'cj_bt'");
    view = finder.findRequiredView(source, R.id.auction_status_ll, "field 'auction_status_ll'");
    target.auction_status_ll = finder.castView(view, R.id.auction_status_ll, "field 'auction_status_ll'");
    view = finder.findRequiredView(source, R.id.auction_status_tv, "field 'auction_status_tv'");
    target.auction_status_tv = finder.castView(view, R.id.auction_status_tv, "field 'auction_status_tv'");
    view = finder.findRequiredView(source, R.id.pay_ll, "field 'pay_ll'");
    target.pay_ll = finder.castView(view, R.id.pay_ll, "field 'pay_ll'");
    view = finder.findRequiredView(source, R.id.cjj_tv, "field 'cjj_tv'");
    target.cjj_tv = finder.castView(view, R.id.cjj_tv, "field 'cjj_tv'");
    view = finder.findRequiredView(source, R.id.pay_bt, "field 'pay_bt'");
    target.pay_bt = finder.castView(view, R.id.pay_bt, "field 'pay_bt'");
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.frameLayout, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.my_tt_ll, "field 'my_tt_ll'");
    target.my_tt_ll = finder.castView(view, R.id.my_tt_ll, "field 'my_tt_ll'");
    // The id is all lower case while the field is linearLayout.
    view = finder.findRequiredView(source, R.id.linearlayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearlayout, "field 'linearLayout'");
    // The scroll view field takes its view from id pet_sv.
    view = finder.findRequiredView(source, R.id.pet_sv, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.pet_sv, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.shop_comment_or_pay_rv, "field 'shop_comment_or_pay_rv'");
    target.shop_comment_or_pay_rv = finder.castView(view, R.id.shop_comment_or_pay_rv, "field 'shop_comment_or_pay_rv'");
    view = finder.findRequiredView(source, R.id.no_data_text, "field 'no_data_text'");
    target.no_data_text = finder.castView(view, R.id.no_data_text, "field 'no_data_text'");
    // top_bt is the back-to-top button that the scroll listener shows and hides. It also forwards
    // clicks.
    view = finder.findRequiredView(source, R.id.top_bt, "field 'top_bt' and method 'onClick'");
    target.top_bt = finder.castView(view, R.id.top_bt, "field 'top_bt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // pet_details_bt has no field on the activity. It is looked up only to attach the click
    // forwarder, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.pet_details_bt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each view field set in bind so the activity no longer holds references into the view
   * tree. The click listeners stay attached to the views themselves.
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
    target.rl_playVideo = null;
    target.pet_name = null;
    target.time_tag = null;
    target.time_tv = null;
    target.petPrice = null;
    target.location_price = null;
    target.num_view = null;
    target.num_join = null;
    target.qpj_value = null;
    target.bzj_value = null;
    target.jjfd_value = null;
    target.shop_img = null;
    target.enterStore = null;
    target.tv_StoreLevel = null;
    target.shop_name = null;
    target.tv_dianAdress = null;
    target.cj_ll = null;
    target.minus_tv = null;
    target.cj_price_tv = null;
    target.add_tv = null;
    target.cj_bt = null;
    target.auction_status_ll = null;
    target.auction_status_tv = null;
    target.pay_ll = null;
    target.cjj_tv = null;
    target.pay_bt = null;
    target.frameLayout = null;
    target.my_tt_ll = null;
    target.linearLayout = null;
    target.scrollView = null;
    target.shop_comment_or_pay_rv = null;
    target.no_data_text = null;
    target.top_bt = null;
  }
}
