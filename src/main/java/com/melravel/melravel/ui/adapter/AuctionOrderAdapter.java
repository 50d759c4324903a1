/*
 * Lists auction orders and picks each row's status text, price line and optional action button
 * from the item's status and result codes. getView reuses a ViewHolder kept in the view tag, loads
 * the pet image, seller avatar and names, and then branches on the codes. A row tap opens
 * AuctionDetailActivity with a status extra chosen from the same codes. A tap on the seller area
 * opens that shop. refreshData replaces the backing list, addData appends to it, and both then ask
 * the list view to redraw.
 */
package com.melravel.melravel.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.melravel.melravel.bean.AuctionOrderListBean;
import com.melravel.melravel.ui.activity.MyOrderDetailActivityTwo;
import com.melravel.melravel.ui.activity.NewEnterStoreActivity2;
import com.melravel.melravel.ui.activity.NewSubmitOrderActivity;
import com.melravel.melravel.ui.activity.auction.AuctionDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class AuctionOrderAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount returns 0 before any data arrives. addData appends into whichever
     * list refreshData stored last.
     */
    private List<AuctionOrderListBean.DataBean> datas = new ArrayList<>();
    private Activity context;


    public AuctionOrderAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Kept as a field shared across getView calls. Each call reassigns it before using it.
     */
    ViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_auction_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //默认隐藏
        holder.tv_action.setVisibility(View.GONE);
        // Both URL strings go through Uri.parse and are handed to SimpleDraweeView to load.
        holder.FWCove.setImageURI(Uri.parse(datas.get(position).getPet_image()));
        holder.seller_avatar.setImageURI(Uri.parse(datas.get(position).getShop_avatar()));

        holder.seller_name.setText(datas.get(position).getShop_name());
        holder.FWFDNa.setText(datas.get(position).getPet_name());
        // Status "1", or status "2" with result "0", shows "正在拍卖" and the bond amount. Result "1"
        // shows bond refunded when state is "2" and refunding otherwise. Result "2" shows the
        // final price with a pay button, "3" the final price with a view-order button, and "4" the
        // final price only.
        if (datas.get(position).getStatus().equals("1")) {
            holder.tv_text1.setText("正在拍卖");
            holder.ODMone.setText("保证金￥" + datas.get(position).getPrice_bond());
        } else if (datas.get(position).getStatus().equals("2")) {
            if (datas.get(position).getResult().equals("0")) {
                holder.tv_text1.setText("正在拍卖");
                holder.ODMone.setText("保证金￥" + datas.get(position).getPrice_bond());

            } else if (datas.get(position).getResult().equals("1")) {

                // Only state "2" counts as refunded. Every other state, including null-free values
                // such as "1", shows the refunding text.
                if (datas.get(position).getState().equals("2")) {
                    holder.tv_text1.setText("保证金，已退款");
                } else {
                    holder.tv_text1.setText("保证金，退款中");
                }

                holder.ODMone.setText("保证金￥" + datas.get(position).getPrice_bond());

            } else if (datas.get(position).getResult().equals("2")) {
                holder.tv_text1.setText("待付款");
                holder.ODMone.setVisibility(View.VISIBLE);
                holder.ODMone.setText("成交价￥" + datas.get(position).getMoney());
                holder.tv_action.setText("去支付");
                holder.tv_action.setVisibility(View.VISIBLE);
                // The button listener is set only for results "2" and "3". A recycled row may
                // still carry an old listener, but the button was hidden at the start of this
                // call, so that listener cannot be tapped.
                holder.tv_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //成交价购买
                        Intent intent = new Intent(context, NewSubmitOrderActivity.class);
                        intent.putExtra("newpid", datas.get(position).getPet_id());
                        // Joins the pet id, SelectWeightListAdapter.childStoreid and a trailing
                        // "0" with dashes. For example, pet 12 and store 5 give "12-5-0".
                        // childStoreid is a static field read when the button is clicked, not when
                        // the row is drawn.
                        intent.putExtra("pid", datas.get(position).getPet_id() + "-" + SelectWeightListAdapter.childStoreid + "-0");
                        intent.putExtra("aucid", datas.get(position).getId());
                        intent.putExtra("num", "1");
                        context.startActivity(intent);

                    }
                });

            } else if (datas.get(position).getResult().equals("3")) {
                holder.tv_text1.setText("拍卖成功");
                holder.ODMone.setVisibility(View.VISIBLE);
                holder.ODMone.setText("成交价￥" + datas.get(position).getMoney());
                holder.tv_action.setText("查看订单");
                holder.tv_action.setVisibility(View.VISIBLE);
                holder.tv_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //到订单详情
                        Intent intent = new Intent(context, MyOrderDetailActivityTwo.class);
                        // Opens the order detail screen using the order id that the auction
                        // produced.
                        intent.putExtra("orders_id", datas.get(position).getOrders_id());
                        context.startActivity(intent);

                    }
                });
            } else if (datas.get(position).getResult().equals("4")) {
                holder.tv_text1.setText("拍卖失效");
                holder.ODMone.setVisibility(View.VISIBLE);
                holder.ODMone.setText("成交价￥" + datas.get(position).getMoney());
            }

        }

        //本条目点击跳转
        final Intent intent = new Intent(context, AuctionDetailActivity.class);
        // The intent is built once per getView and carries the auction id as pid. The status extra
        // is added only when the row is clicked, and a repeat click overwrites the same key.
        intent.putExtra("pid", datas.get(position).getId());


        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Status "1", or result "0", sends status "2". Results "1", "3" and "4" send "3".
                // Result "2" sends "4" together with the final price under cjj. Any other status
                // or result starts nothing.
                if (datas.get(position).getStatus().equals("1")) {
                    intent.putExtra("status", "2");
                    context.startActivity(intent);
                } else if (datas.get(position).getStatus().equals("2")) {

                    if (datas.get(position).getResult().equals("0")) {
                        intent.putExtra("status", "2");
                        context.startActivity(intent);


                    } else if (datas.get(position).getResult().equals("1")) {
                        intent.putExtra("status", "3");
                        context.startActivity(intent);

                    } else if (datas.get(position).getResult().equals("2")) {
                        intent.putExtra("status", "4");
                        intent.putExtra("cjj", datas.get(position).getMoney());//成交价
                        context.startActivity(intent);


                    } else if (datas.get(position).getResult().equals("3")) {
                        intent.putExtra("status", "3");
                        context.startActivity(intent);


                    } else if (datas.get(position).getResult().equals("4")) {
                        intent.putExtra("status", "3");
                        context.startActivity(intent);

                    }
                }
            }
        });

        //卖家店铺  点击跳转
        holder.ll_contentPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the seller's shop, passing the item's shop id as sid.
                Intent intent2=new Intent(context, NewEnterStoreActivity2.class);
                intent2.putExtra("sid",datas.get(position).getShop_id());
                context.startActivity(intent2);
            }
        });

        return convertView;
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
        @Bind(R.id.seller_name)
        TextView seller_name;
        @Bind(R.id.tv_text1)
        TextView tv_text1;
        @Bind(R.id.seller_avatar)
        SimpleDraweeView seller_avatar;
        @Bind(R.id.ll_contentPeople)
        LinearLayout ll_contentPeople;
        @Bind(R.id.tv_action)
        TextView tv_action;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


    /**
     * Stores the caller's list itself rather than a copy. Later changes to that list by the caller
     * show up here after the next notify.
     */
    public void refreshData(List<AuctionOrderListBean.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    /**
     * Appends to the current list, which may be the caller's list from refreshData, and then
     * redraws.
     */
    public void addData(List<AuctionOrderListBean.DataBean> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Treats a null list as empty, so the view shows no rows instead of crashing on a count.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids are not stable when items are added or
        // replaced.
        return position;
    }
}
