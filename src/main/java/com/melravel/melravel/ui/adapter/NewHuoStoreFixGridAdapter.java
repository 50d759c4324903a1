/*
 * Drives a picture grid in which the stored image references are followed by one add tile until
 * the list reaches NewStoreFuFixActivity.MAX_IMAGE_SIZE. getCount, getItem and isShowAddItem agree
 * that the add tile sits at position size. So a position equal to the list size draws the add icon
 * instead of loading an image.
 */
package com.melravel.melravel.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.activity.NewStoreFuFixActivity;

import java.util.ArrayList;
import java.util.List;

public  class NewHuoStoreFixGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mDataList = new ArrayList<>();

    public NewHuoStoreFixGridAdapter(Context mContext,  List<String> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public int getCount() {
        // A null list still yields one cell, which is the add tile alone.
        if (mDataList == null) {
            return 1;
        }
        // At the limit the add tile disappears, so the count equals the list size. Below it, three
        // images give four cells: positions 0 to 2 show images and position 3 is the add tile.
        if (mDataList.size() == NewStoreFuFixActivity.MAX_IMAGE_SIZE) {
            return NewStoreFuFixActivity.MAX_IMAGE_SIZE;
        }
        return mDataList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        if (mDataList != null && mDataList.size() == NewStoreFuFixActivity.MAX_IMAGE_SIZE) {
            return mDataList.get(position);
        }
        // The add tile has no backing item, so getItem returns null for its position.
        if (mDataList != null && position >= 0 && position < mDataList.size()) {
            return mDataList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, which the SuppressLint
        // annotation acknowledges.
        View inflate = View.inflate(mContext, R.layout.n_huo_fa_picture_list_item, null);
        ImageView itemGridImage = (ImageView) inflate.findViewById(R.id.item_grid_image);
        if (isShowAddItem(position)) {
            itemGridImage.setImageResource(R.mipmap.n_huo_picture_addxx);
        } else {
            Glide.with(mContext).load(mDataList.get(position)).into(itemGridImage);
        }
        return inflate;
    }

    /**
     * When the list is full, no position equals its size, so no cell is treated as the add tile.
     */
    private boolean isShowAddItem(int position) {
        int size = mDataList == null ? 0 : mDataList.size();
        return position == size;
    }
}
