/*
 * Connects a ShopInfoActivity's layout to its fields and its click handler. bind looks up each
 * required view in source by resource id, casts it to the field's type and stores it, then
 * attaches debounced listeners to three ids that all forward to target.onClick. unbind clears the
 * seven view fields, so it belongs after bind, once the views are no longer needed; the click
 * listeners stay attached to their views.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class ShopInfoActivity$$ViewBinder<T extends ShopInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with its description string, such as "field 'zfb_id'", when the id
   * is absent from source, so a layout lacking any of these ids stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_phone_grid, "field 'shop_phone_grid'");
    target.shop_phone_grid = finder.castView(view, R.id.shop_phone_grid, "field 'shop_phone_grid'");
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.address_et, "field 'address_et'");
    target.address_et = finder.castView(view, R.id.address_et, "field 'address_et'");
    view = finder.findRequiredView(source, R.id.content_et, "field 'content_et'");
    target.content_et = finder.castView(view, R.id.content_et, "field 'content_et'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.zfb_id, "field 'zfb_id'");
    target.zfb_id = finder.castView(view, R.id.zfb_id, "field 'zfb_id'");
    view = finder.findRequiredView(source, R.id.foldingCircles_progress, "field 'foldingCircles_progress'");
    target.foldingCircles_progress = finder.castView(view, R.id.foldingCircles_progress, "field 'foldingCircles_progress'");
    // All three ids share one handler, which tells them apart by the clicked view's id; the
    // debouncing wrapper suppresses a rapid repeat click.
    view = finder.findRequiredView(source, R.id.text_right2, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_left, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_location, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared here; nothing removes the listeners set in bind.
   */
  @Override public void unbind(T target) {
    target.shop_phone_grid = null;
    target.mytitlebar = null;
    target.address_et = null;
    target.content_et = null;
    target.user_name = null;
    target.zfb_id = null;
    target.foldingCircles_progress = null;
  }
}
