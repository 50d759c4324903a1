/*
 * Fills PetOrderFragment's three bound view fields from its inflated layout and nulls them again;
 * the fragment triggers bind through ButterKnife.bind in initView and unbind through
 * ButterKnife.unbind in onDestroy.
 */
package com.melravel.melravel.ui.lmstore;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;

public class PetOrderFragment$$ViewBinder<T extends PetOrderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, naming the quoted field, when the layout lacks that id, so a missing
   * view surfaces at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.listOrderf = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_list, "field 'listOrderf'"), R.id.lv_list, "field 'listOrderf'");
    target.iv_orderSelect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_orderSelect, "field 'iv_orderSelect'"), R.id.iv_orderSelect, "field 'iv_orderSelect'");
    target.zanwushuju = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.zanwushuju, "field 'zanwushuju'"), R.id.zanwushuju, "field 'zanwushuju'");
  }

  @Override public void unbind(T target) {
    target.listOrderf = null;
    target.iv_orderSelect = null;
    target.zanwushuju = null;
  }
}
