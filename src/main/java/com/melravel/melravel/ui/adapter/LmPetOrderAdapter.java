/*
 * Binds order rows: each row shows a title, a paid amount, an image and the order time, then two
 * switches pick the status labels and decide which action buttons (tv_main, tv_talk, tv_keFu) are
 * visible. The first switch works on ODStat and adds the after-sales label taken from
 * service_state. The second switch runs afterwards on service_state and can show buttons again
 * that the first switch hid. Every button and the top area carry the row position as a tag and
 * share one listener of type NewHuoOrderListAdapter1.MyClickListener, supplied by the caller.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.NewHuoPetOrderListBean;
import com.melravel.melravel.util.TimeTransFormUtil;

import java.util.ArrayList;
import java.util.List;

public class LmPetOrderAdapter extends BaseAdapter {
    private Context context;
    /**
     * The empty starting list is replaced by the constructor argument, so the adapter reads the
     * caller's list from then on.
     */
    private List<NewHuoPetOrderListBean.DataBean> orderList = new ArrayList<>();

    public LmPetOrderAdapter(Context context, List<NewHuoPetOrderListBean.DataBean> orderList, NewHuoOrderListAdapter1.MyClickListener mListener) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder1 hold = null;
        // The holder is built and its views looked up only when no recycled row is given;
        // otherwise it is read back from the view's tag.
        if (convertView == null) {
            hold = new ViewHolder1();
            convertView = LayoutInflater.from(context).inflate(R.layout.lm_pet_order_item, null);
            hold.iv_orderImage = convertView.findViewById(R.id.iv_orderImage);
            hold.tv_orderTitle = convertView.findViewById(R.id.tv_orderTitle);
            hold.tv_orderPrice = convertView.findViewById(R.id.tv_orderPrice);
            hold.tv_orderStatus1 = convertView.findViewById(R.id.tv_orderStatus1);
            hold.tv_talk = convertView.findViewById(R.id.tv_talk);
            hold.tv_main = convertView.findViewById(R.id.tv_main);
            hold.tv_keFu = convertView.findViewById(R.id.tv_keFu);
            hold.tv_orderStatus2 = convertView.findViewById(R.id.tv_orderStatus2);
            hold.rl_topPet = convertView.findViewById(R.id.rl_topPet);
            hold.tv_orderSuccess = convertView.findViewById(R.id.tv_orderSuccess);
            hold.iv_orderSuccess = convertView.findViewById(R.id.iv_orderSuccess);
            convertView.setTag(hold);

        } else {
            hold = (ViewHolder1) convertView.getTag();
        }

        // Listeners and position tags are set on every bind, not only at inflation, so a recycled
        // row reports the position it shows now.
        hold.tv_main.setOnClickListener(mListener);
        hold.tv_main.setTag(position);
        hold.tv_talk.setOnClickListener(mListener);
        hold.tv_talk.setTag(position);
        hold.tv_keFu.setOnClickListener(mListener);
        hold.tv_keFu.setTag(position);
        hold.rl_topPet.setOnClickListener(mListener);
        hold.rl_topPet.setTag(position);
        hold.tv_orderTitle.setText(orderList.get(position).getODTitl());
        hold.tv_orderPrice.setText("￥" + orderList.get(position).getODReAm());
        // The success marker is hidden on every bind and shown again only for ODStat 90, so a
        // recycled row does not keep it from a previous order.
        hold.tv_orderSuccess.setVisibility(View.GONE);
        hold.iv_orderSuccess.setVisibility(View.GONE);

        Glide.with(context).load(orderList.get(position).getODImag()).placeholder(R.mipmap.mr_pet_small).error(R.mipmap.mr_pet_small).into(hold.iv_orderImage);

        // Both status lines start with the formatted order time, but every ODStat case below
        // overwrites both, so the time stays only for an unlisted code.
        hold.tv_orderStatus1.setText(TimeTransFormUtil.getDate3(orderList.get(position).getODOrTi()));
        hold.tv_orderStatus2.setText(TimeTransFormUtil.getDate3(orderList.get(position).getODOrTi()));

        // Unpaid orders time out 30 minutes (in ms) after the order time
        Long nowTime = System.currentTimeMillis();
        // ODOrTi is treated as seconds and scaled to milliseconds; a non-numeric value makes
        // parseLong throw NumberFormatException.
        Long orderTime = Long.parseLong(orderList.get(position).getODOrTi()) * 1000;
        String overTime = "1800000";
        Long chaTime = nowTime - orderTime;
        Long overTimeLong = Long.parseLong(overTime);
        // SynTime is the time left, 1800000 minus the time elapsed. Example: an order placed 10
        // minutes ago leaves 1800000 − 600000 = 1200000 ms, while one placed 40 minutes ago gives
        // −600000, which ODStat 0 treats as timed out.
        Long SynTime = overTimeLong - chaTime;
        Log.i("123", "毫秒差" + SynTime);
        String paddingTime = "";
        // paddingTime becomes the after-sales suffix: 0 gives none, 1 gives 售后中 (after-sales in
        // progress), 2 gives 平台介入 (platform intervention), 3 gives 售后完成 (after-sales finished),
        // and any other code leaves it empty. A null service_state makes this String switch throw.
        switch (orderList.get(position).getService_state()) {
            case "0":
                paddingTime = "";
                break;
            case "1":
                paddingTime = "售后中";
                break;
            case "2":
                paddingTime = "平台介入";
                break;
            case "3":
                paddingTime = "售后完成";
                break;
        }
        // The handled codes are 0, 1, 2, 8, 7, 90, 13, 9, 12, 14, 97 and 5; an unlisted code
        // changes no label or button set here.
        switch (orderList.get(position).getODStat()) {
            case "0":
//                下单不支付
                if (SynTime < 0) {
                    //超时关单
                    hold.tv_main.setVisibility(View.GONE);
                    hold.tv_orderStatus1.setText("系统超时关单");
                    hold.tv_orderStatus2.setText("订单关闭");
                    hold.tv_main.setText("已超时");
                } else {
                    // Only a negative SynTime counts as timed out; at exactly zero the row still
                    // shows as unpaid, with the price-change button.
                    hold.tv_main.setVisibility(View.VISIBLE);

                    if (paddingTime.equals("")) {
                        hold.tv_orderStatus1.setText("待付款");
                    } else {
                        // The suffix is joined to the label by four spaces, e.g. 待付款    售后中.
                        hold.tv_orderStatus1.setText("待付款" + "    " + paddingTime);
                    }
                    hold.tv_orderStatus2.setText("已下单未付款");
                    hold.tv_main.setText("修改价格");
                }
                hold.tv_talk.setVisibility(View.GONE);
                hold.tv_keFu.setVisibility(View.GONE);
                break;
            case "1":
                if (paddingTime.equals("")) {
                    hold.tv_orderStatus1.setText("待发货");
                } else {
                    hold.tv_orderStatus1.setText("待发货" + "    " + paddingTime);
                }
                hold.tv_orderStatus2.setText("已付款未发货");
                hold.tv_main.setVisibility(View.VISIBLE);
                hold.tv_main.setText("立即发货");
                hold.tv_talk.setVisibility(View.GONE);
                hold.tv_keFu.setVisibility(View.GONE);

                break;

            case "2":
                if (paddingTime.equals("")) {
                    hold.tv_orderStatus1.setText("待收货");
                } else {
                    hold.tv_orderStatus1.setText("待收货" + "    " + paddingTime);
                }
                hold.tv_orderStatus2.setText("已付款已发货");
                hold.tv_main.setVisibility(View.VISIBLE);
                hold.tv_main.setText("查看物流");
                hold.tv_talk.setVisibility(View.GONE);
                hold.tv_keFu.setVisibility(View.GONE);
                break;
            case "8":
                if (paddingTime.equals("")) {
                    hold.tv_orderStatus1.setText("待评价");
                } else {
                    hold.tv_orderStatus1.setText("待评价" + "    " + paddingTime);
                }
                hold.tv_orderStatus2.setText("已收货未评价");
                hold.tv_main.setVisibility(View.GONE);
                hold.tv_talk.setVisibility(View.GONE);
                hold.tv_keFu.setVisibility(View.GONE);
                break;
            case "7":
                if (paddingTime.equals("")) {
                    hold.tv_orderStatus1.setText("交易成功");
                } else {
                    hold.tv_orderStatus1.setText("交易成功" + "    " + paddingTime);
                }
                hold.tv_orderStatus2.setText("已收货已评价");
                hold.tv_main.setVisibility(View.GONE);
                hold.tv_talk.setVisibility(View.GONE);
                hold.tv_keFu.setVisibility(View.GONE);
                break;
            // Unlike the other codes, 90 puts the completion text and suffix on the second line
            // and a fixed settled label on the first, and it is the only code that shows the
            // success marker.
            case "90":
                if (paddingTime.equals("")) {
                    hold.tv_orderStatus2.setText("交易完成");
                } else {
                    hold.tv_orderStatus2.setText("交易完成" + "    " + paddingTime);
                }
                hold.tv_orderStatus1.setText(("已结算"));
                hold.tv_main.setVisibility(View.GONE);
                hold.tv_talk.setVisibility(View.GONE);
                hold.tv_keFu.setVisibility(View.GONE);
                hold.tv_orderSuccess.setVisibility(View.VISIBLE);
                hold.iv_orderSuccess.setVisibility(View.VISIBLE);

                break;
            case "13":
                if (paddingTime.equals("")) {
                    hold.tv_orderStatus1.setText("已完成");
                } else {
                    hold.tv_orderStatus1.setText("已完成" + "    " + paddingTime);
                }
                hold.tv_orderStatus2.setText("已过保障期，完成交易");
                hold.tv_main.setVisibility(View.GONE);
                hold.tv_talk.setVisibility(View.GONE);
                hold.tv_keFu.setVisibility(View.GONE);

                break;
            case "9":
                if (paddingTime.equals("")) {
                    hold.tv_orderStatus1.setText("取消订单");
                } else {
                    hold.tv_orderStatus1.setText("取消订单" + "    " + paddingTime);
                }
                hold.tv_main.setVisibility(View.GONE);

                hold.tv_orderStatus2.setText("已取消，订单关闭");
                hold.tv_main.setText("已超时");
                hold.tv_talk.setVisibility(View.GONE);
                hold.tv_keFu.setVisibility(View.GONE);
                break;
            case "12":
                // Code 12 ignores paddingTime: the second line shows the after-sales reason, or 未知
                // (unknown) when the reason is null or empty, and all three buttons are shown.
                if (orderList.get(position).getApply_service_reason() != null && !orderList.get(position).getApply_service_reason().equals("")) {
                    hold.tv_orderStatus2.setText(orderList.get(position).getApply_service_reason());
                } else {
                    hold.tv_orderStatus2.setText("未知");
                }
                hold.tv_orderStatus1.setText("售后中");
                hold.tv_main.setVisibility(View.VISIBLE);
                hold.tv_main.setText("确认退款");
                hold.tv_talk.setVisibility(View.VISIBLE);
                hold.tv_talk.setText("协商处理");
                hold.tv_keFu.setText("客服介入");
                hold.tv_keFu.setVisibility(View.VISIBLE);
                break;

            case "14":
                if (paddingTime.equals("")) {
                    hold.tv_orderStatus1.setText("平台介入");
                } else if (paddingTime.equals("售后中")){
                    hold.tv_orderStatus1.setText("售后中");
                }else{
                    hold.tv_orderStatus1.setText("平台介入" + "    " + paddingTime);
                }
                hold.tv_orderStatus2.setText("售后处理不当，平台介入");
                hold.tv_main.setVisibility(View.GONE);
                hold.tv_talk.setVisibility(View.GONE);
                hold.tv_keFu.setVisibility(View.GONE);
                break;
            case "97":
                if (paddingTime.equals("")) {
                    hold.tv_orderStatus1.setText("退款成功");
                } else if (paddingTime.equals("售后中")){
                    hold.tv_orderStatus1.setText("售后中");
                }else{
                    hold.tv_orderStatus1.setText("退款成功" + "    " + paddingTime);
                }
                hold.tv_orderStatus2.setText("订单关闭");
                hold.tv_main.setVisibility(View.GONE);
                hold.tv_talk.setVisibility(View.GONE);
                hold.tv_keFu.setVisibility(View.GONE);
                break;
            case "5":
                if (paddingTime.equals("")) {
                    hold.tv_orderStatus1.setText("退款中");
                } else if (paddingTime.equals("售后中")){
                    hold.tv_orderStatus1.setText("售后中");
                }else{
                    hold.tv_orderStatus1.setText("退款中" + "    " + paddingTime);
                }
                hold.tv_orderStatus2.setText("平台处理");
                hold.tv_main.setVisibility(View.GONE);
                hold.tv_talk.setVisibility(View.GONE);
                hold.tv_keFu.setVisibility(View.GONE);
                break;
        }

        // This switch runs after the ODStat switch, so service_state decides last about the
        // buttons. State 1 shows all three buttons with refund, negotiate and customer-service
        // texts; state 2 shows only the first two and leaves tv_keFu as ODStat set it; states 0
        // and 3 change nothing. Example: ODStat 1 with state 1 first hides tv_talk and tv_keFu,
        // then shows them again here.
        switch (orderList.get(position).getService_state()) {
            case "0":
                break;
            case "1":
                hold.tv_main.setVisibility(View.VISIBLE);
                hold.tv_main.setText("确认退款");
                hold.tv_talk.setVisibility(View.VISIBLE);
                hold.tv_talk.setText("协商处理");
                hold.tv_keFu.setText("客服介入");
                hold.tv_keFu.setVisibility(View.VISIBLE);


                break;
            case "2":

                hold.tv_main.setVisibility(View.VISIBLE);
                hold.tv_main.setText("确认退款");
                hold.tv_talk.setVisibility(View.VISIBLE);
                hold.tv_talk.setText("协商处理");
                break;
            case "3":
                break;

        }

        return convertView;
    }

    class ViewHolder1 {
        ImageView iv_orderImage;
        ImageView iv_orderSuccess;
        TextView tv_orderTitle;

        TextView tv_orderPrice;
        TextView tv_orderStatus1;
        TextView tv_orderStatus2;
        TextView tv_orderSuccess;
        TextView tv_talk;
        TextView tv_main;
        TextView tv_keFu;
        LinearLayout rl_topPet;

    }

    /**
     * This listener type comes from NewHuoOrderListAdapter1, and this listener is the one
     * registered on every button in getView.
     */
    private NewHuoOrderListAdapter1.MyClickListener mListener;

    public static abstract class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }
}
