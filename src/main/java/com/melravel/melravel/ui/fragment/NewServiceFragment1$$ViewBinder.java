/*
 * Wires a NewServiceFragment1 to its inflated layout. bind looks up each bound view by resource id
 * in the source, casts it to the field's type and stores it on the target. It also attaches click
 * handlers to four of those views, and all four route to the target's single onClick. unbind
 * clears the same twelve fields so the fragment stops holding views once its layout is gone. bind
 * must run before any code touches these fields, and unbind only after that code is done.
 */
package com.melravel.melravel.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;

public class NewServiceFragment1$$ViewBinder<T extends NewServiceFragment1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from the source, and castView fails when the
    // view is not of the expected type; the quoted description names the field in that error
    // message.
    target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.et_search = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
    target.lvList = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_list, "field 'lvList'"), R.id.lv_list, "field 'lvList'");
    View view;
    // The looked-up view is kept in a local so the same instance both fills the field and receives
    // the click listener.
    view = (View) finder.findRequiredView(source, R.id.tv_searchSure, "field 'tv_searchSure' and method 'onClick'");
    target.tv_searchSure = (TextView) finder.castView(view, R.id.tv_searchSure, "field 'tv_searchSure'");
    // The debouncing listener filters rapid repeated taps before forwarding the tapped view, so
    // onClick tells which control fired by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabsOrder = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabs_order, "field 'tabsOrder'"), R.id.tabs_order, "field 'tabsOrder'");
    target.viewpagerOrder = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager_order, "field 'viewpagerOrder'"), R.id.viewpager_order, "field 'viewpagerOrder'");
    target.ll_servicePager = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_servicePager, "field 'll_servicePager'"), R.id.ll_servicePager, "field 'll_servicePager'");
    target.zanwushuju = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.zanwushuju, "field 'zanwushuju'"), R.id.zanwushuju, "field 'zanwushuju'");
    target.iv_search = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'"), R.id.iv_search, "field 'iv_search'");
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_dingwen, "field 'rl_dingwen' and method 'onClick'");
    target.rl_dingwen = (RelativeLayout) finder.castView(view, R.id.rl_dingwen, "field 'rl_dingwen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'll_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views and keep a
    // reference to the target until those views are discarded.
    target.tvAddress = null;
    target.et_search = null;
    target.lvList = null;
    target.tv_searchSure = null;
    target.tabsOrder = null;
    target.viewpagerOrder = null;
    target.ll_servicePager = null;
    target.zanwushuju = null;
    target.iv_search = null;
    target.iv_back = null;
    target.rl_dingwen = null;
    target.ll_search = null;
  }
}
