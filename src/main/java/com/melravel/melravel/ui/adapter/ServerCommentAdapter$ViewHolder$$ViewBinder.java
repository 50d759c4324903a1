/*
 * Binds the seven views of a comment row into ServerCommentAdapter's ViewHolder: avatar, name,
 * time, rating bar, rating text, body text and picture container. unbind nulls them all so the
 * holder keeps no view references. Each lookup goes through findRequiredView, which fails naming
 * the quoted field when an id is missing from the layout. castView then checks the found view
 * against the field's type.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;

public class ServerCommentAdapter$ViewHolder$$ViewBinder<T extends ServerCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_iamge, "field 'ivIamge'");
    target.ivIamge = finder.castView(view, R.id.iv_iamge, "field 'ivIamge'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_commenttime, "field 'tvCommenttime'");
    target.tvCommenttime = finder.castView(view, R.id.tv_commenttime, "field 'tvCommenttime'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.tv_goodComment, "field 'tvGoodComment'");
    target.tvGoodComment = finder.castView(view, R.id.tv_goodComment, "field 'tvGoodComment'");
    view = finder.findRequiredView(source, R.id.tv_infor, "field 'tvInfor'");
    target.tvInfor = finder.castView(view, R.id.tv_infor, "field 'tvInfor'");
    view = finder.findRequiredView(source, R.id.id_addImage, "field 'idAddImage'");
    target.idAddImage = finder.castView(view, R.id.id_addImage, "field 'idAddImage'");
  }

  /**
   * After unbind, any use of the holder's views throws NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivIamge = null;
    target.tvName = null;
    target.tvCommenttime = null;
    target.ratingBar = null;
    target.tvGoodComment = null;
    target.tvInfor = null;
    target.idAddImage = null;
  }
}
