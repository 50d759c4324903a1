/*
 * Binds PetHospitalDetailspageActivity's view fields to their ids in the given source, and sends
 * taps on five views to the activity's single onClick, which tells them apart by view id. For each
 * entry, bind looks up the id with findRequiredView, casts the view to the field type with
 * castView and stores it in the field. unbind sets every bound field back to null so the activity
 * stops holding its views. The click listeners set in bind are not removed by unbind.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class PetHospitalDetailspageActivity$$ViewBinder<T extends com.melravel.melravel
    .ui.activity.PetHospitalDetailspageActivity
    > implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView throws if the id is absent from source, so every view listed here must
    // exist in the layout. The quoted text names the field or method in that error message.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    // castView casts to the field's declared type, ConvenientBanner here, and fails with the same
    // description if the view has another type.
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.tv_hospitialName, "field 'tvHospitialName'");
    target.tvHospitialName = finder.castView(view, R.id.tv_hospitialName, "field 'tvHospitialName'");
    view = finder.findRequiredView(source, R.id.iv_map, "field 'ivMap'");
    target.ivMap = finder.castView(view, R.id.iv_map, "field 'ivMap'");
    view = finder.findRequiredView(source, R.id.tv_map, "field 'tvMap'");
    target.tvMap = finder.castView(view, R.id.tv_map, "field 'tvMap'");
    view = finder.findRequiredView(source, R.id.ll_map, "field 'llMap'");
    target.llMap = finder.castView(view, R.id.ll_map, "field 'llMap'");
    view = finder.findRequiredView(source, R.id.ll_fenshop, "field 'llFenshop'");
    target.llFenshop = finder.castView(view, R.id.ll_fenshop, "field 'llFenshop'");
    view = finder.findRequiredView(source, R.id.tv_server, "field 'tvServer'");
    target.tvServer = finder.castView(view, R.id.tv_server, "field 'tvServer'");
    view = finder.findRequiredView(source, R.id.tv_yingyetimen, "field 'tvYingyetimen'");
    target.tvYingyetimen = finder.castView(view, R.id.tv_yingyetimen, "field 'tvYingyetimen'");
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
    view = finder.findRequiredView(source, R.id.tv_friendComment, "field 'tvFriendComment'");
    target.tvFriendComment = finder.castView(view, R.id.tv_friendComment, "field 'tvFriendComment'");
    // A single lookup serves both the field and the click listener, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onClick'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.sv_scrollview, "field 'svScrollview'");
    target.svScrollview = finder.castView(view, R.id.sv_scrollview, "field 'svScrollview'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_title, "field 'll_title'");
    target.ll_title = finder.castView(view, R.id.ll_title, "field 'll_title'");
    // The view id is mytitlebar but the field is myTitleBar; the description uses the field name.
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.mytitlebar, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.iv_phoneCall, "field 'iv_phoneCall' and method 'onClick'");
    target.iv_phoneCall = finder.castView(view, R.id.iv_phoneCall, "field 'iv_phoneCall'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dianZhu, "field 'tvDianZhu'");
    target.tvDianZhu = finder.castView(view, R.id.tv_dianZhu, "field 'tvDianZhu'");
    view = finder.findRequiredView(source, R.id.tv_phoneNumber, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phoneNumber, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_dianZhang, "field 'tvDianZhang'");
    target.tvDianZhang = finder.castView(view, R.id.tv_dianZhang, "field 'tvDianZhang'");
    view = finder.findRequiredView(source, R.id.tv_config, "field 'tvConfig' and method 'onClick'");
    target.tvConfig = finder.castView(view, R.id.tv_config, "field 'tvConfig'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_fuwugo gets only a listener and no field, so unbind has nothing to clear for it. The
    // activity's onClick switch has no case for this id.
    view = finder.findRequiredView(source, R.id.iv_fuwugo, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled here; views that carry listeners keep them.
    target.convenientBanner = null;
    target.tvHospitialName = null;
    target.ivMap = null;
    target.tvMap = null;
    target.llMap = null;
    target.llFenshop = null;
    target.tvServer = null;
    target.tvYingyetimen = null;
    target.llAdd = null;
    target.tvFriendComment = null;
    target.llComment = null;
    target.lvList = null;
    target.svScrollview = null;
    target.ivBack = null;
    target.ll_title = null;
    target.myTitleBar = null;
    target.iv_phoneCall = null;
    target.tvDianZhu = null;
    target.tvPhoneNumber = null;
    target.tvDianZhang = null;
    target.tvConfig = null;
  }
}
