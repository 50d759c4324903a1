/*
 * Turns a list of pet data beans into list rows. Each row shows an image, title, province, badges
 * and price, and opens a product detail screen when tapped. The activity supplies rows through
 * refreshData, which replaces the list, and addData, which appends to it; both methods ask the
 * view to redraw. getView reuses recycled rows through a ViewHolder that caches the child lookups.
 * It sets each conditional widget to visible or hidden on every call, so a reused row never keeps
 * the previous item's state.
 */
package com.melravel.melravel.ui.activity.zy;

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

import java.util.ArrayList;
import java.util.List;

public class ZyPetListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until the first refreshData or addData call; getCount counts null as empty.
     */
    private List<NewMelraVelListBean.DataBean> datas;
    /**
     * Holds the item bound most recently and is overwritten on each getView call.
     */
    NewMelraVelListBean.DataBean dataBean;

    public ZyPetListAdapter(Context context) {
        this.context = context;
    }

    public void refreshData(List<NewMelraVelListBean.DataBean> datas) {
        // Keeps the caller's list object itself, so a later addData appends into that same list.
        this.datas = datas;
        notifyDataSetChanged();

    }

    public void addData(List<NewMelraVelListBean.DataBean> datas) {
        // Creating the list here lets appending work before any refresh.
        if (this.datas == null) {
            this.datas = new ArrayList<>();
        }
        this.datas.addAll(datas);
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {

        // Returns zero before anything loads, so the list view draws no rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change whenever refreshData reorders the rows.
        return i;
    }

    @Override
    public View getView(int position, View view1, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means no recycled row exists: inflate one and store its holder in the tag;
        // otherwise reuse the holder from the tag.
        if (view1 == null) {
            view1 = LayoutInflater.from(context).inflate(R.layout.item_zy_fragment_pet_list, null);
            viewHolder = new ViewHolder(view1);
            view1.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view1.getTag();
        }
        dataBean = datas.get(position);
        viewHolder.ivTouXiang.setImageURI(Uri.parse(dataBean.getPDCove()));
        viewHolder.tvName.setText(dataBean.getPDTitl());
        viewHolder.tvLocal.setText(dataBean.getProvince());
        // The equals calls in this method are made on the bean's strings, so each field compared
        // must be non-null. A media type of "2" shows the play icon.
        if (dataBean.getMedia_type().equals("2")){
            viewHolder.iv_playVideo.setVisibility(View.VISIBLE);
        }else{
            viewHolder.iv_playVideo.setVisibility(View.GONE);
        }
        String sex = dataBean.getSex();
        // Made visible first because a recycled row may have it hidden; it is hidden again only
        // for an unrecognised sex value.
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
        viewHolder.tvFanWei.setText(dataBean.getMarket_area());
        // A safeguard_day of "7" gives "7天保障".
        viewHolder.tvBaoZhang.setText(dataBean.getSafeguard_day()+"天保障");

        // A value of "1" or "2" picks the label text; any other value hides the label.
        String sdLden = dataBean.getSDLden();//1，2

        viewHolder.tvShangJia.setVisibility(View.VISIBLE);
        if (sdLden.equals("1")){
            viewHolder.tvShangJia.setText("实名认证");
        }else if (sdLden.equals("2")){
            viewHolder.tvShangJia.setText("商家");
        }else{
            viewHolder.tvShangJia.setVisibility(View.GONE);
        }

        // A presale value of "1" shows the ys_iv badge.
        if (dataBean.getPresale().equals("1")){
            viewHolder.ys_iv.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ys_iv.setVisibility(View.GONE);
        }
        // Only a PDStor of exactly "0" shows ivSell.
        if (dataBean.getPDStor().equals("0")){
            viewHolder.ivSell.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ivSell.setVisibility(View.GONE);
        }
        // Puts a yen sign before the price, so "88" becomes "¥88".
        viewHolder.tvPrice.setText("¥"+dataBean.getPDSePr());
        // The listener is replaced on every bind, so a recycled row opens the item at its current
        // position.
        viewHolder.rl_petitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(context,ProductDetailActivity.class);
                // Reads from datas when clicked, because the dataBean field holds whichever row
                // was bound last.
                intent1.putExtra("pid",datas.get(position).getPDAuID());
                intent1.putExtra("TAG","");
                context.startActivity(intent1);
            }
        });
        return view1;
    }
    /**
     * Caches the child views so findViewById runs only when a row is inflated.
     */
    class ViewHolder {
        RelativeLayout rl_petitem;
        ImageView ivTouXiang;
        TextView tvName;
        TextView tvShangJia;
        TextView tvLocal;
        ImageView ivSex;
        ImageView ys_iv;
        TextView tvFanWei;
        TextView tvBaoZhang;
        TextView tvPrice;
        ImageView ivSell;
        ImageView iv_playVideo;
        TextView tv_attr;
        ImageView iv_zy;

        ViewHolder(View view) {
            rl_petitem = (RelativeLayout) view.findViewById(R.id.rl_petitem);
            ivTouXiang = (ImageView) view.findViewById(R.id.iv_touXiang);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvShangJia = (TextView) view.findViewById(R.id.tv_shangJia);
            tvLocal = (TextView) view.findViewById(R.id.tv_local);
            ivSex = (ImageView) view.findViewById(R.id.iv_sex);
            ys_iv = (ImageView) view.findViewById(R.id.ys_iv);
            tvFanWei = (TextView) view.findViewById(R.id.tv_fanWei);
            tvBaoZhang = (TextView) view.findViewById(R.id.tv_baoZhang);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            ivSell = (ImageView) view.findViewById(R.id.iv_sell);
            iv_playVideo = (ImageView) view.findViewById(R.id.iv_playVideo);
            tv_attr = (TextView) view.findViewById(R.id.tv_attr);
            iv_zy= (ImageView) view.findViewById(R.id.iv_zy);
        }

    }
}
