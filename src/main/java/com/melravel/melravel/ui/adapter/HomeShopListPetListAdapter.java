/*
 * Supplies the small product cells shown in a shop card's grid, one per pet entry of that shop.
 * getView reuses a recycled cell when the grid hands one back and takes its child views from the
 * holder stored as the view's tag. Otherwise it inflates a new cell and caches its views. It then
 * sets the sold-out and presale markers, the title, price and cover image, and attaches a listener
 * that opens the product detail screen for that entry.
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
import com.melravel.melravel.bean.HomeShopListBean;
import com.melravel.melravel.ui.activity.ProductDetailActivity;

import java.util.List;

public class HomeShopListPetListAdapter extends BaseAdapter {
Context context;

/**
 * Held by reference and read on every call. A null list throws in getCount.
 */
List<HomeShopListBean.DataBean.PetListBean> recomentlist1;

public HomeShopListPetListAdapter(Context context, List<HomeShopListBean.DataBean.PetListBean> recomentlist1) {

        this.context = context;
        this.recomentlist1 = recomentlist1;
        }

@Override
public int getCount() {
        return recomentlist1.size();
        }

@Override
public Object getItem(int position) {
        return recomentlist1.get(position);
        }

@Override
public long getItemId(int position) {
        // Positions double as ids, so ids change whenever the list is reordered.
        return position;
        }

@Override
public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
        viewHolder = new ViewHolder();
        convertView = LayoutInflater.from(context).inflate(R.layout.lm_shoplist_petlist_item, null);
        viewHolder.iv_littlepet_image = (SimpleDraweeView) convertView.findViewById(R.id.iv_littlepet_image);
        viewHolder.tv_littlepet_content = (TextView) convertView.findViewById(R.id.tv_littlepet_content);
        viewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
        viewHolder.tv_90white = convertView.findViewById(R.id.tv_90white);
        viewHolder.iv_sell = convertView.findViewById(R.id.iv_sell);
        viewHolder.ys_iv = convertView.findViewById(R.id.ys_iv);
        // The holder rides on the view's tag, so a recycled cell skips the findViewById lookups.
        convertView.setTag(viewHolder);
        } else {
        viewHolder = (ViewHolder) convertView.getTag();
        }

        //无库存
        if (recomentlist1.get(position).getPDStor().equals("0")){
        viewHolder.tv_90white.setVisibility(View.VISIBLE);
        viewHolder.iv_sell.setVisibility(View.VISIBLE);
        }else {
        viewHolder.tv_90white.setVisibility(View.GONE);
        viewHolder.iv_sell.setVisibility(View.GONE);
        }
        //是否预售
        if (recomentlist1.get(position).getPresale().equals("1")){
        viewHolder.ys_iv.setVisibility(View.VISIBLE);
        }else {
        viewHolder.ys_iv.setVisibility(View.GONE);
        }

        viewHolder.tv_littlepet_content.setText(recomentlist1.get(position).getPDTitl());
        // String.valueOf turns whatever the price getter returns into text, e.g. 12.5 becomes
        // "12.5" before the currency sign is added.
        String s = String.valueOf(recomentlist1.get(position).getPDSePr());
        viewHolder.tv_price.setText("￥" + s);
        // Fresco's SimpleDraweeView loads and caches the image from the parsed URI.
        viewHolder.iv_littlepet_image.setImageURI(Uri.parse(recomentlist1.get(position).getPDCove()));

        // A new listener is set on every call, and it captures this call's position, so the click
        // opens the entry the cell currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent1 = new Intent(context, ProductDetailActivity.class);
        intent1.putExtra("pid", recomentlist1.get(position).getPDAuID());
        intent1.putExtra("TAG", "");
        context.startActivity(intent1);
    }
});
        return convertView;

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
