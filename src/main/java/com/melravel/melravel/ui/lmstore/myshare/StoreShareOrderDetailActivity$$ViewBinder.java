/*
 * Connects StoreShareOrderDetailActivity to its inflated layout through ButterKnife. bind finds
 * each layout id in the source, casts the view to the field's declared type and stores it on the
 * target. It also hooks five views to the target's onClick through debouncing listeners. unbind
 * later clears all 36 view fields. The activity calls ButterKnife.bind in initView before it uses
 * any bound field, and pairs this with ButterKnife.unbind in onDestroy.
 */
package com.melravel.melravel.ui.lmstore.myshare;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

/**
 * The type parameter lets one binder fill any StoreShareOrderDetailActivity subclass. Fields are
 * assigned directly from this class, so in the activity they must be visible within the package,
 * not private.
 */
public class StoreShareOrderDetailActivity$$ViewBinder<T extends com.melravel.melravel.ui.lmstore.myshare.StoreShareOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose views are searched; for an activity bound with
   * ButterKnife.bind(this) that is the activity itself, and finder performs the lookup. Each field
   * takes a findRequiredView call and then a castView call. The quoted text only names the field
   * or method in the error raised when the id is absent or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run top to bottom and the first missing id throws, so fields after it are left unset
    // on the target.
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.tv_state1, "field 'tv_state1'");
    target.tv_state1 = finder.castView(view, R.id.tv_state1, "field 'tv_state1'");
    view = finder.findRequiredView(source, R.id.tv_state2, "field 'tv_state2'");
    target.tv_state2 = finder.castView(view, R.id.tv_state2, "field 'tv_state2'");
    // The layout id daojishi feeds the field timeViewGone. The description uses the field name, so
    // a failure points at the Java field rather than the id.
    view = finder.findRequiredView(source, R.id.daojishi, "field 'timeViewGone'");
    target.timeViewGone = finder.castView(view, R.id.daojishi, "field 'timeViewGone'");
    view = finder.findRequiredView(source, R.id.user_info_ll_two, "field 'user_info_ll_two'");
    target.user_info_ll_two = finder.castView(view, R.id.user_info_ll_two, "field 'user_info_ll_two'");
    view = finder.findRequiredView(source, R.id.user_info_ll_one, "field 'user_info_ll_one'");
    target.user_info_ll_one = finder.castView(view, R.id.user_info_ll_one, "field 'user_info_ll_one'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tv_user_phone'");
    target.tv_user_phone = finder.castView(view, R.id.tv_user_phone, "field 'tv_user_phone'");
    view = finder.findRequiredView(source, R.id.tv_user_address, "field 'tv_user_address'");
    target.tv_user_address = finder.castView(view, R.id.tv_user_address, "field 'tv_user_address'");
    view = finder.findRequiredView(source, R.id.tv_address_tag, "field 'tv_address_tag'");
    target.tv_address_tag = finder.castView(view, R.id.tv_address_tag, "field 'tv_address_tag'");
    view = finder.findRequiredView(source, R.id.give_pet_method_value, "field 'give_pet_method_value'");
    target.give_pet_method_value = finder.castView(view, R.id.give_pet_method_value, "field 'give_pet_method_value'");
    view = finder.findRequiredView(source, R.id.shop_info_ll, "field 'shop_info_ll'");
    target.shop_info_ll = finder.castView(view, R.id.shop_info_ll, "field 'shop_info_ll'");
    // shop_img needs both a field and a click hook, so its description names both. The same view
    // reference gets the listener before view is reassigned for the next id.
    view = finder.findRequiredView(source, R.id.shop_img, "field 'shop_img' and method 'onClick'");
    target.shop_img = finder.castView(view, R.id.shop_img, "field 'shop_img'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession after an accepted
    // one. doClick then hands the view to the activity's single onClick, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_shop_name = finder.castView(view, R.id.tv_shop_name, "field 'tv_shop_name'");
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'onClick'");
    target.tv_call = finder.castView(view, R.id.tv_call, "field 'tv_call'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pet_image, "field 'pet_image' and method 'onClick'");
    target.pet_image = finder.castView(view, R.id.pet_image, "field 'pet_image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The id tv_petName maps to the differently spelled field tvpetName.
    view = finder.findRequiredView(source, R.id.tv_petName, "field 'tvpetName'");
    target.tvpetName = finder.castView(view, R.id.tv_petName, "field 'tvpetName'");
    view = finder.findRequiredView(source, R.id.tv_pet_total_price, "field 'tv_pet_total_price'");
    target.tv_pet_total_price = finder.castView(view, R.id.tv_pet_total_price, "field 'tv_pet_total_price'");
    view = finder.findRequiredView(source, R.id.tv_share_price, "field 'tv_share_price'");
    target.tv_share_price = finder.castView(view, R.id.tv_share_price, "field 'tv_share_price'");
    view = finder.findRequiredView(source, R.id.tv_pet_price, "field 'tv_pet_price'");
    target.tv_pet_price = finder.castView(view, R.id.tv_pet_price, "field 'tv_pet_price'");
    view = finder.findRequiredView(source, R.id.security_deposit_ll, "field 'security_deposit_ll'");
    target.security_deposit_ll = finder.castView(view, R.id.security_deposit_ll, "field 'security_deposit_ll'");
    view = finder.findRequiredView(source, R.id.pre_security_deposit, "field 'pre_security_deposit'");
    target.pre_security_deposit = finder.castView(view, R.id.pre_security_deposit, "field 'pre_security_deposit'");
    view = finder.findRequiredView(source, R.id.expected_consumption, "field 'expected_consumption'");
    target.expected_consumption = finder.castView(view, R.id.expected_consumption, "field 'expected_consumption'");
    view = finder.findRequiredView(source, R.id.share_time, "field 'share_time'");
    target.share_time = finder.castView(view, R.id.share_time, "field 'share_time'");
    view = finder.findRequiredView(source, R.id.return_the_deposit, "field 'return_the_deposit'");
    target.return_the_deposit = finder.castView(view, R.id.return_the_deposit, "field 'return_the_deposit'");
    view = finder.findRequiredView(source, R.id.tv_orderNumber, "field 'tv_orderNumber'");
    target.tv_orderNumber = finder.castView(view, R.id.tv_orderNumber, "field 'tv_orderNumber'");
    view = finder.findRequiredView(source, R.id.tv_shareTime, "field 'tv_shareTime'");
    target.tv_shareTime = finder.castView(view, R.id.tv_shareTime, "field 'tv_shareTime'");
    view = finder.findRequiredView(source, R.id.tv_xiaDanTime, "field 'tv_xiaDanTime'");
    target.tv_xiaDanTime = finder.castView(view, R.id.tv_xiaDanTime, "field 'tv_xiaDanTime'");
    view = finder.findRequiredView(source, R.id.tv_finishTime, "field 'tv_finishTime'");
    target.tv_finishTime = finder.castView(view, R.id.tv_finishTime, "field 'tv_finishTime'");
    view = finder.findRequiredView(source, R.id.hint_txt, "field 'hint_txt'");
    target.hint_txt = finder.castView(view, R.id.hint_txt, "field 'hint_txt'");
    view = finder.findRequiredView(source, R.id.bottom_rl, "field 'bottom_rl'");
    target.bottom_rl = finder.castView(view, R.id.bottom_rl, "field 'bottom_rl'");
    view = finder.findRequiredView(source, R.id.share_day_tag, "field 'share_day_tag'");
    target.share_day_tag = finder.castView(view, R.id.share_day_tag, "field 'share_day_tag'");
    view = finder.findRequiredView(source, R.id.share_day_value, "field 'share_day_value'");
    target.share_day_value = finder.castView(view, R.id.share_day_value, "field 'share_day_value'");
    view = finder.findRequiredView(source, R.id.continue_share_tag, "field 'continue_share_tag'");
    target.continue_share_tag = finder.castView(view, R.id.continue_share_tag, "field 'continue_share_tag'");
    view = finder.findRequiredView(source, R.id.continue_share_value, "field 'continue_share_value'");
    target.continue_share_value = finder.castView(view, R.id.continue_share_value, "field 'continue_share_value'");
    view = finder.findRequiredView(source, R.id.share_order_commit, "field 'share_order_commit'");
    target.share_order_commit = finder.castView(view, R.id.share_order_commit, "field 'share_order_commit'");
    // img_phone and tv_copyOrderNumber have no field; they are looked up only to attach the click
    // forwarder, so they never appear in unbind.
    view = finder.findRequiredView(source, R.id.img_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // This is the last required lookup, so an activity whose layout lacks the copy button fails
    // here even after every field has been set.
    view = finder.findRequiredView(source, R.id.tv_copyOrderNumber, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls each bound field so the activity stops holding view references. The click listeners set
   * in bind are not removed and stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.tv_state1 = null;
    target.tv_state2 = null;
    target.timeViewGone = null;
    target.user_info_ll_two = null;
    target.user_info_ll_one = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_user_address = null;
    target.tv_address_tag = null;
    target.give_pet_method_value = null;
    target.shop_info_ll = null;
    target.shop_img = null;
    target.tv_shop_name = null;
    target.tv_call = null;
    target.pet_image = null;
    target.tvpetName = null;
    target.tv_pet_total_price = null;
    target.tv_share_price = null;
    target.tv_pet_price = null;
    target.security_deposit_ll = null;
    target.pre_security_deposit = null;
    target.expected_consumption = null;
    target.share_time = null;
    target.return_the_deposit = null;
    target.tv_orderNumber = null;
    target.tv_shareTime = null;
    target.tv_xiaDanTime = null;
    target.tv_finishTime = null;
    target.hint_txt = null;
    target.bottom_rl = null;
    target.share_day_tag = null;
    target.share_day_value = null;
    target.continue_share_tag = null;
    target.continue_share_value = null;
    target.share_order_commit = null;
  }
}
