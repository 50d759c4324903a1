/*
 * Binds the share-posting screen's views to SharePostedActivity fields and sends their clicks to
 * the activity's single onClick(View) method. bind looks up each required view in source through
 * the Finder, casts it into the matching target field and, for clickable views, installs a
 * DebouncingOnClickListener that forwards the click. unbind sets the same fifteen fields back to
 * null so the activity drops its view references. Listeners installed on the views stay in place.
 */
package com.melravel.melravel.ui.activity.share;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class SharePostedActivity$$ViewBinder<T extends SharePostedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unused")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the inflated
    // layout, so every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.chongPicture, "field 'chongPicture'");
    target.chongPicture = finder.castView(view, R.id.chongPicture, "field 'chongPicture'");
    view = finder.findRequiredView(source, R.id.pet_class_grid, "field 'petClassGrid'");
    target.petClassGrid = finder.castView(view, R.id.pet_class_grid, "field 'petClassGrid'");
    view = finder.findRequiredView(source, R.id.pet_attribute_lv, "field 'petAttributeLv'");
    target.petAttributeLv = finder.castView(view, R.id.pet_attribute_lv, "field 'petAttributeLv'");
    // The description names both the field and the click method, so a missing view is reported for
    // both uses. The same view object is then cast into the field and given a listener.
    view = finder.findRequiredView(source, R.id.pet_kind, "field 'petKind' and method 'onClick'");
    target.petKind = finder.castView(view, R.id.pet_kind, "field 'petKind'");
    // The debouncing listener ignores further clicks on any debounced view until a runnable posted
    // to the view re-enables clicks. A quick double tap on a button therefore reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view funnels into the same onClick. The activity tells them apart by
        // view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_area, "field 'shareArea' and method 'onClick'");
    target.shareArea = finder.castView(view, R.id.share_area, "field 'shareArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_end_time, "field 'shareEndTime' and method 'onClick'");
    target.shareEndTime = finder.castView(view, R.id.share_end_time, "field 'shareEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_start_time, "field 'shareStartTime' and method 'onClick'");
    target.shareStartTime = finder.castView(view, R.id.share_start_time, "field 'shareStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_describe, "field 'etDescribe'");
    target.etDescribe = finder.castView(view, R.id.et_describe, "field 'etDescribe'");
    view = finder.findRequiredView(source, R.id.yhzt, "field 'yhzt'");
    target.yhzt = finder.castView(view, R.id.yhzt, "field 'yhzt'");
    view = finder.findRequiredView(source, R.id.scsm, "field 'scsm'");
    target.scsm = finder.castView(view, R.id.scsm, "field 'scsm'");
    view = finder.findRequiredView(source, R.id.share_price, "field 'sharePrice'");
    target.sharePrice = finder.castView(view, R.id.share_price, "field 'sharePrice'");
    view = finder.findRequiredView(source, R.id.pet_price, "field 'petPrice'");
    target.petPrice = finder.castView(view, R.id.pet_price, "field 'petPrice'");
    view = finder.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onClick'");
    target.imgSelect = finder.castView(view, R.id.img_select, "field 'imgSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view, pet_kind_img and tv_argument are bound only for clicks and get no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.img_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pet_kind_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_argument, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields that bind assigned. Clicks wired in bind are not removed, so this
   * should run when the activity is torn down.
   */
  @Override
  public void unbind(T target) {
    target.chongPicture = null;
    target.petClassGrid = null;
    target.petAttributeLv = null;
    target.petKind = null;
    target.shareArea = null;
    target.shareEndTime = null;
    target.shareStartTime = null;
    target.etTitle = null;
    target.etDescribe = null;
    target.yhzt = null;
    target.scsm = null;
    target.sharePrice = null;
    target.petPrice = null;
    target.imgSelect = null;
    target.tv_sure = null;
  }
}
