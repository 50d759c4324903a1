/*
 * Binds the title bar, pull-to-refresh list and empty-state image of ServerCommentActivity's
 * layout onto its fields by id, without click handlers. unbind nulls the same three fields.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class ServerCommentActivity$$ViewBinder<T extends ServerCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = (MyTitleBar) finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    // The view is cast to PullToRefreshListView, so lv_attention in the layout must be that
    // widget; findRequiredView fails if the id is missing.
    view = finder.findRequiredView(source, R.id.lv_attention, "field 'lvAttention'");
    target.lvAttention = (PullToRefreshListView) finder.castView(view, R.id.lv_attention, "field 'lvAttention'");
    view = finder.findRequiredView(source, R.id.tv_nodate, "field 'tvNodate'");
    target.tvNodate = (ImageView) finder.castView(view, R.id.tv_nodate, "field 'tvNodate'");
  }

  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.lvAttention = null;
    target.tvNodate = null;
  }
}
