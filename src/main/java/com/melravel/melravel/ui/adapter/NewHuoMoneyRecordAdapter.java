/*
 * Shows a money record list that mixes header rows and bill rows in one ListView. Each
 * BillDetailBean2 sets its row kind through its tag: "0" gives a header showing getData(), and any
 * other tag gives a bill row. A bill row shows title, order number, amount, image, payout time and
 * settlement stage. getViewTypeCount and getItemViewType make the list recycle each kind only into
 * its own layout, and that is what keeps the holder casts in getView valid.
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
import com.melravel.melravel.bean.BillDetailBean2;
import com.melravel.melravel.util.TimeTransFormUtil;

import java.util.ArrayList;

public class NewHuoMoneyRecordAdapter extends BaseAdapter {
    /**
     * These values must stay within 0 to getViewTypeCount() - 1, because ListView uses them as
     * indexes into its recycled views.
     */
    private static final int TYPEHEAD = 0;
    private static final int TYPEBODY = 1;
    private LayoutInflater layoutInflater;
    private Context mcontext;
    /**
     * Shared with the caller and must not be null, since getCount reads its size directly.
     */
    private ArrayList<BillDetailBean2> listData;

    public NewHuoMoneyRecordAdapter(Context context, ArrayList<BillDetailBean2> data) {
        this.listData = data;
        this.mcontext = context;
        layoutInflater = LayoutInflater.from(mcontext);

    }

    @Override
    public int getCount() {
        return this.listData.size();
    }

    @Override
    public Object getItem(int position) {
        return this.listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //两种布局：头部和内容
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact string "0" makes a header; tags such as "1" or "" both give a bill row.
        if (listData.get(position).getTag().equals("0")) {
            return TYPEHEAD;
        } else {
            return TYPEBODY;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BillDetailBean2 bean = listData.get(position);
        ViewHolder1 holder1 = null;
        ViewHolder2 holder2 = null;
        // The type is worked out before convertView is touched, so a recycled view is known to
        // carry the holder class that matches this branch.
        int type = getItemViewType(position);
        switch (type) {
            case TYPEHEAD:
                if (convertView == null) {
                    holder1 = new ViewHolder1();
                    convertView = layoutInflater.inflate(R.layout.n_fu_money_record_header, null);
                    holder1.tvHeader = (TextView) convertView.findViewById(R.id.tv_header);
                    convertView.setTag(holder1);
                } else {
                    holder1 = (ViewHolder1) convertView.getTag();

                }
                // Header rows show only this text; none of the bill fields are read for them.
                String data = bean.getData();
                holder1.tvHeader.setText(data);
                break;
            case TYPEBODY:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.n_fu_money_record_body, null);
                    holder2 = new ViewHolder2();
                    holder2.ivImage = (ImageView) convertView.findViewById(R.id.iv_image);
                    holder2.tvMoneyTime = (TextView) convertView.findViewById(R.id.tv_moneyTime);
                    holder2.tvNumber = (TextView) convertView.findViewById(R.id.tv_number);
                    holder2.tvNameList = (TextView) convertView.findViewById(R.id.tv_nameList);
                    holder2.tvEndTime = (TextView) convertView.findViewById(R.id.tv_endTime);
                    holder2.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
                    convertView.setTag(holder2);


                } else {
                    holder2 = (ViewHolder2) convertView.getTag();

                }
                holder2.tvNameList.setText(bean.getODTitl());
                holder2.tvNumber.setText("订单编号：" + bean.getODOrNu());
                holder2.tvMoney.setText(bean.getBill_money());
                Glide.with(mcontext).load(bean.getODImag()).into(holder2.ivImage);
                // A missing bill time clears the field, so a recycled row does not keep the
                // previous bill's time.
                if (bean.getBill_time() != null) {
                    holder2.tvMoneyTime.setText("平台打款：" + TimeTransFormUtil.getDate3(bean.getBill_time()));
                } else {
                    holder2.tvMoneyTime.setText("");
                }
                // Stage codes: "1" means fully settled, "2" means half settled, and "3" means the
                // remaining half is settled.
                switch (bean.getAll()) {
                    case "1":

                        holder2.tvEndTime.setText("结算状态：全部结算");
                        break;
                    case "2":
                        holder2.tvEndTime.setText("结算状态：已结算50%");
                        break;
                    case "3":
                        holder2.tvEndTime.setText("结算状态：已结算余下50%");
                        break;
                }
                break;

        }


        return convertView;
    }

    class ViewHolder1 {
        TextView tvHeader;
    }

    class ViewHolder2 {
        ImageView ivImage;
        TextView tvMoneyTime;
        TextView tvEndTime;
        TextView tvNumber;
        TextView tvNameList;
        TextView tvMoney;
    }

}
