/*
 * Connects a HomeTwoFragment to its inflated layout. bind looks up five required views and casts
 * each one into the matching field of the target. It then gives eight more views debounced click
 * listeners, and every one of them calls target.onViewClicked. unbind clears those five fields so
 * the fragment keeps no references to the old view tree, while the listeners stay on the views
 * themselves. bind must run before any of the bound fields are read.
 */
package com.melravel.melravel.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class HomeTwoFragment$$ViewBinder<T extends com.melravel.melravel.ui.fragment.HomeTwoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is consumed by the following cast or
    // setOnClickListener call before it is overwritten.
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from
    // source, so a layout without one of these ids breaks binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.fresh, "field 'fresh'");
    // castView converts to the declared type of the field, so the view with R.id.fresh must be
    // compatible with PullToRefreshScrollView.
    target.fresh = finder.castView(view, R.id.fresh, "field 'fresh'");
    view = finder.findRequiredView(source, R.id.galler_view_pager, "field 'gallerViewPager'");
    target.gallerViewPager = finder.castView(view, R.id.galler_view_pager, "field 'gallerViewPager'");
    view = finder.findRequiredView(source, R.id.rv_margin, "field 'rvMargin'");
    target.rvMargin = finder.castView(view, R.id.rv_margin, "field 'rvMargin'");
    view = finder.findRequiredView(source, R.id.rv_high, "field 'rvHigh'");
    target.rvHigh = finder.castView(view, R.id.rv_high, "field 'rvHigh'");
    view = finder.findRequiredView(source, R.id.rv_group, "field 'rvGroup'");
    target.rvGroup = finder.castView(view, R.id.rv_group, "field 'rvGroup'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a quick double tap is handled once.
    view = finder.findRequiredView(source, R.id.v_buy_pet, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view is passed through so onViewClicked can choose its action by view id;
        // all eight listeners share this one method.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_business, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_reserve, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_foster, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_fp, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_margin, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_high_pet, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_group_pet, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the five fields are cleared; the click listeners set in bind remain attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.fresh = null;
    target.gallerViewPager = null;
    target.rvMargin = null;
    target.rvHigh = null;
    target.rvGroup = null;
  }
}
