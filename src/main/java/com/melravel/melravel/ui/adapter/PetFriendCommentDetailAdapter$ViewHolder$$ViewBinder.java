/*
 * Binds the seven views of a comment row's holder for ButterKnife. bind looks up each view by
 * resource id in source through the finder, casts it to the field's type and stores it on the
 * target. unbind sets the same fields back to null. Each quoted field name is the description the
 * finder reports when a lookup or cast fails. bind must therefore run before any of the holder's
 * fields are read.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;

public class PetFriendCommentDetailAdapter$ViewHolder$$ViewBinder<T extends PetFriendCommentDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, so a row
    // layout lacking any of these ids breaks binding.
    view = finder.findRequiredView(source, R.id.iv_iamge, "field 'ivIamge'");
    target.ivIamge = (SimpleDraweeView) finder.castView(view, R.id.iv_iamge, "field 'ivIamge'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_commenttime, "field 'tvCommenttime'");
    target.tvCommenttime = (TextView) finder.castView(view, R.id.tv_commenttime, "field 'tvCommenttime'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = (RatingBar) finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.tv_goodComment, "field 'tvGoodComment'");
    target.tvGoodComment = (TextView) finder.castView(view, R.id.tv_goodComment, "field 'tvGoodComment'");
    view = finder.findRequiredView(source, R.id.tv_infor, "field 'tvInfor'");
    target.tvInfor = (TextView) finder.castView(view, R.id.tv_infor, "field 'tvInfor'");
    view = finder.findRequiredView(source, R.id.id_addImage, "field 'idAddImage'");
    target.idAddImage = (LinearLayout) finder.castView(view, R.id.id_addImage, "field 'idAddImage'");
  }

  /**
   * Clears exactly the seven fields set in bind, so the holder stops referring to the row's views
   * and each field reads null afterwards.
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
