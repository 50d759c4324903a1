/*
 * Feeds a list of order records to an Android list view. For each record, getView inflates or
 * reuses a row and binds it through the holder. It then picks the status line and up to two action
 * buttons from the record's order state and after-sales state. Rows are recycled, so each call
 * first resets the action buttons and then sets only what the chosen state needs. Click handlers
 * open payment, refund, after-sales, logistics, review, order-detail and store screens, and they
 * read the record from the shared list when clicked. refreshData and addData replace or extend
 * that list; two helpers turn an order time into a 30-minute countdown.
 */
package com.melravel.melravel.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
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
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.activity.MyOrderDetailActivityTwo;
import com.melravel.melravel.ui.activity.NewEnterStoreActivity2;
import com.melravel.melravel.ui.activity.NewHuoWuLiuActivity;
import com.melravel.melravel.ui.activity.OrderCommentActivity;
import com.melravel.melravel.ui.popupwindow.PetShouhouPop;
import com.melravel.melravel.ui.popupwindow.PetTuikuanPop;
import com.melravel.melravel.ui.widget.TimeView;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ZhiFuUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Row data lives in datas; getCount, getItem and getView all index into it by list position.
 */
public class MyOrderAllAdapterY extends BaseAdapter {
    /**
     * Used both to inflate rows and to start the screens and popups opened from row buttons, so it
     * must stay an Activity.
     */
    private Activity context;
    /**
     * Starts as an empty list so that getView and addData work before the first refreshData;
     * refreshData later replaces the reference with the caller's list.
     */
    private List<OrderAllBean.DataBean> datas = new ArrayList<>();
    /**
     * Reassigned on every getView call; only the holder of the row currently being bound is in it.
     */
    ViewHolder holder;


    public MyOrderAllAdapterY(Activity context) {
        this.context = context;

    }


    /**
     * Order state (ODStat) picks the status text and buttons unless the after-sales state
     * (Service_state) is "1" or "2"; in that case the second switch alone decides them.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A null convertView means a new row: inflate it and keep its holder in the view tag. A
        // recycled row reuses the stored holder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_order_all_y, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A recycled row may still show buttons, colours and a background from another record;
        // resetting here lets every branch below start from both buttons hidden and the grey
        // default style.
        holder.tv_action1.setVisibility(View.GONE);
        holder.tv_action2.setVisibility(View.GONE);
        holder.tv_action1.setTextColor(ContextCompat.getColor(context, R.color.ser_gray));
        holder.tv_action1.setBackgroundResource(R.drawable.newproduct_item);
        Log.i("xym", "状态" + datas.get(position).getODStat());
        // Records in after-sales states "1" and "2" skip the order-state switch; their text and
        // buttons are set after it.
        if (datas.get(position).getService_state().equals("1") || datas.get(position).getService_state().equals("2")) {
            //售后中，显示内容由下面的service_state决定
        } else {
            switch (datas.get(position).getODStat()) {

                // Unpaid order: ODOrTi is in seconds and is scaled to milliseconds before it is
                // compared with the clock.
                case "0": //待付款
                    Long cut;
                    Long chaValue;
                    Long timeStap = System.currentTimeMillis();//当前的毫秒数
                    String times = datas.get(position).getODOrTi();//订单时间
                    chaValue = timeStap - (Long.parseLong(times) * 1000);
                    // The payment window is 1800000 ms, i.e. 30 minutes. Example: an order placed
                    // 10 minutes ago gives chaValue 600000 and cut 1200000, so the pay button
                    // shows. One placed 40 minutes ago gives cut -600000, and the row reads as
                    // automatically closed.
                    cut = Long.parseLong("1800000") - chaValue; //单位毫秒
                    Log.i("123", "毫秒差" + cut);
                    if (cut < 0) {
                        holder.tv_text1.setText("订单已自动关闭");
                        holder.tv_action1.setVisibility(View.GONE);

                    } else {
                        holder.tv_text1.setText("等您支付");
                        holder.tv_action1.setVisibility(View.VISIBLE);
                        holder.tv_action1.setText("去付款");
                        // Only this branch changes action1's colour and background, which is why
                        // they are reset at the top of getView.
                        holder.tv_action1.setTextColor(ContextCompat.getColor(context, R.color.new_master_huo));
                        holder.tv_action1.setBackgroundResource(R.drawable.newproduct_item2);
                        // Each listener reads datas.get(position) when clicked, so it uses
                        // whatever record sits at that position in the current list.
                        holder.tv_action1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ZhiFuUtil z = new ZhiFuUtil();
                                z.showSelectDialog(context, datas.get(position).getODOrNu(), datas.get(position).getODReAm(), datas.get(position).getODImag(), datas.get(position).getODTitl());
                            }
                        });
                    }
                    break;
                // Awaiting shipment: action1 ("apply for refund") opens the refund popup for this
                // order number and amount.
                case "1": //待发货
                    holder.tv_text1.setText("等待卖家发货");
                    holder.tv_action1.setVisibility(View.VISIBLE);
                    holder.tv_action1.setText("申请退款");
                    holder.tv_action1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The user id comes from the "user" object saved in shared
                            // preferences; it is read at click time, not when the row is bound.
                            UserInfo.User user = SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
                            String uid = user.getUser_id();
                            new PetTuikuanPop(context, uid, datas.get(position).getODOrNu(), datas.get(position).getODReAm()).showPopupWindow();
                        }
                    });
                    break;
                case "2": //待收货
                    holder.tv_text1.setText("等待收货");
                    // The logistics button appears only when the distribution type is "2" and no
                    // after-sales case is open (service state "0").
                    if (datas.get(position).getDist_type().equals("2") && datas.get(position).getService_state().equals("0")) {
                        holder.tv_action2.setVisibility(View.VISIBLE);
                        holder.tv_action2.setText("查看物流");
                        holder.tv_action2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, NewHuoWuLiuActivity.class);
                                intent.putExtra("orders_id", datas.get(position).getODOrNu());
                                intent.putExtra("shop_id", datas.get(position).getODSDID());
                                context.startActivity(intent);

                            }
                        });
                    }
                    break;
                case "5": //退款中
                    holder.tv_text1.setText("退款中");
                    break;
                // States "7" and "8" share the guarantee-period branch: action1 always offers
                // after-sales, and action2 offers a review.
                case "7": //保障期
                case "8": //保障期
                    holder.tv_text1.setText("保障期");
                    holder.tv_action1.setVisibility(View.VISIBLE);
                    holder.tv_action1.setText("申请售后");
                    holder.tv_action1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserInfo.User user = SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
                            String uid = user.getUser_id();
                            // The tapped TextView is handed to the popup together with the user id
                            // and order number.
                            new PetShouhouPop(context, uid, datas.get(position).getODOrNu(), (TextView) v).showPopupWindow();
                        }
                    });

                    // A review is offered only if the order has not been reviewed ("0") and the
                    // after-sales state is "0" or "3". States "1" and "2" never reach this switch.
                    if (datas.get(position).getIs_comment().equals("0") && (datas.get(position).getService_state().equals("0") || datas.get(position).getService_state().equals("3"))) {
                        holder.tv_action2.setVisibility(View.VISIBLE);
                        holder.tv_action2.setText("去评价");
                        holder.tv_action2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //未评价
                                Intent intent = new Intent(context, OrderCommentActivity.class);
                                intent.putExtra("order", datas.get(position).getODOrNu());
                                intent.putExtra("sid", datas.get(position).getODSDID());
                                intent.putExtra("pid", datas.get(position).getODPDID());
                                intent.putExtra("fid", " ");
                                intent.putExtra("image", "");
                                intent.putExtra("url", "");
                                intent.putExtra("Tag", "pet");
                                intent.putExtra("orders_id", datas.get(position).getODOrNu());
                                intent.putExtra("image", datas.get(position).getODImag());
                                intent.putExtra("title", datas.get(position).getODTitl());
                                intent.putExtra("price", datas.get(position).getODReAm());
                                context.startActivity(intent);
                            }
                        });
                    }

                    break;
                case "9": //自动关闭
                    holder.tv_text1.setText("订单已自动关闭");
                    break;

                // Merchant processing: action1 becomes the review button when the order has not
                // been reviewed.
                case "12": //商家处理中
                    holder.tv_text1.setText("商家处理中");
                    if (datas.get(position).getIs_comment().equals("0")) {
                        holder.tv_action1.setVisibility(View.VISIBLE);
                        holder.tv_action1.setText("去评价");
                        holder.tv_action1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //未评价
                                Intent intent = new Intent(context, OrderCommentActivity.class);
                                intent.putExtra("order", datas.get(position).getODOrNu());
                                intent.putExtra("sid", datas.get(position).getODSDID());
                                intent.putExtra("pid", datas.get(position).getODPDID());
                                intent.putExtra("fid", " ");
                                intent.putExtra("image", "");
                                intent.putExtra("url", "");
                                intent.putExtra("Tag", "pet");
                                intent.putExtra("orders_id", datas.get(position).getODOrNu());
                                intent.putExtra("image", datas.get(position).getODImag());
                                intent.putExtra("title", datas.get(position).getODTitl());
                                intent.putExtra("price", datas.get(position).getODReAm());
                                context.startActivity(intent);
                            }
                        });
                    }
                    break;

                // States "90" and "13" both read as completed. Logistics goes in action1
                // (distribution type "2") and the review button in action2, so both can show at
                // once.
                case "90":
                case "13":
                    holder.tv_text1.setText("交易已完成");
                    // Same logistics screen and extras as in state "2", but placed on action1 and
                    // without the service-state check.
                    if (datas.get(position).getDist_type().equals("2")) {
                        holder.tv_action1.setVisibility(View.VISIBLE);
                        holder.tv_action1.setText("查看物流");
                        holder.tv_action1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, NewHuoWuLiuActivity.class);
                                intent.putExtra("orders_id", datas.get(position).getODOrNu());
                                intent.putExtra("shop_id", datas.get(position).getODSDID());
                                context.startActivity(intent);

                            }
                        });
                    }
                    if (datas.get(position).getIs_comment().equals("0")) {
                        holder.tv_action2.setVisibility(View.VISIBLE);
                        holder.tv_action2.setText("去评价");
                        holder.tv_action2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //未评价
                                Intent intent = new Intent(context, OrderCommentActivity.class);
                                intent.putExtra("order", datas.get(position).getODOrNu());
                                intent.putExtra("sid", datas.get(position).getODSDID());
                                intent.putExtra("pid", datas.get(position).getODPDID());
                                intent.putExtra("fid", " ");
                                intent.putExtra("image", "");
                                intent.putExtra("url", "");
                                intent.putExtra("Tag", "pet");
                                intent.putExtra("orders_id", datas.get(position).getODOrNu());
                                intent.putExtra("image", datas.get(position).getODImag());
                                intent.putExtra("title", datas.get(position).getODTitl());
                                intent.putExtra("price", datas.get(position).getODReAm());
                                context.startActivity(intent);
                            }
                        });
                    }
                    break;
                case "14":
                    holder.tv_text1.setText("平台介入");
                    break;

                case "97":
                    holder.tv_text1.setText("已退款");

                    break;

            }
        }
        // Runs for every record. For service states "1" and "2" it supplies the text that the
        // skipped order-state switch would have set; "0" and "3" leave the order-state result as
        // it is.
        switch (datas.get(position).getService_state()) {
            case "0":
                break;
            // After-sales in progress: the status reads as merchant processing, and action1 offers
            // an added review ("追加评价") if the order has not been reviewed.
            case "1":
                //售后处理中
                holder.tv_text1.setText("商家处理中");
                if (datas.get(position).getIs_comment().equals("0")) {
                    holder.tv_action1.setVisibility(View.VISIBLE);
                    holder.tv_action1.setText("追加评价");
                    holder.tv_action1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //未评价
                            Intent intent = new Intent(context, OrderCommentActivity.class);
                            intent.putExtra("order", datas.get(position).getODOrNu());
                            intent.putExtra("sid", datas.get(position).getODSDID());
                            intent.putExtra("pid", datas.get(position).getODPDID());
                            intent.putExtra("fid", " ");
                            intent.putExtra("image", "");
                            intent.putExtra("url", "");
                            intent.putExtra("Tag", "pet");
                            intent.putExtra("orders_id", datas.get(position).getODOrNu());
                            intent.putExtra("image", datas.get(position).getODImag());
                            intent.putExtra("title", datas.get(position).getODTitl());
                            intent.putExtra("price", datas.get(position).getODReAm());
                            context.startActivity(intent);
                        }
                    });
                }
                break;
            // Platform intervention: only the status text changes, and action1 stays hidden.
            case "2":
                //平台介入
                holder.tv_action1.setVisibility(View.GONE);
                holder.tv_text1.setText("平台介入");
                break;
            case "3":
                break;
        }
        // An empty or null cover address clears the image by passing a null Uri, so a recycled row
        // does not keep the previous record's cover.
        if (!"".equals(datas.get(position).getODImag()) && datas.get(position).getODImag() != null) {
            holder.FWCove.setImageURI(Uri.parse(datas.get(position).getODImag()));
        } else {
            holder.FWCove.setImageURI((Uri) null);
        }
        holder.titleText.setText(datas.get(position).getODTitl());
        // The paid amount is shown after a yen/yuan sign exactly as the record holds it, with no
        // number formatting.
        holder.ODMone.setText("￥" + datas.get(position).getODReAm());
        holder.seller_name.setText(datas.get(position).getSeller_nickname());

        holder.seller_avatar.setImageURI(Uri.parse(datas.get(position).getSeller_avatar()));
        // Tapping anywhere on the row opens the order detail screen with this record's order
        // number as "orders_id".
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyOrderDetailActivityTwo.class);
                Log.i("xym", "位置" + position + "状态" + datas.get(position).getODStat() + "____" + datas.get(position).getODOrNu());
                intent.putExtra("orders_id", datas.get(position).getODOrNu());
                context.startActivity(intent);
            }
        });
        // Tapping the seller area opens the store screen with the record's store id (ODSDID) as
        // "sid".
        holder.ll_contentPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewEnterStoreActivity2.class);
                intent.putExtra("sid", datas.get(position).getODSDID());
                context.startActivity(intent);
            }
        });
        return view;
    }


    /**
     * The adapter keeps the caller's list itself, so later changes to that list, including
     * addData, act on the caller's object.
     */
    public void refreshData(List<OrderAllBean.DataBean> orderAllBean) {
        datas = orderAllBean;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list. Before any refreshData this is the adapter's own empty list.
     */
    public void addData(List<OrderAllBean.DataBean> orderAllBean) {
        datas.addAll(orderAllBean);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list set by refreshData counts as zero rows rather than failing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position itself serves as the id.
        return i;
    }

    /**
     * Field names mirror the row layout's ids, except titleText, which holds the FWFDNa view; the
     * generated binder assigns them by those names.
     */
    static class ViewHolder {
        @Bind(R.id.FWCove)
        SimpleDraweeView FWCove;
        @Bind(R.id.FWFDNa)
        TextView titleText;
        @Bind(R.id.ODMone)
        TextView ODMone;
        @Bind(R.id.tv_text1)
        TextView tv_text1;

        @Bind(R.id.seller_name)
        TextView seller_name;
        @Bind(R.id.seller_avatar)
        SimpleDraweeView seller_avatar;
        @Bind(R.id.ll_contentPeople)
        LinearLayout ll_contentPeople;
        @Bind(R.id.tv_action1)
        TextView tv_action1;

        @Bind(R.id.tv_action2)
        TextView tv_action2;
        @Bind(R.id.ll_item)
        LinearLayout ll_item;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }


    /**
     * Countdown for an unpaid order. The time is in seconds since the epoch, and the payment
     * window is the same 30 minutes as in getView.
     */
    public void getTimeFromInt(String time, final TextView tv_text, TimeView timeView) {
        Long cut;
        Long chaValue;
        Long timeStap = System.currentTimeMillis();//当前的毫秒数
        String times = time;//订单时间
        chaValue = timeStap - (Long.parseLong(times) * 1000);

        cut = Long.parseLong("1800000") - chaValue; //单位毫秒
        Log.i("123", "毫秒差" + cut);
        // Once the window has passed, the row reads as automatically closed and the timer view is
        // hidden.
        if (cut < 0) {
            tv_text.setText("订单已自动关闭");
            timeView.setVisibility(View.GONE);
        } else {
            // Splits the remaining milliseconds into days, hours, minutes and seconds. Example:
            // cut 1200000 gives day 0, hour 0, min 20, s 0.
            long day = cut / (24 * 60 * 60 * 1000);
            long hour = (cut / (60 * 60 * 1000) - day * 24);
            long min = ((cut / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (cut / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            tv_text.setText("距付款还剩");
            // The timer view is restarted with the remaining whole seconds, e.g. 1200 for cut
            // 1200000.
            timeView.reStart(cut / 1000);
        }


    }

    /**
     * Shows how much of a period is left after the given time in seconds, on the same 1800000 ms
     * window as the payment countdown.
     */
    public void getTimeFrombaozhengqi(String time, final TextView tv_text, TextView day) {
        Long cut;
        Long chaValue;
        Long timeStap = System.currentTimeMillis();//当前的毫秒数
        String times = time;
        chaValue = timeStap - (Long.parseLong(times) * 1000);

        cut = Long.parseLong("1800000") - chaValue; //单位毫秒
        Log.i("123", "毫秒差" + cut);
        // A negative remainder means the period has run out, and only the status text changes.
        if (cut < 0) {
            tv_text.setText("保证期已过");

        } else {
            long days = cut / (24 * 60 * 60 * 1000);
            long hour = (cut / (60 * 60 * 1000) - days * 24);
            long min = ((cut / (60 * 1000)) - days * 24 * 60 - hour * 60);
            long s = (cut / 1000 - days * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            tv_text.setText("保证期还剩");
            // For a time in the past, cut stays below 1800000, which is under one day (86400000
            // ms), so days is 0 and the day view is hidden. It is shown only when a whole day or
            // more remains.
            if (days > 0) {
                day.setText(days + "");
            } else {
                day.setVisibility(View.GONE);
            }

        }


    }
}
