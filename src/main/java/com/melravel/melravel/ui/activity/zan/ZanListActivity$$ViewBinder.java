/*
 * Binder for ZanListActivity that assigns the search field and routes taps on five views to the
 * activity's single onClick. Each listener is a DebouncingOnClickListener, so a rapid second tap
 * is ignored before it reaches the activity. The activity's onClick then dispatches by view id.
 * unbind clears only the field reference and leaves the click listeners attached to the views.
 */
package com.melravel.melravel.ui.activity.zan;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class ZanListActivity$$ViewBinder<T extends ZanListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // member in that error.
    view = finder.findRequiredView(source, R.id.zan_et_search, "field 'zan_et_search'");
    target.zan_et_search = finder.castView(view, R.id.zan_et_search, "field 'zan_et_search'");
    // The back button and the four views after it share one target method, so adding a view here
    // means adding a matching case to the activity's onClick switch.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_zan_iv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.self_upload_tv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zan_share, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_details_tv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field is nulled here; the views themselves keep their click listeners.
    target.zan_et_search = null;
  }
}
