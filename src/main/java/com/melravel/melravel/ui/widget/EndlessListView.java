/*
 * A ListView that asks an EndlessListener for more rows when scrolling reaches the end. It listens
 * to its own scroll events. When the last visible position reaches the total count and no load is
 * pending, it shows the footer from setLoadingView, sets isLoading and calls loadData1(). The
 * caller must call updateLoadingStatus() when loading ends, which hides the footer and allows the
 * next request.
 */
package com.melravel.melravel.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.melravel.melravel.presenter.EndlessListener;

public class EndlessListView extends ListView implements AbsListView.OnScrollListener {
    private EndlessListener listener;
    private View footerView;
    private boolean isLoading = false;

    public EndlessListView(Context context) {
        super(context);
        this.setOnScrollListener(this);
    }

    public EndlessListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnScrollListener(this);
    }

    public EndlessListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnScrollListener(this);
    }

    public void setLoadingView(int resid) {
        footerView = ((LayoutInflater) super.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(resid, null);
        this.addFooterView(footerView);
    }

    public void setListener(EndlessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.getAdapter() == null)
            return;
        if (this.getAdapter().getCount() == 0){
            return;
        }
        if (((firstVisibleItem + visibleItemCount) >= totalItemCount) && (isLoading == false)) {
            // Removing before adding keeps at most one copy of the footer, since setLoadingView()
            // has already added it once.
            removeFooterView(footerView);
            addFooterView(footerView);
            isLoading = true;
            // There is no null check here, so setListener() must be called before the adapter
            // holds any rows.
            listener.loadData1();
        }
    }

    public void updateLoadingStatus() {
        removeFooterView(footerView);
        isLoading = false;
    }

}
