/*
 * Provides RecyclerView rows for Activity1Bean entries from the home page data. Each row is
 * inflated from item_home_page_rv and keeps one ImageView in its holder. The row count comes from
 * the list passed in. onBindViewHolder sets nothing, so every row shows the image view as its
 * layout defines it. setAuction only stores its string in a field.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.HomePageBean;

import java.util.List;

public class HomePageRvAdapter extends RecyclerView.Adapter<HomePageRvAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    Context context;
    private List<HomePageBean.DataBean.Activity1Bean> dataBeanList;
    /** "0" when the auction entry is closed. */
    private String auction;

    public HomePageRvAdapter(Context context, List<HomePageBean.DataBean.Activity1Bean> dataBeanList) {
        mInflater = LayoutInflater
                .from(context);
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    public void setAuction(String auction) {
        this.auction = auction;
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the count reflects the caller's current list whenever
        // the RecyclerView asks for it.
        return dataBeanList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_home_page_rv, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.item_home_iv = (ImageView) view.findViewById(R.id.item_home_iv);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        ImageView item_home_iv;

        public ViewHolder(View v) {
            super(v);
        }
    }
}
