/*
 * Connects the two annotated view fields of OtherPetAreaActivity to views in the activity's layout
 * through ButterKnife's Finder, and clears them again on unbind.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class OtherPetAreaActivity$$ViewBinder<T extends OtherPetAreaActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted field description is what ButterKnife reports if the required id cannot be
        // found in the layout.
        target.btFaBu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bt_faBu, "field 'btFaBu'"), R.id.bt_faBu, "field 'btFaBu'");
        target.myTitleBar = (MyTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mytitlebar, "field 'myTitleBar'"), R.id.mytitlebar, "field 'myTitleBar'");
    }

    @Override
    public void unbind(T target) {
        // Both fields go back to null, so any later access to them fails.
        target.btFaBu = null;
        target.myTitleBar = null;
    }
}
