/*
 * Wires AuctionListActivity to its layout. bind looks up the tab strip and the pager by id and
 * stores them in the activity's fields. It then gives the back view and the my-auction view
 * debounced click listeners that forward to the activity's onClick. unbind clears only the two
 * fields; the listeners stay on the views.
 */
package com.melravel.melravel.ui.activity.auction;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.androidkun.xtablayout.XTabLayout;
import com.melravel.melravel.R;

public class AuctionListActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.auction.AuctionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the inflated layout, so a renamed id fails at
    // bind time instead of leaving a null field.
    target.tl_tab = finder.castView((XTabLayout) finder.findRequiredView(source, R.id.tl_tab, "field 'tl_tab'"), R.id.tl_tab, "field 'tl_tab'");
    target.auction_list_vp = finder.castView((ViewPager) finder.findRequiredView(source, R.id.auction_list_vp, "field 'auction_list_vp'"), R.id.auction_list_vp, "field 'auction_list_vp'");
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_auction_tv, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tl_tab = null;
    target.auction_list_vp = null;
  }
}
