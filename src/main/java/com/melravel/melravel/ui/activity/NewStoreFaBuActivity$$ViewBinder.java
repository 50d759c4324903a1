/*
 * Binds the activity's twelve view fields and wires its click handlers. bind looks up each id in
 * the source, casts the view to the field's type and assigns it to the target. For four of those
 * views (rlImageSelect, imgSelect, tvArgument, tvSure) it also attaches a debouncing click
 * listener that forwards to the target's shared onClick. unbind sets every field back to null, and
 * the activity's null checks in its network callbacks depend on that.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class NewStoreFaBuActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.NewStoreFaBuActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description string when the id is missing from the
        // layout, so every view listed here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
        target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
        view = finder.findRequiredView(source, R.id.et_taoCanName, "field 'etTaoCanName'");
        target.etTaoCanName = finder.castView(view, R.id.et_taoCanName, "field 'etTaoCanName'");
        view = finder.findRequiredView(source, R.id.rl_imageSelect, "field 'rlImageSelect' and method 'onClick'");
        target.rlImageSelect = finder.castView(view, R.id.rl_imageSelect, "field 'rlImageSelect'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            // The debouncing wrapper drops a tap that arrives while another tap is still being
            // handled, which keeps a double tap from firing onClick twice.
            @Override
            public void doClick(View v) {
                // All four clickable views route to the same target.onClick, which tells them
                // apart by view id.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_imageSelected, "field 'ivImageSelected'");
        target.ivImageSelected = finder.castView(view, R.id.iv_imageSelected, "field 'ivImageSelected'");
        view = finder.findRequiredView(source, R.id.et_yuanJia, "field 'etYuanJia'");
        target.etYuanJia = finder.castView(view, R.id.et_yuanJia, "field 'etYuanJia'");
        view = finder.findRequiredView(source, R.id.et_shouJia, "field 'etShouJia'");
        target.etShouJia = finder.castView(view, R.id.et_shouJia, "field 'etShouJia'");
        view = finder.findRequiredView(source, R.id.et_detail, "field 'etDetail'");
        target.etDetail = finder.castView(view, R.id.et_detail, "field 'etDetail'");
        view = finder.findRequiredView(source, R.id.et_reminder, "field 'etReminder'");
        target.etReminder = finder.castView(view, R.id.et_reminder, "field 'etReminder'");
        view = finder.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onClick'");
        target.imgSelect = finder.castView(view, R.id.img_select, "field 'imgSelect'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_argument, "field 'tvArgument' and method 'onClick'");
        target.tvArgument = finder.castView(view, R.id.tv_argument, "field 'tvArgument'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The layout id is typeGrid, while the field it fills is named typegrid.
        view = finder.findRequiredView(source, R.id.typeGrid, "field 'typegrid'");
        target.typegrid = finder.castView(view, R.id.typeGrid, "field 'typegrid'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the destroyed activity's views be released, and it is what
        // makes the activity's checks on etTaoCanName and typegrid come out null once a reply
        // arrives late.
        target.mytitlebar = null;
        target.etTaoCanName = null;
        target.rlImageSelect = null;
        target.ivImageSelected = null;
        target.etYuanJia = null;
        target.etShouJia = null;
        target.etDetail = null;
        target.etReminder = null;
        target.imgSelect = null;
        target.tvArgument = null;
        target.tvSure = null;
        target.typegrid = null;
    }
}
