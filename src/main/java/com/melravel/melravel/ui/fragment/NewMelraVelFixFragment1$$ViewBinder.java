/*
 * Binds the fragment's view fields and click handlers to an inflated layout, and clears them
 * again. bind looks up each id, casts the view to the field's declared type and stores it on the
 * target. Four of those views also get a click listener that forwards to the target's onClick.
 * unbind sets the same fourteen fields back to null, so the target no longer holds views once its
 * layout is gone.
 */
package com.melravel.melravel.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;

/**
 * Assigns each bound field of NewMelraVelFixFragment1 by view id. findRequiredView throws when an id
 * is absent from the inflated layout, so the layout must contain every id listed here; the
 * description string names the field in that error.
 */
public class NewMelraVelFixFragment1$$ViewBinder<T extends NewMelraVelFixFragment1> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups one after another, so the first missing id throws and stops binding; the
   * fields bound before it stay set and the ones after it stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each view is needed only until its field
    // is assigned and its listener is attached.
    View view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.tabs_order, "field 'tabsOrder'");
    target.tabsOrder = finder.castView(view, R.id.tabs_order, "field 'tabsOrder'");
    view = finder.findRequiredView(source, R.id.viewpager_order, "field 'viewpagerOrder'");
    target.viewpagerOrder = finder.castView(view, R.id.viewpager_order, "field 'viewpagerOrder'");
    view = finder.findRequiredView(source, R.id.ll_servicePager, "field 'll_servicePager'");
    target.ll_servicePager = finder.castView(view, R.id.ll_servicePager, "field 'll_servicePager'");
    view = finder.findRequiredView(source, R.id.zanwushuju, "field 'zanwushuju'");
    target.zanwushuju = finder.castView(view, R.id.zanwushuju, "field 'zanwushuju'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    // The description names both the field and the method, because this view fills a field and
    // also routes clicks to onClick.
    view = finder.findRequiredView(source, R.id.rl_dingwen, "field 'rl_dingwen' and method 'onClick'");
    target.rl_dingwen = finder.castView(view, R.id.rl_dingwen, "field 'rl_dingwen'");
    // The debouncing listener filters rapid repeat taps, so a quick double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_price, "field 'img_price' and method 'onClick'");
    target.img_price = finder.castView(view, R.id.img_price, "field 'img_price'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_petOrShop, "field 'rl_petOrShop' and method 'onClick'");
    target.rl_petOrShop = finder.castView(view, R.id.rl_petOrShop, "field 'rl_petOrShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_petOrShop, "field 'iv_petOrShop'");
    target.iv_petOrShop = finder.castView(view, R.id.iv_petOrShop, "field 'iv_petOrShop'");
    view = finder.findRequiredView(source, R.id.tv_petOrShop, "field 'tv_petOrShop'");
    target.tv_petOrShop = finder.castView(view, R.id.tv_petOrShop, "field 'tv_petOrShop'");
    // The view id is et_search but the field is edSearch, so the error text uses the field name,
    // not the id.
    view = finder.findRequiredView(source, R.id.et_search, "field 'edSearch'");
    target.edSearch = finder.castView(view, R.id.et_search, "field 'edSearch'");
  }

  /**
   * Nulls the same fields that bind set; it does not remove the click listeners, which stay on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.tvAddress = null;
    target.lvList = null;
    target.tabsOrder = null;
    target.viewpagerOrder = null;
    target.ll_servicePager = null;
    target.zanwushuju = null;
    target.iv_search = null;
    target.rl_dingwen = null;
    target.img_price = null;
    target.ll_search = null;
    target.rl_petOrShop = null;
    target.iv_petOrShop = null;
    target.tv_petOrShop = null;
    target.edSearch = null;
  }
}
