/*
 * Backs a grid or list of pictures from a list of image addresses and loads each one into its cell
 * with Glide. Cells are recycled through a holder stored in the view's tag, so on reuse only the
 * image load is repeated.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.melravel.melravel.R;

import java.util.List;

public class FaFuImageAdapter extends BaseAdapter {
    private Context context;
private List<String> list;
    /**
     * The list is used as given; it must not be null, because getCount reads its size directly.
     */
    public FaFuImageAdapter(Context baseContext, List<String> list) {
        context = baseContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        Log.e("123456",list.size()+"");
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
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.n_fa_fu_image, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.tupian);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Log.e("FaFUAdapter", JSON.toJSONString(list));
        // Glide loads in the background and, for a reused ImageView, replaces the earlier request,
        // so a recycled cell ends up showing the image for its new position.
        Glide.with(context).load(list.get(position)).into(holder.imageView);


        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
    }
}
