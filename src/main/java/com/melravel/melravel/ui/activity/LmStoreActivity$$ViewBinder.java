/*
 * Connects the five annotated view fields of LmStoreActivity to their layout views and later
 * releases them. bind looks up each id in source through the finder, which requires the view to
 * exist, then casts it to the field's type. unbind sets the same five fields back to null, so the
 * activity no longer holds the views.
 */
package com.melravel.melravel.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class LmStoreActivity$$ViewBinder<T extends LmStoreActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a field description, which the finder uses in its error when the id is
   * missing or the view has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager,
        "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.rg_store = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_store,
        "field 'rg_store'"), R.id.rg_store, "field 'rg_store'");
    target.iv_back = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back,
        "field 'iv_back'"), R.id.iv_back, "field 'iv_back'");
    target.tv_petRule = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_petRule,
        "field 'tv_petRule'"), R.id.tv_petRule, "field 'tv_petRule'");
    target.rl_title = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title,
        "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
  }

  /**
   * Clears exactly the fields that bind filled; LmStoreActivity reaches this through
   * ButterKnife.unbind in onDestroy.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.rg_store = null;
    target.iv_back = null;
    target.tv_petRule = null;
    target.rl_title = null;
  }
}
