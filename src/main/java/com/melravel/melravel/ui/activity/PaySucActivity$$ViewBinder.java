/*
 * Binds PaySucActivity's title bar field and routes clicks on see_order_tv and share_get_gl_tv to
 * the activity's onClick(View). The clicked view is passed along so that onClick can tell the two
 * apart. ButterKnife's DebouncingOnClickListener ignores a click that arrives while a previous
 * click is still being dispatched.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class PaySucActivity$$ViewBinder<T extends PaySucActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mytitlebar = (MyTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'"), R.id.mytitlebar, "field 'mytitlebar'");
        View view;
        view = finder.findRequiredView(source, R.id.see_order_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.share_get_gl_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared. The two click listeners stay on their views.
        target.mytitlebar = null;
    }
}
