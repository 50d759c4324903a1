/*
 * Looks up the web view, the title bar and the image view by resource id in the given source and
 * assigns them to the RecommendWebView fields. findRequiredView throws when an id is absent, so
 * the layout must contain all three.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class RecommendWebView$$ViewBinder<T extends RecommendWebView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
        view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
        target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
        view = finder.findRequiredView(source, R.id.zanwuxiaoxi, "field 'zanwuxiaoxi'");
        target.zanwuxiaoxi = finder.castView(view, R.id.zanwuxiaoxi, "field 'zanwuxiaoxi'");
    }

    @Override
    public void unbind(T target) {
        // Clears the three view references, leaving the fields null.
        target.webView = null;
        target.mytitlebar = null;
        target.zanwuxiaoxi = null;
    }
}
