/*
 * Fills a horizontal strip of image cells from a list of strings. Each string goes to Glide's
 * load(String), which takes both web URLs and local file paths.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;

import java.util.ArrayList;

/**
 * The store's cover images in a horizontal row. Entries are server URLs or local file paths.
 */
public class NewStoreFixTopImageAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> list;

    public NewStoreFixTopImageAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null; its size is the number of cells.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.n_store_fix_top_image_item, parent, false);
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.iv_topCover);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The placeholder shows while the image loads. Giving Glide the recycled ImageView means
        // each cell ends up with the image for its current position.
        Glide.with(context).load(list.get(position)).placeholder(R.drawable.rc_image_error).into(holder.img);
        return convertView;
    }

    /**
     * Kept on the cell through setTag, so later binds skip the view lookup.
     */
    class ViewHolder {
        ImageView img;
    }
}
