/*
 * Binds VideoPlayActivity's single WebView: bind finds the wv_video id in source, casts it and
 * stores it in wvVideo, and unbind clears that field.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class VideoPlayActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.VideoPlayActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_video, "field 'wvVideo'");
    target.wvVideo = finder.castView(view, R.id.wv_video, "field 'wvVideo'");
  }

  @Override public void unbind(T target) {
    target.wvVideo = null;
  }
}
