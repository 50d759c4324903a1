/*
 * Binds pet beans from a list shared with HighPetActivity into grid cells. Each cell shows title,
 * cover, Chinese name, price and address, plus a play icon and an iv_sell overlay chosen per item.
 * Tapping a cell opens ProductDetailActivity for that pet. The activity fills the list and calls
 * notifyDataSetChanged, while this adapter only reads it.
 */
package com.melravel.melravel.ui.activity.high;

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
import com.melravel.melravel.bean.HighPetBean;
import com.melravel.melravel.ui.activity.ProductDetailActivity;

import java.util.List;

public class HighPetAdapter extends RecyclerView.Adapter<HighPetAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    Context context;
    private List<HighPetBean.DataBean> dataBeanList;
    public HighPetAdapter(Context context, List<HighPetBean.DataBean> dataBeanList) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.dataBeanList=dataBeanList;
    }
    @Override
    public int getItemCount() {
        // Always the current size of the activity's list, including its latest appends or clears.
        return dataBeanList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载item布局，并生成ViewHolder对象
        View view = null;
        // Not attached to parent here; RecyclerView adds the cell, while parent supplies the
        // layout parameters.
        view = mInflater.inflate(R.layout.item_high_pet_grid, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.pet_iv = (ImageView) view.findViewById(R.id.pet_iv);
        viewHolder.tvName = (TextView) view.findViewById(R.id.tv_name);
        viewHolder.sharePetAddress = (TextView) view.findViewById(R.id.address_tv);
        viewHolder.giftContent = (TextView) view.findViewById(R.id.gift_content);
        viewHolder.tvPrice = (TextView) view.findViewById(R.id.price_tv);
        // Refers to the rl_petitem child rather than the root handed to super, so clicks are
        // caught on that child.
        viewHolder.itemView = view.findViewById(R.id.rl_petitem);
        viewHolder.ivSell=(ImageView) view.findViewById(R.id.iv_sell);
        viewHolder.ivPlayVideo=(ImageView) view.findViewById(R.id.iv_playVideo);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 设置ViewHolder里的控件值
        final HighPetBean.DataBean dataBean = dataBeanList.get(position);
        holder.tvName.setText(dataBean.getPDTitl());
        // Uses mr_pet_small both while the cover loads and when the load fails; a recycled
        // ImageView's older request is cancelled.
        Glide.with(context)
                .load(dataBean.getPDCove())
                .placeholder(R.mipmap.mr_pet_small)
                .error(R.mipmap.mr_pet_small)
                .into(holder.pet_iv);
        holder.giftContent.setText(dataBean.getCn_name());
        holder.tvPrice.setText("￥" + dataBean.getPDSePr());
        holder.sharePetAddress.setText(dataBean.getSDAddr());
        // media_type "2" shows the play icon. The else branch is needed because a recycled holder
        // keeps the visibility set for its previous item.
        if(dataBean.getMedia_type().equals("2")){
            holder.ivPlayVideo.setVisibility(View.VISIBLE);
        }else {
            holder.ivPlayVideo.setVisibility(View.GONE);
        }
        // PDStor equal to "0" shows the iv_sell overlay and any other value hides it, with the
        // explicit else for the same recycling reason.
        if(dataBean.getPDStor().equals("0")){
            holder.ivSell.setVisibility(View.VISIBLE);
        }else {
            holder.ivSell.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {  //跳转到产品详情
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ProductDetailActivity.class);
                // Sends the bean's PDAuID under the "pid" key; the final dataBean ties each
                // listener to the item bound at this position.
                intent.putExtra("pid",dataBean.getPDAuID());
                context.startActivity(intent);
            }
        });


    }
    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pet_iv,ivPlayVideo;   //宠物的图片
        TextView tvName;        //宠物的名称
        TextView sharePetAddress;  //所在地
        TextView giftContent;   //中文名
        TextView tvPrice;       //宠物的价格
        View itemView;
        ImageView ivSell;
        public ViewHolder(View view) {
            super(view);
        }
    }
}
