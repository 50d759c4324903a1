/*
 * Connects the four fields of a forum activity row holder to the views in its layout and clears
 * them again. bind looks up each view by id in the source and casts it to the field's type. unbind
 * sets the fields to null so the holder no longer holds the row's views.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;

public class ForumActivityLVAdapter$ViewHolder$$ViewBinder<T extends com.melravel.melravel.ui.adapter.ForumActivityLVAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, naming the quoted field, so a layout missing
    // any of these ids fails while the row is bound.
    view = finder.findRequiredView(source, R.id.iv_forum_activity_image, "field 'iv_smallimage'");
    target.iv_smallimage = finder.castView(view, R.id.iv_forum_activity_image, "field 'iv_smallimage'");
    view = finder.findRequiredView(source, R.id.tv_forum_activity_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_forum_activity_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_forum_activity_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_forum_activity_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.iv_forum_activity_bigimage, "field 'iv_bigimage'");
    target.iv_bigimage = finder.castView(view, R.id.iv_forum_activity_bigimage, "field 'iv_bigimage'");
  }

  @Override public void unbind(T target) {
    target.iv_smallimage = null;
    target.tv_name = null;
    target.tv_time = null;
    target.iv_bigimage = null;
  }
}
