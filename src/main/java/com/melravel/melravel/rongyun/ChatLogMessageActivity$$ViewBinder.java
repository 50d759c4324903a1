/*
 * Binds three views from the chat-history layout into a ChatLogMessageActivity's fields, and
 * clears those fields again on unbind. The activity checks these fields for null in its callbacks
 * to tell whether it has already been unbound.
 */
package com.melravel.melravel.rongyun;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class ChatLogMessageActivity$$ViewBinder<T extends ChatLogMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is missing from the layout, and the string names the
        // field in that error.
        target.list = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_list, "field 'list'"), R.id.lv_list, "field 'list'");
        target.zanwuxiaoxi = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.zanwushuju, "field 'zanwuxiaoxi'"), R.id.zanwushuju, "field 'zanwuxiaoxi'");
        target.myTitleBar = (MyTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mytitlebar, "field 'myTitleBar'"), R.id.mytitlebar, "field 'myTitleBar'");
    }

    @Override
    public void unbind(T target) {
        target.list = null;
        target.zanwuxiaoxi = null;
        target.myTitleBar = null;
    }
}
