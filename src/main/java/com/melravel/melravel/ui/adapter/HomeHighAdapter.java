/*
 * Lists HighBean entries from the home page data as cards from item_home_high, showing a cover
 * image, name, price and address. onCreateViewHolder looks up the four views once.
 * onBindViewHolder fills them from the bean at that position, formatting the price with
 * DecimalUtils.roundAmount after a ¥ sign. Tapping a card starts ProductDetailActivity with the
 * bean's PDAuID as the pid extra, the same key HomeGroupAdapter uses.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.HomePageBean;
import com.melravel.melravel.ui.activity.ProductDetailActivity;
import com.melravel.melravel.util.DecimalUtils;

import java.util.List;

public class HomeHighAdapter extends RecyclerView.Adapter<HomeHighAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    Context context;
    private List<HomePageBean.DataBean.HighBean> dataBeanList;

    public HomeHighAdapter(Context context, List<HomePageBean.DataBean.HighBean> dataBeanList) {
        mInflater = LayoutInflater
                .from(context);
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_home_high, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.iv_littlePet_image = (SimpleDraweeView) view.findViewById(R.id.iv_littlePet_image);
        viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
        viewHolder.tv_price = (TextView) view.findViewById(R.id.tv_price);
        viewHolder.tv_desc = (TextView) view.findViewById(R.id.tv_desc);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        final HomePageBean.DataBean.HighBean highBean = dataBeanList.get(position);
        // PDCove must be non-null, because Uri.parse rejects null with a NullPointerException.
        holder.iv_littlePet_image.setImageURI(Uri.parse(highBean.PDCove));
        holder.tv_name.setText(highBean.cn_name);
        holder.tv_price.setText("¥" + DecimalUtils.roundAmount(highBean.PDSePr));
        holder.tv_desc.setText(highBean.SDAddr);
        // The final local bean is captured on each bind, so the listener on a recycled card
        // follows the entry it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), ProductDetailActivity.class);
                intent.putExtra("pid", highBean.PDAuID);
                view.getContext().startActivity(intent);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        SimpleDraweeView iv_littlePet_image;

        TextView tv_name, tv_price, tv_desc;

        public ViewHolder(View v) {
            super(v);
        }
    }
}
