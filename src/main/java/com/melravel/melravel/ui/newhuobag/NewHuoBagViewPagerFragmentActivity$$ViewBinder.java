/*
 * Wires the title bar, tab strip and view pager of NewHuoBagViewPagerFragmentActivity to their
 * layout ids. In bind, each view is looked up as required, so a missing id fails instead of
 * leaving a field null, and it is then cast to the field's type. In unbind, the same three fields
 * are cleared so the activity stops holding the views.
 */
package com.melravel.melravel.ui.newhuobag;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class NewHuoBagViewPagerFragmentActivity$$ViewBinder<T extends NewHuoBagViewPagerFragmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_title, "field 'orderTitle'");
    target.orderTitle = finder.castView(view, R.id.order_title, "field 'orderTitle'");
    view = finder.findRequiredView(source, R.id.tabs_order, "field 'tabsOrder'");
    target.tabsOrder = finder.castView(view, R.id.tabs_order, "field 'tabsOrder'");
    view = finder.findRequiredView(source, R.id.viewpager_order, "field 'viewpagerOrder'");
    target.viewpagerOrder = finder.castView(view, R.id.viewpager_order, "field 'viewpagerOrder'");
  }

  @Override public void unbind(T target) {
    target.orderTitle = null;
    target.tabsOrder = null;
    target.viewpagerOrder = null;
  }
}
