/*
 * Binds one list row per order bean with the same order fields and Glide image as the other order
 * adapters. The tv_changPrice button is shown with a label chosen by dist_type, or hidden. A
 * TimeView3 countdown shows what is left of a 168-hour window that starts at the delivery time,
 * and both the countdown and tv_dao1 are hidden once that window has passed. The listener is
 * attached once, when the row is inflated, and MyClickListener reads back the position that each
 * bind writes into the button's tag.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.NewHuoPetOrderListBean;
import com.melravel.melravel.ui.widget.TimeView3;
import com.melravel.melravel.util.TimeTransFormUtil;

import java.util.ArrayList;
import java.util.List;

public class NewHuoOrderListAdapter3 extends BaseAdapter {

    private Context context;
    private List<NewHuoPetOrderListBean.DataBean> orderList = new ArrayList<>();
    private MyClickListener mListener;


    /**
     * Stores the caller's list reference, not a copy.
     */
    public NewHuoOrderListAdapter3(Context context, List<NewHuoPetOrderListBean.DataBean> orderList, MyClickListener mListener) {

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
            // Inflation and view lookups happen only when no recycled row is supplied.
            convertView = LayoutInflater.from(context).inflate(R.layout.n_huo_order_item_3, null);

            holder1.ivImage = (ImageView) convertView.findViewById(R.id.iv_image);
            holder1.tvTop = (TextView) convertView.findViewById(R.id.tv_top);
            holder1.tvOne = (TextView) convertView.findViewById(R.id.tv_one);
            holder1.tvTwo = (TextView) convertView.findViewById(R.id.tv_two);
            holder1.tvThree = (TextView) convertView.findViewById(R.id.tv_three);
            holder1.tvFour = (TextView) convertView.findViewById(R.id.tv_four);
            holder1.tvName1 = (TextView) convertView.findViewById(R.id.tv_name);
            holder1.tvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder1.tv_dao1 = (TextView) convertView.findViewById(R.id.tv_dao1);
            holder1.tvTimeDao = (TimeView3) convertView.findViewById(R.id.tv_timeDao);
            holder1.tvchangPrice = (TextView) convertView.findViewById(R.id.tv_changPrice);
            // Attaching the listener here, only at inflation, is enough because the listener
            // object never changes; only the tag needs refreshing on each bind.
            holder1.tvchangPrice.setOnClickListener(mListener);

            convertView.setTag(holder1);

        } else {
            holder1 = (ViewHolder1) convertView.getTag();
        }
        // recycled rows must report their current position
        holder1.tvchangPrice.setTag(position);

        holder1.tvTop.setText("地址：" + orderList.get(position).getODAddr());
        holder1.tvOne.setText(orderList.get(position).getODTitl());

        // The order time goes through TimeTransFormUtil.getDate3 in its raw form, while the
        // delivery time below is parsed as seconds.
        holder1.tvTwo.setText(TimeTransFormUtil.getDate3(orderList.get(position).getODOrTi()));
        holder1.tvThree.setText("订单编号：" + orderList.get(position).getODOrNu());
        holder1.tvFour.setText(orderList.get(position).getODReAm());
        holder1.tvName1.setText("收货人：" + orderList.get(position).getODName());
        holder1.tvPhone.setText("联系方式" + orderList.get(position).getODPhon());


        // getDist_type must be non-null. "3" shows "查看详情" and "2" or "4" show "查看物流". Every other
        // value hides the button, so each path sets its visibility explicitly for recycled rows.
        if (orderList.get(position).getDist_type().equals("3")) {

            holder1.tvchangPrice.setVisibility(View.VISIBLE);
            holder1.tvchangPrice.setText("查看详情");

        } else if (orderList.get(position).getDist_type().equals("4")) {
            holder1.tvchangPrice.setVisibility(View.VISIBLE);
            holder1.tvchangPrice.setText("查看物流");
        } else if (orderList.get(position).getDist_type().equals("2")) {
            holder1.tvchangPrice.setVisibility(View.VISIBLE);
            holder1.tvchangPrice.setText("查看物流");

        } else {
            holder1.tvchangPrice.setVisibility(View.GONE);

        }
        Glide.with(context)
                .load(orderList.get(position).getODImag())
                .into(holder1.ivImage);

        //获取当前系统时间（毫秒）
        Long prTime = System.currentTimeMillis();

        //获取到货时间（秒）
        Long ableTime = Long.parseLong(orderList.get(position).getODDeTi()) * 1000;


        // getODDeTi is read as seconds and scaled to milliseconds; a null or non-numeric value
        // makes Long.parseLong throw.
        Long cha = prTime - ableTime;
        //相差的毫秒数

        Long time168Hours = 168L * 60 * 60 * 1000;
        // 168 × 3600 × 1000 = 604,800,000 ms. For example, delivered 100 hours ago: cha =
        // 360,000,000 and sub168time = 244,800,000, so the countdown gets 244,800 seconds.
        Long sub168time = time168Hours - cha;

        Log.i("123", "毫秒差" + sub168time);
        // A negative remainder means the window has passed, so the countdown and its caption are
        // hidden; the else branch makes them visible again on recycled rows.
        if (sub168time < 0) {

            holder1.tv_dao1.setVisibility(View.GONE);
            holder1.tvTimeDao.setVisibility(View.GONE);

        } else {

            holder1.tv_dao1.setVisibility(View.VISIBLE);
            holder1.tvTimeDao.setVisibility(View.VISIBLE);
            holder1.tvTimeDao.reStart(sub168time / 1000);

        }

        return convertView;
    }

    /**
     * Unboxes the tag that getView stores as the row position. The cast relies on that tag always
     * being an Integer.
     */
    public abstract static class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }

    /**
     * Caches the row's child views so they are found only once per inflated row.
     */
    class ViewHolder1 {

        private TextView tvTop, tvOne, tvTwo, tvThree, tvFour, tvName1, tvPhone, tvchangPrice, tv_dao1;
        private ImageView ivImage;
        private TimeView3 tvTimeDao;
    }
}
