/*
 * Connects the views of ZanUploadActivity's layout to its fields and click handler: bind looks up
 * each required view by id, casts it to the field's type and, for the submit and back views, sends
 * debounced clicks to the activity's onClick; unbind clears the four fields again.
 */
package com.melravel.melravel.ui.activity.zan;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class ZanUploadActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.zan.ZanUploadActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent, so each of these
        // ids must exist in the layout being bound.
        view = finder.findRequiredView(source, R.id.chongPicture, "field 'chongPicture'");
        target.chongPicture = finder.castView(view, R.id.chongPicture, "field 'chongPicture'");
        view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
        target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_miaoShu, "field 'et_miaoShu'");
        target.et_miaoShu = finder.castView(view, R.id.et_miaoShu, "field 'et_miaoShu'");
        view = finder.findRequiredView(source, R.id.is_agree, "field 'is_agree'");
        target.is_agree = finder.castView(view, R.id.is_agree, "field 'is_agree'");
        // img_left gets only a click listener and no field, which is why unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.img_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.chongPicture = null;
        target.tv_sure = null;
        target.et_miaoShu = null;
        target.is_agree = null;
    }
}
