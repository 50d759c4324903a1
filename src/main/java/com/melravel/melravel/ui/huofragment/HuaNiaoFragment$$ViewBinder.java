/*
 * Attaches the fragment's view fields to its inflated layout and detaches them again. bind looks
 * up each of the eleven views by id in the source, casts it to the field's type and stores it on
 * the target. It also gives the classify row a click listener that forwards to the target's
 * onClick. unbind clears the same eleven fields so the fragment stops holding the views. bind must
 * run before any of these fields is read.
 */
package com.melravel.melravel.ui.huofragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.HorizontalListViewSingle;

public class HuaNiaoFragment$$ViewBinder<T extends com.melravel.melravel.ui.huofragment.HuaNiaoFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with an error naming this field and method if the id is missing
        // from the layout, so every id bound here must exist in the inflated view.
        view = finder.findRequiredView(source, R.id.ll_classifyType1, "field 'll_classifyType1' and method 'onClick'");
        target.ll_classifyType1 = finder.castView(view, R.id.ll_classifyType1, "field 'll_classifyType1'");
        // The debouncing listener ignores clicks that follow too quickly after one it has just
        // handled, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The remaining ten views get no listeners; each is found and cast in one expression, so a
        // view of the wrong type fails here with the field name in the message.
        target.tv_subClassifyName = finder.castView(finder.findRequiredView(source, R.id.tv_subClassifyName, "field 'tv_subClassifyName'"), R.id.tv_subClassifyName, "field 'tv_subClassifyName'");
        target.ll_gouGou1 = finder.castView(finder.findRequiredView(source, R.id.ll_gouGou1, "field 'll_gouGou1'"), R.id.ll_gouGou1, "field 'll_gouGou1'");
        target.ll_gouGou2 = finder.castView(finder.findRequiredView(source, R.id.ll_gouGou2, "field 'll_gouGou2'"), R.id.ll_gouGou2, "field 'll_gouGou2'");
        target.ll_gouGou3 = finder.castView(finder.findRequiredView(source, R.id.ll_gouGou3, "field 'll_gouGou3'"), R.id.ll_gouGou3, "field 'll_gouGou3'");
        target.tv_gougGou1 = finder.castView(finder.findRequiredView(source, R.id.tv_gougGou1, "field 'tv_gougGou1'"), R.id.tv_gougGou1, "field 'tv_gougGou1'");
        target.tv_gougGou2 = finder.castView(finder.findRequiredView(source, R.id.tv_gougGou2, "field 'tv_gougGou2'"), R.id.tv_gougGou2, "field 'tv_gougGou2'");
        target.tv_gougGou3 = finder.castView(finder.findRequiredView(source, R.id.tv_gougGou3, "field 'tv_gougGou3'"), R.id.tv_gougGou3, "field 'tv_gougGou3'");
        target.hl_horizontalListView1 = finder.castView(finder.findRequiredView(source, R.id.hl_horizontalListView1, "field 'hl_horizontalListView1'"), R.id.hl_horizontalListView1, "field 'hl_horizontalListView1'");
        target.hl_horizontalListView2 = finder.castView(finder.findRequiredView(source, R.id.hl_horizontalListView2, "field 'hl_horizontalListView2'"), R.id.hl_horizontalListView2, "field 'hl_horizontalListView2'");
        target.hl_horizontalListView3 = finder.castView(finder.findRequiredView(source, R.id.hl_horizontalListView3, "field 'hl_horizontalListView3'"), R.id.hl_horizontalListView3, "field 'hl_horizontalListView3'");
    }

    @Override
    public void unbind(T target) {
        target.ll_classifyType1 = null;
        target.tv_subClassifyName = null;
        target.ll_gouGou1 = null;
        target.ll_gouGou2 = null;
        target.ll_gouGou3 = null;
        target.tv_gougGou1 = null;
        target.tv_gougGou2 = null;
        target.tv_gougGou3 = null;
        target.hl_horizontalListView1 = null;
        target.hl_horizontalListView2 = null;
        target.hl_horizontalListView3 = null;
    }
}
