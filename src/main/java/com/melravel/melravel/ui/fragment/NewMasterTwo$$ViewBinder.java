/*
 * Looks up the two tab labels tv_huo and tv_fu and the pager vp_viewPager in the bound view and
 * stores them in NewMasterTwo's fields, throwing if any is missing or of the wrong type; unbind
 * nulls all three fields.
 */
package com.melravel.melravel.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class NewMasterTwo$$ViewBinder<T extends NewMasterTwo> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvHuo = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_huo,"field 'tvHuo'"), R.id.tv_huo,"field 'tvHuo'");
        target.tvFu = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_fu,"field 'tvFu'"), R.id.tv_fu,"field 'tvFu'");
        target.vpPager = (ViewPager) finder.castView((View)finder.findRequiredView(source,R.id.vp_viewPager,"field 'vpPager'"), R.id.vp_viewPager, "field 'vpPager'");
    }

    @Override
    public void unbind(T target) {
        target.tvHuo = null;
        target.tvFu = null;
        target.vpPager= null;
    }
}
