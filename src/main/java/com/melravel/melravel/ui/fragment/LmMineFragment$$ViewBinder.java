/*
 * Wires the views of LmMineFragment's layout to its fields and click handlers. bind looks up each
 * required view by id in source and casts the ones the fragment keeps into its five view fields.
 * It also attaches debouncing click listeners that forward to the fragment's onClick or
 * onViewClicked, and unbind later clears those five fields. iv_mineImage, tv_mineName and iv_share
 * are both stored and clickable, tv_mineStoreTag and tv_shopLevel are only stored, and every other
 * id is only a click target. The fragment's @Bind and @OnClick annotations list the same ids, so
 * any change to one side needs the matching change here.
 */
package com.melravel.melravel.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

/**
 * The type is generic over the fragment, so one binder serves LmMineFragment and any subclass;
 * ButterKnife.bind and ButterKnife.unbind reach this class through the ButterKnife.ViewBinder
 * interface.
 */
public class LmMineFragment$$ViewBinder<T extends com.melravel.melravel.ui.fragment.LmMineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One holder is reused for every lookup, so each listener must be attached right after its own
    // findRequiredView, while view still refers to that view.
    View view;
    // findRequiredView throws when the id is not in source, and the description names the field
    // and method that needed it, so a layout lacking any of these ids fails at bind time instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_mineImage, "field 'iv_mineImage' and method 'onClick'");
    // castView checks the found view against the field's declared type (CircleImageView here) and
    // throws with the given description on a mismatch.
    target.iv_mineImage = finder.castView(view, R.id.iv_mineImage, "field 'iv_mineImage'");
    // After a click, DebouncingOnClickListener ignores further clicks on any such view until a
    // reset posted to the main thread has run, so a quick double tap opens only one screen;
    // doClick passes the same view on, and the handler switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is stored only and gets no listener; the fragment changes its text and visibility
    // after each shop lookup.
    target.tv_mineStoreTag = finder.castView(finder.findRequiredView(source, R.id.tv_mineStoreTag, "field 'tv_mineStoreTag'"), R.id.tv_mineStoreTag, "field 'tv_mineStoreTag'");
    view = finder.findRequiredView(source, R.id.tv_mineName, "field 'tv_mineName' and method 'onClick'");
    target.tv_mineName = finder.castView(view, R.id.tv_mineName, "field 'tv_mineName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name (shopLevel) differs from the id (tv_shopLevel), so the error text names the
    // field that is being bound.
    target.shopLevel = finder.castView(finder.findRequiredView(source, R.id.tv_shopLevel, "field 'shopLevel'"), R.id.tv_shopLevel, "field 'shopLevel'");
    // From here on, each id gets a listener and no field, and every one of them calls
    // onViewClicked, which switches on the id; a clickable id added here with no matching case in
    // that switch does nothing when tapped.
    view = finder.findRequiredView(source, R.id.tv_yqm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_kf, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_ltjl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_yy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_rzgz, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_order_dfk, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_order_dfh, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_order_ysh, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_order_dpj, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_order_tk, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_pet_fb, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_pet_zt, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_pet_mc, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_pet_sk, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_common_bzj, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_common_jl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_common_foster, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_common_help, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_common_about, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_common_basic, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the five stored fields are nulled, so the fragment no longer holds the old views once
   * ButterKnife.unbind runs, which the fragment calls from both onDestroyView and onDestroy.
   */
  @Override
  public void unbind(T target) {
    target.iv_mineImage = null;
    target.tv_mineStoreTag = null;
    target.tv_mineName = null;
    target.iv_share = null;
    target.shopLevel = null;
  }
}
