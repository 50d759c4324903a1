/*
 * ButterKnife view binder for NewBecomeMasterActivity. bind looks up every view the activity uses
 * by resource id in the supplied source, casts it to the field's declared type and stores it on
 * the target. Views that also act as buttons get a debouncing click listener that forwards to the
 * single target.onClick(View) dispatcher. unbind nulls every field that bind set. The activity
 * relies on that: it checks tvSure against null to tell whether its views are still bound when a
 * late network reply arrives.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

/**
 * T is bounded by NewBecomeMasterActivity so bind can write the activity's package-private view
 * fields directly.
 */
public class NewBecomeMasterActivity$$ViewBinder<T extends NewBecomeMasterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an exception carrying the quoted description when the id is
    // missing from the layout. castView fails the same way when the view is not the field's type,
    // so a layout mismatch surfaces at bind time rather than as a later null or
    // ClassCastException.
    target.mytitlebar = (MyTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'"), R.id.mytitlebar, "field 'mytitlebar'");
    View view;
    // The shared local view is reused for each view that needs both a field and a click listener,
    // so the listener is attached to the same object that was stored.
    view = (View) finder.findRequiredView(source, R.id.tv_huo, "field 'tvHuo' and method 'onClick'");
    target.tvHuo = (TextView) finder.castView(view, R.id.tv_huo, "field 'tvHuo'");
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap reaches target.onClick
    // once. Every clickable view forwards to the same method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_fu, "field 'tvFu' and method 'onClick'");
    target.tvFu = (TextView) finder.castView(view, R.id.tv_fu, "field 'tvFu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit fields and their read-only TextView twins below are bound without listeners. The
    // activity toggles between each pair by visibility.
    target.etDianPu = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_dianPu, "field 'etDianPu'"), R.id.et_dianPu, "field 'etDianPu'");
    target.etDianZhu = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_dianZhu, "field 'etDianZhu'"), R.id.et_dianZhu, "field 'etDianZhu'");
    target.etDianPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_dianPhone, "field 'etDianPhone'"), R.id.et_dianPhone, "field 'etDianPhone'");
    target.etDianAdress = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_dianAdress, "field 'etDianAdress'"), R.id.et_dianAdress, "field 'etDianAdress'");
    target.etIDCard = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_IDCard, "field 'etIDCard'"), R.id.et_IDCard, "field 'etIDCard'");
    target.tvDianPu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dianPu, "field 'tvDianPu'"), R.id.tv_dianPu, "field 'tvDianPu'");
    target.tvDianZhu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dianZhu, "field 'tvDianZhu'"), R.id.tv_dianZhu, "field 'tvDianZhu'");
    target.tvDianPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dianPhone, "field 'tvDianPhone'"), R.id.tv_dianPhone, "field 'tvDianPhone'");
    // tvDianAdress is clickable while the other read-only TextViews are not. The activity routes
    // this click, like ivLocation, to the location picker.
    view = (View) finder.findRequiredView(source, R.id.tv_dianAdress, "field 'tvDianAdress' and method 'onClick'");
    target.tvDianAdress = (TextView) finder.castView(view, R.id.tv_dianAdress, "field 'tvDianAdress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIDCard = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_IDCard, "field 'tvIDCard'"), R.id.tv_IDCard, "field 'tvIDCard'");
    view = (View) finder.findRequiredView(source, R.id.iv_IDPhoto, "field 'ivIDPhoto' and method 'onClick'");
    target.ivIDPhoto = (ImageView) finder.castView(view, R.id.iv_IDPhoto, "field 'ivIDPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivIDDemo is bound but gets no listener, so taps on it reach nothing.
    target.ivIDDemo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_IDDemo, "field 'ivIDDemo'"), R.id.iv_IDDemo, "field 'ivIDDemo'");
    view = (View) finder.findRequiredView(source, R.id.iv_yingYeZheng, "field 'ivYingYeZheng' and method 'onClick'");
    target.ivYingYeZheng = (ImageView) finder.castView(view, R.id.iv_yingYeZheng, "field 'ivYingYeZheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etYingHangAdress = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_yingHangAdress, "field 'etYingHangAdress'"), R.id.et_yingHangAdress, "field 'etYingHangAdress'");
    target.etYingHangNumber = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_yingHangNumber, "field 'etYingHangNumber'"), R.id.et_yingHangNumber, "field 'etYingHangNumber'");
    target.tvYingHangAdress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yingHangAdress, "field 'tvYingHangAdress'"), R.id.tv_yingHangAdress, "field 'tvYingHangAdress'");
    target.tvYingHangNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yingHangNumber, "field 'tvYingHangNumber'"), R.id.tv_yingHangNumber, "field 'tvYingHangNumber'");
    view = (View) finder.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onClick'");
    target.imgSelect = (ImageView) finder.castView(view, R.id.img_select, "field 'imgSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClick'");
    target.ivLocation = (ImageView) finder.castView(view, R.id.iv_location, "field 'ivLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_argument, "field 'tvArgument' and method 'onClick'");
    target.tvArgument = (TextView) finder.castView(view, R.id.tv_argument, "field 'tvArgument'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = (TextView) finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvFail, tvZhong and tvSuccess are status labels whose visibility the activity sets from the
    // review state. They take no clicks.
    target.tvFail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fail, "field 'tvFail'"), R.id.tv_fail, "field 'tvFail'");
    target.tvZhong = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zhong, "field 'tvZhong'"), R.id.tv_zhong, "field 'tvZhong'");
    target.tvSuccess = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_success, "field 'tvSuccess'"), R.id.tv_success, "field 'tvSuccess'");
    view = (View) finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = (TextView) finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAddiamge = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_addiamge, "field 'llAddiamge'"), R.id.ll_addiamge, "field 'llAddiamge'");
    // rl_select is the last of the 11 views with a listener. That set matches the ids listed in
    // the activity's @OnClick annotation.
    view = (View) finder.findRequiredView(source, R.id.rl_select, "field 'rl_select' and method 'onClick'");
    target.rl_select = (RelativeLayout) finder.castView(view, R.id.rl_select, "field 'rl_select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all 30 fields set in bind so the activity no longer holds view references after
   * ButterKnife.unbind runs in onDestroy.
   */
  @Override
  public void unbind(T target) {
    // After this runs, code that reaches the views from a late callback sees null, which is the
    // state loadMasterInfo tests before calling setDate.
    target.mytitlebar = null;
    target.tvHuo = null;
    target.tvFu = null;
    target.etDianPu = null;
    target.etDianZhu = null;
    target.etDianPhone = null;
    target.etDianAdress = null;
    target.etIDCard = null;
    target.tvDianPu = null;
    target.tvDianZhu = null;
    target.tvDianPhone = null;
    target.tvDianAdress = null;
    target.tvIDCard = null;
    target.ivIDPhoto = null;
    target.ivIDDemo = null;
    target.ivYingYeZheng = null;
    target.etYingHangAdress = null;
    target.etYingHangNumber = null;
    target.tvYingHangAdress = null;
    target.tvYingHangNumber = null;
    target.imgSelect = null;
    target.ivLocation = null;
    target.tvArgument = null;
    target.tvSure = null;
    target.tvFail = null;
    target.tvZhong = null;
    target.tvSuccess = null;
    target.tvEdit = null;
    target.llAddiamge = null;
    target.rl_select = null;
  }
}
