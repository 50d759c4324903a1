/*
 * Feeds a grid with one image per URL in images, and loads each URL into a recycled ImageView
 * through Glide.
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

import java.util.List;

public class LmSelectGridViewAdapter extends BaseAdapter {
  Context context;
  List<String> images;

  public LmSelectGridViewAdapter(Context context, List<String> images) {
    this.context = context;
    this.images = images;
  }

  @Override
  public int getCount() {
    // Each URL gets one cell, so an empty list gives an empty grid.
    return images.size();
  }

  @Override
  public Object getItem(int position) {
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;
    // Only a new cell inflates its layout and caches its ImageView; a recycled cell reads the
    // holder back from its tag.
    if (convertView == null) {
      viewHolder = new ViewHolder();
      convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_view, null);
      viewHolder.img = (ImageView) convertView.findViewById(R.id.grid_iv);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    // The same drawable serves as the placeholder while loading and as the image when loading
    // fails, so a recycled cell does not keep its old picture while the new one loads.
    Glide.with(context)
        .load(images.get(position))
        .placeholder(R.drawable.rc_image_error)
        .error(R.drawable.rc_image_error).into(viewHolder.img);
    return convertView;
  }

  class ViewHolder {
    ImageView img;
  }

}
