/*
 * Connects the refund application screen's views to its activity. bind looks up each id in source
 * through the Finder, casts the view to the field's type and stores it in the matching field of
 * target, and unbind nulls the same twelve fields. Two views, the select icon and the comment
 * text, also get a click listener that forwards to the activity's single onClick, which switches
 * on the view id. The description strings passed with each lookup name the field, and the method
 * where there is one, so ButterKnife can report which binding failed when an id is missing or has
 * the wrong type.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class TuikuanShenQingActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.TuikuanShenQingActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.tv_mima, "field 'tvMima'");
    target.tvMima = finder.castView(view, R.id.tv_mima, "field 'tvMima'");
    view = finder.findRequiredView(source, R.id.tv_showSelect, "field 'tvShowSelect'");
    target.tvShowSelect = finder.castView(view, R.id.tv_showSelect, "field 'tvShowSelect'");
    // This view is both stored in ivSelect and given a listener, so its description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // opens one popup rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    // The same debounced forwarding keeps a double tap on tvComment from sending the refund
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView12, "field 'imageView12'");
    target.imageView12 = finder.castView(view, R.id.imageView12, "field 'imageView12'");
    view = finder.findRequiredView(source, R.id.imageView11, "field 'imageView11'");
    target.imageView11 = finder.castView(view, R.id.imageView11, "field 'imageView11'");
    view = finder.findRequiredView(source, R.id.textView12, "field 'textView12'");
    target.textView12 = finder.castView(view, R.id.textView12, "field 'textView12'");
    view = finder.findRequiredView(source, R.id.imageView10, "field 'imageView10'");
    target.imageView10 = finder.castView(view, R.id.imageView10, "field 'imageView10'");
    view = finder.findRequiredView(source, R.id.tv_meth, "field 'tvMeth'");
    target.tvMeth = finder.castView(view, R.id.tv_meth, "field 'tvMeth'");
    view = finder.findRequiredView(source, R.id.tv_methtime, "field 'tvMethtime'");
    target.tvMethtime = finder.castView(view, R.id.tv_methtime, "field 'tvMethtime'");
  }

  /**
   * Clears every reference that bind set; the listeners attached to the views are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.tvMima = null;
    target.tvShowSelect = null;
    target.ivSelect = null;
    target.tvMoney = null;
    target.tvComment = null;
    target.imageView12 = null;
    target.imageView11 = null;
    target.textView12 = null;
    target.imageView10 = null;
    target.tvMeth = null;
    target.tvMethtime = null;
  }
}
