/*
 * Fills a list with place names, one row per string. getView inflates item_address_dingwei only
 * when no row is given for reuse, and caches the row's TextView in a holder stored as the view's
 * tag, so later binds only swap the text.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melravel.melravel.R;

import java.util.List;

/**
 * Nearby places found around the located position, one name per row.
 */
public class AddressDingweiAdapter extends BaseAdapter {

    private Context context;
    private List<String> datas;

    public AddressDingweiAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing before data is
        // set.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address_dingwei, parent, false);
            holder = new ViewHolder();
            holder.address = (TextView) convertView.findViewById(R.id.tv_dingwei_address);
            // The tag carries the holder, so a recycled convertView skips the findViewById lookup
            // on later binds.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.address.setText(datas.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView address;
    }
}
