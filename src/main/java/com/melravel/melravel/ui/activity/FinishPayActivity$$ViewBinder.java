/*
 * Attaches the check-order button and title bar to FinishPayActivity and makes a button tap call
 * the target's no-argument onClick. A debouncing listener folds rapid repeat taps into one call,
 * and unbind clears both references.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class FinishPayActivity$$ViewBinder<T extends FinishPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkOrder, "field 'checkOrder' and method 'onClick'");
    target.checkOrder = finder.castView(view, R.id.checkOrder, "field 'checkOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target's handler takes no view, so the tapped view v is not passed on.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
  }

  @Override
  public void unbind(T target) {
    target.checkOrder = null;
    target.mytitlebar = null;
  }
}
