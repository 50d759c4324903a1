/*
 * Binds a list of order records to the rows of a list view. Each row shows the address, title,
 * formatted order time, order number, amount, receiver name and phone, a status label and an
 * image. The caller's list is held by reference, so getCount and getView read whatever it holds at
 * call time. After the caller changes the list, notifyDataSetChanged must be called before rows
 * refresh. Rows are inflated once and reused through a holder stored in the view tag, so every
 * bind must overwrite every field it sets.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.NewHuoPetOrderListBean;
import com.melravel.melravel.util.TimeTransFormUtil;

import java.util.ArrayList;
import java.util.List;

public class NewHuoOrderListAdapter5 extends BaseAdapter {
    /**
     * The empty-list initializer is always overwritten by the constructor argument, so this field
     * ends up as whatever list the caller passed.
     */
    private List<NewHuoPetOrderListBean.DataBean> orderList=new ArrayList<>();
    private Context context;
    public NewHuoOrderListAdapter5(Context context, List<NewHuoPetOrderListBean.DataBean> orderList) {
        this.context=context;
        this.orderList=orderList;
    }


    @Override
    public int getCount() {
        return orderList.size();
    }

    @Override
    public Object getItem(int position) {
        return orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder1 holder;
        // A null convertView means there is no row to recycle: the layout is inflated, each child
        // is looked up once, and the holder is stored in the tag so later binds skip findViewById.
        if (convertView==null){
            holder=new ViewHolder1();
            convertView=LayoutInflater.from(context).inflate(R.layout.n_huo_order_item_5,null);
            holder.ivImage=convertView.findViewById(R.id.iv_image);
            holder.tvTop=convertView.findViewById(R.id.tv_top);
            holder.tvOne=convertView.findViewById(R.id.tv_one);
           holder.tvTwo=convertView.findViewById(R.id.tv_two);
           holder.tvThree=convertView.findViewById(R.id.tv_three);
           holder.tvFour=convertView.findViewById(R.id.tv_four);
           holder.tvName1=convertView.findViewById(R.id.tv_name);
            holder.tvPhone=convertView.findViewById(R.id.tv_phone);
            holder.tvchangPrice=convertView.findViewById(R.id.tv_changPrice);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder1) convertView.getTag();
        }
        holder.tvTop.setText("地址："+orderList.get(position).getODAddr());
        holder.tvOne.setText(orderList.get(position).getODTitl());
        holder.tvTwo.setText(TimeTransFormUtil.getDate3(orderList.get(position).getODOrTi()));
        holder.tvThree.setText("订单编号："+orderList.get(position).getODOrNu());
        holder.tvFour.setText(orderList.get(position).getODReAm());
        holder.tvName1.setText("收货人："+orderList.get(position).getODName());
        holder.tvPhone.setText("联系方式"+orderList.get(position).getODPhon());

        // ODStat is a status code kept as a string and matched by exact text, so "01" or " 1" fall
        // through to the final else. Codes 0 through 14 plus 99, 97 and 90 each set their own
        // label. Any other value sets empty text so a recycled row does not keep the previous
        // row's label.
        String tvn=orderList.get(position).getODStat();
        if (tvn.equals("0"))
            holder.tvchangPrice.setText("待付款");
        else if (tvn.equals("1"))
            holder.tvchangPrice.setText("待发货");
        else if (tvn.equals("2"))
            holder.tvchangPrice.setText("待收货");
        else if (tvn.equals("3"))
            holder.tvchangPrice.setText("退货");
        else if (tvn.equals("4"))
            holder.tvchangPrice.setText("待退款");
        else if (tvn.equals("5"))
            holder.tvchangPrice.setText("退款中");
        else if (tvn.equals("6"))
            holder.tvchangPrice.setText("售后");
        else if (tvn.equals("7"))
            holder.tvchangPrice.setText("交易成功");
        else if (tvn.equals("8"))
            holder.tvchangPrice.setText("待评价");
        else if (tvn.equals("9"))
            holder.tvchangPrice.setText("取消订单");
        else if (tvn.equals("10"))
            holder.tvchangPrice.setText("部分退款");
        else if (tvn.equals("11"))
            holder.tvchangPrice.setText("待确认");
        else if (tvn.equals("12"))
            holder.tvchangPrice.setText("售后中");
        else if (tvn.equals("13"))
            holder.tvchangPrice.setText("已完成");
        else if (tvn.equals("14"))
            holder.tvchangPrice.setText("平台介入中");
        else if (tvn.equals("99"))
            holder.tvchangPrice.setText("删除订单");
        else if (tvn.equals("97"))
            holder.tvchangPrice.setText("退款成功");
        else if (tvn.equals("90"))
            holder.tvchangPrice.setText("已结算");
        else holder.tvchangPrice.setText("");

        // The image is bound on every call, which replaces whatever picture the recycled row
        // showed before.
        Glide.with(context).load(orderList.get(position).getODImag()).into(holder.ivImage);

        return convertView;
    }
    /**
     * Holds the child views looked up for one inflated row; it lives in that row's tag.
     */
    class ViewHolder1 {
        TextView tvTop,tvOne,tvTwo,tvThree,tvFour,tvName1,tvPhone,tvchangPrice;
        ImageView ivImage;
    }
}
