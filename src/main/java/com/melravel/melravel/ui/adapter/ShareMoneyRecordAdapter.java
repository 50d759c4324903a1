/*
 * Binds a list of share-money record entries to list rows. getView reuses a row's ViewHolder2 from
 * the view tag, or inflates the body layout and creates one. It then fills the row from the entry
 * at that position: name, order id, money amount, image and an optional payout time.
 * getItemViewType returns the body type for every position, so only the body branch of getView
 * runs. The list given to the constructor is kept by reference, so getCount and getView read
 * whatever it holds when they are called.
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
import com.melravel.melravel.bean.ShareMoneyRecordBean;
import com.melravel.melravel.util.TimeTransFormUtil;

import java.util.ArrayList;

public class ShareMoneyRecordAdapter extends BaseAdapter {

    /**
     * Held as passed, not copied. The owner must change this same list and then notify the adapter
     * for rows to change.
     */
    private ArrayList<ShareMoneyRecordBean.DataBean> listData;

    private Context mcontext;
    private LayoutInflater layoutInflater;

    //两个不同的ITEM类型
    private static final int TYPEHEAD = 0;
    private static final int TYPEBODY = 1;


    /**
     * 自定义adapter的构造函数，传入需要绑定的数据和context
     *
     * @param context
     * @param listData
     */
    public ShareMoneyRecordAdapter(Context context, ArrayList<ShareMoneyRecordBean.DataBean> listData) {
        this.listData = listData;
        this.mcontext = context;
        this.layoutInflater = LayoutInflater.from(this.mcontext);
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter requires every value returned by getItemViewType to be below this count. Two
        // types are declared, though only TYPEBODY is returned.
        return 2;//此处设定需要绑定两个类型
    }

    //获取item需要绑定的布局的类型的ID
    @Override
    public int getItemViewType(int position) {

        return TYPEBODY;

    }

    @Override
    public int getCount() {
        return listData.size();
    }


    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ShareMoneyRecordBean.DataBean bean = listData.get(position);


        View view = null;
        int viewType = getItemViewType(position);
        // getItemViewType always returns TYPEBODY, so this branch runs for every position and view
        // is set before it is returned.
        if (viewType == TYPEBODY) {
            ViewHolder2 holder = null;

            if (convertView == null) {
                // Inflated with no parent, so the layout root's own width and height attributes
                // are not applied against the list.
                view = layoutInflater.inflate(R.layout.n_fu_money_record_body, null);
                holder = new ViewHolder2();
                holder.ivImage = (ImageView) view.findViewById(R.id.iv_image);
                holder.tvNumber = (TextView) view.findViewById(R.id.tv_number);
                holder.tvMoneyTime = (TextView) view.findViewById(R.id.tv_moneyTime);
                holder.tvNameList = (TextView) view.findViewById(R.id.tv_nameList);
                holder.tvEndTime = (TextView) view.findViewById(R.id.tv_endTime);
                holder.tvMoney = (TextView) view.findViewById(R.id.tv_money);
                //将Holder存储到convertView中
                view.setTag(holder);


            } else {
                view = convertView;
                // A recycled row brings back the holder stored when it was first inflated, so no
                // findViewById runs on rebind.
                holder = (ViewHolder2) view.getTag();
            }
            holder.tvNameList.setText(bean.getName());
            // The id is appended after an "order number" label.
            holder.tvNumber.setText("订单编号：" +bean.getId());
            holder.tvMoney.setText(bean.getMoney_bill());
            // Glide loads the image asynchronously into the recycled ImageView. A new load on the
            // same view replaces any pending one for that view.
            Glide.with(mcontext).load(bean.getImages()).into(holder.ivImage);
            // The payout time is optional; when it is null the payout text is cleared.
            if (bean.getTime_bill() != null){
                // getDate3 formats the payout time after a "platform payout" label.
                holder.tvMoneyTime.setText("平台打款：" + TimeTransFormUtil.getDate3(bean.getTime_bill()));
            } else {
                holder.tvMoneyTime.setText("");
            }
            // The end time is hidden on every bind, so a recycled row never shows it.
            holder.tvEndTime.setVisibility(View.GONE);

        }

        return view;
    }

    //-----------------下面是两个不同的ViewHolder-------------------------

    class ViewHolder1 {
        TextView tvHeader;
    }

    class ViewHolder2 {
        TextView tvNumber, tvEndTime, tvNameList, tvMoneyTime , tvMoney;
        ImageView ivImage;
    }

}
