/*
 * Renders pet listings in a grid and supports paging. addData appends a further page into the
 * shared list and refreshes the grid. getView fills each recycled cell with the cover image,
 * title, price and province, and shows or hides a play icon for video entries.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.NewMengChongMoreBean;

import java.util.List;

/**
 * Grid of pets: cover, title, province and price. Taps are handled by the grid's own listener.
 */
public class NewMengChongMoreAdapter extends BaseAdapter {
    private Context context;
    private List<NewMengChongMoreBean.DataBean> list;

    public NewMengChongMoreAdapter(Context context, List<NewMengChongMoreBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Appends into the list given to the constructor, so the caller's list grows as well.
     */
    public void addData(List<NewMengChongMoreBean.DataBean> list1) {
        // The list passed to the constructor must be modifiable, since new items are added to it
        // in place.
        list.addAll(list1);
        // Without this call the grid keeps the old count and never shows the appended page.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
    public View getView(int index, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent drops the layout root's own layout params, so the cell
            // takes whatever params the grid gives it.
            convertView = LayoutInflater.from(context).inflate(R.layout.n_meng_chong_item, null);
            holder.chongWu = (ImageView) convertView.findViewById(R.id.iv_mengChong);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.shi = (TextView) convertView.findViewById(R.id.tv_shangHai);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.iv_playVideo = (ImageView) convertView.findViewById(R.id.iv_playVideo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NewMengChongMoreBean.DataBean bean = list.get(index);
        // media_type "2" is a video listing and shows the play icon.
        if ("2".equals(bean.getMedia_type())) {
            holder.iv_playVideo.setVisibility(View.VISIBLE);
        } else {
            // The icon must be reset here as well, because a recycled cell may still show it from
            // a video entry.
            holder.iv_playVideo.setVisibility(View.GONE);
        }
        Glide.with(context).load(bean.getPDCove()).placeholder(R.mipmap.mr_pet_big).error(R.mipmap.mr_pet_big).into(holder.chongWu);
        holder.name.setText(bean.getPDTitl());
        // The price gets a ¥ prefix; for example, a PDSePr of 1200 shows as "¥1200".
        holder.price.setText("¥" + bean.getPDSePr());
        String province = bean.getProvince();
        // A null or empty province falls back to a "no shop address" text. The label is set in
        // both branches because a recycled cell still holds the previous pet's text.
        if (province != null && !province.equals("")) {
            holder.shi.setText(province);
        } else {
            holder.shi.setText("暂无商家地址");
        }
        return convertView;
    }

    class ViewHolder {
        ImageView chongWu, iv_playVideo;
        TextView name, shi, price;
    }
}
