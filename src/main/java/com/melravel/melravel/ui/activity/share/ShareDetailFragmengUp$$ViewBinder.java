/*
 * Connects the views of ShareDetailFragmengUp's layout to its fields and sends five clickable
 * views to its single onClick(View). bind looks up each id in source through the Finder, casts the
 * view to the field's declared type and assigns it. unbind sets the same fields back to null.
 * Field names, types and ids here must match the @Bind declarations and the layout; any mismatch
 * shows up as an exception inside bind, not later.
 */
package com.melravel.melravel.ui.activity.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyGridView;
import com.melravel.melravel.util.CustDownScrollView;
import com.melravel.melravel.util.circleImageView.CircleImageView;

/**
 * T is bounded by ShareDetailFragmengUp so the binder can assign its fields directly; those fields
 * therefore cannot be private.
 */
public class ShareDetailFragmengUp$$ViewBinder<T extends  ShareDetailFragmengUp> implements ButterKnife.ViewBinder<T> {


    /**
     * Every lookup uses findRequiredView, so if the layout lacks any of these ids, bind throws and
     * the quoted description names the missing field or method. castView throws in the same way
     * when the view's class does not match the field type, so no binding here is optional.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.convenientBanner= (ConvenientBanner) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.convenientBanner,"field 'convenientBanner'"),R.id.convenientBanner,"field 'convenientBanner'");
        target.pet_title= (TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.pet_title,"field 'pet_title'"),R.id.pet_title,"field 'pet_title'");
        target.shop_img= (CircleImageView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.shop_img,"field 'shop_img'"),R.id.shop_img,"field 'shop_img'");
        target.tv_shopAddress= (TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.tv_shopAddress,"field 'tv_shopAddress'"),R.id.tv_shopAddress,"field 'tv_shopAddress'");
        target.shop_name= (TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.shop_name,"field 'shop_name'"),R.id.shop_name,"field 'shop_name'");
        // The view with id ll_baseinfo must be a MyGridView or a subclass of it; setValue later
        // gives it an adapter.
        target.ll_baseinfo= (MyGridView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.ll_baseinfo,"field 'll_baseinfo'"),R.id.ll_baseinfo,"field 'll_baseinfo'");
        // down_scrollow is the view that the fragment screenshots to build its share image.
        target.down_scrollow= (CustDownScrollView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.down_scrollow,"field 'down_scrollow'"),R.id.down_scrollow,"field 'down_scrollow'");
        target.share_tv_yhzt= (TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.share_tv_yhzt,"field 'share_tv_yhzt'"),R.id.share_tv_yhzt,"field 'share_tv_yhzt'");
        target.share_tv_scsm= (TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.share_tv_scsm,"field 'share_tv_scsm'"),R.id.share_tv_scsm,"field 'share_tv_scsm'");
        target.ll_report= (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.ll_report,"field 'll_report'"),R.id.ll_report,"field 'll_report'");


        // iv_video is fetched once so that the same View both fills the field and receives the
        // click listener. The description names both uses, so a failure message covers either one.
        View view =(View) finder.findRequiredView(
                    source,
                R.id.iv_video,
                "field 'iv_video' and method 'onClick'");
        target.iv_video=(ImageView) finder.castView(
                view,R.id.iv_video,"field 'iv_video'");
        // The debouncing listener collapses rapid repeated taps into one call to doClick. doClick
        // forwards to the fragment's onClick, which branches on the clicked view's id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });






        target.rl_playVideo= (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.rl_playVideo,"field 'rl_playVideo'"),R.id.rl_playVideo,"field 'rl_playVideo'");
        target.tv_StoreTag= (TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.tv_StoreTag,"field 'tv_StoreTag'"),R.id.tv_StoreTag,"field 'tv_StoreTag'");
        target.tv_StoreLevel= (TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.tv_StoreLevel,"field 'tv_StoreLevel'"),R.id.tv_StoreLevel,"field 'tv_StoreLevel'");
        target.tv_dianAdress= (TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.tv_dianAdress,"field 'tv_dianAdress'"),R.id.tv_dianAdress,"field 'tv_dianAdress'");
        // Here the layout id is iv_sex and the field is ivsex; renaming either one means changing
        // both this binding and the @Bind annotation.
        target.ivsex= (ImageView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.iv_sex,"field 'ivsex'"),R.id.iv_sex,"field 'ivsex'");
        target.share_price= (TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.share_price,"field 'share_price'"),R.id.share_price,"field 'share_price'");
        target.pet_price= (TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.pet_price,"field 'pet_price'"),R.id.pet_price,"field 'pet_price'");
        target.tv_share_start_time= (TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.tv_share_start_time,"field 'tv_share_start_time'"),R.id.tv_share_start_time,"field 'tv_share_start_time'");
        target.tv_share_end_time= (TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.tv_share_end_time,"field 'tv_share_end_time'"),R.id.tv_share_end_time,"field 'tv_share_end_time'");
        target.pet_desc= (TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.pet_desc,"field 'pet_desc'"),R.id.pet_desc,"field 'pet_desc'");
        ((View) finder.findRequiredView(source, R.id.enterStore,"method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // enterStore, tv_share, share_rule_ll and iv_playVideo are looked up only to attach
            // click listeners; no field keeps them.
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_share,"method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.share_rule_ll,"method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_playVideo,"method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // iv_playVideo leads to the same onClick branch body as iv_video, so either view opens
            // the fullscreen player.
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Nulls exactly the 21 fields that bind assigned. The click listeners set in bind are not
     * removed here.
     */
    @Override
    public void unbind(T target) {
        target.convenientBanner=null;
        target.pet_title=null;
        target.shop_img=null;
        target.tv_shopAddress=null;
        target.shop_name=null;
        target.ll_baseinfo=null;
        target.down_scrollow=null;
        target.share_tv_yhzt=null;
        target.share_tv_scsm=null;
        target.ll_report=null;
        target.iv_video=null;
        target.rl_playVideo= null;
        target.tv_StoreTag=null;
        target.tv_StoreLevel=null;
        target.tv_dianAdress=null;
        target.ivsex=null;
        target.share_price=null;
        target.pet_price=null;
        target.tv_share_start_time=null;
        target.tv_share_end_time=null;
        target.pet_desc=null;
    }
}
