/*
 * Turns a shared list of gift beans into grid cells showing title, cover, gift text, price and
 * address; tapping a cell opens GiveGiftInfoActivity for that gift. GiveGiftActivity owns the
 * list, changes it and calls notifyDataSetChanged, while the adapter only reads it.
 */
package com.melravel.melravel.ui.activity.gift;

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
import com.melravel.melravel.bean.GiveGiftListBean;

import java.util.List;

public class GiveGiftAdapter extends RecyclerView.Adapter<GiveGiftAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    Context context;
    private List<GiveGiftListBean.DataBean> dataBeanList;
    public GiveGiftAdapter(Context context, List<GiveGiftListBean.DataBean> dataBeanList) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.dataBeanList=dataBeanList;
    }
    @Override
    public int getItemCount() {
        // Reads the live size of the shared list, so it reflects appends and clears made by the
        // activity.
        return dataBeanList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载item布局，并生成ViewHolder对象
        View view = null;
        // attachToRoot is false because RecyclerView adds the cell itself; passing parent still
        // lets the layout's own size parameters apply.
        view = mInflater.inflate(R.layout.item_gift_grid, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.pet_iv = (ImageView) view.findViewById(R.id.pet_iv);
        viewHolder.ivPlayVideo=(ImageView) view.findViewById(R.id.iv_playVideo);
        viewHolder.tvName = (TextView) view.findViewById(R.id.tv_name);
        viewHolder.sharePetAddress = (TextView) view.findViewById(R.id.address_tv);
        viewHolder.giftContent = (TextView) view.findViewById(R.id.gift_content);
        viewHolder.tvPrice = (TextView) view.findViewById(R.id.price_tv);
        // Points at the rl_petitem child and hides the base class's itemView field of the same
        // name; the click listener set in onBindViewHolder goes on this child.
        viewHolder.itemView = view.findViewById(R.id.rl_petitem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 设置ViewHolder里的控件值
        final GiveGiftListBean.DataBean dataBean = dataBeanList.get(position);
        holder.tvName.setText(dataBean.getPDTitl());
        // Glide shows mr_pet_small while loading and when the cover fails. Loading into a recycled
        // ImageView cancels that view's earlier request.
        Glide.with(context)
                .load(dataBean.getPDCove())
                .placeholder(R.mipmap.mr_pet_small)
                .error(R.mipmap.mr_pet_small)
                .into(holder.pet_iv);
        holder.giftContent.setText(dataBean.getGift());
        // Prefixes the amount with a "￥" sign and shows the value as the bean returns it.
        holder.tvPrice.setText("￥" + dataBean.getMoney());
        holder.sharePetAddress.setText(dataBean.getSDAddr());
        holder.itemView.setOnClickListener(new View.OnClickListener() {  //跳转到礼品详情
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, GiveGiftInfoActivity.class);
                // The "pid" extra carries the gift's id. dataBean is final, so the listener
                // captures this binding's item, and each rebind replaces the previous listener.
                intent.putExtra("pid",dataBean.getId());
                context.startActivity(intent);
            }
        });


    }
    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pet_iv,ivPlayVideo; //礼品的图片
        TextView tvName;      //礼品的名称
        TextView sharePetAddress;  //转赠地点
        TextView giftContent; //礼品内容
        TextView tvPrice;    //礼品的价格
        View itemView;
        public ViewHolder(View view) {
            super(view);
        }
    }
}
