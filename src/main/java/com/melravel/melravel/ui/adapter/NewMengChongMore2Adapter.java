/*
 * Shows a paged list of product entries with a cover image, title, price and province, and opens
 * ProductDetailActivity when a row is tapped. addData appends a page to the list currently held,
 * while refreshData swaps in a new list. Both call notifyDataSetChanged so the view redraws.
 * Because the constructor keeps the caller's list by reference, addData also grows that caller's
 * list until refreshData replaces it.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.NewMelraVelListBean;
import com.melravel.melravel.ui.activity.ProductDetailActivity;

import java.util.List;

public class NewMengChongMore2Adapter extends BaseAdapter {
    private Context context;
    private List<NewMelraVelListBean.DataBean> list;
    public NewMengChongMore2Adapter(Context context, List<NewMelraVelListBean.DataBean> list1) {
        this.context = context;
        this.list = list1;
    }
    /**
     * Appends in place, so the list the caller passed earlier receives these items too.
     */
    public void addData(List<NewMelraVelListBean.DataBean> list11) {
        list.addAll(list11);
        notifyDataSetChanged();
    }
    /**
     * Replaces the reference without copying, so later addData calls append to this new list.
     */
    public void refreshData(List<NewMelraVelListBean.DataBean> list11) {
        this.list = list11;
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
    public View getView(final int index, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.n_meng_chong_item, null);
            holder.chongWu = (ImageView) convertView.findViewById(R.id.iv_mengChong);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.shi = (TextView) convertView.findViewById(R.id.tv_shangHai);
            holder.qu = (TextView) convertView.findViewById(R.id.tv_qingPu);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.iv_playVideo = (ImageView) convertView.findViewById(R.id.iv_playVideo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A media type of exactly "2" shows the play icon. Any other value hides it with GONE so
        // it takes no space. Setting both states keeps recycled rows correct.
        if (list.get(index).getMedia_type().equals("2")) {
            holder.iv_playVideo.setVisibility(View.VISIBLE);
        } else {
            holder.iv_playVideo.setVisibility(View.GONE);
        }

        // Glide shows the placeholder while the image loads and shows the same image if loading
        // fails.
        Glide.with(context).load(list.get(index).getPDCove()).placeholder(R.mipmap.mr_pet_big).error(R.mipmap.mr_pet_big).into(holder.chongWu);
        holder.name.setText(list.get(index).getPDTitl());
        // The price is shown as returned, with only a yuan sign put in front.
        holder.price.setText("¥" + list.get(index).getPDSePr());
        String province = list.get(index).getProvince();
        // A null or empty province shows a fixed fallback text instead.
        if (province != null && !province.equals(""))
        {
            holder.shi.setText(province);
        } else {
            holder.shi.setText("暂无商家地址");
        }


        // A new listener is attached on every bind, replacing the one left from the row's previous
        // position. It reads list.get(index) at click time, so the product id comes from whatever
        // the list holds at that index when the row is tapped.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                // The detail screen receives the product id under "pid" and an empty "TAG" extra.
                intent.putExtra("pid", list.get(index).getPDAuID());
                intent.putExtra("TAG", "");
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    class ViewHolder {
        ImageView chongWu,iv_playVideo;
        TextView name,shi,qu,price;
    }

}
