package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravel.melravel.R;

import java.util.List;

/**
 * Delivery methods of the order screen, one row per dist_type entry. The list holds only the
 * prices, in dist_type order (0 pickup, 1 logistics, 2 land bus, 3 air); a negative price means
 * the seller does not offer that method.
 */
public class NewSubmitMethodAdapter extends BaseAdapter {

    private static final String[] METHOD_NAMES = {"自提", "物流运输", "陆运巴士", "航空运输"};

    private List<Integer> datas;
    private Context context;
    private int selectedPosition = -1;

    public NewSubmitMethodAdapter(List<Integer> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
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

    /**
     * A method that is not offered cannot be picked.
     */
    @Override
    public boolean isEnabled(int position) {
        return datas.get(position) >= 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_submit_method, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_method_name);
            holder.price = (TextView) convertView.findViewById(R.id.tv_method_price);
            holder.select = (ImageView) convertView.findViewById(R.id.iv_method_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(position < METHOD_NAMES.length ? METHOD_NAMES[position] : "");
        int price = datas.get(position);
        if (price < 0) {
            holder.price.setText("不支持");
            holder.select.setVisibility(View.INVISIBLE);
        } else {
            // Pickup is free whatever its listed price, as the order screen charges it.
            holder.price.setText("￥" + (position == 0 ? 0 : price));
            holder.select.setVisibility(View.VISIBLE);
        }
        holder.select.setImageResource(position == selectedPosition
                ? R.mipmap.release_type_yes_check : R.mipmap.release_type_no_check);
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView price;
        ImageView select;
    }
}
