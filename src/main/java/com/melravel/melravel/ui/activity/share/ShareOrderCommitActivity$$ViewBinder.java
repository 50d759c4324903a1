/*
 * Connects ShareOrderCommitActivity's view fields to its layout. bind looks up each view by
 * resource id in the source, casts it to the field's type and stores it on the target. It also
 * wires three of those views to the target's onClick, and unbind clears the same fields
 * afterwards. bind has to run before any field is read, which the activity does through
 * ButterKnife.bind in initView. The share_start_time, share_end_time and share_order_commit views
 * only reach onClick through the listeners installed here.
 */
package com.melravel.melravel.ui.activity.share;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class ShareOrderCommitActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.share.ShareOrderCommitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView throws an exception naming the quoted field when
   * the id is absent, so a layout missing any one of these views cannot open this screen. The
   * single local view is reused for each lookup, so a listener must be attached right after its
   * own lookup and before the next one.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hint_one, "field 'hintOne'");
    target.hintOne = finder.castView(view, R.id.hint_one, "field 'hintOne'");
    view = finder.findRequiredView(source, R.id.hint_two, "field 'hintTwo'");
    target.hintTwo = finder.castView(view, R.id.hint_two, "field 'hintTwo'");
    view = finder.findRequiredView(source, R.id.hint_three, "field 'hintThree'");
    target.hintThree = finder.castView(view, R.id.hint_three, "field 'hintThree'");
    view = finder.findRequiredView(source, R.id.hint_four, "field 'hintFour'");
    target.hintFour = finder.castView(view, R.id.hint_four, "field 'hintFour'");
    view = finder.findRequiredView(source, R.id.hint_five, "field 'hintFive'");
    target.hintFive = finder.castView(view, R.id.hint_five, "field 'hintFive'");
    view = finder.findRequiredView(source, R.id.share_pet_name, "field 'share_pet_name'");
    target.share_pet_name = finder.castView(view, R.id.share_pet_name, "field 'share_pet_name'");
    view = finder.findRequiredView(source, R.id.share_pet_iv, "field 'share_pet_iv'");
    target.share_pet_iv = finder.castView(view, R.id.share_pet_iv, "field 'share_pet_iv'");
    view = finder.findRequiredView(source, R.id.share_price, "field 'share_price'");
    target.share_price = finder.castView(view, R.id.share_price, "field 'share_price'");
    view = finder.findRequiredView(source, R.id.pet_price, "field 'pet_price'");
    target.pet_price = finder.castView(view, R.id.pet_price, "field 'pet_price'");
    view = finder.findRequiredView(source, R.id.share_man, "field 'share_man'");
    target.share_man = finder.castView(view, R.id.share_man, "field 'share_man'");
    view = finder.findRequiredView(source, R.id.share_can_time, "field 'share_can_time'");
    target.share_can_time = finder.castView(view, R.id.share_can_time, "field 'share_can_time'");
    // The description names both the field and onClick, so a missing view also reports that the
    // method could not be bound.
    view = finder.findRequiredView(source, R.id.share_start_time, "field 'share_start_time' and method 'onClick'");
    target.share_start_time = finder.castView(view, R.id.share_start_time, "field 'share_start_time'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a rapid double tap is delivered once. doClick hands the view to target.onClick, which
    // branches on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Same wiring as the start-time view; onClick tells the two date rows apart only by their ids.
    view = finder.findRequiredView(source, R.id.share_end_time, "field 'share_end_time' and method 'onClick'");
    target.share_end_time = finder.castView(view, R.id.share_end_time, "field 'share_end_time'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.give_pet_method_rg, "field 'give_pet_method_rg'");
    target.give_pet_method_rg = finder.castView(view, R.id.give_pet_method_rg, "field 'give_pet_method_rg'");
    view = finder.findRequiredView(source, R.id.give_pet_method_value_one, "field 'give_pet_method_value_one'");
    target.give_pet_method_value_one = finder.castView(view, R.id.give_pet_method_value_one, "field 'give_pet_method_value_one'");
    view = finder.findRequiredView(source, R.id.give_pet_method_value_two, "field 'give_pet_method_value_two'");
    target.give_pet_method_value_two = finder.castView(view, R.id.give_pet_method_value_two, "field 'give_pet_method_value_two'");
    view = finder.findRequiredView(source, R.id.user_address_ll, "field 'userAddressLl'");
    target.userAddressLl = finder.castView(view, R.id.user_address_ll, "field 'userAddressLl'");
    view = finder.findRequiredView(source, R.id.share_user, "field 'share_user'");
    target.share_user = finder.castView(view, R.id.share_user, "field 'share_user'");
    view = finder.findRequiredView(source, R.id.share_user_value, "field 'share_user_value'");
    target.share_user_value = finder.castView(view, R.id.share_user_value, "field 'share_user_value'");
    view = finder.findRequiredView(source, R.id.share_user_phone_value, "field 'share_user_phone_value'");
    target.share_user_phone_value = finder.castView(view, R.id.share_user_phone_value, "field 'share_user_phone_value'");
    view = finder.findRequiredView(source, R.id.share_user_address, "field 'share_user_address'");
    target.share_user_address = finder.castView(view, R.id.share_user_address, "field 'share_user_address'");
    view = finder.findRequiredView(source, R.id.share_user_address_value, "field 'share_user_address_value'");
    target.share_user_address_value = finder.castView(view, R.id.share_user_address_value, "field 'share_user_address_value'");
    view = finder.findRequiredView(source, R.id.yfk_money, "field 'yfk_money'");
    target.yfk_money = finder.castView(view, R.id.yfk_money, "field 'yfk_money'");
    view = finder.findRequiredView(source, R.id.yjfy_tag, "field 'yjfy_tag'");
    target.yjfy_tag = finder.castView(view, R.id.yjfy_tag, "field 'yjfy_tag'");
    view = finder.findRequiredView(source, R.id.yjfy_tag2, "field 'yjfy_tag2'");
    target.yjfy_tag2 = finder.castView(view, R.id.yjfy_tag2, "field 'yjfy_tag2'");
    view = finder.findRequiredView(source, R.id.yjfy_money, "field 'yjfy_money'");
    target.yjfy_money = finder.castView(view, R.id.yjfy_money, "field 'yjfy_money'");
    // The submit button goes through the same debounced path, so a quick double tap reaches
    // onClick, and with it the order request, only once.
    view = finder.findRequiredView(source, R.id.share_order_commit, "field 'share_order_commit' and method 'onClick'");
    target.share_order_commit = finder.castView(view, R.id.share_order_commit, "field 'share_order_commit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The title bar is bound last; initView then attaches its back handler to getImgLeft(), which
    // needs this field to be set.
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.mytitlebar, "field 'myTitleBar'");
  }

  /**
   * Clears exactly the fields bind set, in the same order, so the activity keeps no view
   * references after unbinding. Any field read after this returns null. The click listeners are
   * not removed here and stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.hintOne = null;
    target.hintTwo = null;
    target.hintThree = null;
    target.hintFour = null;
    target.hintFive = null;
    target.share_pet_name = null;
    target.share_pet_iv = null;
    target.share_price = null;
    target.pet_price = null;
    target.share_man = null;
    target.share_can_time = null;
    target.share_start_time = null;
    target.share_end_time = null;
    target.give_pet_method_rg = null;
    target.give_pet_method_value_one = null;
    target.give_pet_method_value_two = null;
    target.userAddressLl = null;
    target.share_user = null;
    target.share_user_value = null;
    target.share_user_phone_value = null;
    target.share_user_address = null;
    target.share_user_address_value = null;
    target.yfk_money = null;
    target.yjfy_tag = null;
    target.yjfy_tag2 = null;
    target.yjfy_money = null;
    target.share_order_commit = null;
    target.myTitleBar = null;
  }
}
