/*
 * Connects a PetFragment instance to its inflated layout. bind looks up eleven views by resource
 * ID and casts each into the matching fragment field. It also attaches click handlers to six
 * container views, and all of them forward to the fragment's single onClick, which branches on the
 * view ID. A missing view makes findRequiredView fail, and the quoted string names the field or
 * method in that failure. unbind nulls the same eleven fields so the fragment holds no view
 * references afterwards, while the click listeners stay on the views themselves.
 */
package com.melravel.melravel.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;

public class PetFragment$$ViewBinder<T extends PetFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts the found view to the field's declared type, here the pull-to-refresh list,
    // and the same description string labels any failure during binding.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvMelravelList'");
    target.lvMelravelList = finder.castView(view, R.id.lv_list, "field 'lvMelravelList'");
    view = finder.findRequiredView(source, R.id.zanwushuju, "field 'zanwushuju'");
    target.zanwushuju = finder.castView(view, R.id.zanwushuju, "field 'zanwushuju'");
    view = finder.findRequiredView(source, R.id.all_rb, "field 'all_rb'");
    target.all_rb = finder.castView(view, R.id.all_rb, "field 'all_rb'");
    view = finder.findRequiredView(source, R.id.all_img, "field 'all_img'");
    target.all_img = finder.castView(view, R.id.all_img, "field 'all_img'");
    view = finder.findRequiredView(source, R.id.sort_rb, "field 'sort_rb'");
    target.sort_rb = finder.castView(view, R.id.sort_rb, "field 'sort_rb'");
    view = finder.findRequiredView(source, R.id.sort_img, "field 'sort_img'");
    target.sort_img = finder.castView(view, R.id.sort_img, "field 'sort_img'");
    view = finder.findRequiredView(source, R.id.source_rb, "field 'source_rb'");
    target.source_rb = finder.castView(view, R.id.source_rb, "field 'source_rb'");
    view = finder.findRequiredView(source, R.id.source_img, "field 'source_img'");
    target.source_img = finder.castView(view, R.id.source_img, "field 'source_img'");
    view = finder.findRequiredView(source, R.id.ll_pet_menu, "field 'll_pet_menu'");
    target.ll_pet_menu = finder.castView(view, R.id.ll_pet_menu, "field 'll_pet_menu'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_chatNum, "field 'tv_chatNum'");
    target.tv_chatNum = finder.castView(view, R.id.tv_chatNum, "field 'tv_chatNum'");
    // The six listeners share one shape: DebouncingOnClickListener drops a click that follows
    // another too closely, then doClick passes the tapped container on, so onClick sees the
    // container's ID rather than a child's.
    view = finder.findRequiredView(source, R.id.all_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sort_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.source_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_dingwen, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields that bind set; it is meant for a target that bind has filled, and those
   * fields read null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.lvMelravelList = null;
    target.zanwushuju = null;
    target.all_rb = null;
    target.all_img = null;
    target.sort_rb = null;
    target.sort_img = null;
    target.source_rb = null;
    target.source_img = null;
    target.ll_pet_menu = null;
    target.tvAddress = null;
    target.tv_chatNum = null;
  }
}
