/*
 * Binds the title bar, list and empty-state image of ScanHistoryActivity's layout onto its fields
 * by id. Taps on the whole title bar go to the activity's no-argument onClick(), and unbind nulls
 * the three fields that bind set.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class ScanHistoryActivity$$ViewBinder<T extends ScanHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar' and method 'onClick'");
    target.mytitlebar = (MyTitleBar) finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    // The title bar gets a debounced listener, but the tapped view is not forwarded because the
    // target's onClick takes no parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_lsit, "field 'lvLsit'");
    target.lvLsit = (ListView) finder.castView(view, R.id.iv_lsit, "field 'lvLsit'");
    view = finder.findRequiredView(source, R.id.tv_nodate, "field 'tvNodate'");
    target.tvNodate = (ImageView) finder.castView(view, R.id.tv_nodate, "field 'tvNodate'");
  }

  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.lvLsit = null;
    target.tvNodate = null;
  }
}
