/*
 * Looks up each view of the comment screen by id and stores it in a ServerOrderCommentActivity
 * field, cast to that field's type. The add-photo image and the publish text also get click
 * listeners that forward to the activity's single onClick, which tells them apart by view id. bind
 * must run before any of these fields is read. unbind sets the same fields back to null so the
 * activity stops referencing the views. The description strings passed to findRequiredView name
 * the field in the error raised when a required id is absent from the layout.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class ServerOrderCommentActivity$$ViewBinder<T extends ServerOrderCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused only for the two views that need both a field and a listener, so each is looked up
    // once and serves both purposes.
    View view;
    target.mytitlebar = (MyTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'"), R.id.mytitlebar, "field 'mytitlebar'");
    target.ivImage = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'"), R.id.iv_image, "field 'ivImage'");
    target.etEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_editText, "field 'etEditText'"), R.id.et_editText, "field 'etEditText'");
    target.lvPhoto = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lv_photo, "field 'lvPhoto'"), R.id.lv_photo, "field 'lvPhoto'");
    view = (View) finder.findRequiredView(source, R.id.iv_add_photo, "field 'ivAddPhoto' and method 'onClick'");
    target.ivAddPhoto = (ImageView) finder.castView(view, R.id.iv_add_photo, "field 'ivAddPhoto'");
    // The debouncing listener filters out repeated taps arriving in quick succession, so a double
    // tap cannot open the photo dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.llAddiamge = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_addiamge, "field 'llAddiamge'"), R.id.ll_addiamge, "field 'llAddiamge'");
    target.ratingBar = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'"), R.id.ratingBar, "field 'ratingBar'");
    target.tvShowRating = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_showRating, "field 'tvShowRating'"), R.id.tv_showRating, "field 'tvShowRating'");
    target.ratingBar2 = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.ratingBar2, "field 'ratingBar2'"), R.id.ratingBar2, "field 'ratingBar2'");
    target.tvShowRating2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_showRating2, "field 'tvShowRating2'"), R.id.tv_showRating2, "field 'tvShowRating2'");
    target.ratingBar3 = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.ratingBar3, "field 'ratingBar3'"), R.id.ratingBar3, "field 'ratingBar3'");
    target.tvShowRating3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_showRating3, "field 'tvShowRating3'"), R.id.tv_showRating3, "field 'tvShowRating3'");
    // Same pattern as the add-photo view; the debounce matters more here because each accepted tap
    // validates the form and sends a POST request.
    view = (View) finder.findRequiredView(source, R.id.tv_fabiaopinglun, "field 'tvFabiaopinglun' and method 'onClick'");
    target.tvFabiaopinglun = (TextView) finder.castView(view, R.id.tv_fabiaopinglun, "field 'tvFabiaopinglun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The last two fields have no listener; the activity changes their visibility and paint flags
    // itself.
    target.tvattention = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_attention, "field 'tvattention'"), R.id.tv_attention, "field 'tvattention'");
    target.tvPreprice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_prePrice, "field 'tvPreprice'"), R.id.tv_prePrice, "field 'tvPreprice'");
  }

  /**
   * Clears exactly the fifteen fields assigned in bind; the click listeners stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.ivImage = null;
    target.etEditText = null;
    target.lvPhoto = null;
    target.ivAddPhoto = null;
    target.llAddiamge = null;
    target.ratingBar = null;
    target.tvShowRating = null;
    target.ratingBar2 = null;
    target.tvShowRating2 = null;
    target.ratingBar3 = null;
    target.tvShowRating3 = null;
    target.tvFabiaopinglun = null;
    target.tvattention = null;
    target.tvPreprice = null;
  }
}
