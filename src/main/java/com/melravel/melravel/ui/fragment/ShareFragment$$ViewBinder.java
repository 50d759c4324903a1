/*
 * Connects ShareFragment's views and click handling to an inflated layout, and releases the view
 * fields when asked. bind looks up each required view by id, casts and stores five of them in the
 * target's fields, and gives six views a debouncing click listener that forwards to the target's
 * single onClick. unbind nulls the five fields. Because onClick dispatches on the view id, a new
 * clickable view needs a listener here and a matching case in onClick.
 */
package com.melravel.melravel.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class ShareFragment$$ViewBinder<T extends ShareFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field in that error.
    target.shareRv = finder.castView((View) finder.findRequiredView(source, R.id.share_rv, "field 'shareRv'"), R.id.share_rv, "field 'shareRv'");
    target.fresh = finder.castView((View) finder.findRequiredView(source, R.id.fresh, "field 'fresh'"), R.id.fresh, "field 'fresh'");
    View view;
    // One lookup serves both the field and the listener, so the same view object gets stored and
    // made clickable.
    view = finder.findRequiredView(source, R.id.display_switch, "field 'displaySwitch' and method 'onClick'");
    target.displaySwitch = finder.castView(view, R.id.display_switch, "field 'displaySwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.share_banner, "field 'shareBanner' and method 'onClick'");
    target.shareBanner = finder.castView(view, R.id.share_banner, "field 'shareBanner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    target.tvAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    // These views only get a listener and are stored in no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.share_post_bt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_dingwen, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.share_order_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the stored fields are cleared; the click listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.shareRv = null;
    target.fresh = null;
    target.displaySwitch = null;
    target.shareBanner = null;
    target.tvAddress = null;
  }
}
