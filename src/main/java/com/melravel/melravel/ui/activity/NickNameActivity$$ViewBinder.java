/*
 * Generated ButterKnife binder that fills NickNameActivity's title bar and text field by id and
 * sets both back to null on unbind.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class NickNameActivity$$ViewBinder<T extends NickNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id or a view of the wrong type fails here with the named field in the message.
    target.mytitlebar = finder.castView((View) finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'"), R.id.mytitlebar, "field 'mytitlebar'");
    target.etNickName = finder.castView((View) finder.findRequiredView(source, R.id.et_nickName, "field 'etNickName'"), R.id.et_nickName, "field 'etNickName'");
  }

  @Override
  public void unbind(T target) {
    // Drops the view references when the activity calls unbind.
    target.mytitlebar = null;
    target.etNickName = null;
  }
}
