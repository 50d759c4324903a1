/*
 * Lists product parameters as two-column rows in item_list_popparams, pairing each entry's PDTitl
 * with its PDCoun. The shared-pet attribute list uses the same row layout.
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

import java.util.List;

/**
 * The product's parameters as title/value pairs. The title gets a trailing colon.
 */
public class ProductParamsPopAdapter extends BaseAdapter {
    private List<MelravelStoreInfo.DataBean.PDParaBean> list;
    private Context context;

    public ProductParamsPopAdapter(List<MelravelStoreInfo.DataBean.PDParaBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must not be null; an empty one shows no rows.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_popparams, parent, false);
            holder = new ViewHolder();
            holder.product_name = (TextView) convertView.findViewById(R.id.product_name);
            holder.product_content = (TextView) convertView.findViewById(R.id.product_content);
            // Both TextViews are cached together, so a recycled row updates its two columns
            // without any lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // For example, a PDTitl of "Weight" with a PDCoun of "2kg" shows as "Weight:" beside
        // "2kg".
        holder.product_name.setText(list.get(position).getPDTitl() + ":");
        holder.product_content.setText(list.get(position).getPDCoun());
        return convertView;
    }

    class ViewHolder {
        TextView product_name;
        TextView product_content;
    }
}
