/*
 * Connects PetPostedTwoActivity's view fields and click handling to an inflated layout. bind looks
 * up each id in source through the Finder, casts it to the field's declared type and stores it on
 * the target. Six views (mother_img_rl, father_img_rl, tv_sure, img_left, ysgz_bt, tv_argument)
 * also get a DebouncingOnClickListener that forwards to target.onClick, where the view id decides
 * the action. unbind clears the same nineteen fields, so it must come after bind, and any bound
 * field used afterwards is null.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;
import com.melravel.melravel.view.DrawableSwitch;

/**
 * The type bound T lets this binder serve PetPostedTwoActivity or a subclass, since it only
 * touches fields and onClick, which subclasses inherit.
 */
public class PetPostedTwoActivity$$ViewBinder<T extends PetPostedTwoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, and castView throws when the view
   * is not of the field's type; the quoted text names the field or method in that error. Nothing
   * after a failing id is assigned, so the layout must contain every id used here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.et_price = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_price, "field 'et_price'"), R.id.et_price, "field 'et_price'");
    // For views that are both a field and a click target, the looked-up view is kept in the local
    // variable so the listener goes on the same instance that was assigned.
    view = (View) finder.findRequiredView(source, R.id.mother_img_rl, "field 'mother_img_rl' and method 'onClick'");
    target.mother_img_rl = (RelativeLayout) finder.castView(view, R.id.mother_img_rl, "field 'mother_img_rl'");
    // DebouncingOnClickListener ignores a further click that arrives before the main thread has
    // processed the previous one, and only then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.father_img_rl, "field 'father_img_rl' and method 'onClick'");
    target.father_img_rl = (RelativeLayout) finder.castView(view, R.id.father_img_rl, "field 'father_img_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.father_img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.father_img, "field 'father_img'"), R.id.father_img, "field 'father_img'");
    target.mother_img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mother_img, "field 'mother_img'"), R.id.mother_img, "field 'mother_img'");
    target.cku_one_et = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.cku_one_et, "field 'cku_one_et'"), R.id.cku_one_et, "field 'cku_one_et'");
    target.cku_two_et = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.cku_two_et, "field 'cku_two_et'"), R.id.cku_two_et, "field 'cku_two_et'");
    target.ym_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ym_ll, "field 'ym_ll'"), R.id.ym_ll, "field 'ym_ll'");
    target.qc_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.qc_ll, "field 'qc_ll'"), R.id.qc_ll, "field 'qc_ll'");
    target.ss_method_rg = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.ss_method_rg, "field 'ss_method_rg'"), R.id.ss_method_rg, "field 'ss_method_rg'");
    view = (View) finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = (TextView) finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.drawableSwitch_zt = (DrawableSwitch) finder.castView((View) finder.findRequiredView(source, R.id.drawableSwitch_zt, "field 'drawableSwitch_zt'"), R.id.drawableSwitch_zt, "field 'drawableSwitch_zt'");
    target.et_kd = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_kd, "field 'et_kd'"), R.id.et_kd, "field 'et_kd'");
    target.drawableSwitch_kd = (DrawableSwitch) finder.castView((View) finder.findRequiredView(source, R.id.drawableSwitch_kd, "field 'drawableSwitch_kd'"), R.id.drawableSwitch_kd, "field 'drawableSwitch_kd'");
    target.et_ly = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_ly, "field 'et_ly'"), R.id.et_ly, "field 'et_ly'");
    target.drawableSwitch_ly = (DrawableSwitch) finder.castView((View) finder.findRequiredView(source, R.id.drawableSwitch_ly, "field 'drawableSwitch_ly'"), R.id.drawableSwitch_ly, "field 'drawableSwitch_ly'");
    target.et_hk = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_hk, "field 'et_hk'"), R.id.et_hk, "field 'et_hk'");
    target.drawableSwitch_hk = (DrawableSwitch) finder.castView((View) finder.findRequiredView(source, R.id.drawableSwitch_hk, "field 'drawableSwitch_hk'"), R.id.drawableSwitch_hk, "field 'drawableSwitch_hk'");
    target.is_agree = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.is_agree, "field 'is_agree'"), R.id.is_agree, "field 'is_agree'");
    // img_left, ysgz_bt and tv_argument have no field; only a listener is attached, but the lookup
    // still throws if the id is absent.
    view = (View) finder.findRequiredView(source, R.id.img_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ysgz_bt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_argument, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only field references are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.et_price = null;
    target.mother_img_rl = null;
    target.father_img_rl = null;
    target.father_img = null;
    target.mother_img = null;
    target.cku_one_et = null;
    target.cku_two_et = null;
    target.ym_ll = null;
    target.qc_ll = null;
    target.ss_method_rg = null;
    target.tv_sure = null;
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
