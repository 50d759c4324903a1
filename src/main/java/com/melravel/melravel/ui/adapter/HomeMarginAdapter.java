/*
 * Lists MarginBean entries as cards from item_home_margin, each with an avatar, a name and a
 * location line. Unlike the other home adapters here, it loads the avatar through Glide. Glide
 * shows a transparent placeholder while loading and the shap_white drawable when the load fails.
 * Tapping a card starts NewEnterStoreActivity2 with the bean's SDSIID as the sid extra.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.HomePageBean;
import com.melravel.melravel.ui.activity.NewEnterStoreActivity2;

import java.util.List;

public class HomeMarginAdapter extends RecyclerView.Adapter<HomeMarginAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    Context context;
    private List<HomePageBean.DataBean.MarginBean> dataBeanList;

    public HomeMarginAdapter(Context context, List<HomePageBean.DataBean.MarginBean> dataBeanList) {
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

        View view = mInflater.inflate(R.layout.item_home_margin, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.item_home_iv = (ImageView) view.findViewById(R.id.item_home_iv);
        viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
        viewHolder.tv_desc = (TextView) view.findViewById(R.id.tv_desc);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        final HomePageBean.DataBean.MarginBean marginBean = dataBeanList.get(position);
        // into() on the reused ImageView lets Glide drop the earlier row's pending load for that
        // view before starting this one.
        Glide.with(context).load(marginBean.avatar).placeholder(R.drawable.transparent).error(R.drawable.shap_white).into(holder.item_home_iv);
        holder.tv_name.setText(marginBean.SDName);
        // Province and city are joined with one space; for example, a province A and a city B show
        // as A B.
        holder.tv_desc.setText(marginBean.province + " " + marginBean.city);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built and started from the adapter's stored context rather than
                // from the clicked view's context.
                Intent intent = new Intent(context, NewEnterStoreActivity2.class);
                intent.putExtra("sid", marginBean.SDSIID);
                context.startActivity(intent);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        ImageView item_home_iv;

        TextView tv_name, tv_desc;

        public ViewHolder(View v) {
            super(v);
        }
    }
}
