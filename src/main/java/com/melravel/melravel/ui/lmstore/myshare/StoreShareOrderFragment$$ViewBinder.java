/*
 * Binds StoreShareOrderFragment's pull-to-refresh list (layout id lv_list, field listOrderf), the
 * iv_orderSelect image and the zanwushuju image, and each lookup fails when the layout lacks that
 * id. unbind nulls all three, and the fragment's null checks on listOrderf rely on this after
 * destruction.
 */
package com.melravel.melravel.ui.lmstore.myshare;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;

public class StoreShareOrderFragment$$ViewBinder<T extends StoreShareOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.listOrderf = finder.castView(finder.findRequiredView(source, R.id.lv_list, "field 'listOrderf'"), R.id.lv_list, "field 'listOrderf'");
    target.iv_orderSelect = finder.castView(finder.findRequiredView(source, R.id.iv_orderSelect, "field 'iv_orderSelect'"), R.id.iv_orderSelect, "field 'iv_orderSelect'");
    target.zanwushuju = finder.castView(finder.findRequiredView(source, R.id.zanwushuju, "field 'zanwushuju'"), R.id.zanwushuju, "field 'zanwushuju'");
  }

  @Override public void unbind(T target) {
    target.listOrderf = null;
    target.iv_orderSelect = null;
    target.zanwushuju = null;
  }
}
