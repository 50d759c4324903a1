/*
 * Binds the pull-to-refresh list and the zanwushuju image of StoreShareMoneyRecordFragment by
 * resource id, failing when the layout lacks either one. unbind nulls both, so the fragment's null
 * checks on lvMelravelList see the view as gone.
 */
package com.melravel.melravel.ui.lmstore.myshare;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;

public class StoreShareMoneyRecordFragment$$ViewBinder<T extends StoreShareMoneyRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.lvMelravelList = finder.castView(finder.findRequiredView(source, R.id.lv_melravel_list, "field 'lvMelravelList'"), R.id.lv_melravel_list, "field 'lvMelravelList'");
    target.zanwushuju = finder.castView(finder.findRequiredView(source, R.id.zanwushuju, "field 'zanwushuju'"), R.id.zanwushuju, "field 'zanwushuju'");
  }

  @Override public void unbind(T target) {
    target.lvMelravelList = null;
    target.zanwushuju = null;
  }
}
