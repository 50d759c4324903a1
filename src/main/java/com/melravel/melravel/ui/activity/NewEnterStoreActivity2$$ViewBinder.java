/*
 * Wires each view the activity layout needs onto fields of the target activity and routes clicks
 * from six of those views to the target's single onClick(View), which tells them apart by view id.
 * bind must run once the target's content view exists, because every lookup goes through the
 * finder against source. unbind later clears the seventeen view fields so the activity no longer
 * holds them, while the click listeners stay on the views.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class NewEnterStoreActivity2$$ViewBinder<T extends com.melravel.melravel.ui.activity.NewEnterStoreActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks the id up with findRequiredView, which fails binding with the given
   * description if the view is absent, then casts the view to the field's declared type. The
   * description string only feeds that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appbar, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.mytitlebar, "field 'myTitleBar'");
    // SDCove both fills a field and receives a click listener, so the same found view is reused
    // for setOnClickListener right after the cast.
    view = finder.findRequiredView(source, R.id.SDCove, "field 'SDCove' and method 'onClick'");
    target.SDCove = finder.castView(view, R.id.SDCove, "field 'SDCove'");
    // DebouncingOnClickListener drops further clicks from any debounced view until the next frame,
    // so a fast double tap does not start two screens. Every listener here forwards the clicked
    // view unchanged, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_Pet, "field 'rbPet'");
    target.rbPet = finder.castView(view, R.id.rb_Pet, "field 'rbPet'");
    view = finder.findRequiredView(source, R.id.rb_jianjie, "field 'rbJianjie'");
    target.rbJianjie = finder.castView(view, R.id.rb_jianjie, "field 'rbJianjie'");
    view = finder.findRequiredView(source, R.id.rb_comment, "field 'rbComment'");
    target.rbComment = finder.castView(view, R.id.rb_comment, "field 'rbComment'");
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'");
    view = finder.findRequiredView(source, R.id.tag_back, "field 'tag_back' and method 'onClick'");
    target.tag_back = finder.castView(view, R.id.tag_back, "field 'tag_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_Adress, "field 'tv_Adress'");
    target.tv_Adress = finder.castView(view, R.id.tv_Adress, "field 'tv_Adress'");
    view = finder.findRequiredView(source, R.id.tv_shangJia, "field 'tv_shangJia'");
    target.tv_shangJia = finder.castView(view, R.id.tv_shangJia, "field 'tv_shangJia'");
    view = finder.findRequiredView(source, R.id.cjl_tv, "field 'cjl_tv'");
    target.cjl_tv = finder.castView(view, R.id.cjl_tv, "field 'cjl_tv'");
    view = finder.findRequiredView(source, R.id.hpl_tv, "field 'hpl_tv'");
    target.hpl_tv = finder.castView(view, R.id.hpl_tv, "field 'hpl_tv'");
    view = finder.findRequiredView(source, R.id.hyd_tv, "field 'hyd_tv'");
    target.hyd_tv = finder.castView(view, R.id.hyd_tv, "field 'hyd_tv'");
    view = finder.findRequiredView(source, R.id.zcs_tv, "field 'zcs_tv'");
    target.zcs_tv = finder.castView(view, R.id.zcs_tv, "field 'zcs_tv'");
    view = finder.findRequiredView(source, R.id.tv_lx, "field 'tv_lx'");
    target.tv_lx = finder.castView(view, R.id.tv_lx, "field 'tv_lx'");
    view = finder.findRequiredView(source, R.id.zm_tv, "field 'zm_tv'");
    target.zm_tv = finder.castView(view, R.id.zm_tv, "field 'zm_tv'");
    // img_left, pay_log, comment_tv and chat_tv are looked up only to attach click listeners and
    // have no field, which is why unbind does not touch them.
    view = finder.findRequiredView(source, R.id.img_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_log, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.comment_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Sets back to null only the fields that bind filled; the views and their listeners are left as
   * they are, so calling bind again reassigns everything.
   */
  @Override public void unbind(T target) {
    target.appBarLayout = null;
    target.myTitleBar = null;
    target.SDCove = null;
    target.rbPet = null;
    target.rbJianjie = null;
    target.rbComment = null;
    target.rg = null;
    target.tag_back = null;
    target.viewPager = null;
    target.tv_Adress = null;
    target.tv_shangJia = null;
    target.cjl_tv = null;
    target.hpl_tv = null;
    target.hyd_tv = null;
    target.zcs_tv = null;
    target.tv_lx = null;
    target.zm_tv = null;
  }
}
