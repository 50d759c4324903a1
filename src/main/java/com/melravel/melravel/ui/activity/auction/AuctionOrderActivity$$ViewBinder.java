/*
 * Connects AuctionOrderActivity to its layout. bind stores the order list and the no-data image,
 * found by id, in the activity's fields and fails if an id is missing. unbind clears both fields.
 */
package com.melravel.melravel.ui.activity.auction;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;

public class AuctionOrderActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.auction.AuctionOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.listOrderf = finder.castView((PullToRefreshListView) finder.findRequiredView(source, R.id.list_orderf, "field 'listOrderf'"), R.id.list_orderf, "field 'listOrderf'");
    target.ivNodata = finder.castView((ImageView) finder.findRequiredView(source, R.id.iv_nodata, "field 'ivNodata'"), R.id.iv_nodata, "field 'ivNodata'");
  }

  @Override
  public void unbind(T target) {
    target.listOrderf = null;
    target.ivNodata = null;
  }
}
