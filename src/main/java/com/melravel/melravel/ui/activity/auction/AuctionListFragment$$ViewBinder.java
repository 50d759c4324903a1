/*
 * Connects AuctionListFragment to its inflated view. bind stores the pull-to-refresh list and the
 * empty-state image, found by id, in the fragment's fields and fails if either id is absent.
 * unbind sets both fields back to null.
 */
package com.melravel.melravel.ui.activity.auction;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;

public class AuctionListFragment$$ViewBinder<T extends com.melravel.melravel.ui.activity.auction.AuctionListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.auction_lv = finder.castView((PullToRefreshListView) finder.findRequiredView(source, R.id.auction_lv, "field 'auction_lv'"), R.id.auction_lv, "field 'auction_lv'");
    target.no_data_iv = finder.castView((ImageView) finder.findRequiredView(source, R.id.no_data_iv, "field 'no_data_iv'"), R.id.no_data_iv, "field 'no_data_iv'");
  }

  @Override
  public void unbind(T target) {
    target.auction_lv = null;
    target.no_data_iv = null;
  }
}
