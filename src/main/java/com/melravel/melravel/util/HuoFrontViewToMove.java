package com.melravel.melravel.util;

import android.content.Context;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Swipe-to-reveal for a row of a pull-to-refresh list; works like FuFrontViewToMove on the list
 * inside it.
 */
public class HuoFrontViewToMove extends FuFrontViewToMove {

    public HuoFrontViewToMove(View view, PullToRefreshListView listView, Context context) {
        super(view, listView.getRefreshableView(), context);
    }
}
