/*
 * Backs a list of pet listings. refreshData replaces the backing list and addData appends to it,
 * and both call notifyDataSetChanged so the list view redraws. getView reuses row views through a
 * ViewHolder kept in the view tag, then fills each row from the DataBean at that position, turning
 * badges and icons on or off from string codes in the bean. Tapping a row opens
 * ProductDetailActivity with that item's PDAuID as the "pid" extra.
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
 * 宠物列表adapter
 */
public class PetListAdapter extends BaseAdapter {

    /**
     * Stays null until refreshData is first called, and getCount reports 0 while it is null. The
     * list is kept as given rather than copied, so addData appends into the caller's own list.
     */
    private List<NewMelraVelListBean.DataBean> datas;
    private Context context;
    /**
     * Holds the bean of the row most recently bound by getView. The click listener does not read
     * it; it looks up datas.get(position) again when tapped.
     */
    NewMelraVelListBean.DataBean dataBean;

    public PetListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list. Passing null empties the view, because getCount then returns 0.
     */
    public void refreshData(List<NewMelraVelListBean.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, so refreshData must already have set a non-null list.
     */
    public void addData(List<NewMelraVelListBean.DataBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(final int position) {
        // No bounds check is made here: position must lie in 0..getCount()-1.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The first use of a row inflates it and stores the holder as the tag, so recycled rows
        // skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fragment_pet_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        dataBean = datas.get(position);
        // PDCove is parsed as a Uri and shown as the avatar image.
        viewHolder.ivTouXiang.setImageURI(Uri.parse(dataBean.getPDCove()));
        viewHolder.tvName.setText(dataBean.getPDTitl());
        viewHolder.tvLocal.setText(dataBean.getProvince());

        // Media type "2" shows the play icon and any other value hides it. Both branches set the
        // visibility because a recycled row keeps whatever the previous row left.
        if (dataBean.getMedia_type().equals("2")){
            viewHolder.iv_playVideo.setVisibility(View.VISIBLE);
        }else {
            viewHolder.iv_playVideo.setVisibility(View.GONE);
        }


        // Each of the three listed sex values picks its own icon, and any other value hides the
        // icon. Visibility is reset to VISIBLE first because a recycled row may have hidden it.
        String sex = dataBean.getSex();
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
        // For example, a Safeguard_day of 7 is shown as "7天保障".
        viewHolder.tvBaoZhang.setText(dataBean.getSafeguard_day() + "天保障");

        // SDLden "1" and "2" select one of two labels and any other value hides the label. The
        // label is made visible first for the same recycling reason.
        String sdLden = dataBean.getSDLden();
        viewHolder.tvShangJia.setVisibility(View.VISIBLE);
        if (sdLden.equals("1")) {
            viewHolder.tvShangJia.setText("实名认证");
        } else if (sdLden.equals("2")) {
            viewHolder.tvShangJia.setText("商家");
        } else {
            viewHolder.tvShangJia.setVisibility(View.GONE);
        }

        // The constant sits on the left of equals, so a null SDSDID hides the icon instead of
        // throwing.
        if ("2104".equals(dataBean.getSDSDID())){
            viewHolder.iv_zy.setVisibility(View.VISIBLE);
        }else {
            viewHolder.iv_zy.setVisibility(View.GONE);
        }
        // Presale "1" shows ys_iv; any other value hides it.
        if (dataBean.getPresale().equals("1")){
            viewHolder.ys_iv.setVisibility(View.VISIBLE);
        }else {
            viewHolder.ys_iv.setVisibility(View.GONE);
        }
        // PDStor "0" shows the ivSell badge; any other value hides it.
        if (dataBean.getPDStor().equals("0")) {
            viewHolder.ivSell.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivSell.setVisibility(View.GONE);
        }

        viewHolder.tvPrice.setText("¥" + dataBean.getPDSePr());
        // A new listener is set on every bind. It captures this row's position and reads datas at
        // click time.
        viewHolder.rl_petitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("pid", datas.get(position).getPDAuID());
                // The "TAG" extra is always sent as an empty string.
                intent.putExtra("TAG", "");
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches the child views of one row so getView can fill them without looking them up again.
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
        ImageView iv_zy;
        TextView tv_attr;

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
            iv_zy = (ImageView) view.findViewById(R.id.iv_zy);
            tv_attr = (TextView) view.findViewById(R.id.tv_attr);
        }
    }
}
