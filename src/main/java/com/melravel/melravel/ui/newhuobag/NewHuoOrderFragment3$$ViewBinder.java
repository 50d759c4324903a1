/*
 * Connects the list and no-data image fields of NewHuoOrderFragment3 to views in its layout
 * through ButterKnife. bind finds each view by id, failing if it is absent, then casts it to the
 * field's type and stores it. unbind sets both fields back to null.
 */
package com.melravel.melravel.ui.newhuobag;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;

public class NewHuoOrderFragment3$$ViewBinder<T extends NewHuoOrderFragment3> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.list_orderf, "field 'listOrderf'");
        target.listOrderf = (PullToRefreshListView) finder.castView(view, R.id.list_orderf, "field 'listOrderf'");
        view = (View) finder.findRequiredView(source, R.id.iv_nodata, "field 'ivNodata'");
        target.ivNodata = (ImageView) finder.castView(view, R.id.iv_nodata, "field 'ivNodata'");
    }

    @Override
    public void unbind(T target) {
        target.listOrderf = null;
        target.ivNodata = null;
    }
}
