/*
 * Wires the six view fields of a comment row holder (avatar, name, time, text, like count and like
 * icon) to their ids in the row layout; unbind sets them back to null. Each lookup uses
 * findRequiredView, which throws and names the quoted field when an id is missing. A layout
 * without one of these views therefore fails when the row is bound, not later when the field is
 * used.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;

public class ForumDetailCommentAdapter$ViewHolder$$ViewBinder<T extends ForumDetailCommentAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.tv_comment_name, "field 'tvCommentName'");
    target.tvCommentName = finder.castView(view, R.id.tv_comment_name, "field 'tvCommentName'");
    view = finder.findRequiredView(source, R.id.tv_comment_time, "field 'tvCommentTime'");
    target.tvCommentTime = finder.castView(view, R.id.tv_comment_time, "field 'tvCommentTime'");
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tvCommentContent'");
    target.tvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'tvCommentContent'");
    view = finder.findRequiredView(source, R.id.tv_comment_like, "field 'tvCommentLike'");
    target.tvCommentLike = finder.castView(view, R.id.tv_comment_like, "field 'tvCommentLike'");
    // The like icon is cast to the holder's declared ImageView type, while the avatar field is
    // bound as a SimpleDraweeView.
    view = finder.findRequiredView(source, R.id.zan, "field 'zan'");
    target.zan = finder.castView(view, R.id.zan, "field 'zan'");
  }

  @Override public void unbind(T target) {
    target.ivUser = null;
    target.tvCommentName = null;
    target.tvCommentTime = null;
    target.tvCommentContent = null;
    target.tvCommentLike = null;
    target.zan = null;
  }
}
