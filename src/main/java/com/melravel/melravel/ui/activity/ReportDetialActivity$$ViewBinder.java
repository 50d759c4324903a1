/*
 * Looks up each view of the report screen by its resource id, casts it to the field's declared
 * type and stores it on the activity. Clicks on the six tag texts and the submit image are routed
 * to the activity's single onClick(View). Every lookup is required, so bind must run once the
 * layout is in place. unbind clears the same ten fields so the activity stops holding the views.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class ReportDetialActivity$$ViewBinder<T extends ReportDetialActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is missing from the
        // inflated layout, so each field named here must exist in that view tree.
        view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
        target.mytitlebar = (MyTitleBar) finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
        view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'");
        target.tv1 = (TextView) finder.castView(view, R.id.tv_1, "field 'tv1'");
        // DebouncingOnClickListener drops repeated taps that arrive in quick succession and
        // forwards the tapped view, so onClick can switch on its id; the same wiring repeats for
        // tv_2 through tv_6 and img_submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
        target.tv2 = (TextView) finder.castView(view, R.id.tv_2, "field 'tv2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onClick'");
        target.tv3 = (TextView) finder.castView(view, R.id.tv_3, "field 'tv3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onClick'");
        target.tv4 = (TextView) finder.castView(view, R.id.tv_4, "field 'tv4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'onClick'");
        target.tv5 = (TextView) finder.castView(view, R.id.tv_5, "field 'tv5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_6, "field 'tv6' and method 'onClick'");
        target.tv6 = (TextView) finder.castView(view, R.id.tv_6, "field 'tv6'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two edit texts are bound as fields only; typing in them triggers no callback.
        view = finder.findRequiredView(source, R.id.Et, "field 'Et'");
        target.Et = (EditText) finder.castView(view, R.id.Et, "field 'Et'");
        view = finder.findRequiredView(source, R.id.Et_Phone, "field 'EtPhone'");
        target.EtPhone = (EditText) finder.castView(view, R.id.Et_Phone, "field 'EtPhone'");
        view = finder.findRequiredView(source, R.id.img_submit, "field 'imgSubmit' and method 'onClick'");
        target.imgSubmit = (ImageView) finder.castView(view, R.id.img_submit, "field 'imgSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls exactly the fields bind assigned; the click listeners are not removed and still
     * reference target through their captured variable.
     */
    @Override public void unbind(T target) {
        target.mytitlebar = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.Et = null;
        target.EtPhone = null;
        target.imgSubmit = null;
    }
}
