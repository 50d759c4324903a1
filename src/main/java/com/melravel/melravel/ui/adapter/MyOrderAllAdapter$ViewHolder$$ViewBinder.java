/*
 * Fills the ten view fields of MyOrderAllAdapter.ViewHolder from an inflated row, and clears them
 * again, following ButterKnife's ViewBinder contract. bind looks up each view by its R.id in the
 * source and casts it to the field's declared type. unbind sets the same ten fields back to null.
 * ButterKnife.bind in the ViewHolder constructor leads here, so this field list has to match the
 * @Bind fields there one for one.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.TimeView2Gone;
import com.melravel.melravel.ui.widget.TimeViewGone;

/**
 * T is bounded by the adapter's ViewHolder so the package-private fields can be assigned directly.
 */
public class MyOrderAllAdapter$ViewHolder$$ViewBinder<T extends MyOrderAllAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.ll_item = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'"), R.id.ll_item, "field 'll_item'");
        target.FWCove = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.FWCove, "field 'FWCove'"), R.id.FWCove, "field 'FWCove'");
        target.FWFDNa = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.FWFDNa, "field 'FWFDNa'"), R.id.FWFDNa, "field 'FWFDNa'");
        target.ODMone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ODMone, "field 'ODMone'"), R.id.ODMone, "field 'ODMone'");
        target.tv_text1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_text1, "field 'tv_text1'"), R.id.tv_text1, "field 'tv_text1'");
        // The two countdown widgets are cast to their own custom types, not TextView, so that the
        // adapter can call reStart on them.
        target.tv_text2 = (TimeViewGone) finder.castView((View) finder.findRequiredView(source, R.id.tv_text2, "field 'tv_text2'"), R.id.tv_text2, "field 'tv_text2'");
        target.seller_avatar = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.seller_avatar, "field 'seller_avatar'"), R.id.seller_avatar, "field 'seller_avatar'");
        target.ll_contentPeople = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_contentPeople, "field 'll_contentPeople'"), R.id.ll_contentPeople, "field 'll_contentPeople'");
        target.tv_comment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'"), R.id.tv_comment, "field 'tv_comment'");
        target.tv_text3 = (TimeView2Gone) finder.castView((View) finder.findRequiredView(source, R.id.tv_text3, "field 'tv_text3'"), R.id.tv_text3, "field 'tv_text3'");
    }

    /**
     * Drops the references to every bound view so the holder no longer keeps the row's views.
     */
    @Override
    public void unbind(T target) {
        target.ll_item = null;
        target.FWCove = null;
        target.FWFDNa = null;
        target.ODMone = null;
        target.tv_text1 = null;
        target.tv_text2 = null;
        target.seller_avatar = null;
        target.ll_contentPeople = null;
        target.tv_comment = null;
        target.tv_text3 = null;
    }
}
