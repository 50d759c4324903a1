/*
 * Connects a HomeFragment to its inflated layout. bind looks up four required views by id and
 * stores them, cast, in the fragment's fields. It then gives four more views click listeners that
 * all forward to the fragment's single onClick. unbind clears only the four view fields; the click
 * listeners stay attached to the views.
 */
package com.melravel.melravel.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.melravel.melravel.R;
import com.melravel.melravel.view.galler.GallerViewPager;

public class HomeFragment$$ViewBinder<T extends com.melravel.melravel.ui.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, using the quoted description in
    // the message, so a layout lacking any of these ids fails at bind time instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.fresh, "field 'fresh'");
    // castView converts the found view to the type of the target field, inferred from the
    // assignment.
    target.fresh = finder.castView(view, R.id.fresh, "field 'fresh'");
    view = finder.findRequiredView(source, R.id.galler_view_pager, "field 'gallerViewPager'");
    target.gallerViewPager = finder.castView(view, R.id.galler_view_pager, "field 'gallerViewPager'");
    view = finder.findRequiredView(source, R.id.home_rv, "field 'home_rv'");
    target.home_rv = finder.castView(view, R.id.home_rv, "field 'home_rv'");
    view = finder.findRequiredView(source, R.id.home_radio_group, "field 'home_radio_group'");
    target.home_radio_group = finder.castView(view, R.id.home_radio_group, "field 'home_radio_group'");
    view = finder.findRequiredView(source, R.id.pm_rb, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap starts one screen rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          // Every button here calls the same onClick, which tells them apart by view id.
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.recommend_logistics_rb, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.pet_share_rb, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.recommend_zan_rb, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clearing these references lets the fragment outlive its view without holding onto it; the
    // fragment's null checks on gallerViewPager rely on this.
    target.fresh = null;
    target.gallerViewPager = null;
    target.home_rv = null;
    target.home_radio_group = null;
  }
}
