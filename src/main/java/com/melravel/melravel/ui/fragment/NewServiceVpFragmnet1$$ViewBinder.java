/*
 * Generated binder that finds lv_list in the given source and assigns it to the fragment's lvList
 * field.
 */
package com.melravel.melravel.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;

public class NewServiceVpFragmnet1$$ViewBinder<T extends com.melravel.melravel.ui.fragment.NewServiceVpFragmnet1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the field lets the fragment's late network callbacks detect that the view is gone.
    target.lvList = null;
  }
}
