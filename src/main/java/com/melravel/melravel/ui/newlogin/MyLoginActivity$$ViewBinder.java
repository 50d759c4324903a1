/*
 * Wires the login screen's views into MyLoginActivity. bind looks up each required view by
 * resource id, casts it into the matching field on the target and, for the seven clickable views,
 * sends every click to the single target.onClick dispatcher. unbind nulls the same nine fields, so
 * bind must run before any of them is read.
 */
package com.melravel.melravel.ui.newlogin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

/**
 * Fields are assigned directly, so each bound field in MyLoginActivity must stay non-private; T
 * lets any subclass of the activity use the same binding.
 */
public class MyLoginActivity$$ViewBinder<T extends com.melravel.melravel.ui.newlogin.MyLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view follows the same two steps: findRequiredView throws with the quoted description if
   * the id is absent from source, then castView converts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Et_Phone, "field 'EtPhone'");
    target.EtPhone = finder.castView(view, R.id.Et_Phone, "field 'EtPhone'");
    view = finder.findRequiredView(source, R.id.Et_password, "field 'Et_password'");
    target.Et_password = finder.castView(view, R.id.Et_password, "field 'Et_password'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.tv_newRegist, "field 'tvNewRegist' and method 'onClick'");
    target.tvNewRegist = finder.castView(view, R.id.tv_newRegist, "field 'tvNewRegist'");
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been handled, so a fast double tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forgetPassword, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = finder.castView(view, R.id.tv_forgetPassword, "field 'tvForgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin' and method 'onClick'");
    target.tvWeixin = finder.castView(view, R.id.tv_weixin, "field 'tvWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onClick'");
    target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weibo, "field 'tvWeibo' and method 'onClick'");
    target.tvWeibo = finder.castView(view, R.id.tv_weibo, "field 'tvWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back shares the same dispatcher; onClick finishes the activity for this id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.EtPhone = null;
    target.Et_password = null;
    target.tvNewRegist = null;
    target.tvForgetPassword = null;
    target.tvLogin = null;
    target.tvWeixin = null;
    target.tvQq = null;
    target.tvWeibo = null;
    target.iv_back = null;
  }
}
