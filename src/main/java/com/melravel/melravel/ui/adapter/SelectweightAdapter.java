/*
 * Shows one spec group's values as grid cells. Each value's SDVale text goes into a TextView
 * cached on the recycled cell.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.MelravelStoreInfo;

import java.util.ArrayList;

/**
 * Grid cells of one spec group's values. The cell backgrounds are set by the caller on a tap, so
 * binding only sets the text.
 */
public class SelectweightAdapter extends BaseAdapter {
    /**
     * The caller's list itself is kept, so its size at each getCount call is the number of cells.
     */
    private ArrayList<MelravelStoreInfo.PDSpecBean.SDValeBean> list;
    private Context context;

    public SelectweightAdapter(ArrayList<MelravelStoreInfo.PDSpecBean.SDValeBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the value bean, so a tap handler can read the chosen value.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_selectweight, parent, false);
            holder = new ViewHolder();
            holder.textview = (TextView) convertView.findViewById(R.id.textview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the text is rebound; a recycled cell keeps whatever background was last applied to
        // it.
        holder.textview.setText(list.get(position).getSDVale());
        return convertView;
    }

    /**
     * Stored as the cell's tag, so rebinding skips findViewById.
     */
    class ViewHolder {
        TextView textview;
    }
}
