/*
 * Fills the seven widget fields of a PetFriendCommentAdapter.ViewHolder from a row view, and
 * clears them again. ButterKnife finds this binder by the holder's class name, so
 * ButterKnife.bind(this, view) in the holder's constructor runs bind, and unbind sets each field
 * back to null. Each id is looked up with findRequiredView and then cast to the field's type, with
 * a description naming the field for error messages.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;

public class PetFriendCommentAdapter$ViewHolder$$ViewBinder<T extends PetFriendCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with a message naming the field if the layout lacks the id, so the
    // row layout must contain all seven ids.
    view = (View) finder.findRequiredView(source, R.id.iv_iamge, "field 'ivIamge'");
    target.ivIamge = (SimpleDraweeView) finder.castView(view, R.id.iv_iamge, "field 'ivIamge'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_commenttime, "field 'tvCommenttime'");
    target.tvCommenttime = (TextView) finder.castView(view, R.id.tv_commenttime, "field 'tvCommenttime'");
    view = (View) finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = (RatingBar) finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = (View) finder.findRequiredView(source, R.id.tv_goodComment, "field 'tvGoodComment'");
    target.tvGoodComment = (TextView) finder.castView(view, R.id.tv_goodComment, "field 'tvGoodComment'");
    view = (View) finder.findRequiredView(source, R.id.tv_infor, "field 'tvInfor'");
    target.tvInfor = (TextView) finder.castView(view, R.id.tv_infor, "field 'tvInfor'");
    view = (View) finder.findRequiredView(source, R.id.id_addImage, "field 'idAddImage'");
    target.idAddImage = (LinearLayout) finder.castView(view, R.id.id_addImage, "field 'idAddImage'");
  }

  /**
   * Drops the references to the row's views so the holder no longer keeps them alive.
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
