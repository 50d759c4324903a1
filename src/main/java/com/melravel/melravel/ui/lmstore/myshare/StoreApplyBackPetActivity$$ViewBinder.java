/*
 * Connects the activity's view fields to the views in its layout and sends clicks on three views
 * to the activity's onClick. bind looks up each id in turn, checks the view's type and stores it
 * in the matching field of target. It must therefore run after the layout is set and before any
 * field is read. unbind clears the same twenty fields so the activity stops holding the views. The
 * click listeners are attached only in bind and are not removed by unbind.
 */
package com.melravel.melravel.ui.lmstore.myshare;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.ui.widget.TimeViewGone;
import com.melravel.melravel.util.MyTimeUtil;

/**
 * The type parameter lets one binder fill the fields of this activity or of any subclass of it.
 */
public class StoreApplyBackPetActivity$$ViewBinder<T extends StoreApplyBackPetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup searches source for the id. A missing id stops binding with an error that quotes
   * the description string, and any fields already assigned stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each result is copied into its field before
    // the next findRequiredView overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.<MyTitleBar>castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.tv_state1, "field 'tv_state1'");
    target.tv_state1 = finder.<TextView>castView(view, R.id.tv_state1, "field 'tv_state1'");
    view = finder.findRequiredView(source, R.id.tv_state2, "field 'tv_state2'");
    target.tv_state2 = finder.<TextView>castView(view, R.id.tv_state2, "field 'tv_state2'");
    // The field names differ from the ids here: daojishi fills timeViewGone and daojishi2 fills
    // timeViewGone2. Renaming either id means changing both the lookup and the cast.
    view = finder.findRequiredView(source, R.id.daojishi, "field 'timeViewGone'");
    target.timeViewGone = finder.<TimeViewGone>castView(view, R.id.daojishi, "field 'timeViewGone'");
    view = finder.findRequiredView(source, R.id.daojishi2, "field 'timeViewGone2'");
    // castView checks that the view under daojishi2 is a MyTimeUtil. If the layout declares
    // another class there, binding fails instead of assigning a wrongly typed field.
    target.timeViewGone2 = finder.<MyTimeUtil>castView(view, R.id.daojishi2, "field 'timeViewGone2'");
    view = finder.findRequiredView(source, R.id.shop_img, "field 'shop_img'");
    target.shop_img = finder.<SimpleDraweeView>castView(view, R.id.shop_img, "field 'shop_img'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_shop_name = finder.<TextView>castView(view, R.id.tv_shop_name, "field 'tv_shop_name'");
    view = finder.findRequiredView(source, R.id.pet_image, "field 'pet_image'");
    target.pet_image = finder.<SimpleDraweeView>castView(view, R.id.pet_image, "field 'pet_image'");
    view = finder.findRequiredView(source, R.id.tv_petName, "field 'tvpetName'");
    target.tvpetName = finder.<TextView>castView(view, R.id.tv_petName, "field 'tvpetName'");
    view = finder.findRequiredView(source, R.id.tv_pet_total_price, "field 'tv_pet_total_price'");
    target.tv_pet_total_price = finder.<TextView>castView(view, R.id.tv_pet_total_price, "field 'tv_pet_total_price'");
    view = finder.findRequiredView(source, R.id.tv_share_price, "field 'tv_share_price'");
    target.tv_share_price = finder.<TextView>castView(view, R.id.tv_share_price, "field 'tv_share_price'");
    view = finder.findRequiredView(source, R.id.tv_pet_price, "field 'tv_pet_price'");
    target.tv_pet_price = finder.<TextView>castView(view, R.id.tv_pet_price, "field 'tv_pet_price'");
    view = finder.findRequiredView(source, R.id.reason_txt, "field 'reason_txt'");
    target.reason_txt = finder.<TextView>castView(view, R.id.reason_txt, "field 'reason_txt'");
    view = finder.findRequiredView(source, R.id.security_deposit_ll, "field 'security_deposit_ll'");
    target.security_deposit_ll = finder.<RelativeLayout>castView(view, R.id.security_deposit_ll, "field 'security_deposit_ll'");
    view = finder.findRequiredView(source, R.id.pre_security_deposit, "field 'pre_security_deposit'");
    target.pre_security_deposit = finder.<TextView>castView(view, R.id.pre_security_deposit, "field 'pre_security_deposit'");
    view = finder.findRequiredView(source, R.id.expected_consumption, "field 'expected_consumption'");
    target.expected_consumption = finder.<TextView>castView(view, R.id.expected_consumption, "field 'expected_consumption'");
    view = finder.findRequiredView(source, R.id.share_time, "field 'share_time'");
    target.share_time = finder.<TextView>castView(view, R.id.share_time, "field 'share_time'");
    view = finder.findRequiredView(source, R.id.return_the_deposit, "field 'return_the_deposit'");
    target.return_the_deposit = finder.<TextView>castView(view, R.id.return_the_deposit, "field 'return_the_deposit'");
    view = finder.findRequiredView(source, R.id.hint_txt, "field 'hint_txt'");
    target.hint_txt = finder.<TextView>castView(view, R.id.hint_txt, "field 'hint_txt'");
    // The description names both the field and the method because this single view fills tvSure
    // and also receives the click listener attached just below.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.<TextView>castView(view, R.id.tv_sure, "field 'tvSure'");
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending. A fast double tap on confirm therefore calls onClick only once for that pass of the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_call has no field. It is looked up only to attach the click handler, but the lookup is
    // still required, so the layout must contain this id.
    view = finder.findRequiredView(source, R.id.tv_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // img_phone shares onClick with tv_call and tv_sure. onClick tells them apart by the clicked
    // view's id.
    view = finder.findRequiredView(source, R.id.img_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only fields are cleared; listeners set in bind stay on the views. Any code in the activity
   * that reads these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.tv_state1 = null;
    target.tv_state2 = null;
    target.timeViewGone = null;
    target.timeViewGone2 = null;
    target.shop_img = null;
    target.tv_shop_name = null;
    target.pet_image = null;
    target.tvpetName = null;
    target.tv_pet_total_price = null;
    target.tv_share_price = null;
    target.tv_pet_price = null;
    target.reason_txt = null;
    target.security_deposit_ll = null;
    target.pre_security_deposit = null;
    target.expected_consumption = null;
    target.share_time = null;
    target.return_the_deposit = null;
    target.hint_txt = null;
    target.tvSure = null;
  }
}
