/*
 * Connects MyInformationActivity's view fields to the views of its layout, and sends clicks on its
 * six row containers to the activity's onClick. bind looks up each id in source through the
 * finder, casts the view to the field's type and stores it on the target. unbind sets the same
 * fifteen fields back to null. Every lookup is required, so bind must run after the layout is in
 * place. The fields are usable only between bind and unbind.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;

public class MyInformationActivity$$ViewBinder<T extends MyInformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one view and casts it. The quoted text names the field, and the
   * method where one is wired, so that a missing view or a wrong type is reported against that
   * name. Each lookup targets its own id, so the order of the pairs does not change the result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view = finder.findRequiredView(source, R.id.jaizaitupian, "field 'jaizaitupian'");
    target.jaizaitupian = finder.castView(view, R.id.jaizaitupian, "field 'jaizaitupian'");
    view = finder.findRequiredView(source, R.id.rl_people_head, "field 'rlPeopleHead' and method 'onClick'");
    target.rlPeopleHead = finder.castView(view, R.id.rl_people_head, "field 'rlPeopleHead'");
    // The row is both stored and made clickable. The debouncing listener drops rapid repeat taps,
    // so one tap gives one onClick call on the activity. The row itself is passed as the view
    // argument, which lets onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show_name, "field 'tvShowName'");
    target.tvShowName = finder.castView(view, R.id.tv_show_name, "field 'tvShowName'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llName'");
    target.llName = finder.castView(view, R.id.ll_name, "field 'llName'");
    // The name row gets the same wiring as the head row, and so do the sex, birthday, job and
    // address rows below.
    view = finder.findRequiredView(source, R.id.rl_people_name, "field 'rlPeopleName' and method 'onClick'");
    target.rlPeopleName = finder.castView(view, R.id.rl_people_name, "field 'rlPeopleName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_showSex, "field 'tvShowSex'");
    target.tvShowSex = finder.castView(view, R.id.tv_showSex, "field 'tvShowSex'");
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onClick'");
    target.rlSex = finder.castView(view, R.id.rl_sex, "field 'rlSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show_birthday, "field 'tvShowBirthday'");
    target.tvShowBirthday = finder.castView(view, R.id.tv_show_birthday, "field 'tvShowBirthday'");
    view = finder.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onClick'");
    target.rlBirthday = finder.castView(view, R.id.rl_birthday, "field 'rlBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show_job, "field 'tvShowJob'");
    target.tvShowJob = finder.castView(view, R.id.tv_show_job, "field 'tvShowJob'");
    view = finder.findRequiredView(source, R.id.rl_job, "field 'rlJob' and method 'onClick'");
    target.rlJob = finder.castView(view, R.id.rl_job, "field 'rlJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show_address, "field 'tvShowAddress'");
    target.tvShowAddress = finder.castView(view, R.id.tv_show_address, "field 'tvShowAddress'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_title, "field 'll_title'");
    target.ll_title = finder.castView(view, R.id.ll_title, "field 'll_title'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the activity holds no view references
   * after unbind. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvFinish = null;
    target.jaizaitupian = null;
    target.rlPeopleHead = null;
    target.tvShowName = null;
    target.llName = null;
    target.rlPeopleName = null;
    target.tvShowSex = null;
    target.rlSex = null;
    target.tvShowBirthday = null;
    target.rlBirthday = null;
    target.tvShowJob = null;
    target.rlJob = null;
    target.tvShowAddress = null;
    target.rlAddress = null;
    target.ll_title = null;
  }
}
