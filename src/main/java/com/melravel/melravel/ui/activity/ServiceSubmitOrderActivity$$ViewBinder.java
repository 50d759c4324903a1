/*
 * Connects ServiceSubmitOrderActivity's view fields to its layout through ButterKnife. bind looks
 * up each of the 14 view ids in source, casts each view to its field's type and stores it on
 * target. Five of them (delect, nums, add, ivDelete, submitOrder) also get a click listener that
 * forwards to target.onClick, where the activity switches on the view id. unbind clears the same
 * 14 fields so the activity no longer holds the views.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

/**
 * T is bounded by ServiceSubmitOrderActivity so bind and unbind can write its package-private
 * fields directly.
 */
public class ServiceSubmitOrderActivity$$ViewBinder<T extends ServiceSubmitOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is absent from
    // source. castView fails the same way when the view is not the field's declared type, so a
    // renamed id or changed widget type shows up at bind time.
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_xianjia, "field 'tvXianjia'");
    target.tvXianjia = finder.castView(view, R.id.tv_xianjia, "field 'tvXianjia'");
    // The description names both the field and onClick, so a missing delect view reports both uses
    // in the error.
    view = finder.findRequiredView(source, R.id.delect, "field 'delect' and method 'onClick'");
    target.delect = finder.castView(view, R.id.delect, "field 'delect'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // it after the previous one. Accepted clicks go through doClick to the activity's single
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // nums is wired to onClick as well, although the activity's switch has no case for its id.
    view = finder.findRequiredView(source, R.id.nums, "field 'nums' and method 'onClick'");
    target.nums = finder.castView(view, R.id.nums, "field 'nums'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = finder.castView(view, R.id.add, "field 'add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yuanjia, "field 'tvYuanjia'");
    target.tvYuanjia = finder.castView(view, R.id.tv_yuanjia, "field 'tvYuanjia'");
    view = finder.findRequiredView(source, R.id.tv_zhekou, "field 'tvZhekou'");
    target.tvZhekou = finder.castView(view, R.id.tv_zhekou, "field 'tvZhekou'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.zongjia, "field 'zongjia'");
    target.zongjia = finder.castView(view, R.id.zongjia, "field 'zongjia'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submitOrder, "field 'submitOrder' and method 'onClick'");
    target.submitOrder = finder.castView(view, R.id.submitOrder, "field 'submitOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners set in bind stay on the views and still
   * reference target.
   */
  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.tvName = null;
    target.tvXianjia = null;
    target.delect = null;
    target.nums = null;
    target.add = null;
    target.tvYuanjia = null;
    target.tvZhekou = null;
    target.tvTotalPrice = null;
    target.zongjia = null;
    target.etName = null;
    target.etPhone = null;
    target.ivDelete = null;
    target.submitOrder = null;
  }
}
