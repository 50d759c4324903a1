/*
 * Connects ReportActivity to its layout. It assigns the list, the upload image and the text input
 * by id, and routes clicks on the upload image, the left icon and the second right text to the
 * activity's onClick. unbind clears only the three fields; the click listeners stay on their
 * views.
 */
package com.melravel.melravel.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = finder.castView(view, R.id.rv, "field 'rv'");
        view = finder.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onClick'");
        target.ivUpload = finder.castView(view, R.id.iv_upload, "field 'ivUpload'");
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_said, "field 'etSaid'");
        target.etSaid = finder.castView(view, R.id.et_said, "field 'etSaid'");
        // The left icon and the right text are needed only for their clicks, so no field keeps
        // them. findRequiredView still throws if either id is missing.
        view = finder.findRequiredView(source, R.id.img_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_right2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rv = null;
        target.ivUpload = null;
        target.etSaid = null;
    }
}
