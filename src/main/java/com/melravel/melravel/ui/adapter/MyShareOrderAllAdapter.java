/*
 * Binds a list of share-order records to list rows. For each row, the record's state string picks
 * the status text, the action button and any countdown or elapsed timer, and taps go to the
 * payment, return-application, comment or detail screens. Data comes in through refreshData or
 * addData; each calls notifyDataSetChanged, so the list asks getCount and getView again. getView
 * reuses inflated rows through a ViewHolder kept as the view tag, hides the optional widgets, and
 * then lets the state switch show only what applies. Remaining-time values come from getLong,
 * which sets a window of minutes, counted from a timestamp in seconds, against the current clock.
 */
package com.melravel.melravel.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.ShareOrderListBean;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.activity.share.ApplyBackPetActivity;
import com.melravel.melravel.ui.activity.share.ShareOrderCommentActivity;
import com.melravel.melravel.ui.activity.share.ShareOrderDetailActivity;
import com.melravel.melravel.ui.widget.TimeViewGone;
import com.melravel.melravel.util.MyTimeUtil;
import com.melravel.melravel.util.ZhiFuUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyShareOrderAllAdapter extends BaseAdapter {
    private Context context;
    private List<ShareOrderListBean.DataBean> datas = new ArrayList<>();
    /**
     * One formatter serves every bind. It uses the default locale and time zone, and it is used
     * both to show dates and to cut timestamps down to whole days in state "3".
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Holds the child views found once per inflated row, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        LinearLayout ll_item;
        SimpleDraweeView FWCove;
        TextView FWFDNa;
        TextView sharePrice;
        TextView petprice;
        TextView tv_total_price;
        TextView tvStatus;
        TextView daojishiTag;
        TimeViewGone daojishi;
        MyTimeUtil daojishi2;
        TextView tvPlay;
    }
    public MyShareOrderAllAdapter(Context context) {
        this.context = context;
    }

    /**
     * Because rows are recycled, every optional widget is hidden first and each state case shows
     * only its own. A null state string makes the switch throw a NullPointerException. A state
     * outside "1" to "9" leaves tvStatus with whatever text the recycled row last had.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A fresh row is inflated and its holder attached as the tag; a recycled row gets its
        // holder back from that tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_share_order_all, null);
            holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
            holder.FWCove = (SimpleDraweeView) convertView.findViewById(R.id.FWCove);
            holder.FWFDNa = (TextView) convertView.findViewById(R.id.FWFDNa);
            holder.sharePrice = (TextView) convertView.findViewById(R.id.share_price);
            holder.petprice = (TextView) convertView.findViewById(R.id.pet_price);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            holder.daojishiTag = (TextView) convertView.findViewById(R.id.daojishi_tag);
            holder.daojishi = (TimeViewGone) convertView.findViewById(R.id.daojishi);
            holder.daojishi2 = (MyTimeUtil) convertView.findViewById(R.id.daojishi2);
            holder.tvPlay = (TextView) convertView.findViewById(R.id.tv_play);
            holder.tv_total_price = (TextView) convertView.findViewById(R.id.tv_total_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.daojishiTag.setVisibility(View.GONE);
        holder.daojishi.setVisibility(View.GONE);
        holder.tvPlay.setVisibility(View.GONE);
        holder.daojishi2.setVisibility(View.GONE);
        switch ((datas.get(position).getState())) {
            case "1":
                holder.tvStatus.setText("待付款");
                holder.tvPlay.setText("立即付款");
                holder.tvPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZhiFuUtil zhifu = new ZhiFuUtil();
                        // The click casts context to Activity, so the adapter must be built with
                        // an Activity context or this click throws ClassCastException.
                        zhifu.showSelectDialog((Activity) context, datas.get(position).getId(), "-1", "", "");
                    }
                });
                // This sets a 30-minute window from the creation time. For example, an order
                // created 10 minutes ago gives 1,800,000 - 600,000 = 1,200,000 ms left.
                Long trades = getLong(datas.get(position).getTime_create(), 30);
                // Once more than 30 minutes have passed, the result is negative. The row then
                // shows only the closed status text, with no button or countdown.
                if (trades < 0) {
                    holder.tvStatus.setText("订单已自动关闭");
                } else {
                    holder.tvPlay.setVisibility(View.VISIBLE);
                    holder.daojishiTag.setVisibility(View.VISIBLE);
                    holder.daojishi.setVisibility(View.VISIBLE);
                    holder.daojishiTag.setText("付款倒计时：");
                    // The countdown gets seconds through integer division: 1,200,000 / 1000 =
                    // 1200.
                    holder.daojishi.reStart(trades / 1000);
                }
                break;
            case "2":
                // getDist_type() picks which of the two status texts is shown; a null value would
                // throw here.
                if (datas.get(position).getDist_type().equals("1")) {
                    holder.tvStatus.setText("待取");
                } else {
                    holder.tvStatus.setText("送宠");
                }
                // start_time is in seconds, so it is scaled to milliseconds before formatting, and
                // only its day part is shown.
                long start=Long.parseLong(datas.get(position).getStart_time())*1000;
                long now=System.currentTimeMillis();
                holder.daojishiTag.setVisibility(View.VISIBLE);
                holder.daojishiTag.setText("共享收费时间："+format.format(start));
                break;
            case "3":
                holder.tvStatus.setText("共享中");
                holder.tvPlay.setText("申请还宠");
                holder.tvPlay.setVisibility(View.VISIBLE);
                holder.tvPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentDetails = new Intent(context, ApplyBackPetActivity.class);
                        intentDetails.putExtra("orders_id", datas.get(position).getId());
                        context.startActivity(intentDetails);
                    }
                });
                // Start and end are scaled from seconds to milliseconds. These parses sit outside
                // the try, so a non-numeric value throws out of getView.
                long starTime=Long.parseLong(datas.get(position).getStart_time())*1000;
                long  endTime=Long.parseLong(datas.get(position).getEnd_time())*1000;
                // Formatting to yyyy-MM-dd and parsing back drops the time of day. Both dates
                // become local midnights, so the difference counts calendar days.
                String starting_time=format.format(starTime);
                String end_time=format.format(endTime);
                try {
                    Date d1 = format.parse(starting_time);
                    Date d2 = format.parse(end_time);
                    int days = differentDaysByMillisecond(d1,d2);
                    // The day count includes both ends. A start and end two calendar days apart
                    // give 2 + 1 = 3 booked days.
                    int dat_allday=days+1;
                    // The window is 1440 minutes per booked day, measured from the exact
                    // start_time. Three days gives 4320 minutes, or 259,200,000 ms.
                    Long new_counts=getLong(datas.get(position).getStart_time(),60*24*dat_allday);
                    Log.i("xym","共享时间倒计时"+new_counts);
                    long paytime=System.currentTimeMillis();
                    // A negative remaining time means the booked window has run out. The row then
                    // switches from counting down to counting up.
                    if (new_counts < 0) {
                        // booked days are used up: count the time past the end
                        long passedTime=paytime-endTime;
                        holder.tvStatus.setText("继续共享");
                        holder.daojishiTag.setVisibility(View.VISIBLE);
                        holder.daojishiTag.setText("继续共享计时：");
                        holder.daojishi2.setVisibility(View.VISIBLE);
                        // The elapsed value is measured from endTime, not from the end of the
                        // day-based window used in the test above.
                        holder.daojishi2.jishi(passedTime);
                    } else {
                        holder.daojishiTag.setVisibility(View.VISIBLE);
                        holder.daojishiTag.setText("共享时间倒计时：");
                        holder.daojishi2.setVisibility(View.VISIBLE);
                        // The remaining time is passed in milliseconds as is, unlike state "1",
                        // which divides by 1000 before calling reStart.
                        holder.daojishi2.reStart(new_counts);
                    }

                } catch (Exception e) {
                    // Any exception in this block is only printed. Hidden widgets stay hidden,
                    // because visibility is set only after the values are worked out.
                    e.printStackTrace();
                }

                break;
            case "4":
                holder.tvStatus.setText("申请还宠");
                holder.tvPlay.setText("申请状态");
                holder.tvPlay.setVisibility(View.VISIBLE);
                holder.tvPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentDetails = new Intent(context, ApplyBackPetActivity.class);
                        intentDetails.putExtra("orders_id", datas.get(position).getId());
                        context.startActivity(intentDetails);
                    }
                });
                break;
            case "5":
                // Comment_user "1" means no button is shown. Any other value shows a button that
                // opens the comment screen with type "1".
                if (datas.get(position).getComment_user().equals("1")) {//是否评价
                    holder.tvStatus.setText("已评价");
                } else {
                    holder.tvStatus.setText("同意还宠");
                    holder.tvPlay.setVisibility(View.VISIBLE);
                    holder.tvPlay.setText("立即评价");
                    holder.tvPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intentDetails = new Intent(context, ShareOrderCommentActivity.class);
                            intentDetails.putExtra("type", "1");
                            intentDetails.putExtra("orders_id", datas.get(position).getId());
                            context.startActivity(intentDetails);
                        }
                    });
                }
                break;
            case "6":
                // Same rule as state "5", with a different status text when no comment exists yet.
                if (datas.get(position).getComment_user().equals("1")) {
                    holder.tvStatus.setText("已评价");
                } else {
                    holder.tvStatus.setText("共享结束");
                    holder.tvPlay.setVisibility(View.VISIBLE);
                    holder.tvPlay.setText("立即评价");
                    holder.tvPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intentDetails = new Intent(context, ShareOrderCommentActivity.class);
                            intentDetails.putExtra("type", "1");
                            intentDetails.putExtra("orders_id", datas.get(position).getId());
                            context.startActivity(intentDetails);
                        }
                    });
                }
                break;
            case "7":
                holder.tvStatus.setText("已评价");
                break;
            case "8":
                holder.tvStatus.setText("已完成");
                // Hiding the button again here is needed only for readability, since the reset at
                // the top of getView already hid it.
                if (datas.get(position).getComment_user().equals("1")) {//是否评价
                    holder.tvPlay.setVisibility(View.GONE);
                } else {
                    holder.tvPlay.setVisibility(View.VISIBLE);
                    holder.tvPlay.setText("立即评价");
                    holder.tvPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intentDetails = new Intent(context, ShareOrderCommentActivity.class);
                            intentDetails.putExtra("type", "1");
                            intentDetails.putExtra("orders_id", datas.get(position).getId());
                            context.startActivity(intentDetails);
                        }
                    });
                }
                break;
            case "9":
                holder.tvStatus.setText("取消订单");
                break;
        }
        // The literal-first equals cannot throw on null. The image is cleared for an empty or
        // null string.
        if (!"".equals(datas.get(position).getImages())&&datas.get(position).getImages()!=null) {
            holder.FWCove.setImageURI(Uri.parse(datas.get(position).getImages()));
        } else {
            holder.FWCove.setImageURI((Uri) null);
        }
        // The raw field strings are joined into the price texts, so a null field shows as "¥null".
        holder.FWFDNa.setText(datas.get(position).getName());
        holder.sharePrice.setText("¥" + datas.get(position).getMoney_day() + "/天");
        holder.petprice.setText("¥" + datas.get(position).getPmoney_total());
        holder.tv_total_price.setText("¥" + datas.get(position).getMoney_total());

        // Tapping anywhere on the row opens the detail screen for this order. Whatever the state,
        // the order id is passed as "orders_id".
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentDetails = new Intent(context, ShareOrderDetailActivity.class);
                Log.i("12345","位置"+ position+"状态"+datas.get(position).getState()+"____"+datas.get(position).getId());
                intentDetails.putExtra("orders_id", datas.get(position).getId());
                context.startActivity(intentDetails);
            }
        });
        return convertView;
    }

    /**
     * Returns how many milliseconds are left in a window of the given minutes, counted from a
     * creation timestamp in seconds. The result is negative once the window has passed. A
     * non-numeric or null timestamp throws NumberFormatException.
     */
    @NonNull
    private Long getLong(String time_create, int minute) {
        Long nowTime = System.currentTimeMillis();
        Long timecreate = Long.parseLong(time_create) * 1000;
        Long passedTime = nowTime - timecreate;
        // The multiplication is done in long because of the 1000L literal. Turning it into a
        // string and back gives the same value.
        Long trade = Long.parseLong("" + minute * 60 * 1000L);
        trade = trade - passedTime;
        return trade;
    }

    /**
     * Subtracts a given elapsed time in milliseconds from a window of minutes. The product is
     * worked out in int, so minute values above 35791 wrap before the parse.
     */
    @NonNull
    private Long getLongpassedTime(long passedTime, int minute) {
        Long trade = Long.parseLong(""+minute*60*1000);
        trade=trade-passedTime;
        return trade;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later addData calls add into that same
     * list. Passing null makes getCount return 0.
     */
    public void refreshData(List<ShareOrderListBean.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list. After refreshData(null) this throws, because the list is then
     * null.
     */
    public void addData(List<ShareOrderListBean.DataBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    /**
     * The row position doubles as the item id, so ids are not stable when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Returns whole days between the two dates in local wall-clock time, truncated toward zero. It
     * is negative when date2 is before date1. BaseActivity holds the count.
     */
    public static int differentDaysByMillisecond(Date date1,Date date2)
    {
        return BaseActivity.differentDaysByMillisecond(date1, date2);
    }
}
