/*
 * Binds one list row per order bean for orders handled through after-sale service. It fills the
 * same order fields and Glide image as the sibling adapters and shows the service-request reason
 * text in tvTimeDao. ODStat, together with Neg_state when ODStat is "12", decides whether the
 * tv_yitui label or the three action views (tvchangPrice, tv_keFu, tv_xieShang) are visible, and
 * what text tv_keFu shows. All three action views share one MyClickListener, which gets the row
 * position from the tag refreshed on every bind.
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

public class NewHuoOrderListAdapter4 extends BaseAdapter {

    private Context context;
    private List<NewHuoPetOrderListBean.DataBean> orderList = new ArrayList<>();
    private MyClickListener mListener;


    /**
     * Keeps the caller's list reference; item count and contents always come from it.
     */
    public NewHuoOrderListAdapter4(Context context, List<NewHuoPetOrderListBean.DataBean> orderList, MyClickListener mListener) {
        this.context = context;
        this.orderList = orderList;
        this.mListener = mListener;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder1 holder1 = null;
        if (convertView == null) {
            holder1 = new ViewHolder1();
            // Inflation and the child lookups run only when no recycled row is supplied.
            convertView = LayoutInflater.from(context).inflate(R.layout.n_huo_order_item_4, null);

            holder1.ivImage = (ImageView) convertView.findViewById(R.id.iv_image);
            holder1.tvTop = (TextView) convertView.findViewById(R.id.tv_top);
            holder1.tvOne = (TextView) convertView.findViewById(R.id.tv_one);
            holder1.tvTwo = (TextView) convertView.findViewById(R.id.tv_two);
            holder1.tvThree = (TextView) convertView.findViewById(R.id.tv_three);
            holder1.tvFour = (TextView) convertView.findViewById(R.id.tv_four);
            holder1.tvName1 = (TextView) convertView.findViewById(R.id.tv_name);
            holder1.tvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder1.tvTimeDao = (TextView) convertView.findViewById(R.id.tv_timeDao);

            holder1.tvchangPrice = (TextView) convertView.findViewById(R.id.tv_changPrice);

            holder1.tv_keFu = (TextView) convertView.findViewById(R.id.tv_keFu);
            holder1.tv_xieShang = (TextView) convertView.findViewById(R.id.tv_xieShang);
            holder1.tv_yitui = (TextView) convertView.findViewById(R.id.tv_yitui);

            // One listener serves three views. The receiver must tell them apart through the View
            // argument, since all three carry the same position tag.
            holder1.tv_xieShang.setOnClickListener(mListener);
            holder1.tvchangPrice.setOnClickListener(mListener);
            holder1.tv_keFu.setOnClickListener(mListener);

            convertView.setTag(holder1);

        } else {
            holder1 = (ViewHolder1) convertView.getTag();
        }
        // recycled rows must report their current position
        holder1.tv_xieShang.setTag(position);
        holder1.tvchangPrice.setTag(position);
        holder1.tv_keFu.setTag(position);

        holder1.tvTop.setText("地址：" + orderList.get(position).getODAddr());
        holder1.tvOne.setText(orderList.get(position).getODTitl());

        holder1.tvTwo.setText(TimeTransFormUtil.getDate3(orderList.get(position).getODOrTi()));
        holder1.tvThree.setText("订单编号：" + orderList.get(position).getODOrNu());
        holder1.tvFour.setText(orderList.get(position).getODReAm());
        holder1.tvName1.setText("收货人：" + orderList.get(position).getODName());
        holder1.tvPhone.setText("联系方式" + orderList.get(position).getODPhon());


        // A null or empty reason is written out as an empty string, so a recycled row never keeps
        // the previous order's reason.
        if (orderList.get(position).getApply_service_reason() != null && !orderList.get(position).getApply_service_reason().equals("")) {
            holder1.tvTimeDao.setText(orderList.get(position).getApply_service_reason());

        } else {
            holder1.tvTimeDao.setText("");

        }

        // getODStat must be non-null because equals is called on it. Each branch sets the
        // visibility of tv_yitui and all three action views, so no state carries over from a
        // recycled row.
        String odStat = orderList.get(position).getODStat();
        if (odStat.equals("14")) {
            holder1.tv_yitui.setVisibility(View.GONE);
            holder1.tvchangPrice.setVisibility(View.VISIBLE);
            holder1.tv_keFu.setVisibility(View.VISIBLE);
            holder1.tv_xieShang.setVisibility(View.VISIBLE);
            holder1.tv_keFu.setText("客服介入中");

        } else if (odStat.equals("97")) {
            // For "97", the action views are hidden and tv_yitui is shown with empty text.
            holder1.tv_yitui.setVisibility(View.VISIBLE);
            holder1.tv_yitui.setText("");
            holder1.tvchangPrice.setVisibility(View.GONE);
            holder1.tv_keFu.setVisibility(View.GONE);
            holder1.tv_xieShang.setVisibility(View.GONE);
        } else if (odStat.equals("5")) {
            // For "5", the action views are replaced by tv_yitui with "退款中" (refund in progress).
            holder1.tv_yitui.setVisibility(View.VISIBLE);
            holder1.tv_yitui.setText("退款中");
            holder1.tvchangPrice.setVisibility(View.GONE);
            holder1.tv_keFu.setVisibility(View.GONE);
            holder1.tv_xieShang.setVisibility(View.GONE);

        } else if (odStat.equals("12")) {
            // For "12", getNeg_state must be non-null. "1" labels tv_keFu "客服已处理" (customer
            // service has handled it); any other value gives the default "客服介入".
            if (orderList.get(position).getNeg_state().equals("1")) {
                holder1.tv_yitui.setVisibility(View.GONE);
                holder1.tvchangPrice.setVisibility(View.VISIBLE);
                holder1.tv_keFu.setVisibility(View.VISIBLE);
                holder1.tv_xieShang.setVisibility(View.VISIBLE);
                holder1.tv_keFu.setText("客服已处理");

            } else {
                holder1.tv_yitui.setVisibility(View.GONE);
                holder1.tvchangPrice.setVisibility(View.VISIBLE);
                holder1.tv_keFu.setVisibility(View.VISIBLE);
                holder1.tv_xieShang.setVisibility(View.VISIBLE);
                holder1.tv_keFu.setText("客服介入");

            }

        } else {
            // Statuses not matched above, "14" aside, get the same action views and "客服介入" label
            // as "12" without Neg_state "1".
            holder1.tv_yitui.setVisibility(View.GONE);
            holder1.tvchangPrice.setVisibility(View.VISIBLE);
            holder1.tv_keFu.setVisibility(View.VISIBLE);
            holder1.tv_xieShang.setVisibility(View.VISIBLE);
            holder1.tv_keFu.setText("客服介入");
        }


        // Glide replaces any earlier request on this ImageView, which matters when the row is
        // recycled.
        Glide.with(context)
                .load(orderList.get(position).getODImag())
                .into(holder1.ivImage);


        return convertView;
    }

    /**
     * Unboxes the row position from the clicked view's tag; every view given this listener has
     * that tag set in getView before the row is shown.
     */
    public abstract static class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }

    /**
     * Holds the looked-up child views for one inflated row; getView keeps it in the row's tag.
     */
    class ViewHolder1 {
        ImageView ivImage;
        TextView tvTop, tvOne, tvTwo, tvThree, tvFour, tvName1, tvPhone, tvchangPrice, tv_keFu, tv_xieShang, tv_yitui, tvTimeDao;
    }
}
