/*
 * Shows group-buy activities. Each row has a date banner and a nested set of goods rows, rebuilt
 * on every bind, and lets a signed-in user start a purchase. refreshData replaces the data and
 * addData appends to it. getView turns timestamps in seconds into dates and fills the child rows,
 * whose buy button calls buy. buy posts the user, group and goods ids. On a positive answer it
 * opens MyPopWindow anchored on the title bar when the adapter type is 1, and otherwise launches
 * NewSubmitOrderActivity for that goods entry.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.YGroupBuyBean;
import com.melravel.melravel.bean.YGroupBuyListBean;
import com.melravel.melravel.ui.activity.NewSubmitOrderActivity;
import com.melravel.melravel.ui.activity.ProductDetailActivity;
import com.melravel.melravel.ui.activity.YGroupBuyActivity;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.DateUtils;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.view.MyPopWindow;

import java.util.Date;
import java.util.List;

public class YGroupBuyListAdapter extends BaseAdapter {

    private String GroupBuy = "https://api.shop.example/beta//Group/buy";
    /**
     * Stays null until refreshData runs, and getCount counts null as zero rows.
     */
    private List<YGroupBuyListBean.DataBean> datas;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Type 1 uses the helper-count layout and shows the popup after a purchase check. Any other
     * value uses the group-price layout, the click to the detail page and the order screen.
     */
    private int mtype;
    private LoadingUtil loadingDialog;
    private MyPopWindow myPopWindow;
    private MyTitleBar myTitleBar;
    private HttpUtils httpUtils;

    public YGroupBuyListAdapter(Context context, int type, MyTitleBar myTitleBar) {
        this.context = context;
        loadingDialog = new LoadingUtil(context);
        mtype = type;
        this.myTitleBar = myTitleBar;
        httpUtils = AppAplication.getHttpUtils();
        this.inflater = LayoutInflater.from(context);
        // The cast throws ClassCastException for any context that is not a YGroupBuyActivity.
        myPopWindow = new MyPopWindow((YGroupBuyActivity) context);
    }

    public void refreshData(List<YGroupBuyListBean.DataBean> mlist) {
        // Keeps the caller's list by reference, so later addData calls append into that same list.
        datas = mlist;
        notifyDataSetChanged();
    }

    public void addData(List<YGroupBuyListBean.DataBean> list) {
        // refreshData must have set a non-null list first, or this throws NullPointerException.
        datas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Has no bounds or null check, so callers must pass a position below getCount.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.y_group_buy_listview, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }


        YGroupBuyListBean.DataBean gbean = datas.get(position);
        // Server times are in seconds and are scaled to milliseconds, so "1600000000" becomes
        // 1600000000000. A non-numeric string throws NumberFormatException.
        long mTime1 = Long.parseLong(gbean.getStart_time()) * 1000L;
        long mTime2 = Long.parseLong(gbean.getEnd_time()) * 1000L;
        // If the end time has already passed, the whole activity is marked ended and the range
        // text turns gray. Otherwise the banner shows the start day as month and day, and the
        // range text turns red.
        if (mTime2 < new Date().getTime()) {
            holder.type.setText("已经结束");
            holder.type.setBackgroundResource(R.drawable.y_shape_group_buy_end);
            holder.time.setTextColor(context.getResources().getColor(R.color.gray));
        } else {
            String dateStr = DateUtils.formatDate(mTime1, "MM月dd日");
            holder.type.setText(dateStr + "开始");
            holder.type.setBackgroundResource(R.drawable.y_shape_group_buy_start);
            holder.time.setTextColor(context.getResources().getColor(R.color.red));
        }
        String startdate = DateUtils.formatDate(mTime1, "yyyy.MM.dd");
        String enddate = DateUtils.formatDate(mTime2, "yyyy.MM.dd");
        holder.time.setText("// " + startdate + "-" + enddate + " //");

        //清除子布局控件
        holder.rl_petitem.removeAllViews();

        // A goods row is inflated for each entry on every bind, and a null goods list throws here.
        final List<YGroupBuyListBean.DataBean.GoodsBean> goodsBeanList = gbean.getGoods();

        for (int i = 0; i < goodsBeanList.size(); i++) {

            View childview = inflater.inflate(R.layout.y_item_group_buy_lv, null, false);
            ImageView logo = (ImageView) childview.findViewById(R.id.logo_pet);
            LinearLayout mask = (LinearLayout) childview.findViewById(R.id.mask_view);
            TextView name = (TextView) childview.findViewById(R.id.pet_name);//宠物名称
            TextView num = (TextView) childview.findViewById(R.id.pet_num);//只数

            TextView groupBuyPrice = (TextView) childview.findViewById(R.id.pet_group_buy_price);//团购价
            TextView price = (TextView) childview.findViewById(R.id.pet_buy_price);//原价
            TextView tv_status = (TextView) childview.findViewById(R.id.pet_buy_status);//状态


            Glide.with(context).load(goodsBeanList.get(i).getImage()).into(logo);
            name.setText(goodsBeanList.get(i).getName());
            // Type 1 hides the quantity, keeps the name to two lines, and shows the raw now_price
            // with the number of helpers required. These child rows get no click handler to the
            // detail page.
            if (mtype == 1) {
                num.setVisibility(View.GONE);
                name.setMaxLines(0);
                name.setLines(2);
                groupBuyPrice.setText("￥" + goodsBeanList.get(i).getNow_price());
                price.setText("需要" + goodsBeanList.get(i).getTotal_num() + "人助力");
            } else {
                name.setMaxLines(1);
                num.setText("【仅限" + goodsBeanList.get(i).getTotal_num() + "只】");
                // Whole prices drop the decimal. "99.0" parses to 99.0, equals (int) 99 and shows
                // as 99, while "99.5" differs from 99 and shows as the original string. A
                // non-numeric price throws NumberFormatException.
                double price1 = Double.parseDouble(goodsBeanList.get(i).getNow_price());
                if (price1 != (int) price1) {
                    groupBuyPrice.setText("团购价:￥" + goodsBeanList.get(i).getNow_price());
                } else {
                    groupBuyPrice.setText("团购价:￥" + ((int) price1));
                }

                double price2 = Double.parseDouble(goodsBeanList.get(i).getOrigin_price());
                if (price2 != (int) price2) {
                    price.setText("原价:￥" + goodsBeanList.get(i).getOrigin_price());
                } else {
                    price.setText("原价:￥" + ((int) price2));
                }

                // A copy of the loop index, because the anonymous listener can only capture
                // effectively final locals. The click opens the product detail in group mode with
                // the pet id.
                final int finalI = i;
                childview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("pid", goodsBeanList.get(finalI).getPet_id());
                        intent.putExtra("type", "group");//团购商品
                        context.startActivity(intent);
                    }
                });
            }
            String status = goodsBeanList.get(i).getStatus();
            // Only status "0" gets a clickable buy button. "1" shows the ended label with the mask
            // visible, "2" shows the sold-out label without the mask, and any other value leaves
            // the child's layout defaults. A null status throws NullPointerException.
            if (status.equals("0")) {
                tv_status.setText("立即抢购");
                tv_status.setBackgroundResource(R.drawable.y_group_buy_bt_bg);
                mask.setVisibility(View.GONE);
                tv_status.setClickable(true);
                final int finalI = i;
                tv_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty stored userId sends the user to the login screen instead of
                        // buying.
                        String userId = SharePreferenceUtils.getString("userId");
                        if (TextUtils.isEmpty(userId)) {
                            context.startActivity(new Intent(context, MyLoginActivity.class));
                        } else {
                            buy(userId, goodsBeanList.get(finalI).getGroup_id(), goodsBeanList.get(finalI).getId(), goodsBeanList.get(finalI).getPet_id(), goodsBeanList.get(finalI));
                        }
                    }
                });
            } else if (status.equals("1")) {
                tv_status.setText("已经结束");
                tv_status.setBackgroundResource(R.drawable.y_group_buy_bt_bg_two);
                mask.setVisibility(View.VISIBLE);
                tv_status.setClickable(false);
            } else if (status.equals("2")) {
                tv_status.setText("已经售空");
                tv_status.setBackgroundResource(R.drawable.y_group_buy_bt_bg_two);
                mask.setVisibility(View.GONE);
                tv_status.setClickable(false);
            }
            holder.rl_petitem.addView(childview);
        }

        return view;
    }

    private void buy(String userId, String group_id, String id, String pid, YGroupBuyListBean.DataBean.GoodsBean goodsBean) {
        // Both callbacks dismiss the dialog, so it stays up until the request completes either
        // way.
        loadingDialog.showDialog();
        RequestParams params = new RequestParams();
        // Only the user, group and goods ids go to the server. pid and goodsBean are used only
        // after the response arrives.
        params.addBodyParameter("user_id", userId);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("goods_id", id);
        httpUtils.send(HttpRequest.HttpMethod.POST, GroupBuy, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                loadingDialog.dissMiss();
                String result = responseInfo.result;
                YGroupBuyBean groupBuyBean = new Gson().fromJson(result, YGroupBuyBean.class);
                Log.i("xym", result);
                // The purchase goes ahead only when code is "success" and data.have is "1". Any
                // other answer shows the server's msg as a toast.
                if (groupBuyBean.getCode().equals("success") && groupBuyBean.getData().getHave().equals("1")) {
                    if (mtype == 1) {
                        myPopWindow.showPopupWindow(myTitleBar, goodsBean);
                    } else {
                        // The order screen receives pid under both newpid and pid, a fixed
                        // quantity of "1", and the goods id.
                        Intent intent1 = new Intent(context, NewSubmitOrderActivity.class);
                        intent1.putExtra("newpid", pid);
                        intent1.putExtra("pid", pid);
                        intent1.putExtra("num", "1");
                        intent1.putExtra("goodsId", id);
                        context.startActivity(intent1);
                    }
                } else {
                    Toast.makeText(context, groupBuyBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                loadingDialog.dissMiss();
                Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Caches the goods container and the two header text views, so reused rows skip findViewById.
     */
    class ViewHolder {
        LinearLayout rl_petitem;
        TextView type;
        TextView time;

        ViewHolder(View convertView) {
            rl_petitem = (LinearLayout) convertView.findViewById(R.id.group_buy_child);
            type = (TextView) convertView.findViewById(R.id.group_type);
            time = (TextView) convertView.findViewById(R.id.group_time);
        }
    }

}
