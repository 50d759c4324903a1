/*
 * Looks up the list view and the empty-state image in the given source through the ButterKnife
 * finder, casts each to its field type and stores it on the target fragment. Unbind sets both
 * fields back to null, so the fragment stops holding those views.
 */
package com.melravel.melravel.ui.lmstore.myshare;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;

public class ShareStatusFragment$$ViewBinder<T extends ShareStatusFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_melravel_list, "field 'sharePetLv'");
    target.sharePetLv = (PullToRefreshListView) finder.castView(view, R.id.lv_melravel_list, "field 'sharePetLv'");
    view = finder.findRequiredView(source, R.id.zanwushuju, "field 'zanwushuju'");
    target.zanwushuju = (ImageView) finder.castView(view, R.id.zanwushuju, "field 'zanwushuju'");
  }

  @Override public void unbind(T target) {
    target.sharePetLv = null;
    target.zanwushuju = null;
  }
}
