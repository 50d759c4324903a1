/*
 * Connects a ShopFragment instance to its inflated layout. bind looks up nine views by resource id
 * and stores them in the fragment's package-visible fields, then hooks five clickable views to the
 * fragment's single onClick handler. The Finder abstracts where views are looked up, and source is
 * the root it searches. unbind reverses only the field assignments, setting each of the nine
 * fields back to null.
 */
package com.melravel.melravel.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

/**
 * The bound T lets this binder serve ShopFragment and its subclasses, since it touches only fields
 * and the onClick method declared on ShopFragment.
 */
public class ShopFragment$$ViewBinder<T extends ShopFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails when the id is not found under source, and the quoted text names the
    // field in that error. castView then casts the view to the field's declared type.
    view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");

    view = (View) finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");

    view = (View) finder.findRequiredView(source, R.id.zanwushuju, "field 'zanwushuju'");
    target.zanwushuju = finder.castView(view, R.id.zanwushuju, "field 'zanwushuju'");

    view = (View) finder.findRequiredView(source, R.id.tv_chatNum, "field 'tv_chatNum'");
    target.tv_chatNum = finder.castView(view, R.id.tv_chatNum, "field 'tv_chatNum'");

    view = (View) finder.findRequiredView(source, R.id.sort_rb, "field 'sort_rb'");
    target.sort_rb = finder.castView(view, R.id.sort_rb, "field 'sort_rb'");

    view = (View) finder.findRequiredView(source, R.id.sort_img, "field 'sort_img'");
    target.sort_img = finder.castView(view, R.id.sort_img, "field 'sort_img'");

    view = (View) finder.findRequiredView(source, R.id.source_rb, "field 'source_rb'");
    target.source_rb = finder.castView(view, R.id.source_rb, "field 'source_rb'");

    view = (View) finder.findRequiredView(source, R.id.source_img, "field 'source_img'");
    target.source_img = finder.castView(view, R.id.source_img, "field 'source_img'");

    view = (View) finder.findRequiredView(source, R.id.ll_pet_menu, "field 'll_pet_menu'");
    target.ll_pet_menu = finder.castView(view, R.id.ll_pet_menu, "field 'll_pet_menu'");

    // The five click targets share one callback, and ShopFragment.onClick tells them apart by view
    // id. The debouncing listener drops a repeat click that arrives before the previous one has
    // been handled.
    view = (View) finder.findRequiredView(source, R.id.rl_dingwen, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.rl_message, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.sort_ll, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.source_ll, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

  }

  @Override
  public void unbind(T target) {
    // Only these fields are cleared; the click listeners set in bind stay attached to their views.
    target.tvAddress = null;
    target.lvList = null;
    target.zanwushuju = null;
    target.tv_chatNum = null;
    target.sort_rb = null;
    target.sort_img = null;
    target.source_rb = null;
    target.source_img = null;
    target.ll_pet_menu = null;
  }
}
