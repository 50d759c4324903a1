/*
 * Binds three views of a CodeActivity: the list, the code text and the empty-state text. It routes
 * clicks on the back icon and the code button to the activity's onClick through
 * DebouncingOnClickListener, which drops taps that arrive right after one already handled. unbind
 * clears only the three fields; the click listeners stay attached to their views.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class CodeActivity$$ViewBinder<T extends CodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.code_lv, "field 'code_lv'");
    target.code_lv = finder.castView(view, R.id.code_lv, "field 'code_lv'");
    view = finder.findRequiredView(source, R.id.code_tv, "field 'code_tv'");
    target.code_tv = finder.castView(view, R.id.code_tv, "field 'code_tv'");
    view = finder.findRequiredView(source, R.id.no_data_tv, "field 'no_data_tv'");
    target.no_data_tv = finder.castView(view, R.id.no_data_tv, "field 'no_data_tv'");
    view = finder.findRequiredView(source, R.id.img_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Both listeners pass the clicked view itself, so the activity's onClick tells the two apart
    // by id.
    view = finder.findRequiredView(source, R.id.code_bt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.code_lv = null;
    target.code_tv = null;
    target.no_data_tv = null;
  }
}
