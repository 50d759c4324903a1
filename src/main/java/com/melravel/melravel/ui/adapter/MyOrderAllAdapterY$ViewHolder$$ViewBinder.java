/*
 * Connects each view field of the order-row holder to its view inside one inflated row. bind looks
 * every field's id up in the source view, casts it to the field's type and stores it; unbind
 * clears the same fields again. The adapter's holder constructor reaches bind through
 * ButterKnife.bind, so bind runs before the adapter touches any holder field.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;

public class MyOrderAllAdapterY$ViewHolder$$ViewBinder<T extends MyOrderAllAdapterY.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: if an id is absent from the row layout, or its view has the wrong
     * type, binding fails and the quoted field description is used in the error.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
        target.ll_item = (LinearLayout) finder.castView(view, R.id.ll_item, "field 'll_item'");
        view = finder.findRequiredView(source, R.id.FWCove, "field 'FWCove'");
        target.FWCove = (SimpleDraweeView) finder.castView(view, R.id.FWCove, "field 'FWCove'");
        // The view with id FWFDNa is stored in the holder field titleText, not in a field named
        // after the id.
        view = finder.findRequiredView(source, R.id.FWFDNa, "field 'FWFDNa'");
        target.titleText = (TextView) finder.castView(view, R.id.FWFDNa, "field 'FWFDNa'");
        view = finder.findRequiredView(source, R.id.ODMone, "field 'ODMone'");
        target.ODMone = (TextView) finder.castView(view, R.id.ODMone, "field 'ODMone'");
        view = finder.findRequiredView(source, R.id.tv_text1, "field 'tv_text1'");
        target.tv_text1 = (TextView) finder.castView(view, R.id.tv_text1, "field 'tv_text1'");
        view = finder.findRequiredView(source, R.id.seller_name, "field 'seller_name'");
        target.seller_name = (TextView) finder.castView(view, R.id.seller_name, "field 'seller_name'");
        view = finder.findRequiredView(source, R.id.seller_avatar, "field 'seller_avatar'");
        target.seller_avatar = (SimpleDraweeView) finder.castView(view, R.id.seller_avatar, "field 'seller_avatar'");
        view = finder.findRequiredView(source, R.id.ll_contentPeople, "field 'll_contentPeople'");
        target.ll_contentPeople = (LinearLayout) finder.castView(view, R.id.ll_contentPeople, "field 'll_contentPeople'");
        view = finder.findRequiredView(source, R.id.tv_action1, "field 'tv_action1'");
        target.tv_action1 = (TextView) finder.castView(view, R.id.tv_action1, "field 'tv_action1'");
        view = finder.findRequiredView(source, R.id.tv_action2, "field 'tv_action2'");
        target.tv_action2 = (TextView) finder.castView(view, R.id.tv_action2, "field 'tv_action2'");
    }

    /**
     * Sets to null exactly the ten fields that bind filled, so the holder no longer keeps the
     * row's views.
     */
    @Override
    public void unbind(T target) {
        target.ll_item = null;
        target.FWCove = null;
        target.titleText = null;
        target.ODMone = null;
        target.tv_text1 = null;
        target.seller_name = null;
        target.seller_avatar = null;
        target.ll_contentPeople = null;
        target.tv_action1 = null;
        target.tv_action2 = null;
    }
}
