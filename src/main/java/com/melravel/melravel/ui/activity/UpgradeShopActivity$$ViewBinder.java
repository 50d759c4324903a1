/*
 * Connects the views of the upgrade-shop screen to the fields of its activity and routes their
 * taps back to it. bind finds each required view by id in the given source and casts it into the
 * matching target field. For the two add buttons, the confirm button and the back image, it also
 * installs a debounced listener that forwards the tap to the target's onClick. unbind clears the
 * stored fields afterwards.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class UpgradeShopActivity$$ViewBinder<T extends UpgradeShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the source, so
    // every listed view must exist in the layout.
    view = finder.findRequiredView(source, R.id.add_img_bt1, "field 'add_img_bt1' and method 'onClick'");
    target.add_img_bt1 = finder.castView(view, R.id.add_img_bt1, "field 'add_img_bt1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.grid1 = finder.castView(finder.<View>findRequiredView(source, R.id.grid1, "field 'grid1'"), R.id.grid1, "field 'grid1'");
    view = finder.findRequiredView(source, R.id.add_img_bt2, "field 'add_img_bt2' and method 'onClick'");
    target.add_img_bt2 = finder.castView(view, R.id.add_img_bt2, "field 'add_img_bt2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.grid2 = finder.castView(finder.<View>findRequiredView(source, R.id.grid2, "field 'grid2'"), R.id.grid2, "field 'grid2'");
    target.reason = finder.castView(finder.<View>findRequiredView(source, R.id.reason, "field 'reason'"), R.id.reason, "field 'reason'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.foldingCircles_progress = finder.castView(finder.<View>findRequiredView(source, R.id.foldingCircles_progress, "field 'foldingCircles_progress'"), R.id.foldingCircles_progress, "field 'foldingCircles_progress'");
    // img_left only gets a listener and is never stored on the target, so unbind has nothing to
    // clear for it.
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
    // Drops every view reference set in bind; the click listeners are not removed from the views
    // themselves.
    target.add_img_bt1 = null;
    target.grid1 = null;
    target.add_img_bt2 = null;
    target.grid2 = null;
    target.reason = null;
    target.btn_confirm = null;
    target.foldingCircles_progress = null;
  }
}
