/*
 * Stand-in for Android-PullToRefresh's PullToRefreshAdapterViewBase: a small working replacement,
 * the shared part of the list and grid versions, passing adapter and listeners on to the wrapped
 * AbsListView.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

    public PullToRefreshAdapterViewBase(Context context) {
        super(context);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        getRefreshableView().setOnScrollListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        T view = getRefreshableView();
        if (view.getAdapter() == null || view.getAdapter().isEmpty()) {
            return true;
        }
        // Here a first visible position above 0 is never ready, and a first child not yet laid out
        // counts as ready; the library's own check also accepts position 1 and treats a missing
        // child as not ready.
        if (view.getFirstVisiblePosition() > 0) {
            return false;
        }
        View first = view.getChildAt(0);
        return first == null || first.getTop() >= view.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        T view = getRefreshableView();
        if (view.getAdapter() == null || view.getAdapter().isEmpty()) {
            return true;
        }
        int count = view.getCount();
        int last = view.getLastVisiblePosition();
        if (last < count - 1) {
            return false;
        }
        View lastChild = view.getChildAt(last - view.getFirstVisiblePosition());
        return lastChild == null || lastChild.getBottom() <= view.getHeight() - view.getPaddingBottom();
    }
}
