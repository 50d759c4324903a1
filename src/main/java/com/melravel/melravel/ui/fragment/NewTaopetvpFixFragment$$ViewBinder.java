/*
 * Binds the two views of NewTaopetvpFixFragment's layout by id into the target's fields and nulls
 * them again on unbind. Nulling lets the fragment's network callbacks see that the view is gone.
 */
package com.melravel.melravel.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;

public class NewTaopetvpFixFragment$$ViewBinder<T extends NewTaopetvpFixFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_melravel_list, "field 'lvMelravelList'");
    // The view found by id is cast to the field's declared type.
    target.lvMelravelList = (PullToRefreshListView) finder.castView(view, R.id.lv_melravel_list, "field 'lvMelravelList'");
    view = finder.findRequiredView(source, R.id.zanwushuju, "field 'zanwushuju'");
    target.zanwushuju = (ImageView) finder.castView(view, R.id.zanwushuju, "field 'zanwushuju'");
  }

  /**
   * Called from the fragment's onDestroyView through ButterKnife.unbind.
   */
  @Override
  public void unbind(T target) {
    target.lvMelravelList = null;
    target.zanwushuju = null;
  }
}
