/*
 * Binds each image URL in the list to a grid cell. Glide loads the URL into an ImageView that is
 * cached on the recycled cell.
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
 * Grid of a comment's image URLs, one cell per image. Taps are handled by the grid's own listener.
 */
public class NewForumDetailGridAdapter extends BaseAdapter {
    private ArrayList<String> list;
    private Context context;

    public NewForumDetailGridAdapter(ArrayList<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must not be null, since its size is read directly; an empty list shows no
        // cells.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.n_forum_detail_grid_item, parent, false);
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.iv_gridImage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Glide loads asynchronously, and passing the recycled ImageView as the target lets it
        // replace the request left from the cell's previous URL. The error drawable is the same as
        // the placeholder, so a failed load looks the same as one still loading.
        Glide.with(context)
                .load(list.get(position))
                .placeholder(R.drawable.rc_image_error)
                .error(R.drawable.rc_image_error).into(holder.img);
        return convertView;
    }

    /**
     * Kept on the cell through setTag, so rebinding skips the view lookup.
     */
    class ViewHolder {
        ImageView img;
    }
}
