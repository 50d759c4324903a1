/*
 * Connects a MaoMiFragment's annotated fields to the views of its inflated layout, and routes
 * clicks on two of those views back into the fragment. bind looks up each view by resource id,
 * casts it to the field's declared type and stores it on the target. It also attaches a debounced
 * click listener to the birthday row and to the category row. unbind clears every field that bind
 * set, so a field added to one method has to be added to the other.
 */
package com.melravel.melravel.ui.huofragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.HorizontalListViewSingle;

/**
 * The type parameter lets one binder serve MaoMiFragment and any subclass, because it only touches
 * fields and the onClick method that MaoMiFragment declares.
 */
public class MaoMiFragment$$ViewBinder<T extends MaoMiFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This variable is reused for the two views that need both a field and a listener, so the
    // looked-up view is kept before the cast.
    View view;
    // findRequiredView fails with an error quoting this description when the layout has no view
    // with this id. A layout change that drops a bound view therefore shows up at bind time rather
    // than as a null field later.
    view = finder.findRequiredView(source, R.id.ll_birthday, "field 'll_birthday' and method 'onClick'");
    target.ll_birthday = finder.castView(view, R.id.ll_birthday, "field 'll_birthday'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap opens one date picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both listeners call the same onClick, which tells the two rows apart by view id.
        target.onClick(clickedView);
      }
    });
    // Fields without a click handler are found and cast in one expression. The cast type comes
    // from the field, so an id that points at a different widget class fails here.
    target.tv_birthday = finder.castView(finder.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday'"), R.id.tv_birthday, "field 'tv_birthday'");
    target.tv_birthdayTitle = finder.castView(finder.findRequiredView(source, R.id.tv_birthdayTitle, "field 'tv_birthdayTitle'"), R.id.tv_birthdayTitle, "field 'tv_birthdayTitle'");
    target.ll_gouGou1 = finder.castView(finder.findRequiredView(source, R.id.ll_gouGou1, "field 'll_gouGou1'"), R.id.ll_gouGou1, "field 'll_gouGou1'");
    target.ll_gouGou2 = finder.castView(finder.findRequiredView(source, R.id.ll_gouGou2, "field 'll_gouGou2'"), R.id.ll_gouGou2, "field 'll_gouGou2'");
    target.ll_gouGou3 = finder.castView(finder.findRequiredView(source, R.id.ll_gouGou3, "field 'll_gouGou3'"), R.id.ll_gouGou3, "field 'll_gouGou3'");
    target.ll_gouGou4 = finder.castView(finder.findRequiredView(source, R.id.ll_gouGou4, "field 'll_gouGou4'"), R.id.ll_gouGou4, "field 'll_gouGou4'");
    target.ll_gouGou5 = finder.castView(finder.findRequiredView(source, R.id.ll_gouGou5, "field 'll_gouGou5'"), R.id.ll_gouGou5, "field 'll_gouGou5'");
    target.ll_gouGou6 = finder.castView(finder.findRequiredView(source, R.id.ll_gouGou6, "field 'll_gouGou6'"), R.id.ll_gouGou6, "field 'll_gouGou6'");
    target.tv_gougGou1 = finder.castView(finder.findRequiredView(source, R.id.tv_gougGou1, "field 'tv_gougGou1'"), R.id.tv_gougGou1, "field 'tv_gougGou1'");
    target.tv_gougGou2 = finder.castView(finder.findRequiredView(source, R.id.tv_gougGou2, "field 'tv_gougGou2'"), R.id.tv_gougGou2, "field 'tv_gougGou2'");
    target.tv_gougGou3 = finder.castView(finder.findRequiredView(source, R.id.tv_gougGou3, "field 'tv_gougGou3'"), R.id.tv_gougGou3, "field 'tv_gougGou3'");
    target.tv_gougGou4 = finder.castView(finder.findRequiredView(source, R.id.tv_gougGou4, "field 'tv_gougGou4'"), R.id.tv_gougGou4, "field 'tv_gougGou4'");
    target.tv_gougGou5 = finder.castView(finder.findRequiredView(source, R.id.tv_gougGou5, "field 'tv_gougGou5'"), R.id.tv_gougGou5, "field 'tv_gougGou5'");
    target.tv_gougGou6 = finder.castView(finder.findRequiredView(source, R.id.tv_gougGou6, "field 'tv_gougGou6'"), R.id.tv_gougGou6, "field 'tv_gougGou6'");
    // The six horizontal lists are only located here. The fragment gives them adapters later, once
    // it has the property data from the server.
    target.hl_horizontalListView1 = finder.castView(finder.findRequiredView(source, R.id.hl_horizontalListView1, "field 'hl_horizontalListView1'"), R.id.hl_horizontalListView1, "field 'hl_horizontalListView1'");
    target.hl_horizontalListView2 = finder.castView(finder.findRequiredView(source, R.id.hl_horizontalListView2, "field 'hl_horizontalListView2'"), R.id.hl_horizontalListView2, "field 'hl_horizontalListView2'");
    target.hl_horizontalListView3 = finder.castView(finder.findRequiredView(source, R.id.hl_horizontalListView3, "field 'hl_horizontalListView3'"), R.id.hl_horizontalListView3, "field 'hl_horizontalListView3'");
    target.hl_horizontalListView4 = finder.castView(finder.findRequiredView(source, R.id.hl_horizontalListView4, "field 'hl_horizontalListView4'"), R.id.hl_horizontalListView4, "field 'hl_horizontalListView4'");
    target.hl_horizontalListView5 = finder.castView(finder.findRequiredView(source, R.id.hl_horizontalListView5, "field 'hl_horizontalListView5'"), R.id.hl_horizontalListView5, "field 'hl_horizontalListView5'");
    target.hl_horizontalListView6 = finder.castView(finder.findRequiredView(source, R.id.hl_horizontalListView6, "field 'hl_horizontalListView6'"), R.id.hl_horizontalListView6, "field 'hl_horizontalListView6'");
    // Same pattern as the birthday row: the category row gets both a field and a click listener
    // that forwards to onClick.
    view = finder.findRequiredView(source, R.id.ll_classifyType1, "field 'll_classifyType1' and method 'onClick'");
    target.ll_classifyType1 = finder.castView(view, R.id.ll_classifyType1, "field 'll_classifyType1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_subClassifyName = finder.castView(finder.findRequiredView(source, R.id.tv_subClassifyName, "field 'tv_subClassifyName'"), R.id.tv_subClassifyName, "field 'tv_subClassifyName'");
  }

  /**
   * Sets every field that bind assigned back to null, dropping the fragment's references to the
   * views. Any fragment code that reads these fields after this call sees null.
   */
  @Override
  public void unbind(T target) {
    target.ll_birthday = null;
    target.tv_birthday = null;
    target.tv_birthdayTitle = null;
    target.ll_gouGou1 = null;
    target.ll_gouGou2 = null;
    target.ll_gouGou3 = null;
    target.ll_gouGou4 = null;
    target.ll_gouGou5 = null;
    target.ll_gouGou6 = null;
    target.tv_gougGou1 = null;
    target.tv_gougGou2 = null;
    target.tv_gougGou3 = null;
    target.tv_gougGou4 = null;
    target.tv_gougGou5 = null;
    target.tv_gougGou6 = null;
    target.hl_horizontalListView1 = null;
    target.hl_horizontalListView2 = null;
    target.hl_horizontalListView3 = null;
    target.hl_horizontalListView4 = null;
    target.hl_horizontalListView5 = null;
    target.hl_horizontalListView6 = null;
    target.ll_classifyType1 = null;
    target.tv_subClassifyName = null;
  }
}
