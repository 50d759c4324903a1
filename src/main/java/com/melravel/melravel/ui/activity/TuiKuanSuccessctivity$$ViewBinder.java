/*
 * Binds TuiKuanSuccessctivity's title bar and button by id, routes button clicks through a
 * debouncing listener to the activity's onClick, and nulls both fields in unbind.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class TuiKuanSuccessctivity$$ViewBinder<T extends TuiKuanSuccessctivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    // The listener is set on the same view just cast to tvButton, so taps on tv_button reach
    // onClick, with rapid repeats dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.tvButton = null;
  }
}
