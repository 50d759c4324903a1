/*
 * Connects SettingActivity's six view fields to its layout through ButterKnife. bind finds and
 * casts each view, stores it on target and wires five of them to forward clicks to target.onClick.
 * unbind clears all six fields.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myTitlebar, "field 'myTitlebar'");
    target.myTitlebar = finder.castView(view, R.id.myTitlebar, "field 'myTitlebar'");
    // A missing id or wrong view type makes findRequiredView or castView fail with the quoted
    // description, so layout changes show up when the screen binds.
    view = finder.findRequiredView(source, R.id.tv_pingjia, "field 'tv_pingjia' and method 'onClick'");
    target.tv_pingjia = finder.castView(view, R.id.tv_pingjia, "field 'tv_pingjia'");
    // Each listener is a DebouncingOnClickListener, so a click arriving before the main thread
    // re-enables it is dropped. Accepted clicks reach the one onClick switch in SettingActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cleancache, "field 'tv_cleancache' and method 'onClick'");
    target.tv_cleancache = finder.castView(view, R.id.tv_cleancache, "field 'tv_cleancache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_aboutus, "field 'tv_aboutus' and method 'onClick'");
    target.tv_aboutus = finder.castView(view, R.id.tv_aboutus, "field 'tv_aboutus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tv_exit' and method 'onClick'");
    target.tv_exit = finder.castView(view, R.id.tv_exit, "field 'tv_exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'onClick'");
    target.tv_update = finder.castView(view, R.id.tv_update, "field 'tv_update'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the fields only; the listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.myTitlebar = null;
    target.tv_pingjia = null;
    target.tv_cleancache = null;
    target.tv_aboutus = null;
    target.tv_exit = null;
    target.tv_update = null;
  }
}
