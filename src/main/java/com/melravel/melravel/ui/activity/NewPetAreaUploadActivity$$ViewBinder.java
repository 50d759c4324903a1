/*
 * Binds the upload screen's views for ButterKnife. For each required id it finds the view in the
 * source, casts it to the field's type and assigns it to the target. tv_sure and img_left also get
 * debounced click listeners that forward to target.onClick. unbind sets only the four fields back
 * to null.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyGridView;

public class NewPetAreaUploadActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.NewPetAreaUploadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.chongPicture = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.chongPicture, "field 'chongPicture'"), R.id.chongPicture, "field 'chongPicture'");
    target.mg_sellFanWei = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.mg_sellFanWei, "field 'mg_sellFanWei'"), R.id.mg_sellFanWei, "field 'mg_sellFanWei'");
    View view;
    // One lookup gives both the tv_sure field and its click listener, so the error text names both
    // uses.
    view = (View) finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = (TextView) finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_miaoShu = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_miaoShu, "field 'et_miaoShu'"), R.id.et_miaoShu, "field 'et_miaoShu'");
    // img_left has no field on the target; it is looked up only so its click can reach onClick,
    // which is why unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.img_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.chongPicture = null;
    target.mg_sellFanWei = null;
    target.tv_sure = null;
    target.et_miaoShu = null;
  }
}
