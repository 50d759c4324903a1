package com.melravel.melravel.ui.activity.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base row holder of the shop booking lists; each adapter's holder finds its own views.
 */
public class Holder extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
    }
}
