/*
 * Binds NewRecommendFragment's six view fields to their ids and routes clicks on four views to the
 * fragment's onClick. Each lookup is required, so a missing id or wrong view type throws during
 * bind. Clicks pass through DebouncingOnClickListener, which ignores repeated clicks in quick
 * succession. unbind nulls the six fields but leaves the listeners set on the views.
 */
package com.melravel.melravel.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class NewRecommendFragment$$ViewBinder<T extends NewRecommendFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.viewPager = (ViewPager) finder.castView((View)finder.findRequiredView(source, R.id.viewPager,"field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        target.rg = (RadioGroup) finder.castView((View)finder.findRequiredView(source, R.id.rg,"field 'rg'"), R.id.rg, "field 'rg'");
        // One local view is reused: ll_address and img_search serve both as field values and click
        // sources, while jingxuan and pet_area get only a click listener and no field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_address,"field 'll_address' and method 'onClick'");
        target.ll_address = (LinearLayout) finder.castView(view, R.id.ll_address,"field 'll_address'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                // Each handler forwards the clicked view, so onClick tells sources apart by view
                // id.
                target.onClick(p0);
            }
        });
        target.tv_address = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_address,"field 'tv_address'"), R.id.tv_address,"field 'tv_address'");
        view = (View) finder.findRequiredView(source, R.id.img_search, "field 'img_search' and method 'onClick'");
        target.img_search = (ImageView) finder.castView(view, R.id.img_search,"field 'img_search'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_title = (LinearLayout) finder.castView((View)finder.findRequiredView(source,R.id.ll_title,"field 'll_title'"), R.id.ll_title,"field 'll_title'");
        view = (View) finder.findRequiredView(source, R.id.jingxuan, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.pet_area, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.rg = null;
        target.ll_address = null;
        target.tv_address = null;
        target.img_search = null;
        target.ll_title = null;
    }
}
