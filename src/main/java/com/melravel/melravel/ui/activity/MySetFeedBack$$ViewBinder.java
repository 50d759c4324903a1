/*
 * Binds MySetFeedBack's title bar and five clickable views by id. Clicks on those five are routed
 * to the activity's single onClick, which tells them apart by view id. unbind clears every bound
 * field.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class MySetFeedBack$$ViewBinder<T extends com.melravel.melravel.ui.activity.MySetFeedBack> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title bar is the only field bound without a click listener, because the activity sets
    // its back action itself.
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    // The description names both the field and the method, so a missing view is reported against
    // either use.
    view = finder.findRequiredView(source, R.id.shi, "field 'shi' and method 'onClick'");
    target.shi = finder.castView(view, R.id.shi, "field 'shi'");
    // DebouncingOnClickListener ignores any click that arrives before it re-enables itself on the
    // next main-thread pass, so a quick double tap sends one request. The flag is shared by all
    // such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.shi1, "field 'shi1' and method 'onClick'");
    target.shi1 = finder.castView(view, R.id.shi1, "field 'shi1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.fou, "field 'fou' and method 'onClick'");
    target.fou = finder.castView(view, R.id.fou, "field 'fou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.fou1, "field 'fou1' and method 'onClick'");
    target.fou1 = finder.castView(view, R.id.fou1, "field 'fou1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tucao, "field 'btnTucao' and method 'onClick'");
    target.btnTucao = finder.castView(view, R.id.btn_tucao, "field 'btnTucao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears all six fields, the title bar included, so the activity no longer refers to its views.
   */
  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.shi = null;
    target.shi1 = null;
    target.fou = null;
    target.fou1 = null;
    target.btnTucao = null;
  }
}
