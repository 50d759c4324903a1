/*
 * Binds the nine widgets of one auction order row into an AuctionOrderAdapter.ViewHolder, and
 * clears them again. bind finds each id in the source with findRequiredView and casts it with
 * castView to the type of the matching field, including the two SimpleDraweeView image fields.
 * unbind sets every one of those fields back to null. bind has to run before getView reads the
 * holder.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;

public class AuctionOrderAdapter$ViewHolder$$ViewBinder<T extends AuctionOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field description if its view is missing or cannot be cast
   * to the field's type. All nine fields are required.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
    view = finder.findRequiredView(source, R.id.FWCove, "field 'FWCove'");
    target.FWCove = finder.castView(view, R.id.FWCove, "field 'FWCove'");
    view = finder.findRequiredView(source, R.id.FWFDNa, "field 'FWFDNa'");
    target.FWFDNa = finder.castView(view, R.id.FWFDNa, "field 'FWFDNa'");
    view = finder.findRequiredView(source, R.id.ODMone, "field 'ODMone'");
    target.ODMone = finder.castView(view, R.id.ODMone, "field 'ODMone'");
    view = finder.findRequiredView(source, R.id.seller_name, "field 'seller_name'");
    target.seller_name = finder.castView(view, R.id.seller_name, "field 'seller_name'");
    view = finder.findRequiredView(source, R.id.tv_text1, "field 'tv_text1'");
    target.tv_text1 = finder.castView(view, R.id.tv_text1, "field 'tv_text1'");
    view = finder.findRequiredView(source, R.id.seller_avatar, "field 'seller_avatar'");
    target.seller_avatar = finder.castView(view, R.id.seller_avatar, "field 'seller_avatar'");
    view = finder.findRequiredView(source, R.id.ll_contentPeople, "field 'll_contentPeople'");
    target.ll_contentPeople = finder.castView(view, R.id.ll_contentPeople, "field 'll_contentPeople'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tv_action'");
    target.tv_action = finder.castView(view, R.id.tv_action, "field 'tv_action'");
  }

  /**
   * Releases the same nine view references that bind sets. The holder cannot be used until it is
   * bound again.
   */
  @Override public void unbind(T target) {
    target.ll_item = null;
    target.FWCove = null;
    target.FWFDNa = null;
    target.ODMone = null;
    target.seller_name = null;
    target.tv_text1 = null;
    target.seller_avatar = null;
    target.ll_contentPeople = null;
    target.tv_action = null;
  }
}
