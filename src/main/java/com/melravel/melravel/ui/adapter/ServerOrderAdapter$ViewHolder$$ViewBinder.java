/*
 * Wires the row holder's view fields to the views inside one inflated order row, matching each
 * field to a view id. The adapter's holder constructor calls ButterKnife.bind, and ButterKnife
 * runs bind here. bind looks up each id in the source view and casts it to the field's declared
 * type; unbind clears the same thirteen fields. A field added to the holder needs a matching
 * lookup here and a matching reset in unbind.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTextView;

public class ServerOrderAdapter$ViewHolder$$ViewBinder<T extends ServerOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two steps: findRequiredView fails at once, with the quoted field
     * description, if the id is absent from the row, and castView then checks the found view
     * against the field's type. A layout without any of these ids therefore cannot be bound with
     * this holder.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_dianputubiao, "field 'ivDianputubiao'");
        target.ivDianputubiao = finder.<SimpleDraweeView>castView(view, R.id.iv_dianputubiao, "field 'ivDianputubiao'");
        view = finder.findRequiredView(source, R.id.tv_shopName, "field 'tvShopName'");
        target.tvShopName = finder.<TextView>castView(view, R.id.tv_shopName, "field 'tvShopName'");
        view = finder.findRequiredView(source, R.id.lay_toShop, "field 'layToShop'");
        target.layToShop = finder.<LinearLayout>castView(view, R.id.lay_toShop, "field 'layToShop'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = finder.<TextView>castView(view, R.id.tv_state, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.iv_iamge, "field 'ivIamge'");
        target.ivIamge = finder.<SimpleDraweeView>castView(view, R.id.iv_iamge, "field 'ivIamge'");
        view = finder.findRequiredView(source, R.id.tv_infor, "field 'tvInfor'");
        target.tvInfor = finder.<TextView>castView(view, R.id.tv_infor, "field 'tvInfor'");
        view = finder.findRequiredView(source, R.id.tv_breed, "field 'tvBreed'");
        target.tvBreed = finder.<TextView>castView(view, R.id.tv_breed, "field 'tvBreed'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        target.tv_price = finder.<TextView>castView(view, R.id.tv_price, "field 'tv_price'");
        view = finder.findRequiredView(source, R.id.tv_discountprice, "field 'tv_discountprice'");
        target.tv_discountprice = finder.<MyTextView>castView(view, R.id.tv_discountprice, "field 'tv_discountprice'");
        view = finder.findRequiredView(source, R.id.rl_single_data, "field 'rlSingleData'");
        target.rlSingleData = finder.<RelativeLayout>castView(view, R.id.rl_single_data, "field 'rlSingleData'");
        view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
        target.tvOne = finder.<TextView>castView(view, R.id.tv_one, "field 'tvOne'");
        view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
        target.tvTwo = finder.<TextView>castView(view, R.id.tv_two, "field 'tvTwo'");
        view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
        target.llAll = finder.<LinearLayout>castView(view, R.id.ll_all, "field 'llAll'");
    }

    /**
     * unbind sets every field that bind assigned back to null, so the holder keeps no references
     * to the row's views after it is released.
     */
    @Override public void unbind(T target) {
        target.ivDianputubiao = null;
        target.tvShopName = null;
        target.layToShop = null;
        target.tvState = null;
        target.ivIamge = null;
        target.tvInfor = null;
        target.tvBreed = null;
        target.tv_price = null;
        target.tv_discountprice = null;
        target.rlSingleData = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.llAll = null;
    }
}
