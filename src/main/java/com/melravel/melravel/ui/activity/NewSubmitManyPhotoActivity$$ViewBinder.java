/*
 * Generated ButterKnife binder that fills four fields of NewSubmitManyPhotoActivity from its
 * layout by id and sets them back to null on unbind.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class NewSubmitManyPhotoActivity$$ViewBinder<T extends NewSubmitManyPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup carries the field's name, so a missing id or a view of the wrong type reports
    // which field failed.
    target.mGridView = finder.castView((View) finder.findRequiredView(source, R.id.gridview, "field 'mGridView'"), R.id.gridview, "field 'mGridView'");
    target.mytitlebar = finder.castView((View) finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'"), R.id.mytitlebar, "field 'mytitlebar'");
    target.tv_maxNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_maxNum, "field 'tv_maxNum'"), R.id.tv_maxNum, "field 'tv_maxNum'");
    target.tv_sure = finder.castView((View) finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure'"), R.id.tv_sure, "field 'tv_sure'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views be released; the activity calls ButterKnife.unbind in
    // its onDestroy.
    target.mGridView = null;
    target.mytitlebar = null;
    target.tv_maxNum = null;
    target.tv_sure = null;
  }
}
