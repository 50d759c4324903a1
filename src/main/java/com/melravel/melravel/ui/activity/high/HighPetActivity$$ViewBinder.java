/*
 * Fills HighPetActivity's petRv, fresh and shareBanner fields from views in source, and forwards
 * taps on share_banner and img_left to its onClick. unbind sets those fields back to null.
 */
package com.melravel.melravel.ui.activity.high;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class HighPetActivity$$ViewBinder<T extends HighPetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If pet_rv is missing, findRequiredView throws, naming field 'petRv' in its message.
    view = finder.findRequiredView(source, R.id.pet_rv, "field 'petRv'");
    target.petRv = finder.castView(view, R.id.pet_rv, "field 'petRv'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'fresh'");
    target.fresh = finder.castView(view, R.id.fresh, "field 'fresh'");
    view = finder.findRequiredView(source, R.id.share_banner, "field 'shareBanner' and method 'onClick'");
    target.shareBanner = finder.castView(view, R.id.share_banner, "field 'shareBanner'");
    // Clicks pass through a debouncing wrapper, so a second tap arriving before the first is
    // dispatched is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The views keep their click listeners; only the activity's references are dropped.
    target.petRv = null;
    target.fresh = null;
    target.shareBanner = null;
  }
}
