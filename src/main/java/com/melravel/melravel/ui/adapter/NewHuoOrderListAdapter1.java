/*
 * Lists pending pet orders, each with a 30-minute payment countdown. getView binds address, title,
 * order time, number, amount, consignee and phone from each DataBean, then compares the order time
 * with the clock. Inside the window the row shows the TimeView countdown and a change-price
 * button; past it, the row shows an expired label. All change-price buttons share one
 * caller-supplied MyClickListener, whose onClick turns the button's tag into the row position.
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
import com.melravel.melravel.ui.widget.TimeView;
import com.melravel.melravel.util.TimeTransFormUtil;

import java.util.ArrayList;
import java.util.List;

public class NewHuoOrderListAdapter1 extends BaseAdapter {
    private Context context;
    /**
     * Shared with the caller and must not be null, since getCount uses it directly.
     */
    private List<NewHuoPetOrderListBean.DataBean> orderList = new ArrayList<>();
    private MyClickListener mListener;

    public NewHuoOrderListAdapter1(Context mContext, List<NewHuoPetOrderListBean.DataBean> orderList, MyClickListener mListener) {
        this.context = mContext;
        this.orderList = orderList;
        this.mListener = mListener;

    }

    @Override
    public int getCount() {
        return orderList.size();
    }

    @Override
    public Object getItem(int i) {
        return orderList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder1 holder1 = null;
        if (convertView == null) {
            holder1 = new ViewHolder1();
            convertView = LayoutInflater.from(context).inflate(R.layout.n_huo_order_item_1, null);
            holder1.ivImage = (ImageView) convertView.findViewById(R.id.iv_image);
            holder1.tvTop = (TextView) convertView.findViewById(R.id.tv_top);
            holder1.tvOne = (TextView) convertView.findViewById(R.id.tv_one);
            holder1.tvTwo = (TextView) convertView.findViewById(R.id.tv_two);
            holder1.tvThree = (TextView) convertView.findViewById(R.id.tv_three);
            holder1.tvFour = (TextView) convertView.findViewById(R.id.tv_four);
            holder1.tvName1 = (TextView) convertView.findViewById(R.id.tv_name);
            holder1.tvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder1.tv_dao1 = (TextView) convertView.findViewById(R.id.tv_dao1);
            holder1.tv_dao2 = (TextView) convertView.findViewById(R.id.tv_dao2);
            holder1.tv_oldTime = (TextView) convertView.findViewById(R.id.tv_oldTime);
            holder1.tvTimeDao1 = (TimeView) convertView.findViewById(R.id.tv_timeDao1);
            holder1.tvchangPrice = (TextView) convertView.findViewById(R.id.tv_changPrice);
            // Attached once when the row is built, and it stays in place through recycling while
            // the tag set below changes on each bind.
            holder1.tvchangPrice.setOnClickListener(mListener);//修改订单价格

            convertView.setTag(holder1);
        } else {
            holder1 = (ViewHolder1) convertView.getTag();
        }
        // Set on every bind, not only on creation, so a recycled row reports its current position
        // rather than the one it was first built for.
        holder1.tvchangPrice.setTag(i);

        holder1.tvTop.setText("地址："+orderList.get(i).getODAddr());
        holder1.tvOne.setText(orderList.get(i).getODTitl());
        holder1.tvTwo.setText(TimeTransFormUtil.getDate3(orderList.get(i).getODOrTi()));
        holder1.tvThree.setText("订单编号：" + orderList.get(i).getODOrNu());
        holder1.tvFour.setText(orderList.get(i).getODReAm());
        holder1.tvName1.setText("收货人：" + orderList.get(i).getODName());
        holder1.tvPhone.setText("联系方式" + orderList.get(i).getODPhon());

        Glide.with(context).load(orderList.get(i).getODImag())
                .into(holder1.ivImage);

        //下单后30 分钟不付款的倒计时
        Long currentTime = System.currentTimeMillis();
        // The order time is compared with currentTimeMillis after scaling by 1000, so it is read
        // as whole seconds in text; a non-numeric value makes parseLong throw.
        Long  placeTime=  Long.parseLong(orderList.get(i).getODOrTi())*1000;
        Long timeSpace = currentTime - placeTime;
        // Remaining time is 30 minutes (1,800,000 ms) minus the elapsed time. For example, an
        // order placed 10 minutes ago leaves 1,800,000 - 600,000 = 1,200,000 ms.
        timeSpace = Long.valueOf("1800000")-timeSpace;
        Log.i("123","毫秒差"+timeSpace);



        // Both branches set every visibility explicitly, because a recycled row may arrive in the
        // other state.
        if (timeSpace<0) {//大于半小时了
            holder1.tv_oldTime.setVisibility(View.VISIBLE);
            holder1.tv_dao1.setVisibility(View.GONE);
            holder1.tv_dao2.setVisibility(View.GONE);
            holder1.tvTimeDao1.setVisibility(View.GONE);
            holder1.tvchangPrice.setVisibility(View.GONE);
        } else {//小于半小时的情况
            holder1.tv_oldTime.setVisibility(View.GONE);
            holder1.tv_dao1.setVisibility(View.VISIBLE);
            holder1.tv_dao2.setVisibility(View.VISIBLE);
            holder1.tvTimeDao1.setVisibility(View.VISIBLE);
            holder1.tvchangPrice.setVisibility(View.VISIBLE);

            // TimeView is given whole seconds, so the 1,200,000 ms example restarts it at 1,200;
            // integer division drops any leftover milliseconds.
            holder1.tvTimeDao1.reStart(timeSpace/1000);
        }




        return convertView;
    }

    /**
     * Expects the clicked view's tag to be the Integer position that getView sets on each bind.
     */
    public abstract static class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }

    class ViewHolder1 {
        ImageView ivImage;
        TextView tvTop;
        TextView tvOne;
        TextView tvTwo;
        TextView tvThree;
        TextView tvFour;
        TextView tvName1;
        TextView tvPhone;
        TextView tv_dao1;
        TextView tv_dao2;
        TextView tv_oldTime;
        TextView tvchangPrice;
        TimeView tvTimeDao1;
    }
}
