/*
 * Wires the NewHuoFaBuActivity screen to its layout. bind looks up thirty views by id in the given
 * source, casts each one to the type of the matching target field and stores it. It also attaches
 * a click listener to twelve of those views, and each listener forwards to the activity's single
 * onClick method. unbind clears the same thirty fields. bind must run after the layout has been
 * set on the source, because every lookup is required.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

/**
 * The type bound T lets this binder fill NewHuoFaBuActivity or any subclass of it, since it only
 * touches fields and onClick reachable through that type.
 */
public class NewHuoFaBuActivity$$ViewBinder<T extends NewHuoFaBuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call must come right after
    // the lookup of its own view and before the next reassignment.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so a layout lacking any of these ids stops binding at that point; castView likewise
    // fails if the found view does not match the field's declared type.
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.ClassifyGrid, "field 'classifyGrid'");
    target.classifyGrid = finder.castView(view, R.id.ClassifyGrid, "field 'classifyGrid'");
    view = finder.findRequiredView(source, R.id.chongPicture, "field 'chongPicture'");
    target.chongPicture = finder.castView(view, R.id.chongPicture, "field 'chongPicture'");
    view = finder.findRequiredView(source, R.id.ll_property, "field 'll_property'");
    target.ll_property = finder.castView(view, R.id.ll_property, "field 'll_property'");
    view = finder.findRequiredView(source, R.id.mg_sellFanWei, "field 'mg_sellFanWei'");
    target.mg_sellFanWei = finder.castView(view, R.id.mg_sellFanWei, "field 'mg_sellFanWei'");
    // The description names both the field and onClick because this view is also a click target;
    // the same text shows up in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.ll_classifyType1, "field 'll_classifyType1' and method 'onClick'");
    target.ll_classifyType1 = finder.castView(view, R.id.ll_classifyType1, "field 'll_classifyType1'");
    // DebouncingOnClickListener keeps one guard shared by all its instances, so after a click,
    // further clicks on any of these views are ignored until the main thread runs the posted
    // re-enable; a fast double tap therefore reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Every click target passes the clicked view itself, so the activity's onClick has to
          // tell the sources apart, for example by view id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_subClassifyName, "field 'tv_subClassifyName'");
    target.tv_subClassifyName = finder.castView(view, R.id.tv_subClassifyName, "field 'tv_subClassifyName'");
    view = finder.findRequiredView(source, R.id.ll_Qita, "field 'll_Qita'");
    target.ll_Qita = finder.castView(view, R.id.ll_Qita, "field 'll_Qita'");
    // tv_sure is another click target; like the others it goes through the shared onClick rather
    // than a handler of its own.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
    target.et_title = finder.castView(view, R.id.et_title, "field 'et_title'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
    target.et_price = finder.castView(view, R.id.et_price, "field 'et_price'");
    view = finder.findRequiredView(source, R.id.et_miaoShu, "field 'et_miaoShu'");
    target.et_miaoShu = finder.castView(view, R.id.et_miaoShu, "field 'et_miaoShu'");
    view = finder.findRequiredView(source, R.id.img_select, "field 'img_select' and method 'onClick'");
    target.img_select = finder.castView(view, R.id.img_select, "field 'img_select'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The four iv_yun views each get their own listener instance, yet all four end in the same
    // target.onClick call.
    view = finder.findRequiredView(source, R.id.iv_yun1, "field 'iv_yun1' and method 'onClick'");
    target.iv_yun1 = finder.castView(view, R.id.iv_yun1, "field 'iv_yun1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_yun2, "field 'iv_yun2' and method 'onClick'");
    target.iv_yun2 = finder.castView(view, R.id.iv_yun2, "field 'iv_yun2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_yun3, "field 'iv_yun3' and method 'onClick'");
    target.iv_yun3 = finder.castView(view, R.id.iv_yun3, "field 'iv_yun3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_yun4, "field 'iv_yun4' and method 'onClick'");
    target.iv_yun4 = finder.castView(view, R.id.iv_yun4, "field 'iv_yun4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The et_yun and tv_yun fields below are only stored, with no listener; any reaction to them
    // has to be set up by the activity itself.
    view = finder.findRequiredView(source, R.id.et_yun1, "field 'et_yun1'");
    target.et_yun1 = finder.castView(view, R.id.et_yun1, "field 'et_yun1'");
    view = finder.findRequiredView(source, R.id.et_yun2, "field 'et_yun2'");
    target.et_yun2 = finder.castView(view, R.id.et_yun2, "field 'et_yun2'");
    view = finder.findRequiredView(source, R.id.et_yun3, "field 'et_yun3'");
    target.et_yun3 = finder.castView(view, R.id.et_yun3, "field 'et_yun3'");
    view = finder.findRequiredView(source, R.id.tv_yun11, "field 'tv_yun11'");
    target.tv_yun11 = finder.castView(view, R.id.tv_yun11, "field 'tv_yun11'");
    view = finder.findRequiredView(source, R.id.tv_yun22, "field 'tv_yun22'");
    target.tv_yun22 = finder.castView(view, R.id.tv_yun22, "field 'tv_yun22'");
    view = finder.findRequiredView(source, R.id.tv_yun33, "field 'tv_yun33'");
    target.tv_yun33 = finder.castView(view, R.id.tv_yun33, "field 'tv_yun33'");
    view = finder.findRequiredView(source, R.id.tv_top1, "field 'tv_top1'");
    target.tv_top1 = finder.castView(view, R.id.tv_top1, "field 'tv_top1'");
    view = finder.findRequiredView(source, R.id.tv_top2, "field 'tv_top2'");
    target.tv_top2 = finder.castView(view, R.id.tv_top2, "field 'tv_top2'");
    // iv_topImage, iv_topImage1 and iv_topImage2 are separate click targets with distinct ids,
    // which is what onClick can switch on.
    view = finder.findRequiredView(source, R.id.iv_topImage, "field 'iv_topImage' and method 'onClick'");
    target.iv_topImage = finder.castView(view, R.id.iv_topImage, "field 'iv_topImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_topImage1, "field 'iv_topImage1' and method 'onClick'");
    target.iv_topImage1 = finder.castView(view, R.id.iv_topImage1, "field 'iv_topImage1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_topImage2, "field 'iv_topImage2' and method 'onClick'");
    target.iv_topImage2 = finder.castView(view, R.id.iv_topImage2, "field 'iv_topImage2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_playVideo, "field 'iv_playVideo' and method 'onClick'");
    target.iv_playVideo = finder.castView(view, R.id.iv_playVideo, "field 'iv_playVideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // tv_argument is the last click target; once this block runs, every field cleared in unbind
    // has been assigned.
    view = finder.findRequiredView(source, R.id.tv_argument, "field 'tv_argument' and method 'onClick'");
    target.tv_argument = finder.castView(view, R.id.tv_argument, "field 'tv_argument'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets each field assigned in bind back to null, in the same order, so the activity no longer
   * holds the views; the click listeners set in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mytitlebar = null;
    target.classifyGrid = null;
    target.chongPicture = null;
    target.ll_property = null;
    target.mg_sellFanWei = null;
    target.ll_classifyType1 = null;
    target.tv_subClassifyName = null;
    target.ll_Qita = null;
    target.tv_sure = null;
    target.et_title = null;
    target.et_price = null;
    target.et_miaoShu = null;
    target.img_select = null;
    target.iv_yun1 = null;
    target.iv_yun2 = null;
    target.iv_yun3 = null;
    target.iv_yun4 = null;
    target.et_yun1 = null;
    target.et_yun2 = null;
    target.et_yun3 = null;
    target.tv_yun11 = null;
    target.tv_yun22 = null;
    target.tv_yun33 = null;
    target.tv_top1 = null;
    target.tv_top2 = null;
    target.iv_topImage = null;
    target.iv_topImage1 = null;
    target.iv_topImage2 = null;
    target.iv_playVideo = null;
    target.tv_argument = null;
  }
}
