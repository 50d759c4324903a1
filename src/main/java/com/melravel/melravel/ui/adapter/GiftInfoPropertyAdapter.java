/*
 * Lists product parameters as title and value pairs in RecyclerView rows inflated from
 * item_gift_popparams. onCreateViewHolder fills both TextViews of the holder with findViewById.
 * Each bind pads two-character titles so they line up with longer ones, then shows the value text
 * beside the title. The row count is the size of the list passed in.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.GiveGiftInfoBean;

import java.util.List;

public class  GiftInfoPropertyAdapter extends RecyclerView.Adapter<GiftInfoPropertyAdapter.ViewHolder> {
    List<GiveGiftInfoBean.DataBean.PDParaBean> list; //存放参数的集合
    Context context; //上下文
    private LayoutInflater mInflater; //布局填充器

    public GiftInfoPropertyAdapter(List<GiveGiftInfoBean.DataBean.PDParaBean> list,Context context) {
        super();
        this.list = list; //将传进来的集合数据赋给本地的变量
        this.context = context; //赋值本地的上下文
        mInflater=LayoutInflater.from(context);// 赋值布局填充器

    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= mInflater.inflate(R.layout.item_gift_popparams,parent, false);
        ViewHolder viewHolder=new ViewHolder(view);
        viewHolder.product_name= (TextView) view.findViewById(R.id.product_name);
        viewHolder.product_content= (TextView) view.findViewById(R.id.product_content);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String s=list.get(position).getPDTitl();
        // pad two-character titles with full-width spaces so they align with four-character ones
        if(s.length()==2){
            // Worked example: a title AB becomes A, two full-width spaces, then B, giving four
            // characters. Titles of any other length pass through unchanged. A null title would
            // throw NullPointerException at length().
            s=s.charAt(0)+"　　"+s.charAt(1);
        }
        holder.product_name.setText(s);
        holder.product_content.setText(list.get(position).getPDCoun());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.product_name) TextView product_name;
        @Bind(R.id.product_content) TextView product_content;
        public ViewHolder(View v) {
            super(v);
        }
    }

}
