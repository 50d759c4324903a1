/*
 * Wires ApplyBackPetActivity's views at runtime. bind looks up each required view in the given
 * source by resource id, casts it to the field's declared type and stores it on the target, then
 * attaches click handlers that forward to the target's onClick. Three views (tv_sure, tv_call and
 * img_phone) get handlers, but only tv_sure is also kept in a field. unbind undoes the field half
 * by nulling every field assigned here, so bind must run before the fields are read.
 */
package com.melravel.melravel.ui.activity.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

/**
 * T is bounded to the activity so bind and unbind can write its package-private view fields
 * directly from the same package.
 */
public class ApplyBackPetActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.share.ApplyBackPetActivity>implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the id is absent from the source,
        // and castView checks the view against the field's type; each following assignment repeats
        // this pattern for one field.
        target.mytitlebar = (MyTitleBar) finder.castView((View)finder.findRequiredView(source, R.id.mytitlebar,"field 'mytitlebar'"),R.id.mytitlebar,"field 'mytitlebar'");
        target.shop_img = (SimpleDraweeView) finder.castView((View)finder.findRequiredView(source, R.id.shop_img,"field 'shop_img'"),R.id.shop_img,"field 'shop_img'");
        target.tv_shop_name = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_shop_name,"field 'tv_shop_name'"),R.id.tv_shop_name,"field 'tv_shop_name'");
        target.pet_image = (SimpleDraweeView) finder.castView((View)finder.findRequiredView(source, R.id.pet_image,"field 'pet_image'"),R.id.pet_image,"field 'pet_image'");
        // The field name tvpetName differs from its id tv_petName, so the description quotes the
        // field name to make a failure point at the right member.
        target.tvpetName = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_petName,"field 'tvpetName'"),R.id.tv_petName,"field 'tvpetName'");
        target.tv_pet_total_price = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_pet_total_price,"field 'tv_pet_total_price'"),R.id.tv_pet_total_price,"field 'tv_pet_total_price'");
        target.tv_share_price = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_share_price,"field 'tv_share_price'"),R.id.tv_share_price,"field 'tv_share_price'");
        target.tv_pet_price = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_pet_price,"field 'tv_pet_price'"),R.id.tv_pet_price,"field 'tv_pet_price'");
        target.back_pet_reason_ll = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.back_pet_reason_ll,"field 'back_pet_reason_ll'"),R.id.back_pet_reason_ll,"field 'back_pet_reason_ll'");
        target.back_pet_reason_rg = (RadioGroup) finder.castView((View)finder.findRequiredView(source, R.id.back_pet_reason_rg,"field 'back_pet_reason_rg'"),R.id.back_pet_reason_rg,"field 'back_pet_reason_rg'");
        target.reason_txt = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.reason_txt,"field 'reason_txt'"),R.id.reason_txt,"field 'reason_txt'");
        target.security_deposit_ll = (RelativeLayout) finder.castView((View)finder.findRequiredView(source, R.id.security_deposit_ll,"field 'security_deposit_ll'"),R.id.security_deposit_ll,"field 'security_deposit_ll'");
        target.pre_security_deposit = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.pre_security_deposit,"field 'pre_security_deposit'"),R.id.pre_security_deposit,"field 'pre_security_deposit'");
        target.expected_consumption = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.expected_consumption,"field 'expected_consumption'"),R.id.expected_consumption,"field 'expected_consumption'");
        target.share_time = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.share_time,"field 'share_time'"),R.id.share_time,"field 'share_time'");
        target.return_the_deposit = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.return_the_deposit,"field 'return_the_deposit'"),R.id.return_the_deposit,"field 'return_the_deposit'");
        target.hint_txt = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.hint_txt,"field 'hint_txt'"),R.id.hint_txt,"field 'hint_txt'");
        // The description names both the field and the method because this one view serves both;
        // it is held in a local so the listener can be attached after the cast.
        View view = (View) finder.findRequiredView(source, R.id.tv_sure,"field 'tvSure' and method 'onClick'");
        target.tvSure = (TextView) finder.castView(view,R.id.tv_sure,"field 'tvSure'");
        // DebouncingOnClickListener ignores a repeat click that arrives before the main thread has
        // finished handling the previous one, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // tv_call and img_phone have no field; they are looked up only to attach the same
        // forwarding listener, and the activity's onClick tells the three views apart by id.
        view =(View)finder.findRequiredView(source,R.id.tv_call,"method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view =(View)finder.findRequiredView(source,R.id.img_phone,"method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears each field assigned in bind so the activity stops referencing the view tree; the
     * three click listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.mytitlebar = null;
        target.shop_img = null;
        target.tv_shop_name=null;
        target.pet_image = null;
        target.tvpetName = null;
        target.tv_pet_total_price = null;
        target.tv_share_price = null;
        target.tv_pet_price = null;
        target.back_pet_reason_ll = null;
        target.back_pet_reason_rg = null;
        target.reason_txt = null;
        target.security_deposit_ll = null;
        target.pre_security_deposit = null;
        target.expected_consumption = null;
        target.share_time = null;
        target.return_the_deposit = null;
        target.hint_txt = null;
        target.tvSure = null;
    }
}
