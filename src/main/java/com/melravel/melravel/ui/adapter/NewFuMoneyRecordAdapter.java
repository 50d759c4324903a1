/*
 * Shows a bill list where entries tagged "0" are group headers displaying their date text, and
 * every other entry is a bill row. The bill row shows the shop name and icon, order number,
 * amount, and formatted payout and completion times. Declaring two view types makes ListView
 * recycle header and body views separately, so each convertView passed in already holds the
 * matching holder.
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
import com.melravel.melravel.bean.BillDetailBean;
import com.melravel.melravel.util.TimeTransFormUtil;

import java.util.ArrayList;

/**
 * 账单记录列表，tag 为 "0" 的项显示为分组头
 */

public class NewFuMoneyRecordAdapter extends BaseAdapter {
    /**
     * The list is used directly and never null-checked, so the constructor needs a non-null list.
     */
    private ArrayList<BillDetailBean> listData;
    private LayoutInflater layoutInflater;
    private Context mcontext;
    private static final int TYPEHEAD = 0;
    private static final int TYPEBODY = 1;

    public NewFuMoneyRecordAdapter(Context context, ArrayList<BillDetailBean> listData) {
        this.listData = listData;
        this.mcontext = context;
        this.layoutInflater = LayoutInflater.from(mcontext);
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int i) {
        return listData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // The tag is compared with equals, so every entry needs a non-null tag. Only "0" makes a
        // header.
        if (listData.get(position).getTag().equals("0")) {
            return TYPEHEAD;
        } else {
            return TYPEBODY;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of type constants, because ListView keeps one recycle pool per
        // type and getItemViewType must return values below this count.
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder1 holder1;
        ViewHolder2 holder2;
        final BillDetailBean billBean = listData.get(position);
        int type = getItemViewType(position);
        switch (type) {
            case TYPEHEAD:
                if (convertView == null) {
                    holder1 = new ViewHolder1();
                    convertView = layoutInflater.inflate(R.layout.n_fu_money_record_header, null);
                    holder1.tvHeader = convertView.findViewById(R.id.tv_header);
                    convertView.setTag(holder1);
                } else {
                    // The cast holds because ListView only hands back a convertView from the same
                    // type's pool.
                    holder1 = (ViewHolder1) convertView.getTag();
                }
                String header = billBean.getData();
                holder1.tvHeader.setText(header);
                break;
            case TYPEBODY:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.n_fu_money_record_body, null);
                    holder2 = new ViewHolder2();
                    holder2.ivImage = convertView.findViewById(R.id.iv_image);
                    holder2.tvMoneyTime = convertView.findViewById(R.id.tv_moneyTime);
                    holder2.tvNumber = convertView.findViewById(R.id.tv_number);
                    holder2.tvNameList = convertView.findViewById(R.id.tv_nameList);
                    holder2.tvEndTime = convertView.findViewById(R.id.tv_endTime);
                    holder2.tvMoney = convertView.findViewById(R.id.tv_money);
                    convertView.setTag(holder2);
                } else {
                    holder2 = (ViewHolder2) convertView.getTag();
                }
                holder2.tvNameList.setText(billBean.getSDName());
                holder2.tvNumber.setText("订单编号：" + billBean.getODOrNu());//订单编号
                holder2.tvMoney.setText(billBean.getBill_money());
                Glide.with(mcontext).load(billBean.getSDIcon()).into(holder2.ivImage);
                // The raw bill_time and fee_time values are both formatted by
                // TimeTransFormUtil.getDate3 before being shown after their labels.
                holder2.tvMoneyTime.setText("平台打款：" + TimeTransFormUtil.getDate3(billBean.getBill_time()));
                holder2.tvEndTime.setText("订单完成：" + TimeTransFormUtil.getDate3(billBean.getFee_time()));
                break;
        }
        return convertView;
    }

    /**
     * Holder for header rows, which show only the group text.
     */
    class ViewHolder1 {
        TextView tvHeader;
    }

    class ViewHolder2 {
        ImageView ivImage;
        TextView tvMoneyTime;
        TextView tvNumber;
        TextView tvNameList;
        TextView tvEndTime;
        TextView tvMoney;
    }
}
