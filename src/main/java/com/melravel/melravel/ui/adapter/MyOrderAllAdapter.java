/*
 * Backs an order list. Each row shows one OrderAllBean.DataBean with a status line, an optional
 * countdown, a cover, a title, an amount and the seller avatar. Taps on a row open the order
 * detail, the comment screen or a call dialog for the seller. The rows live in datas: refreshData
 * swaps the list and addData appends to it, and both ask the list view to redraw, after which
 * getView rebuilds each visible row. Rows are reused through the ViewHolder kept in the view's
 * tag, so the status branches reset the views an earlier row may have changed. getTimeFromInt and
 * getTimeFrombaozhengqi are public helpers that apply the same 30-minute countdown arithmetic to
 * views passed in.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.OrderAllBean;
import com.melravel.melravel.ui.activity.MyOrderDetailActivity;
import com.melravel.melravel.ui.activity.OrderCommentActivity;
import com.melravel.melravel.ui.widget.TimeView;
import com.melravel.melravel.ui.widget.TimeView2Gone;
import com.melravel.melravel.ui.widget.TimeViewGone;
import com.melravel.melravel.util.PhoneUtil;
import com.melravel.melravel.util.ToastMsg;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAllAdapter extends BaseAdapter     {
    /**
     * Used to inflate rows, read the item text color, start activities and show toasts and
     * dialogs. It is held for the adapter's whole lifetime.
     */
    private Context context;
    /**
     * Starts empty, so getCount is 0 before any data arrives. refreshData replaces this reference
     * with the caller's own list, so a later addData appends into that same list object.
     */
    private List<OrderAllBean.DataBean> datas = new ArrayList<>();
    public MyOrderAllAdapter(Context context){
        this.context = context;
    }

    /**
     * Shared by all getView calls and overwritten on each one. The click listeners below read
     * datas and position, not this field.
     */
    ViewHolder holder;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        // A new row stores its ViewHolder as the tag and a recycled row recovers it, so the
        // ButterKnife lookups run once per row view, not once per bind.
        if (convertView == null){
            // Inflating with a null parent means the root's XML layout params are not resolved
            // against the list.
            view = LayoutInflater.from(context).inflate(R.layout.item_order_all,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            view= convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Extra after-sales label: "1", "2" and "3" map to texts, while "0" and any other value
        // leave it empty. Switching on a null string throws NullPointerException.
        String old_order_state = "";
        switch (datas.get(position).getService_state()) {
            case "0":
                old_order_state = "";
                break;
            case "1":
                old_order_state = "售后中";
                break;
            case "2":
                old_order_state = "平台介入";
                break;
            case "3":
                old_order_state = "售后完成";
                break;
        }
        Log.i("123","列白状态"+datas.get(position).getODStat());
        // The cases set tv_text1 and the visibility of tv_comment, tv_text2 and tv_text3, because
        // the row may have shown another position before. An ODStat that matches no case leaves
        // all four as the recycled row had them.
        switch (datas.get(position).getODStat()){
            case "0": {
                //待付款
                holder.tv_comment.setVisibility(View.GONE);
                holder.tv_text3.setVisibility(View.GONE);
                // Payment window: the remaining ms is 30 minutes minus the time since ODOrTi,
                // which is in seconds. Example: an order placed 10 minutes ago gives time6 =
                // 600000 and time2 = 1200000, so the countdown restarts at 1200 seconds.
                Long time3 = System.currentTimeMillis();
                Long time4 = Long.parseLong(datas.get(position).getODOrTi());
                Long time5 = time4 * 1000L;
                Long time6 = time3 - time5;
                //30分钟(毫秒)
                Long time1 = Long.parseLong("1800000");
                Long time2 = time1 - time6;
                Log.i("123","毫秒差"+time2);
                // Once the 30 minutes are over, the row shows the closed text and hides the
                // countdown. The break leaves the whole switch at once.
                if (time2 < 0){
                    holder.tv_text1.setText("订单已自动关闭");
                    holder.tv_text2.setVisibility(View.GONE);
                    break;
                }

                // Splits time2 into units. With time2 = 1234000 they come out as day1 0, hour1 0,
                // min1 20 and s1 34.
                long day1 = time2 / (24 * 60 * 60 * 1000);
                long hour1 = (time2 / (60 * 60 * 1000) - day1 * 24);
                long min1 = ((time2 / (60 * 1000)) - day1 * 24 * 60 - hour1 * 60);
                long s1 = (time2/1000 - day1*24*60*60 - hour1*60*60 - min1*60);
                holder.tv_text1.setText("距付款还剩");
                holder.tv_text2.setVisibility(View.VISIBLE);
                // Integer division drops the part below one second, so 1234567 ms is passed as
                // 1234.
                holder.tv_text2.reStart(time2/1000);

                break;
            }
            case "1":
                //待发货
                holder.tv_text3.setVisibility(View.GONE);
                holder.tv_comment.setVisibility(View.GONE);
                holder.tv_text2.setVisibility(View.GONE);
                // The after-sales label is appended after four spaces only when it is non-empty,
                // so an order with no after-sales state shows just its status. The later
                // plain-status cases repeat this pattern.
                if(old_order_state.equals("")){
                    holder.tv_text1.setText("待发货");
                }else {
                    holder.tv_text1.setText("待发货"+"    "+ old_order_state);
                }
                // The color is set again because a recycled row keeps whatever color it last had.
                holder.tv_text1.setTextColor(context.getResources().getColor(R.color.textItemColor));
               break;
            case "2":
                //待收货
                holder.tv_text3.setVisibility(View.GONE);
                holder.tv_comment.setVisibility(View.GONE);
                holder.tv_text2.setVisibility(View.GONE);
                holder.tv_text3.setVisibility(View.GONE);
                holder.tv_comment.setVisibility(View.GONE);
                holder.tv_text2.setVisibility(View.GONE);
                if(old_order_state.equals("")){
                    holder.tv_text1.setText("待收货");
                }else {
                    holder.tv_text1.setText("待收货"+"    "+ old_order_state);
                }

                holder.tv_text1.setTextColor(context.getResources().getColor(R.color.textItemColor));
                break;
            case "3":
                //退货
                holder.tv_text3.setVisibility(View.GONE);
                holder.tv_comment.setVisibility(View.GONE);
                holder.tv_text2.setVisibility(View.GONE);
                if(old_order_state.equals("")){
                    holder.tv_text1.setText("退货中...");
                }else {
                    holder.tv_text1.setText("退货中..."+"    "+ old_order_state);
                }

                holder.tv_text1.setTextColor(context.getResources().getColor(R.color.textItemColor));
                break;
            case "4":
                //待退款
                holder.tv_text3.setVisibility(View.GONE);
                holder.tv_comment.setVisibility(View.GONE);
                holder.tv_text2.setVisibility(View.GONE);
                if(old_order_state.equals("")){
                    holder.tv_text1.setText("待退款");
                }else {
                    holder.tv_text1.setText("待退款"+"    "+ old_order_state);
                }

                holder.tv_text1.setTextColor(context.getResources().getColor(R.color.textItemColor));
                break;
            case "5":
                //退款
                holder.tv_text3.setVisibility(View.GONE);
                holder.tv_comment.setVisibility(View.GONE);
                holder.tv_text2.setVisibility(View.GONE);
                if(old_order_state.equals("")){
                    holder.tv_text1.setText("退款中");
                }else {
                    holder.tv_text1.setText("退款中"+"    "+ old_order_state);
                }

                holder.tv_text1.setTextColor(context.getResources().getColor(R.color.textItemColor));
                break;
            case "6"://申请售后
                holder.tv_text3.setVisibility(View.GONE);
                holder.tv_comment.setVisibility(View.GONE);
                holder.tv_text2.setVisibility(View.GONE);
                if(old_order_state.equals("")){
                    holder.tv_text1.setText("售后");
                }else {
                    holder.tv_text1.setText("售后"+"    "+ old_order_state);
                }

                holder.tv_text1.setTextColor(context.getResources().getColor(R.color.textItemColor));
                break;
            case "7": {//交易完成

                // Completed trade: ODAcTi is the guarantee end time in seconds, and "0" means
                // there is no end time to count down.
                holder.tv_comment.setVisibility(View.GONE);
                holder.tv_text2.setVisibility(View.GONE);
                // equals is called on ODAcTi itself, so a null value throws here.
                if (datas.get(position).getODAcTi().equals("0")){
                    holder.tv_text3.setVisibility(View.GONE);
                    if(old_order_state.equals("")){
                        holder.tv_text1.setText("交易完成");
                    }else {
                        holder.tv_text1.setText("交易完成"+"    "+ old_order_state);
                    }
                    holder.tv_text1.setTextColor(context.getResources().getColor(R.color.textItemColor));
                    break;
                }
                // time9 is the end time in ms minus now. Example: an end time two hours ahead
                // gives time9 = 7200000 and a restart at 7200 seconds. An end time already past
                // gives a negative value and the plain completed text instead.
                Long time6 = System.currentTimeMillis();
                Long time7 = Long.parseLong(datas.get(position).getODAcTi());
                Long time8 = time7 * 1000L;
                Long time9 = time8 - time6;
                Log.i("123","现在时间"+time6+"保障结束时间"+time8);
                if (time9 < 0){

                    holder.tv_text3.setVisibility(View.GONE);
                    if(old_order_state.equals("")){
                        holder.tv_text1.setText("交易完成");
                    }else {
                        holder.tv_text1.setText("交易完成"+"    "+ old_order_state);
                    }
                    holder.tv_text1.setTextColor(context.getResources().getColor(R.color.textItemColor));
                    break;
                }
                // In the running-countdown branch, tv_text1 shows the guarantee prefix without the
                // after-sales label.
                holder.tv_text3.setVisibility(View.VISIBLE);
                holder.tv_text1.setText("保障时间剩余：");
                holder.tv_text3.reStart(time9/1000);

                break;
            }
            case "8"://待评价
                // Awaiting review is the one listed case that shows the comment button.
                holder.tv_comment.setVisibility(View.VISIBLE);
                holder.tv_text2.setVisibility(View.GONE);

                // Has the same three outcomes as case "7": no end time, an expired end time or a
                // running countdown. Here the text stays the review label, and the case does not
                // break until the listener below is set.
                if (datas.get(position).getODAcTi().equals("0")){
                    holder.tv_text3.setVisibility(View.GONE);
                    if(old_order_state.equals("")){
                        holder.tv_text1.setText("待评价");
                    }else {
                        holder.tv_text1.setText("待评价"+"    "+ old_order_state);
                    }

                    holder.tv_text1.setTextColor(context.getResources().getColor(R.color.textItemColor));

                }else {
                    Long time6 = System.currentTimeMillis();
                    Long time7 = Long.parseLong(datas.get(position).getODAcTi());
                    Long time8 = time7 * 1000L;
                    Long time9 = time8 - time6;
                    Log.i("123","现在时间"+time6+"保障结束时间"+time8);
                    if (time9 < 0){

                        holder.tv_text3.setVisibility(View.GONE);
                        if(old_order_state.equals("")){
                            holder.tv_text1.setText("待评价");
                        }else {
                            holder.tv_text1.setText("待评价"+"    "+ old_order_state);
                        }
                        holder.tv_text1.setTextColor(context.getResources().getColor(R.color.textItemColor));

                    }else {
                        holder.tv_text3.setVisibility(View.VISIBLE);
                        holder.tv_text1.setText("保障时间剩余：");
                        holder.tv_text3.reStart(time9/1000);
                    }

                }
                // Set only in this case. Recycled rows keep this listener, but the other listed
                // cases set tv_comment to GONE, so it cannot be tapped there.
                holder.tv_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, OrderCommentActivity.class);
                        intent.putExtra("order", datas.get(position).getODOrNu());
                        intent.putExtra("sid", datas.get(position).getODSDID());
                        intent.putExtra("pid", datas.get(position).getODPDID());
                        intent.putExtra("fid", " ");
                        // An Intent keeps the last value per key, so "image" ends up holding
                        // ODImag from the later putExtra, not this empty string.
                        intent.putExtra("image", "");
                        intent.putExtra("url", "");
                        intent.putExtra("Tag", "pet");
                        //订单id
                        intent.putExtra("orders_id", datas.get(position).getODOrNu());
                        //订单图片
                        intent.putExtra("image", datas.get(position).getODImag());
                        //订单名称
                        intent.putExtra("title", datas.get(position).getODTitl());
                        //订单价格
                        intent.putExtra("price", datas.get(position).getODReAm());
                        context.startActivity(intent);
                    }
                });

                break;
            case "9"://取消订单
                holder.tv_text3.setVisibility(View.GONE);
                holder.tv_comment.setVisibility(View.GONE);
                holder.tv_text2.setVisibility(View.GONE);
                if(old_order_state.equals("")){
                    holder.tv_text1.setText("取消订单");
                }else {
                    holder.tv_text1.setText("取消订单"+"    "+ old_order_state);
                }

                holder.tv_text1.setTextColor(context.getResources().getColor(R.color.textItemColor));
                break;
            case "10"://部分退款
                holder.tv_text3.setVisibility(View.GONE);
                holder.tv_comment.setVisibility(View.GONE);
                holder.tv_text2.setVisibility(View.GONE);
                if(old_order_state.equals("")){
                    holder.tv_text1.setText("部分退款");
                }else {
                    holder.tv_text1.setText("部分退款"+"    "+ old_order_state);
                }

                holder.tv_text1.setTextColor(context.getResources().getColor(R.color.textItemColor));
                break;
            case "99"://已删除
                holder.tv_text3.setVisibility(View.GONE);
                holder.tv_comment.setVisibility(View.GONE);
                holder.tv_text2.setVisibility(View.GONE);
                if(old_order_state.equals("")){
                    holder.tv_text1.setText("删除订单");
                }else {
                    holder.tv_text1.setText("删除订单"+"    "+ old_order_state);
                }

                holder.tv_text1.setTextColor(context.getResources().getColor(R.color.textItemColor));
                break;
            case "11"://待确认
                holder.tv_text3.setVisibility(View.GONE);
                holder.tv_comment.setVisibility(View.GONE);
                holder.tv_text2.setVisibility(View.GONE);
                if(old_order_state.equals("")){
                    holder.tv_text1.setText("待确认");
                }else {
                    holder.tv_text1.setText("待确认"+"    "+ old_order_state);
                }

                holder.tv_text1.setTextColor(context.getResources().getColor(R.color.textItemColor));
                break;
            case "12"://售后中
                holder.tv_text3.setVisibility(View.GONE);
                holder.tv_comment.setVisibility(View.GONE);
                holder.tv_text2.setVisibility(View.GONE);
                if(old_order_state.equals("")){
                    holder.tv_text1.setText("售后中");
                }else {
                    holder.tv_text1.setText("售后中"+"    "+ old_order_state);
                }

                holder.tv_text1.setTextColor(context.getResources().getColor(R.color.textItemColor));
                break;
            case "13"://已完成
                holder.tv_text3.setVisibility(View.GONE);
                holder.tv_comment.setVisibility(View.GONE);
                holder.tv_text2.setVisibility(View.GONE);
                if(old_order_state.equals("")){
                    holder.tv_text1.setText("已完成");
                }else {
                    holder.tv_text1.setText("已完成"+"    "+ old_order_state);
                }

                holder.tv_text1.setTextColor(context.getResources().getColor(R.color.textItemColor));
                break;
            case "14"://平台介入
                holder.tv_text3.setVisibility(View.GONE);
                holder.tv_comment.setVisibility(View.GONE);
                holder.tv_text2.setVisibility(View.GONE);
                if(old_order_state.equals("")){
                    holder.tv_text1.setText("平台介入");
                }else {
                    holder.tv_text1.setText("平台介入"+"    "+ old_order_state);
                }

                holder.tv_text1.setTextColor(context.getResources().getColor(R.color.textItemColor));
                break;
            case "97"://退款成功
                holder.tv_text3.setVisibility(View.GONE);
                holder.tv_comment.setVisibility(View.GONE);
                holder.tv_text2.setVisibility(View.GONE);
                if(old_order_state.equals("")){
                    holder.tv_text1.setText("退款成功");
                }else {
                    holder.tv_text1.setText("退款成功"+"    "+ old_order_state);
                }

                holder.tv_text1.setTextColor(context.getResources().getColor(R.color.textItemColor));

                break;
            case "90"://已结算
                holder.tv_text3.setVisibility(View.GONE);
                holder.tv_comment.setVisibility(View.GONE);
                holder.tv_text2.setVisibility(View.GONE);
                if(old_order_state.equals("")){
                    holder.tv_text1.setText("已结算");
                }else {
                    holder.tv_text1.setText("已结算"+"    "+ old_order_state);
                }

                holder.tv_text1.setTextColor(context.getResources().getColor(R.color.textItemColor));
                break;
        }
        // "".equals(null) is false, so the null test still runs. With an empty or null URL, the
        // image on the recycled view is cleared.
        if (!"".equals(datas.get(position).getODImag()) && datas.get(position).getODImag() != null){
            holder.FWCove.setImageURI(Uri.parse(datas.get(position).getODImag()));
        }else {
            // Clearing with a null Uri stops a recycled row from showing the previous order's
            // cover.
            holder.FWCove.setImageURI((Uri) null);
        }
        holder.FWFDNa.setText(datas.get(position).getODTitl());
        // The amount is shown as received, followed by the yuan character.
        holder.ODMone.setText(datas.get(position).getODReAm()+"元");
        holder.seller_avatar.setImageURI(Uri.parse(datas.get(position).getSeller_avatar()));
        // Replaced on every bind, so a recycled row opens the detail for its current order number.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyOrderDetailActivity.class);
                Log.i("12345","位置"+position+
                        "状态"+datas.get(position).getODStat()
                        +"____"+datas.get(position).getODOrNu());
                intent.putExtra("orders_id",datas.get(position).getODOrNu());
                context.startActivity(intent);
            }
        });

        holder.ll_contentPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty phone string shows a toast instead of the dialog. Any other value, null
                // included, is passed to PhoneUtil.showSelectDialog.
                if("".equals(datas.get(position).getSeller_phone())){
                    ToastMsg.getCorToast(context,"商家未留电话");
                }else {
                    PhoneUtil.showSelectDialog(context,datas.get(position).getSeller_phone());
                }

            }
        });
        return view;

    }

    static class ViewHolder {
        @Bind(R.id.ll_item)
        LinearLayout ll_item;
        @Bind(R.id.FWCove)
        SimpleDraweeView FWCove;
        @Bind(R.id.FWFDNa)
        TextView FWFDNa;
        @Bind(R.id.ODMone)
        TextView ODMone;
        @Bind(R.id.tv_text1)
        TextView tv_text1;
        /**
         * tv_text2 carries the payment countdown and tv_text3 the guarantee countdown. getView
         * starts both through reStart with whole seconds.
         */
        @Bind(R.id.tv_text2)
        TimeViewGone tv_text2;
        @Bind(R.id.seller_avatar)
        SimpleDraweeView seller_avatar;
        @Bind(R.id.ll_contentPeople)
        LinearLayout ll_contentPeople;
        @Bind(R.id.tv_comment)
        TextView tv_comment;
        @Bind(R.id.tv_text3)
        TimeView2Gone tv_text3;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Replaces the list reference and redraws. Passing null makes getCount return 0.
     */
    public void refreshData(List<OrderAllBean.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list in place and redraws. If refreshData was given null, addAll here
     * throws NullPointerException.
     */
    public void addData(List<OrderAllBean.DataBean> datas1) {
        datas.addAll(datas1);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The null check lets a null list from refreshData show no rows.
        return datas == null? 0 : datas.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the raw DataBean. An index outside the list throws from List.get.
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when refreshData or addData
        // shifts it.
        return i;
    }

    /**
     * Runs the same 30-minute payment countdown as case "0" of getView against the given views.
     * timeStrap is the order time in seconds, and left receives the label. right is hidden once
     * the window has passed, otherwise restarted with the remaining seconds. A non-numeric
     * timeStrap makes Long.parseLong throw NumberFormatException.
     */
    public void getTimeFromInt(String timeStrap ,TextView left , TimeView right){
        long time3 = System.currentTimeMillis();
        long time4 = Long.parseLong(timeStrap);
        long time5 = time4*1000L;
        long time6 = time3-time5;
        //30分钟(毫秒)
        long time1 = Long.parseLong("1800000");
        long time2 = time1 - time6;
        Log.i("123","毫秒差"+time2);
        if (time2 < 0){
            left.setText("订单已自动关闭");
            right.setVisibility(View.GONE);
            return ;
        }
        // Example: time2 = 3723000 ms splits into day 0, hour 1, min 2 and s 3.
        long day = time2 / (24 * 60 * 60 * 1000);
        long hour = (time2 / (60 * 60 * 1000) - day * 24);
        long min = ((time2 / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (time2/1000 - day*24*60*60 - hour*60*60 - min*60);
        left.setText("距付款还剩");
        right.reStart(time2/1000);
    }
    /**
     * Computes the remaining time the same way, 30 minutes after timeStrap, but labels it as a
     * guarantee period. right receives only the whole days.
     */
    public void getTimeFrombaozhengqi(String timeStrap ,TextView left , TextView right){
        long time3 = System.currentTimeMillis();
        long time4 = Long.parseLong(timeStrap);
        long time5 = time4*1000L;
        long time6 = time3-time5;
        //30分钟(毫秒)
        long time1 = Long.parseLong("1800000");
        long time2 = time1 - time6;
        Log.i("123","毫秒差"+time2);
        // Once the period has expired, only left changes, and right keeps its previous text and
        // visibility.
        if (time2 < 0){
            left.setText("保证期已过");
            return ;
        }
        long day = time2 / (24 * 60 * 60 * 1000);
        long hour = (time2 / (60 * 60 * 1000) - day * 24);
        long min = ((time2 / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (time2/1000 - day*24*60*60 - hour*60*60 - min*60);
        left.setText("保证期还剩");
        // Example: a timestamp 10 minutes old gives time2 = 1200000 and day 0, so right is hidden.
        // right only shows a number once time2 reaches a full day, 86400000 ms.
        if (day > 0){
            right.setText(day+"");
        }else {
            right.setVisibility(View.GONE);
        }
    }

}
