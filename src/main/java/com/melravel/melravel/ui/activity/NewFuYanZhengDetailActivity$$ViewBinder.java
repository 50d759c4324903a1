/*
 * Fills the NewFuYanZhengDetailActivity view fields from its layout and clears them again. bind
 * looks up each of the eight views by id and casts it to the field's type. unbind is reached
 * through ButterKnife.unbind in the activity's onDestroy, and it sets the same eight fields back
 * to null.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class NewFuYanZhengDetailActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.NewFuYanZhengDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // inflated layout, and castView does the same if the view is of another type, so a layout
    // mismatch shows up at bind time instead of as a later null.
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.<MyTitleBar>castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.tv_fuName, "field 'tvFuName'");
    target.tvFuName = finder.<TextView>castView(view, R.id.tv_fuName, "field 'tvFuName'");
    view = finder.findRequiredView(source, R.id.tv_nowTime, "field 'tvNowTime'");
    target.tvNowTime = finder.<TextView>castView(view, R.id.tv_nowTime, "field 'tvNowTime'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.<TextView>castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_toTime, "field 'tvToTime'");
    target.tvToTime = finder.<TextView>castView(view, R.id.tv_toTime, "field 'tvToTime'");
    view = finder.findRequiredView(source, R.id.tv_payMoney, "field 'tvPayMoney'");
    target.tvPayMoney = finder.<TextView>castView(view, R.id.tv_payMoney, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.<TextView>castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'");
    target.tvSure = finder.<TextView>castView(view, R.id.tv_sure, "field 'tvSure'");
  }

  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.tvFuName = null;
    target.tvNowTime = null;
    target.tvNumber = null;
    target.tvToTime = null;
    target.tvPayMoney = null;
    target.tvDetail = null;
    target.tvSure = null;
  }
}
