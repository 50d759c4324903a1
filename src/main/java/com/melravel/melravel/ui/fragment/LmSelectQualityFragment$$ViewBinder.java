/*
 * Wires the fragment's banner field to the view with id convenientBanner on bind, using
 * ButterKnife's required lookup so a missing or mistyped view throws, and nulls the field again on
 * unbind.
 */
package com.melravel.melravel.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.melravel.melravel.R;

public class LmSelectQualityFragment$$ViewBinder<T extends LmSelectQualityFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.convenientBanner = (ConvenientBanner) finder.castView((View)(finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'")), R.id.convenientBanner, "field 'convenientBanner'");
    }
    @Override
    public void unbind(T target) {
        target.convenientBanner = null;
    }
}
