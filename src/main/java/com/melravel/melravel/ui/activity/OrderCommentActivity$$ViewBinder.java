/*
 * Connects each view-typed field of OrderCommentActivity to the view carrying the matching
 * resource id, and routes clicks on the add-photo icon and the publish text to the activity's
 * onClick. bind looks up every id in source, casts the view to the field's type and stores it on
 * target. unbind nulls the same nineteen fields so the activity stops holding the views.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTextView;
import com.melravel.melravel.ui.widget.MyTitleBar;

/**
 * Typed to T so the binder serves OrderCommentActivity or any subclass; it writes the fields
 * directly, so they must not be private.
 */
public class OrderCommentActivity$$ViewBinder<T extends OrderCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and it must still hold the view just found when a
    // click listener is attached to it.
    View view;
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = (MyTitleBar) finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.et_editText, "field 'etEditText'");
    target.etEditText = (EditText) finder.castView(view, R.id.et_editText, "field 'etEditText'");
    view = finder.findRequiredView(source, R.id.lv_photo, "field 'lvPhoto'");
    target.lvPhoto = (LinearLayout) finder.castView(view, R.id.lv_photo, "field 'lvPhoto'");
    // This view is both stored in a field and given a click listener, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.iv_add_photo, "field 'ivAddPhoto' and method 'onClick'");
    target.ivAddPhoto = (ImageView) finder.castView(view, R.id.iv_add_photo, "field 'ivAddPhoto'");
    // The debouncing listener suppresses a second click arriving right after the first, so a quick
    // double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views dispatch to the activity's single onClick, which tells them apart
        // by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_addiamge, "field 'llAddiamge'");
    target.llAddiamge = (LinearLayout) finder.castView(view, R.id.ll_addiamge, "field 'llAddiamge'");
    view = finder.findRequiredView(source, R.id.hint_text, "field 'hint_text'");
    target.hint_text = (TextView) finder.castView(view, R.id.hint_text, "field 'hint_text'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = (XLHRatingBar) finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.tv_showRating, "field 'tvShowRating'");
    target.tvShowRating = (TextView) finder.castView(view, R.id.tv_showRating, "field 'tvShowRating'");
    view = finder.findRequiredView(source, R.id.ratingBar2, "field 'ratingBar2'");
    target.ratingBar2 = (XLHRatingBar) finder.castView(view, R.id.ratingBar2, "field 'ratingBar2'");
    view = finder.findRequiredView(source, R.id.tv_showRating2, "field 'tvShowRating2'");
    target.tvShowRating2 = (TextView) finder.castView(view, R.id.tv_showRating2, "field 'tvShowRating2'");
    view = finder.findRequiredView(source, R.id.ratingBar3, "field 'ratingBar3'");
    target.ratingBar3 = (XLHRatingBar) finder.castView(view, R.id.ratingBar3, "field 'ratingBar3'");
    view = finder.findRequiredView(source, R.id.tv_showRating3, "field 'tvShowRating3'");
    target.tvShowRating3 = (TextView) finder.castView(view, R.id.tv_showRating3, "field 'tvShowRating3'");
    // The publish text takes the same debounced path into onClick as the add-photo icon.
    view = finder.findRequiredView(source, R.id.tv_fabiaopinglun, "field 'tvFabiaopinglun' and method 'onClick'");
    target.tvFabiaopinglun = (TextView) finder.castView(view, R.id.tv_fabiaopinglun, "field 'tvFabiaopinglun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining header views are only stored; none of them gets a listener here.
    view = finder.findRequiredView(source, R.id.img_cover, "field 'img_cover'");
    target.img_cover = (SimpleDraweeView) finder.castView(view, R.id.img_cover, "field 'img_cover'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_nums, "field 'tv_nums'");
    target.tv_nums = (TextView) finder.castView(view, R.id.tv_nums, "field 'tv_nums'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_discountprice, "field 'tv_discountprice'");
    target.tv_discountprice = (MyTextView) finder.castView(view, R.id.tv_discountprice, "field 'tv_discountprice'");
    view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
    target.img_more = (ImageView) finder.castView(view, R.id.img_more, "field 'img_more'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same fields bind set; a field left set would keep its view reachable from the
    // activity after unbind.
    target.mytitlebar = null;
    target.etEditText = null;
    target.lvPhoto = null;
    target.ivAddPhoto = null;
    target.llAddiamge = null;
    target.hint_text = null;
    target.ratingBar = null;
    target.tvShowRating = null;
    target.ratingBar2 = null;
    target.tvShowRating2 = null;
    target.ratingBar3 = null;
    target.tvShowRating3 = null;
    target.tvFabiaopinglun = null;
    target.img_cover = null;
    target.tv_title = null;
    target.tv_nums = null;
    target.tv_price = null;
    target.tv_discountprice = null;
    target.img_more = null;
  }
}
