/*
 * Wires the search activity's layout into its fields. bind looks up each required view by resource
 * id in the source, casts it to the field's type and stores it on the target. For the four
 * clickable views it also attaches a debouncing listener that forwards to target.onClick. unbind
 * clears the same twenty-one fields. bind must run before any of these fields is read, and the
 * description strings go into the error raised when a view is missing or has the wrong type.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;

/**
 * Assigns the activity's package-private fields directly, so this binder has to sit in the same
 * package as NewSearchActivity; T lets a subclass reuse it.
 */
public class NewSearchActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.NewSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup whose view also needs a click listener after its field is stored.
    View view;
    // findRequiredView fails at bind time if the id is absent from the inflated layout, rather
    // than leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_backSearch, "field 'ivBackSearch' and method 'onClick'");
    target.ivBackSearch = finder.castView(view, R.id.iv_backSearch, "field 'ivBackSearch'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share one onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is needed here, so the lookup result goes straight into castView without the
    // shared variable.
    target.etSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_searchSure, "field 'tvSearchSure' and method 'onClick'");
    target.tvSearchSure = finder.castView(view, R.id.tv_searchSure, "field 'tvSearchSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBegin = finder.castView(finder.findRequiredView(source, R.id.ll_begin, "field 'llBegin'"), R.id.ll_begin, "field 'llBegin'");
    target.gvHistory = finder.castView(finder.findRequiredView(source, R.id.gv_history, "field 'gvHistory'"), R.id.gv_history, "field 'gvHistory'");
    target.gvHot1 = finder.castView(finder.findRequiredView(source, R.id.gv_hot1, "field 'gvHot1'"), R.id.gv_hot1, "field 'gvHot1'");
    view = finder.findRequiredView(source, R.id.tv_clearHistory, "field 'tvClearHistory' and method 'onClick'");
    target.tvClearHistory = finder.castView(view, R.id.tv_clearHistory, "field 'tvClearHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llZhong = finder.castView(finder.findRequiredView(source, R.id.ll_zhong, "field 'llZhong'"), R.id.ll_zhong, "field 'llZhong'");
    target.lvPinZhong = finder.castView(finder.findRequiredView(source, R.id.lv_pinZhong, "field 'lvPinZhong'"), R.id.lv_pinZhong, "field 'lvPinZhong'");
    target.lvShangJia = finder.castView(finder.findRequiredView(source, R.id.lv_shangJia, "field 'lvShangJia'"), R.id.lv_shangJia, "field 'lvShangJia'");
    target.lvpet = finder.castView(finder.findRequiredView(source, R.id.lv_pet, "field 'lvpet'"), R.id.lv_pet, "field 'lvpet'");
    target.lv_share = finder.castView(finder.findRequiredView(source, R.id.lv_share, "field 'lv_share'"), R.id.lv_share, "field 'lv_share'");
    target.llHouWu = finder.castView(finder.findRequiredView(source, R.id.ll_houWu, "field 'llHouWu'"), R.id.ll_houWu, "field 'llHouWu'");
    target.gvHot2 = finder.castView(finder.findRequiredView(source, R.id.gv_hot2, "field 'gvHot2'"), R.id.gv_hot2, "field 'gvHot2'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    // Cast to the pull-to-refresh list type the activity declares, not to a plain ListView.
    target.lvList = finder.castView(finder.findRequiredView(source, R.id.lv_list, "field 'lvList'"), R.id.lv_list, "field 'lvList'");
    target.tv_pinzhong = finder.castView(finder.findRequiredView(source, R.id.tv_pinzhong, "field 'tv_pinzhong'"), R.id.tv_pinzhong, "field 'tv_pinzhong'");
    target.tv_shangjai = finder.castView(finder.findRequiredView(source, R.id.tv_shangjai, "field 'tv_shangjai'"), R.id.tv_shangjai, "field 'tv_shangjai'");
    target.tv_pet = finder.castView(finder.findRequiredView(source, R.id.tv_pet, "field 'tv_pet'"), R.id.tv_pet, "field 'tv_pet'");
    target.tv_share = finder.castView(finder.findRequiredView(source, R.id.tv_share, "field 'tv_share'"), R.id.tv_share, "field 'tv_share'");
  }

  @Override
  public void unbind(T target) {
    // Only the target's references are cleared; the listeners set in bind stay on the views
    // themselves.
    target.ivBackSearch = null;
    target.tvLocation = null;
    target.etSearch = null;
    target.tvSearchSure = null;
    target.llBegin = null;
    target.gvHistory = null;
    target.gvHot1 = null;
    target.tvClearHistory = null;
    target.llZhong = null;
    target.lvPinZhong = null;
    target.lvShangJia = null;
    target.lvpet = null;
    target.lv_share = null;
    target.llHouWu = null;
    target.gvHot2 = null;
    target.scrollView = null;
    target.lvList = null;
    target.tv_pinzhong = null;
    target.tv_shangjai = null;
    target.tv_pet = null;
    target.tv_share = null;
  }
}
