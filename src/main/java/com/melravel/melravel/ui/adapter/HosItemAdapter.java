/*
 * Lists a store's service categories, each row with an icon, a label and a nested grid of that
 * category's items. getView binds the row through a tag-cached ViewHolder and applies the category
 * color to the label's text and border when one is given. It then gives the grid a new
 * HosGrideViewAdapter over the category's SDList. Tapping a grid cell opens the group-purchase
 * detail screen with that item's SDAuID passed as "fid".
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.HospitaldianpuDetailBean;
import com.melravel.melravel.ui.activity.GrouppurchasedetailspageActivity;
import com.melravel.melravel.ui.widget.MyGridView;
import com.melravel.melravel.view.MyTextview;

import java.util.List;

public class HosItemAdapter extends BaseAdapter {
    private Context context;
    List<HospitaldianpuDetailBean.DataBean.SDListBean1> data;
    /**
     * Holds the grid adapter from the latest getView call; each row's grid keeps the adapter that
     * was set on it.
     */
    private HosGrideViewAdapter grideViewAdapter;

    public HosItemAdapter(Context context, List<HospitaldianpuDetailBean.DataBean.SDListBean1> data) {
        this.context = context;
        this.data = data;
        Log.e("123", String.valueOf(data.size()));
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hos_add_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The icon load starts on every bind, and Glide replaces any earlier request on the same
        // ImageView when a row is recycled.
        Glide.with(context).load(data.get(position).getSDIcon()).into(holder.ivTubiao);

        holder.tvTexttubiao.setText(data.get(position).getSDCnNa());
        String sDColo = data.get(position).getSDColo();
        // With a null or empty color, the label's text and border colors are not set on this bind.
        if (sDColo == null || sDColo.equals("")) {

        } else {
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // on text it cannot parse.
            holder.tvTexttubiao.setTextColor(Color.parseColor(data.get(position).getSDColo()));
            holder.tvTexttubiao.setBorderColor(Color.parseColor(data.get(position).getSDColo()));
        }
        if (sDColo != null) {
            sDColo.replace("#", "");
        }
        // With no item list, the grid is left without an adapter.
        if (data.get(position).getSDList() != null) {
            grideViewAdapter = new HosGrideViewAdapter(context, data.get(position).getSDList());
            holder.gv.setAdapter(grideViewAdapter);
        } else {
            holder.gv.setAdapter(null);
        }
        // The listener captures this row's position, so position1 indexes that category's SDList.
        // It is set even when SDList is null, but then the grid has no adapter and so no cells to
        // tap.
        holder.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                Intent intent = new Intent(context, GrouppurchasedetailspageActivity.class);
                intent.putExtra("fid", data.get(position).getSDList().get(position1).getSDAuID());
                context.startActivity(intent);
            }
        });
        return convertView;
    }


    /**
     * Static holder bound by ButterKnife; the label is a MyTextview because getView sets its
     * border color along with its text color.
     */
    static class ViewHolder {
        @Bind(R.id.iv_tubiao)
        ImageView ivTubiao;
        @Bind(R.id.tv_texttubiao)
        MyTextview tvTexttubiao;
        @Bind(R.id.gv)
        MyGridView gv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
