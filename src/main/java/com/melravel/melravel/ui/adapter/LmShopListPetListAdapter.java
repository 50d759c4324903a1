/*
 * Binds one shop's pet products into grid cells showing title, price, cover image, a sold-out
 * badge pair and a presale icon. LmShopListAdapter creates it for each shop row. The cover is
 * loaded through a Fresco SimpleDraweeView by URI. Tapping a cell opens ProductDetailActivity with
 * the product's PDAuID as "pid" and an empty "TAG" extra.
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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.LmShopListBean;
import com.melravel.melravel.ui.activity.ProductDetailActivity;

import java.util.List;

public class LmShopListPetListAdapter extends BaseAdapter {
    Context context;
    List<LmShopListBean.DataBean.PetListBean> recomentlist1;

    public LmShopListPetListAdapter(Context context, List<LmShopListBean.DataBean.PetListBean> recomentlist1) {
        this.context = context;
        this.recomentlist1 = recomentlist1;
    }

    @Override
    public int getCount() {
        return recomentlist1.size();
    }

    @Override
    public Object getItem(int i) {
        return recomentlist1.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The item id is the position within this shop's pet list.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        // The holder is created and stored as the tag only for newly inflated cells; recycled
        // cells reuse it.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.lm_shoplist_petlist_item, null);
            viewHolder.iv_littlepet_image = view.findViewById(R.id.iv_littlepet_image);
            viewHolder.tv_littlepet_content = view.findViewById(R.id.tv_littlepet_content);
            viewHolder.tv_price = view.findViewById(R.id.tv_price);
            viewHolder.tv_90white = view.findViewById(R.id.tv_90white);
            viewHolder.iv_sell = view.findViewById(R.id.iv_sell);
            viewHolder.ys_iv = view.findViewById(R.id.ys_iv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // PDStor "0" shows both tv_90white and iv_sell, and any other value hides both; setting
        // them in both branches keeps a recycled cell from carrying over the badge.
        if (recomentlist1.get(position).getPDStor().equals("0")) {
            viewHolder.tv_90white.setVisibility(View.VISIBLE);
            viewHolder.iv_sell.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_90white.setVisibility(View.GONE);
            viewHolder.iv_sell.setVisibility(View.GONE);
        }

        // Only "1" shows the presale icon; every other value hides it.
        if (recomentlist1.get(position).getPresale().equals("1")){
            viewHolder.ys_iv.setVisibility(View.VISIBLE);
        }else {
            viewHolder.ys_iv.setVisibility(View.GONE);
        }

        viewHolder.tv_littlepet_content.setText(recomentlist1.get(position).getPDTitl());
        String pdSePr = recomentlist1.get(position).getPDSePr();
        // For example, a price of "1200" is shown as "￥1200".
        viewHolder.tv_price.setText("￥"+pdSePr);
        // The cover string is turned into a Uri, and the SimpleDraweeView loads the image from it.
        viewHolder.iv_littlepet_image.setImageURI(Uri.parse(recomentlist1.get(position).getPDCove()));

        // The listener is attached to the whole cell and captures the final position, so a tap
        // opens the product shown at bind time.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent_pet_info = new Intent(context, ProductDetailActivity.class);
                intent_pet_info.putExtra("pid", recomentlist1.get(position).getPDAuID());
                intent_pet_info.putExtra("TAG","");
                context.startActivity(intent_pet_info);
            }
        });
        return view;
    }

    class ViewHolder {
        SimpleDraweeView iv_littlepet_image;
        TextView tv_littlepet_content;
        TextView tv_price;
        TextView tv_90white;
        ImageView iv_sell;
        ImageView ys_iv;
    }



}
