/*
 * Attaches the title bar, feedback text field and submit button to EditFeedBackActivity and routes
 * clicks on the field and the button to the target's onClick(View). That method then tells the two
 * apart by view id. unbind clears the three field references.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class EditFeedBackActivity$$ViewBinder<T extends EditFeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit' and method 'onClick'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    // The debouncing listener collapses rapid repeated taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The button shares the same handler as the text field; the target's switch on view id decides
    // what each tap does.
    view = finder.findRequiredView(source, R.id.btn_tucao, "field 'btnTucao' and method 'onClick'");
    target.btnTucao = finder.castView(view, R.id.btn_tucao, "field 'btnTucao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mytitlebar = null;
    target.edit = null;
    target.btnTucao = null;
  }
}
