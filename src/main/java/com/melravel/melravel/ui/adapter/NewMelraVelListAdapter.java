/*
 * Binds pet listing records to recycled rows in a list widget. The caller supplies the list with
 * refreshData and can then append pages with addData. Both work on the same list object and call
 * notifyDataSetChanged, so the widget asks again for getCount and getView. getView reuses the
 * ViewHolder tagged on a recycled row, fills every widget from the record at that position, and
 * makes a tap on the row container open ProductDetailActivity with that record's PDAuID as "pid".
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.NewMelraVelListBean;
import com.melravel.melravel.ui.activity.ProductDetailActivity;

import java.util.List;

/**
 * Adapter for the pet listing. Each row shows a cover image, title, province, sex icon, seller
 * type, sold-out marker and price from one NewMelraVelListBean.DataBean.
 */
public class NewMelraVelListAdapter extends BaseAdapter {

    /**
     * Used both to inflate rows and to start ProductDetailActivity when a row is tapped.
     */
    private Context context;
    /**
     * Holds the caller's list itself, not a copy. It stays null until refreshData runs, and
     * getCount reports that as zero rows.
     */
    private List<NewMelraVelListBean.DataBean> datas;
    /**
     * Overwritten on every getView call with the record being drawn, so it only carries state
     * between statements of one call.
     */
    NewMelraVelListBean.DataBean dataBean;


    public NewMelraVelListAdapter(Context context) {
        this.context = context;

    }

    /**
     * Replaces the backing list by reference, so later changes the caller makes to that list
     * appear after the next notifyDataSetChanged.
     */
    public void refreshData(List<NewMelraVelListBean.DataBean> data) {
        this.datas = data;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list given to refreshData, so refreshData must have run first with a
     * non-null list. The caller's list grows too, because it is the same object.
     */
    public void addData( List<NewMelraVelListBean.DataBean> data) {
        datas.addAll(data);
        notifyDataSetChanged();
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

    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.n_adapter_melravel_list, null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // Every widget below is set on each call, visibility included, because a recycled row
        // still shows whatever the previous record left in it.
        dataBean = datas.get(position);

        //头像
        viewHolder.ivTouXiang.setImageURI(Uri.parse(dataBean.getPDCove()));
        //姓名
        viewHolder.tvName.setText(dataBean.getPDTitl());
        //地址
        viewHolder.tvLocal.setText(dataBean.getProvince());
        //2为上传视频

        if(dataBean.getMedia_type().equals("2")){
            // Media type "2" marks a listing with an uploaded video, which shows the play overlay;
            // any other value hides it.
            viewHolder.iv_playVideo.setVisibility(View.VISIBLE);
        }else{
            viewHolder.iv_playVideo.setVisibility(View.GONE);
        }

        //性别
        String sex = dataBean.getSex();
        // Reset to visible first, because an earlier record with an unrecognised sex value may
        // have hidden this recycled icon. The chain then picks the male, female or mixed icon and
        // hides the icon for any other value.
        viewHolder.ivSex.setVisibility(View.VISIBLE);
        if (sex.equals("公")) {
            viewHolder.ivSex.setImageResource(R.mipmap.melravel_list_item_manxx);
        } else if (sex.equals("母")) {
            viewHolder.ivSex.setImageResource(R.mipmap.melravel_list_item_nvxx);
        } else if (sex.equals("公/母")) {
            viewHolder.ivSex.setImageResource(R.mipmap.n_melravel_gongmuxx);
        } else {
            viewHolder.ivSex.setVisibility(View.GONE);
        }

        //范围
        viewHolder.tvFanWei.setText(dataBean.getMarket_area());

        //保障
        viewHolder.tvBaoZhang.setText(dataBean.getSafeguard_day() + "天保障");

        //商家
        String stdlden = dataBean.getSDLden();
        // Same reset as for the sex icon: "1" shows 个人, "2" shows 商家, and any other code hides the
        // label.
        viewHolder.tvShangJia.setVisibility(View.VISIBLE);
        if (stdlden.equals("1")) {
            viewHolder.tvShangJia.setText("个人");
        } else if (stdlden.equals("2")) {
            viewHolder.tvShangJia.setText("商家");
        } else {
            viewHolder.tvShangJia.setVisibility(View.GONE);
        }

        //售完
        if (dataBean.getPDStor().equals("0")) {
            // A PDStor of "0" shows the sold-out marker; any other stock value, for example "3",
            // hides it.
            viewHolder.ivSell.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivSell.setVisibility(View.GONE);
        }


        //价格
        viewHolder.tvPrice.setText(dataBean.getPDSePr());


        // Each bind replaces the previous listener. The listener reads datas.get(position) at tap
        // time, so if refreshData has swapped the list in the meantime, the pid comes from the new
        // list at the same index.
        viewHolder.rl_petitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("pid", datas.get(position).getPDAuID());
                intent.putExtra("TAG", "");
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    /**
     * Caches a row's child views so findViewById runs once per inflated row, not on every bind.
     */
    class ViewHolder {
        ImageView ivTouXiang;
        TextView tvName;
        TextView tvShangJia;
        TextView tvLocal;
        ImageView ivSex;
        TextView tvFanWei;
        TextView tvBaoZhang;
        TextView tvPrice;
        ImageView ivSell;
        ImageView iv_playVideo;
        RelativeLayout rl_petitem;

        TextView tv_attr;

        ViewHolder(View view) {
            rl_petitem = (RelativeLayout) view.findViewById(R.id.rl_petitem);
            ivTouXiang = (ImageView) view.findViewById(R.id.iv_touXiang);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvShangJia = (TextView) view.findViewById(R.id.tv_shangJia);
            tvLocal = (TextView) view.findViewById(R.id.tv_local);
            ivSex = (ImageView) view.findViewById(R.id.iv_sex);
            tvFanWei = (TextView) view.findViewById(R.id.tv_fanWei);
            tvBaoZhang = (TextView) view.findViewById(R.id.tv_baoZhang);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            ivSell = (ImageView) view.findViewById(R.id.iv_sell);
            iv_playVideo = (ImageView) view.findViewById(R.id.iv_playVideo);
            tv_attr = (TextView) view.findViewById(R.id.tv_attr);
        }
    }


}
