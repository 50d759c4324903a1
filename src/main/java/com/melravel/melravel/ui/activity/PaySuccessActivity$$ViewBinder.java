/*
 * Binds PaySuccessActivity's title bar, price text and look-order text fields. A click on the
 * look-order view calls the activity's no-argument onClick, and DebouncingOnClickListener ignores
 * any click that arrives while a previous one is still being dispatched. The unbind method sets
 * all three fields back to null.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mytitlebar = (MyTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'"), R.id.mytitlebar, "field 'mytitlebar'");
        target.tvTitlePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_titlePrice, "field 'tvTitlePrice'"), R.id.tv_titlePrice, "field 'tvTitlePrice'");
        View view;
        // A single lookup serves both the tvLookOrder field and the click listener, so the error
        // description names both.
        view = finder.findRequiredView(source, R.id.tv_lookOrder, "field 'tvLookOrder' and method 'onClick'");
        target.tvLookOrder = (TextView) finder.castView(view, R.id.tv_lookOrder, "field 'tvLookOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mytitlebar = null;
        target.tvTitlePrice = null;
        target.tvLookOrder = null;
    }
}
