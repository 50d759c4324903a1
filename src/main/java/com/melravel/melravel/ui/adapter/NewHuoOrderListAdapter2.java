/*
 * Binds one list row per order bean: it fills address, title, formatted order time, order number,
 * amount, recipient and phone, loads the product image with Glide, and sets the shipping icon and
 * labels from dist_type. It then measures how much of a 72-hour window after payment is left, and
 * shows either a TimeView2 countdown with the tv_changPrice button or the tv_oldTime label. Clicks
 * on tv_changPrice go through MyClickListener, which reads back the row position that getView
 * stored as the view's tag.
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
import com.melravel.melravel.ui.widget.TimeView2;
import com.melravel.melravel.util.TimeTransFormUtil;

import java.util.ArrayList;
import java.util.List;

public class NewHuoOrderListAdapter2 extends BaseAdapter {

    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list reference rather than a
     * copy, so later edits to that list appear here once the adapter is told to refresh.
     */
    private List<NewHuoPetOrderListBean.DataBean> orderList = new ArrayList<>();
    /**
     * A single listener instance is shared by every row's tv_changPrice view; the tag set in
     * getView tells rows apart.
     */
    private MyClickListener mListener;


    public NewHuoOrderListAdapter2(Context context, List<NewHuoPetOrderListBean.DataBean> orderList, MyClickListener mListener) {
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
        // Ids are just positions, so they do not stay tied to an order when the list is reordered
        // or changed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder1 holder1 = null;
        // A new row is inflated and its child lookups are cached only when the list has no
        // recycled view to hand over.
        if (convertView == null) {
            holder1 = new ViewHolder1();
            convertView = LayoutInflater.from(context).inflate(R.layout.n_huo_order_item_2, null);

            holder1.ivImage = (ImageView) convertView.findViewById(R.id.iv_image);
            holder1.tvTop = (TextView) convertView.findViewById(R.id.tv_top);
            holder1.tvOne = (TextView) convertView.findViewById(R.id.tv_one);
            holder1.tvTwo = (TextView) convertView.findViewById(R.id.tv_two);
            holder1.tvThree = (TextView) convertView.findViewById(R.id.tv_three);
            holder1.tvFour = (TextView) convertView.findViewById(R.id.tv_four);
            holder1.tvName1 = (TextView) convertView.findViewById(R.id.tv_name);
            holder1.tvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder1.tvTimeDao = (TimeView2) convertView.findViewById(R.id.tv_timeDao);

            holder1.tvchangPrice = (TextView) convertView.findViewById(R.id.tv_changPrice);

            holder1.tv_yun111 = (TextView) convertView.findViewById(R.id.tv_yun111);
            holder1.tv_yun222 = (TextView) convertView.findViewById(R.id.tv_yun222);
            holder1.tv_yun333 = (TextView) convertView.findViewById(R.id.tv_yun333);
            holder1.image_yun = (ImageView) convertView.findViewById(R.id.image_yun);

            holder1.tv_dao1 = (TextView) convertView.findViewById(R.id.tv_dao1);

            holder1.tv_oldTime = (TextView) convertView.findViewById(R.id.tv_oldTime);


            // Storing the holder on the row lets a recycled row skip every findViewById call.
            convertView.setTag(holder1);

        } else {
            holder1 = (ViewHolder1) convertView.getTag();
        }

        holder1.tvTop.setText("地址：" + orderList.get(position).getODAddr());
        holder1.tvOne.setText(orderList.get(position).getODTitl());

        holder1.tvTwo.setText(TimeTransFormUtil.getDate3(orderList.get(position).getODOrTi()));
        holder1.tvThree.setText("订单编号：" + orderList.get(position).getODOrNu());
        holder1.tvFour.setText(orderList.get(position).getODReAm());
        holder1.tvName1.setText("收货人：" + orderList.get(position).getODName());
        holder1.tvPhone.setText("联系方式" + orderList.get(position).getODPhon());
        // Both the listener and the position tag are set on every bind, so a recycled row reports
        // its new position when clicked.
        holder1.tvchangPrice.setOnClickListener(mListener);
        holder1.tvchangPrice.setTag(position);
        // Glide replaces any pending load on this ImageView, so a recycled row does not end up
        // with the previous order's image.
        Glide.with(context)
                .load(orderList.get(position).getODImag())
                .into(holder1.ivImage);

        //2.快递
        //3.航运
        //4.陆运
        String dist_type = orderList.get(position).getDist_type();


        // getDist_type must be non-null, since equals is called on it. "1" shows blank labels and
        // hides tv_yun333; "2", "3" and "4" show the courier, shipping or land-transport label
        // with the freight amount plus "元". Any other value changes none of these views, so the
        // row keeps whatever its previous binding set.
        if (dist_type.equals("1")) {
            holder1.image_yun.setImageResource(R.mipmap.n_yun1xx);
            holder1.tv_yun111.setVisibility(View.VISIBLE);
            holder1.tv_yun111.setText("");
            holder1.tv_yun222.setVisibility(View.VISIBLE);
            holder1.tv_yun222.setText("");
            holder1.tv_yun333.setVisibility(View.GONE);

        } else if (dist_type.equals("2")) {
            holder1.image_yun.setImageResource(R.mipmap.n_yun_2xx);
            holder1.tv_yun111.setVisibility(View.VISIBLE);
            holder1.tv_yun111.setText("快递");
            holder1.tv_yun222.setVisibility(View.VISIBLE);
            holder1.tv_yun222.setText(orderList.get(position).getODReFr() + "元");
            holder1.tv_yun333.setVisibility(View.VISIBLE);

        } else if (dist_type.equals("3")) {
            holder1.image_yun.setImageResource(R.mipmap.n_yun_3xx);
            holder1.tv_yun111.setVisibility(View.VISIBLE);
            holder1.tv_yun111.setText("航运");
            holder1.tv_yun222.setVisibility(View.VISIBLE);
            holder1.tv_yun222.setText(orderList.get(position).getODReFr() + "元");
            holder1.tv_yun333.setVisibility(View.VISIBLE);
        } else if (dist_type.equals("4")) {

            holder1.image_yun.setImageResource(R.mipmap.n_yun4xx);
            holder1.tv_yun111.setVisibility(View.VISIBLE);
            holder1.tv_yun111.setText("陆运");
            holder1.tv_yun222.setVisibility(View.VISIBLE);
            holder1.tv_yun222.setText(orderList.get(position).getODReFr() + "元");
            holder1.tv_yun333.setVisibility(View.VISIBLE);
        }

        //获取当前系统时间（毫秒）
        Long ableTime = System.currentTimeMillis() ;
        //获取支付时间
        Long prTime = Long.parseLong(orderList.get(position).getODPaTi())*1000;
        // getODPaTi is taken as seconds and scaled to milliseconds; Long.parseLong throws
        // NumberFormatException if it is null or not numeric.
        Long cha = ableTime - prTime;
        //相差的毫秒数

        Long time72Hours = Long.parseLong("259200000");
        // 259200000 is 72 × 3600 × 1000 ms. For example, paid 10 hours ago: cha = 36,000,000 and
        // sub72time = 223,200,000, so the countdown gets 223,200 seconds. Paid 80 hours ago gives
        // a negative result.
        Long sub72time = time72Hours - cha;


        Log.i("123", "毫秒差" + sub72time);
        // Once the window has passed, only tv_oldTime stays visible and the countdown and
        // tv_changPrice are hidden. Both branches set all four views, so recycled rows are fully
        // reset.
        if (sub72time < 0) {
            holder1.tv_oldTime.setVisibility(View.VISIBLE);
            holder1.tv_dao1.setVisibility(View.GONE);
            holder1.tvTimeDao.setVisibility(View.GONE);
            holder1.tvchangPrice.setVisibility(View.GONE);

        } else {
            holder1.tv_oldTime.setVisibility(View.GONE);
            holder1.tv_dao1.setVisibility(View.VISIBLE);
            holder1.tvTimeDao.setVisibility(View.VISIBLE);
            holder1.tvchangPrice.setVisibility(View.VISIBLE);
            // Dividing by 1000 drops the leftover milliseconds, which hands whole seconds to the
            // countdown.
            holder1.tvTimeDao.reStart(sub72time / 1000);

        }


        return convertView;
    }

    /**
     * Turns a click into a position callback by unboxing the Integer tag. A view that reaches
     * onClick without a position tag would throw when its null tag is unboxed.
     */
    public abstract static class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }

    /**
     * Holds the row's child views so they are looked up only once per inflated row.
     */
    class ViewHolder1 {
        ImageView ivImage, image_yun;
        TextView tvTop, tvOne, tvTwo, tvThree, tvFour, tvName1, tvPhone, tvchangPrice, tv_yun111, tv_yun222, tv_yun333, tv_dao1, tv_oldTime;
        TimeView2 tvTimeDao;
    }
}
