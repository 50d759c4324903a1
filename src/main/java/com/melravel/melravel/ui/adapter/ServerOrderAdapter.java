/*
 * Backs a list of service orders and builds each visible row from one order record. getView reuses
 * a recycled row and its tagged holder, fills in images, text and prices, and then switches on the
 * order status. The status decides the state label, which action button shows, and where a tap on
 * the button or on the row leads. refreshData replaces the record list and addData appends to it;
 * both then ask the list to redraw. Click handlers keep only the row position, and they read the
 * record from the list at the moment of the tap.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.MainServerOrderLieBiaoBean;
import com.melravel.melravel.ui.activity.OrderCommentActivity;
import com.melravel.melravel.ui.activity.ServerOrderDerailActivity;
import com.melravel.melravel.ui.widget.MyTextView;
import com.melravel.melravel.util.PhoneUtil;
import com.melravel.melravel.util.ToastMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示所有服务订单的数据
 */
public class ServerOrderAdapter extends BaseAdapter {

    private Context context;
    /**
     * Row source for getCount, getItem and getView; it starts empty, so the list shows no rows
     * until data arrives.
     */
    private List<MainServerOrderLieBiaoBean.DataBean> datas = new ArrayList<MainServerOrderLieBiaoBean.DataBean>();
    /**
     * Scratch reference that getView overwrites with the current record on every call. The click
     * handlers do not use it; they fetch their record through datas.get(position) instead.
     */
    private MainServerOrderLieBiaoBean.DataBean data = new MainServerOrderLieBiaoBean.DataBean();

    public ServerOrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable across refreshData or addData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view; its holder is stored as the
        // view's tag so later reuse skips the view lookups. Because rows are reused, every branch
        // below must set each widget's text, visibility and listener again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_server, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        /**
         * 用于区分不同的状态
         * odStat	订单状态 1 待付款 2 待消费 3 退款中 4 已使用 5 已过期 9 服务完成 97已退款 98已取消 99已删除
         */
        data = datas.get(position);
        // A null or empty avatar URL clears the image view, so a reused row does not keep
        // whatever image it last showed.
        if (data.getSeller_avatar() != null && !"".equals(data.getSeller_avatar())){
            viewHolder.ivDianputubiao.setImageURI(Uri.parse(datas.get(position).getSeller_avatar()));
        } else {
            viewHolder.ivDianputubiao.setImageURI((Uri) null);
        }
        if (data.getFWCove() != null && !"".equals(data.getFWCove())){
            viewHolder.ivIamge.setImageURI(Uri.parse(data.getFWCove()));
        } else {
            viewHolder.ivIamge.setImageURI((Uri) null);
        }
        // Appending an empty string turns a null name into the text "null" instead of passing null
        // to setText.
        viewHolder.tvInfor.setText(data.getFWFDNa() + "");
        viewHolder.tvBreed.setText("数量:" + data.getODQuan() + "张");
        viewHolder.tv_price.setText(data.getODMone());
        viewHolder.tv_discountprice.setText(data.getCost_price());
        // When the paid amount equals the cost price, the second price is set INVISIBLE rather
        // than GONE, so it still takes up its space and the row layout does not shift. For
        // example, 99 against 99 hides it, while 99 against 129 shows 129.
        if (data.getODMone().equals(data.getCost_price())) {
            viewHolder.tv_discountprice.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tv_discountprice.setVisibility(View.VISIBLE);
        }

        // Tapping the shop name shows a toast when the seller's phone is an empty string;
        // otherwise it opens the phone dialog with that number.
        viewHolder.tvShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(datas.get(position).getSeller_phone())) {
                    ToastMsg.getCorToast(context, "商家未留电话");
                } else {
                    PhoneUtil.showSelectDialog(context, datas.get(position).getSeller_phone());
                }
            }
        });

        // These two resets undo whatever the previous record left on a reused row. Statuses that
        // set no row listener (5, 99 and any unknown value) keep the null listener, so tapping the
        // row does nothing.
        viewHolder.tvState.setVisibility(View.VISIBLE);
        viewHolder.rlSingleData.setOnClickListener(null);
        // The status is compared as a string, so the server value must match the case labels
        // exactly, e.g. "97"; any other value falls through to default.
        switch (data.getODStat()) {
            case "1":
                viewHolder.tvState.setVisibility(View.GONE);
                viewHolder.tvOne.setVisibility(View.VISIBLE);
                viewHolder.tvTwo.setVisibility(View.GONE);
                viewHolder.tvOne.setText("去付款");
                viewHolder.rlSingleData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ServerOrderDerailActivity.class);
                        intent.putExtra("orders_id", datas.get(position).getODOrNu());
                        context.startActivity(intent);
                    }
                });
                // The creation time is in seconds, so it is multiplied by 1000 to compare with the
                // clock in milliseconds. If the order was created 1000 s ago, the elapsed time is
                // 1,000,000 ms and uTime = 1,800,000 − 1,000,000 = 800,000, so the button opens
                // the order detail. At 2000 s, uTime is −200,000, so the button only shows the
                // expired toast. A uTime of exactly 0 still counts as payable, and a creation time
                // that is not numeric makes parseLong throw.
                Long time = System.currentTimeMillis();
                Long odCrTi = Long.parseLong(datas.get(position).getODCrTi()) * 1000;
                Long chaHouTime = time - odCrTi;

                Long totalTime = Long.valueOf("1800000");//总体30分钟==1800000
                Long uTime = totalTime - chaHouTime;
                if ((uTime < 0)) {
                    // The row itself always opens the detail screen for this status; only the pay
                    // button depends on the time window.
                    viewHolder.tvOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastMsg.getCorToast(context, "订单支付时间已过，请重新下单");
                        }
                    });
                } else {
                    viewHolder.tvOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ServerOrderDerailActivity.class);
                            intent.putExtra("orders_id", datas.get(position).getODOrNu());
                            context.startActivity(intent);
                        }
                    });
                }
                break;
            // Orders waiting to be used show a red label and one button. Both the button and the
            // row open the detail screen with the order number.
            case "2":
                viewHolder.tvState.setVisibility(View.VISIBLE);
                viewHolder.tvState.setText("待使用");
                viewHolder.tvState.setTextColor(Color.parseColor("#ff6666"));
                viewHolder.tvOne.setVisibility(View.VISIBLE);
                viewHolder.tvTwo.setVisibility(View.GONE);
                viewHolder.tvOne.setText("查看凭证号");
                viewHolder.tvOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ServerOrderDerailActivity.class);
                        intent.putExtra("orders_id", datas.get(position).getODOrNu());
                        context.startActivity(intent);
                    }
                });

                viewHolder.rlSingleData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ServerOrderDerailActivity.class);
                        intent.putExtra("orders_id", datas.get(position).getODOrNu());
                        context.startActivity(intent);
                    }
                });
                break;
            // The refunding state sets no label colour, so the label keeps whichever colour was
            // last applied to this recycled row.
            case "3":
                viewHolder.tvOne.setVisibility(View.VISIBLE);
                viewHolder.tvState.setText("退款中");
                viewHolder.tvState.setVisibility(View.VISIBLE);
                viewHolder.tvTwo.setVisibility(View.GONE);
                viewHolder.tvOne.setText("查看消费码");
                viewHolder.tvOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ServerOrderDerailActivity.class);
                        intent.putExtra("orders_id", datas.get(position).getODOrNu());
                        context.startActivity(intent);
                    }
                });

                viewHolder.rlSingleData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ServerOrderDerailActivity.class);
                        intent.putExtra("orders_id", datas.get(position).getODOrNu());
                        context.startActivity(intent);
                    }
                });
                break;
            // Used orders send the button to the comment screen with the order, shop, goods,
            // author and image ids, the submit endpoint and the service tag.
            case "4":
                viewHolder.tvOne.setVisibility(View.VISIBLE);
                viewHolder.tvState.setText("已使用");
                viewHolder.tvState.setVisibility(View.VISIBLE);
                viewHolder.tvTwo.setVisibility(View.GONE);
                viewHolder.tvState.setTextColor(Color.parseColor("#808080"));
                viewHolder.tvOne.setText("去评价");
                viewHolder.tvOne.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, OrderCommentActivity.class);
                        intent.putExtra("order", datas.get(position).getODOrNu());
                        intent.putExtra("sid", datas.get(position).getODSDID());
                        intent.putExtra("fid", datas.get(position).getODGoID());
                        intent.putExtra("pid", datas.get(position).getODAuID());
                        intent.putExtra("image", datas.get(position).getFWCove());
                        intent.putExtra("url", "https://api.shop.example/beta//User/OrderServe/RunComment");
                        intent.putExtra("Tag", "service");
                        intent.putExtra("orders_id", datas.get(position).getODOrNu());
                        context.startActivity(intent);
                    }
                });
                // The row tap opens the same comment screen, but without the pid and Tag extras
                // that the button sends.
                viewHolder.rlSingleData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, OrderCommentActivity.class);
                        intent.putExtra("order", datas.get(position).getODOrNu());
                        intent.putExtra("sid", datas.get(position).getODSDID());
                        intent.putExtra("fid", datas.get(position).getODGoID());
                        intent.putExtra("image", datas.get(position).getFWCove());
                        intent.putExtra("url", "https://api.shop.example/beta//User/OrderServe/RunComment");
                        intent.putExtra("orders_id", datas.get(position).getODOrNu());
                        context.startActivity(intent);
                    }
                });
                break;
            // Expired orders hide both action views and set no row listener, so the row is
            // display-only.
            case "5":
                viewHolder.tvState.setText("已过期");
                viewHolder.tvTwo.setVisibility(View.GONE);
                viewHolder.tvOne.setVisibility(View.GONE);
                break;
            // Completed and refunded orders (9 and 97) hide the button and show a fixed message
            // line instead; the row still opens the detail screen.
            case "9":
                viewHolder.tvState.setText("已完成");
                viewHolder.tvState.setTextColor(Color.parseColor("#26bf8f"));
                viewHolder.tvTwo.setVisibility(View.VISIBLE);
                viewHolder.tvOne.setVisibility(View.GONE);
                viewHolder.tvTwo.setText("订单已完成感谢您使用淘PetApp");

                viewHolder.rlSingleData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ServerOrderDerailActivity.class);
                        intent.putExtra("orders_id", datas.get(position).getODOrNu());
                        context.startActivity(intent);
                    }
                });

                break;
            case "97":
                viewHolder.tvState.setText("已退款");
                viewHolder.tvState.setTextColor(Color.parseColor("#ff6666"));
                viewHolder.tvTwo.setVisibility(View.VISIBLE);
                viewHolder.tvOne.setVisibility(View.GONE);
                viewHolder.tvTwo.setText("钱款已原路返回您的账户，请查收");
                viewHolder.rlSingleData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ServerOrderDerailActivity.class);
                        intent.putExtra("orders_id", datas.get(position).getODOrNu());
                        context.startActivity(intent);
                    }
                });
                break;
            // Cancelled orders hide both action views, but the row still opens the detail screen.
            case "98":
                viewHolder.tvState.setText("已取消");
                viewHolder.tvState.setTextColor(Color.parseColor("#ff6666"));
                viewHolder.tvTwo.setVisibility(View.GONE);
                viewHolder.tvOne.setVisibility(View.GONE);
                viewHolder.rlSingleData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ServerOrderDerailActivity.class);
                        intent.putExtra("orders_id", datas.get(position).getODOrNu());
                        context.startActivity(intent);
                    }
                });
                break;
            // Neither this case nor default touches the visibility of the two action views, so
            // those keep whatever state the reused row had before.
            case "99":
                viewHolder.tvState.setText("已删除");
                break;
            default:
                viewHolder.tvState.setText("");
                break;
        }
        return convertView;
    }

    /**
     * 更换最新的数据
     *
     * @param list
     */
    public void refreshData(List<MainServerOrderLieBiaoBean.DataBean> list) {
        // The adapter keeps the caller's list object itself, not a copy, so later changes the
        // caller makes to that list, and later addData calls, act on the same object.
        datas = list;
        notifyDataSetChanged();
    }

    /**
     * 添加更多的数据
     *
     * @param list
     */
    public void addData(List<MainServerOrderLieBiaoBean.DataBean> list) {
        // New records are appended after the existing ones, so existing positions keep their
        // records; this mutates whatever list was last passed to refreshData.
        datas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views so getView can reach them after recycling without searching again; the
     * fields are package-visible so the generated binder can assign them.
     */
    static class ViewHolder {
        @Bind(R.id.iv_dianputubiao)
        SimpleDraweeView ivDianputubiao;
        @Bind(R.id.tv_shopName)
        TextView tvShopName;
        @Bind(R.id.lay_toShop)
        LinearLayout layToShop;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.iv_iamge)
        SimpleDraweeView ivIamge;
        @Bind(R.id.tv_infor)
        TextView tvInfor;
        @Bind(R.id.tv_breed)
        TextView tvBreed;
        @Bind(R.id.tv_price)
        TextView tv_price;
        @Bind(R.id.tv_discountprice)
        MyTextView tv_discountprice;
        @Bind(R.id.rl_single_data)
        RelativeLayout rlSingleData;
        @Bind(R.id.tv_one)
        TextView tvOne;
        @Bind(R.id.tv_two)
        TextView tvTwo;
        @Bind(R.id.ll_all)
        LinearLayout llAll;

        /**
         * bind fills every annotated field from the given row view, and fails if the row lacks one
         * of the ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
