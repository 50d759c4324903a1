/*
 * Binds each view field of the group-purchase details screen by finding its resource id in the
 * given source and casting it to the field's declared type, and routes clicks on the map row and
 * the comment row to the activity's onClick. bind must run before the activity reads any of these
 * fields. unbind sets every field that bind assigned back to null, so the activity stops holding
 * those views.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class GrouppurchasedetailspageActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.GrouppurchasedetailspageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent and uses the quoted description in its error.
    // castView then checks that the view matches the field's type, so a layout change that swaps a
    // widget type shows up here at bind time.
    target.mytitlebar = (com.melravel.melravel.ui.widget.MyTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'"), R.id.mytitlebar, "field 'mytitlebar'");
    target.rlIamgeTitle = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.rl_iamgeTitle, "field 'rlIamgeTitle'"), R.id.rl_iamgeTitle, "field 'rlIamgeTitle'");
    target.tvHospitialName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hospitialName, "field 'tvHospitialName'"), R.id.tv_hospitialName, "field 'tvHospitialName'");
    target.xianjia = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.xianjia, "field 'xianjia'"), R.id.xianjia, "field 'xianjia'");
    target.yuanjia = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.yuanjia, "field 'yuanjia'"), R.id.yuanjia, "field 'yuanjia'");
    target.ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll, "field 'll'"), R.id.ll, "field 'll'");
    target.tvDaohang = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tv_daohang, "field 'tvDaohang'"), R.id.tv_daohang, "field 'tvDaohang'");
    target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.tvGoumai = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goumai, "field 'tvGoumai'"), R.id.tv_goumai, "field 'tvGoumai'");
    // A local is kept for the two rows that need both a field and a click listener, so each is
    // looked up once and used for both.
    View view;
    // The description names both the field and the method, so an error for a missing map row
    // reports both of its uses.
    view = (View) finder.findRequiredView(source, R.id.ll_map, "field 'llMap' and method 'onClick'");
    target.llMap = (LinearLayout) finder.castView(view, R.id.ll_map, "field 'llMap'");
    // The debouncing listener drops clicks that come in quick succession, so a double tap starts
    // the handler once. Both rows call the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivDianhua = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_Dianhua, "field 'ivDianhua'"), R.id.iv_Dianhua, "field 'ivDianhua'");
    target.tvDianhua = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dianhua, "field 'tvDianhua'"), R.id.tv_dianhua, "field 'tvDianhua'");
    target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.wbTixing = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.wb_tixing, "field 'wbTixing'"), R.id.wb_tixing, "field 'wbTixing'");
    target.tvFriendComment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_friendComment, "field 'tvFriendComment'"), R.id.tv_friendComment, "field 'tvFriendComment'");
    // This has the same lookup-then-listen shape as the map row. The comment row's click opens the
    // comment screen through the shared onClick.
    view = (View) finder.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onClick'");
    target.llComment = (LinearLayout) finder.castView(view, R.id.ll_comment, "field 'llComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvList = (com.melravel.melravel.ui.widget.MyListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_list, "field 'lvList'"), R.id.lv_list, "field 'lvList'");
    // The scroll view is bound last. The activity later posts a scroll-to-top on it once server
    // data arrives.
    target.svScrollview = (com.melravel.melravel.view.DropZoomScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv_scrollview, "field 'svScrollview'"), R.id.sv_scrollview, "field 'svScrollview'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.rlIamgeTitle = null;
    target.tvHospitialName = null;
    target.xianjia = null;
    target.yuanjia = null;
    target.ll = null;
    target.tvDaohang = null;
    target.tvAddress = null;
    target.tvGoumai = null;
    target.llMap = null;
    target.ivDianhua = null;
    target.tvDianhua = null;
    target.webView = null;
    target.tvContent = null;
    target.wbTixing = null;
    target.tvFriendComment = null;
    target.llComment = null;
    target.lvList = null;
    target.svScrollview = null;
  }
}
