/*
 * Fills a grid with a store's service items, each cell showing an icon, two prices (the second
 * struck through) and a name. getView reuses convertView when it can and keeps the
 * ButterKnife-bound ViewHolder in the view's tag, so fields are bound once per inflated cell.
 * Items are read directly from the list handed to the constructor.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.HospitaldianpuDetailBean;

import java.util.List;

public class HosGrideViewAdapter extends BaseAdapter {

    private Context context;
    List<HospitaldianpuDetailBean.DataBean.SDListBean1.SDListBean> sdList;

    public HosGrideViewAdapter(Context context, List<HospitaldianpuDetailBean.DataBean.SDListBean1.SDListBean> sdList) {
        this.context = context;
        this.sdList = sdList;
    }

    @Override
    public int getCount() {
        return sdList.size();
    }

    @Override
    public Object getItem(int position) {
        return sdList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the root layout_* attributes in the XML are not
            // applied to the cell.
            convertView = LayoutInflater.from(context).inflate(R.layout.hos_item_gride_item, null);
            holder = new ViewHolder(convertView);
            // The holder goes into the tag so a recycled convertView can get it back without
            // binding again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With a null icon no load is started; any pending load is cleared and the image emptied.
        if (sdList.get(position).getSDIcon() != null) {
            Glide.with(context).load(sdList.get(position).getSDIcon()).into(holder.ivImageitem);
        } else {
            Glide.with(context).clear(holder.ivImageitem);
            holder.ivImageitem.setImageDrawable(null);
        }

        // tvXianjia shows SDPlPr and tvYuanjia shows SDShPr, and only the latter is drawn struck
        // through.
        holder.tvXianjia.setText(sdList.get(position).getSDPlPr());
        holder.tvYuanjia.setText(sdList.get(position).getSDShPr());
        //给价格加删除线。
        holder.tvYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.tvinfro.setText(sdList.get(position).getSDName());
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.iv_imageitem)
        ImageView ivImageitem;
        @Bind(R.id.tv_xianjia)
        TextView tvXianjia;
        @Bind(R.id.tv_yuanjia)
        TextView tvYuanjia;
        @Bind(R.id.tv_infoitemt)
        TextView tvinfro;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
