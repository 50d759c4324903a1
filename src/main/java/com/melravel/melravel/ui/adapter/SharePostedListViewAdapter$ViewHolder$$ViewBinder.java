/*
 * Fills and clears the four view fields of SharePostedListViewAdapter.ViewHolder for ButterKnife.
 * bind looks up each id under source through the Finder and casts the result to the field's type.
 * The lookup is required, and a missing view is reported with the field's name. unbind sets the
 * same four fields back to null. SharePostedListViewAdapter.ViewHolder calls ButterKnife.bind in
 * its constructor, which reaches this binder.
 */
package com.melravel.melravel.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class SharePostedListViewAdapter$ViewHolder$$ViewBinder<T extends SharePostedListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.petParams = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pet_params, "field \'petParams\'"), R.id.pet_params, "field \'petParams\'");
        target.RvType = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_type, "field \'RvType\'"), R.id.rv_type, "field \'RvType\'");
        target.etType = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_type, "field \'etType\'"), R.id.et_type, "field \'etType\'");
        target.time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time, "field \'time\'"), R.id.time, "field \'time\'");
    }

    @Override
    public void unbind(T target) {
        target.petParams = null;
        target.RvType = null;
        target.etType = null;
        target.time = null;
    }
}
