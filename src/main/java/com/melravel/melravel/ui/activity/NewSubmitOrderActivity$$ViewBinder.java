/*
 * Wires the submit-order screen's views into NewSubmitOrderActivity and releases them again. bind
 * looks up each view by resource id inside source, casts it to the type of the matching field and
 * assigns it. For the five clickable views (address row, minus, plus, terms link and submit
 * button) it also installs a listener that forwards to the activity's single onClick switch.
 * unbind nulls the same twenty fields so the activity no longer holds the view tree; bind must run
 * before any of these fields is read.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyListView;
import com.melravel.melravel.ui.widget.MyTitleBar;

/**
 * The bound T extends NewSubmitOrderActivity, so subclasses of the activity can use the same
 * binder; only the fields and onClick are touched.
 */
public class NewSubmitOrderActivity$$ViewBinder<T extends NewSubmitOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in the order written here. The first missing id stops the whole bind with an
   * exception whose message carries the quoted description, so fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, and castView checks the view against the
    // field type. A layout that drops or changes the type of one of these ids therefore fails
    // here, not later at first use.
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.user_address, "field 'userAddress'");
    target.userAddress = finder.castView(view, R.id.user_address, "field 'userAddress'");
    // The description names both the field and onClick because this one view is stored in
    // llAddress and also receives the click listener below.
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches onClick only once. All five listeners use this wrapper and pass the clicked view on,
    // so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_image, "field 'productImage'");
    target.productImage = finder.castView(view, R.id.product_image, "field 'productImage'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
    target.productName = finder.castView(view, R.id.product_name, "field 'productName'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'productPrice'");
    target.productPrice = finder.castView(view, R.id.product_price, "field 'productPrice'");
    view = finder.findRequiredView(source, R.id.product_count, "field 'productCount'");
    target.productCount = finder.castView(view, R.id.product_count, "field 'productCount'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_showCount, "field 'tvShowCount'");
    target.tvShowCount = finder.castView(view, R.id.tv_showCount, "field 'tvShowCount'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.merchant_name, "field 'merchantName'");
    target.merchantName = finder.castView(view, R.id.merchant_name, "field 'merchantName'");
    view = finder.findRequiredView(source, R.id.merchant_address, "field 'merchantAddress'");
    target.merchantAddress = finder.castView(view, R.id.merchant_address, "field 'merchantAddress'");
    view = finder.findRequiredView(source, R.id.lv_listmethod, "field 'lvListmethod'");
    target.lvListmethod = finder.castView(view, R.id.lv_listmethod, "field 'lvListmethod'");
    view = finder.findRequiredView(source, R.id.user_tiaokuan, "field 'userTiaokuan' and method 'onClick'");
    target.userTiaokuan = finder.castView(view, R.id.user_tiaokuan, "field 'userTiaokuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_methd_price, "field 'tvMethdPrice'");
    target.tvMethdPrice = finder.castView(view, R.id.tv_methd_price, "field 'tvMethdPrice'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.submitOrder, "field 'submitOrder' and method 'onClick'");
    target.submitOrder = finder.castView(view, R.id.submitOrder, "field 'submitOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout is bound as a field too, but it gets no listener here.
    view = finder.findRequiredView(source, R.id.activity_new_submit_order, "field 'activityNewSubmitOrder'");
    target.activityNewSubmitOrder = finder.castView(view, R.id.activity_new_submit_order, "field 'activityNewSubmitOrder'");
  }

  /**
   * Nulls exactly the twenty fields that bind set. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.userName = null;
    target.userPhone = null;
    target.userAddress = null;
    target.llAddress = null;
    target.productImage = null;
    target.productName = null;
    target.productPrice = null;
    target.productCount = null;
    target.tvDelete = null;
    target.tvShowCount = null;
    target.tvAdd = null;
    target.merchantName = null;
    target.merchantAddress = null;
    target.lvListmethod = null;
    target.userTiaokuan = null;
    target.tvMethdPrice = null;
    target.tvTotalPrice = null;
    target.submitOrder = null;
    target.activityNewSubmitOrder = null;
  }
}
