/*
 * Feeds ShopInfo entries to a list view, one row per entry in the list it was given. Rows are
 * reused: a new row is inflated, its child views are looked up once and kept in a ViewHolder
 * stored as the row's tag, and later reuses read them back from that tag. Tapping a row starts
 * ShopDetailActivity with the tapped ShopInfo in the "shopInfo" extra.
 */
package com.melravel.melravel.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melravel.melravel.R;

import java.util.List;

/**
 * 说明:门店列表数据
 */
public class ShopListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference; getCount, getView and the click handler all read this same list.
     */
    private List<ShopInfo> shopList;

    public ShopListAdapter(Context context, List<ShopInfo> shopList) {
        this.context=context;
        this.shopList = shopList;
    }

    @Override
    public int getCount() {
        return shopList.size();
    }

    @Override
    public Object getItem(int position) {
        return shopList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id changes if the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View mView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        if (mView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.shop_list_item, null);
            holder.v_item = view.findViewById(R.id.v_item);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_address = (TextView) view.findViewById(R.id.tv_address);
            holder.tv_openTime = (TextView) view.findViewById(R.id.tv_openTime);
            holder.tv_distance = (TextView) view.findViewById(R.id.tv_distance);
            view.setTag(holder);
        } else {
            view = mView;
            holder = (ViewHolder) view.getTag();
        }

        ShopInfo shofData=shopList.get(position);
        holder.tv_name.setText(shofData.name);
        holder.tv_address.setText(shofData.address);
        holder.tv_openTime.setText(shofData.openTime);
        // The distance column is always blanked, whatever the entry holds.
        holder.tv_distance.setText("");

        // The position is stored on the row view at each bind, so the click handler reads the
        // row's current position rather than one from before the row was reused.
        holder.v_item.setTag(position);
        holder.v_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                Intent intent=new Intent(context, ShopDetailActivity.class);
                intent.putExtra("shopInfo",shopList.get(position));
                context.startActivity(intent);
            }
        });
        return view;
    }


    class ViewHolder {
        View v_item;
        TextView tv_name;
        TextView tv_address;
        TextView tv_openTime;
        TextView tv_distance;
    }
}
