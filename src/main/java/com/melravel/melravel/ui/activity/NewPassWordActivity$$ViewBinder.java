/*
 * Binds the title bar, the three password fields and the confirm button from the source into the
 * target's fields, and routes confirm-button clicks to the target's onClick; unbind nulls every
 * bound field.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class NewPassWordActivity$$ViewBinder<T extends NewPassWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.et_inputPassword, "field 'etInputPassword'");
    target.etInputPassword = finder.castView(view, R.id.et_inputPassword, "field 'etInputPassword'");
    view = finder.findRequiredView(source, R.id.et_confimPassword, "field 'etConfimPassword'");
    target.etConfimPassword = finder.castView(view, R.id.et_confimPassword, "field 'etConfimPassword'");
    view = finder.findRequiredView(source, R.id.btn_confim, "field 'btnConfim' and method 'onClick'");
    target.btnConfim = finder.castView(view, R.id.btn_confim, "field 'btnConfim'");
    // DebouncingOnClickListener ignores further clicks until shortly after one is handled, so a
    // quick double tap on confirm does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_oldPassword, "field 'et_oldPassword'");
    target.et_oldPassword = finder.castView(view, R.id.et_oldPassword, "field 'et_oldPassword'");
  }

  /**
   * The click listener stays attached to the button; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.etInputPassword = null;
    target.etConfimPassword = null;
    target.btnConfim = null;
    target.et_oldPassword = null;
  }
}
