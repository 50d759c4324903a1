/*
 * Binds the cart screen's layout views to fields on the activity and sends clicks from seven of
 * them to the activity's onClick. bind looks up each view by id, casts it to the field's type and
 * stores it, attaching a click listener where the field also has a handler. unbind clears all
 * fifteen fields.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

/**
 * Generic over T so that subclasses of ShopCartActivity get the same bindings. ButterKnife uses an
 * instance of this class when the activity binds itself.
 */
public class ShopCartActivity$$ViewBinder<T extends ShopCartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // a renamed id breaks binding at startup, not later.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // The view is looked up once and reused for both the field and its listener.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops clicks that arrive before its reset runs on the next frame, so
    // a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one nested expression, since nothing
    // else needs the view.
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.subtitle, "field 'subtitle' and method 'onClick'");
    target.subtitle = finder.castView(view, R.id.subtitle, "field 'subtitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topBar = finder.castView(finder.findRequiredView(source, R.id.top_bar, "field 'topBar'"), R.id.top_bar, "field 'topBar'");
    target.exListView = finder.castView(finder.findRequiredView(source, R.id.exListView, "field 'exListView'"), R.id.exListView, "field 'exListView'");
    view = finder.findRequiredView(source, R.id.all_chekbox, "field 'allChekbox' and method 'onClick'");
    target.allChekbox = finder.castView(view, R.id.all_chekbox, "field 'allChekbox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalPrice = finder.castView(finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'"), R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_go_to_pay, "field 'tvGoToPay' and method 'onClick'");
    target.tvGoToPay = finder.castView(view, R.id.tv_go_to_pay, "field 'tvGoToPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llInfo = finder.castView(finder.findRequiredView(source, R.id.ll_info, "field 'llInfo'"), R.id.ll_info, "field 'llInfo'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llShar = finder.castView(finder.findRequiredView(source, R.id.ll_shar, "field 'llShar'"), R.id.ll_shar, "field 'llShar'");
    target.llCart = finder.castView(finder.findRequiredView(source, R.id.ll_cart, "field 'llCart'"), R.id.ll_cart, "field 'llCart'");
    // The field name differs from the layout id, so the description string names the field, not
    // the id.
    target.cart_empty = finder.castView(finder.findRequiredView(source, R.id.layout_cart_empty, "field 'cart_empty'"), R.id.layout_cart_empty, "field 'cart_empty'");
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.subtitle = null;
    target.topBar = null;
    target.exListView = null;
    target.allChekbox = null;
    target.tvTotalPrice = null;
    target.tvGoToPay = null;
    target.llInfo = null;
    target.tvShare = null;
    target.tvSave = null;
    target.tvDelete = null;
    target.llShar = null;
    target.llCart = null;
    target.cart_empty = null;
  }
}
