/*
 * Connects the pet posting screen's layout views to the activity's fields and its click handler,
 * and releases them again. bind looks up each id in the source through findRequiredView, which
 * fails with the quoted description when the view is absent. It then casts the view to the field's
 * type and stores it on the target. Six ids get a DebouncingOnClickListener that forwards to
 * target.onClick, so every click on them goes through that one switch. unbind clears the same
 * nineteen fields that bind filled.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class PetPostedActivity$$ViewBinder<T extends PetPostedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each castView or setOnClickListener reads it right
    // after the findRequiredView that set it, so a lookup must stay paired with the cast or
    // listener that follows it.
    View view;
    // The description string only feeds the error raised for a missing view, naming the field that
    // could not be bound.
    view = finder.findRequiredView(source, R.id.chongPicture, "field 'chongPicture'");
    target.chongPicture = finder.castView(view, R.id.chongPicture, "field 'chongPicture'");
    view = finder.findRequiredView(source, R.id.pet_attribute_lv, "field 'petAttributeLv'");
    target.petAttributeLv = finder.castView(view, R.id.pet_attribute_lv, "field 'petAttributeLv'");
    view = finder.findRequiredView(source, R.id.pet_kind, "field 'petKind'");
    target.petKind = finder.castView(view, R.id.pet_kind, "field 'petKind'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_describe, "field 'etDescribe'");
    target.etDescribe = finder.castView(view, R.id.et_describe, "field 'etDescribe'");
    // pay_address is both a field and a click source, so one lookup serves both the cast and the
    // listener, and its description names both uses.
    view = finder.findRequiredView(source, R.id.pay_address, "field 'pay_address' and method 'onClick'");
    target.pay_address = finder.castView(view, R.id.pay_address, "field 'pay_address'");
    // DebouncingOnClickListener passes a click to doClick and ignores further clicks that arrive
    // in quick succession. Every listener here calls the same target.onClick, which tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_sure starts validation and the upload chain in onClick, so the debounced listener keeps a
    // fast double tap from running that twice.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.picture_hint, "field 'picture_hint'");
    target.picture_hint = finder.castView(view, R.id.picture_hint, "field 'picture_hint'");
    view = finder.findRequiredView(source, R.id.show_qt, "field 'show_qt'");
    target.show_qt = finder.castView(view, R.id.show_qt, "field 'show_qt'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
    target.et_price = finder.castView(view, R.id.et_price, "field 'et_price'");
    view = finder.findRequiredView(source, R.id.ss_method_rg, "field 'ss_method_rg'");
    target.ss_method_rg = finder.castView(view, R.id.ss_method_rg, "field 'ss_method_rg'");
    view = finder.findRequiredView(source, R.id.drawableSwitch_zt, "field 'drawableSwitch_zt'");
    target.drawableSwitch_zt = finder.castView(view, R.id.drawableSwitch_zt, "field 'drawableSwitch_zt'");
    view = finder.findRequiredView(source, R.id.et_kd, "field 'et_kd'");
    target.et_kd = finder.castView(view, R.id.et_kd, "field 'et_kd'");
    view = finder.findRequiredView(source, R.id.drawableSwitch_kd, "field 'drawableSwitch_kd'");
    target.drawableSwitch_kd = finder.castView(view, R.id.drawableSwitch_kd, "field 'drawableSwitch_kd'");
    view = finder.findRequiredView(source, R.id.et_ly, "field 'et_ly'");
    target.et_ly = finder.castView(view, R.id.et_ly, "field 'et_ly'");
    view = finder.findRequiredView(source, R.id.drawableSwitch_ly, "field 'drawableSwitch_ly'");
    target.drawableSwitch_ly = finder.castView(view, R.id.drawableSwitch_ly, "field 'drawableSwitch_ly'");
    view = finder.findRequiredView(source, R.id.et_hk, "field 'et_hk'");
    target.et_hk = finder.castView(view, R.id.et_hk, "field 'et_hk'");
    view = finder.findRequiredView(source, R.id.drawableSwitch_hk, "field 'drawableSwitch_hk'");
    target.drawableSwitch_hk = finder.castView(view, R.id.drawableSwitch_hk, "field 'drawableSwitch_hk'");
    view = finder.findRequiredView(source, R.id.is_agree, "field 'is_agree'");
    target.is_agree = finder.castView(view, R.id.is_agree, "field 'is_agree'");
    // The remaining four ids are click sources only. No field holds them, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.pet_kind_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_argument, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ysgz_bt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only fields are reset. The listeners attached in bind stay on the views, and nulling the
   * fields drops the activity's references to its view tree.
   */
  @Override
  public void unbind(T target) {
    target.chongPicture = null;
    target.petAttributeLv = null;
    target.petKind = null;
    target.etTitle = null;
    target.etDescribe = null;
    target.pay_address = null;
    target.tv_sure = null;
    target.picture_hint = null;
    target.show_qt = null;
    target.et_price = null;
    target.ss_method_rg = null;
    target.drawableSwitch_zt = null;
    target.et_kd = null;
    target.drawableSwitch_kd = null;
    target.et_ly = null;
    target.drawableSwitch_ly = null;
    target.et_hk = null;
    target.drawableSwitch_hk = null;
    target.is_agree = null;
  }
}
