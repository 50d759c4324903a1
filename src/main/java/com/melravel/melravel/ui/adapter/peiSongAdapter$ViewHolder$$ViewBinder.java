/*
 * Binds the three title TextViews of peiSongAdapter.ViewHolder by id and clears them again on
 * unbind.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class peiSongAdapter$ViewHolder$$ViewBinder<T extends com.melravel.melravel.ui.adapter.peiSongAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, naming the field in the
    // message.
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1'");
    target.tvTitle1 = finder.castView(view, R.id.tv_title1, "field 'tvTitle1'");
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2'");
    target.tvTitle2 = finder.castView(view, R.id.tv_title2, "field 'tvTitle2'");
    view = finder.findRequiredView(source, R.id.tv_title3, "field 'tvTitle3'");
    target.tvTitle3 = finder.castView(view, R.id.tv_title3, "field 'tvTitle3'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
  }

}
