/*
 * Backs a popup price list. Each row is a single TextView showing a DataBean's FWName, and getItem
 * gives callers the bean at a position.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.MelravelSearchPrices;

import java.util.List;

public class ExpendPriceAdapter extends BaseAdapter {

    private Context context;
    private List<MelravelSearchPrices.DataBean> datas;

    public ExpendPriceAdapter(Context context, List<MelravelSearchPrices.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns the bean itself, so a click handler can read the chosen item straight from
        // the adapter.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so each bind costs
        // one inflation.
        View view = LayoutInflater.from(context).inflate(R.layout.poppricelistitem, parent,
                false);
        TextView textView = (TextView) view.findViewById(R.id.item);
        // Every position, including 0, shows the item's FWName.
        if (position != 0) {
            textView.setText(datas.get(position).getFWName());
        } else {
            textView.setText(datas.get(position).getFWName());
        }
        return view;
    }

}
