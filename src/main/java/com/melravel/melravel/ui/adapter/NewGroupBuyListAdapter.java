/*
 * Shows group-buy campaigns in a list, one row per campaign, each with a date range and a nested
 * list of goods built on every bind. Data arrives through refreshData, which replaces the list,
 * and addData, which appends to it and needs an earlier refreshData with a non-null list. For each
 * goods item, getView inflates a child view, fills in its prices and status, and wires up clicks.
 * The whole child opens the product detail screen. The buy button, active only for status "0",
 * checks the stored user id and either opens login or calls buy. buy posts the user, group and
 * goods ids, and on a success reply whose have flag is "1" opens the order screen; otherwise it
 * shows the server message.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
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
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.DateUtils;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;

import java.util.Date;
import java.util.List;

public class NewGroupBuyListAdapter extends BaseAdapter {
    private Context context;
    private List<YGroupBuyListBean.DataBean> datas;
    private LayoutInflater inflater;
    /**
     * The application's shared HttpUtils instance, used only by buy; loadingDialog is shown for
     * the length of that request.
     */
    private final HttpUtils httpUtils;
    private final LoadingUtil loadingDialog;
    /**
     * Endpoint that buy posts to.
     */
    private String GroupBuy = "https://api.shop.example/beta//Group/buy";

    /**
     * Starts with no data; getCount returns 0 until refreshData supplies a list.
     */
    public NewGroupBuyListAdapter(Context context, MyTitleBar mtbTitle) {
        this.context = context;
        this.loadingDialog = new LoadingUtil(context);
        this.httpUtils = AppAplication.getHttpUtils();
        this.inflater = LayoutInflater.from(context);
    }

    public void refreshData(List<YGroupBuyListBean.DataBean> datas) {
        // Keeps the given list itself, so addData later appends into the caller's list object.
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addData(List<YGroupBuyListBean.DataBean> datas) {
        // Requires a prior refreshData with a non-null list; a null datas field would throw here.
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, which lets the adapter be attached before the first
        // load.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.new_group_buy_listview, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final YGroupBuyListBean.DataBean dataBean = datas.get(position);
        String start_time = dataBean.getStart_time();
        String end_time = dataBean.getEnd_time();
        // Start and end come as numeric strings in seconds and are scaled to milliseconds for Date
        // and formatting; for example "1500000000" becomes 1500000000000.
        long startTime = Long.parseLong(start_time) * 1000;
        long endTime = Long.parseLong(end_time) * 1000;

        Date date = new Date();
        long currentTime = date.getTime();


        // A campaign counts as ended once its end is before the current clock time. That is
        // checked only when the row is bound, so an open row keeps its background until it is
        // redrawn.
        if (endTime < currentTime) {
            holder.time.setBackgroundResource(R.drawable.shap_group_buy_two);
        } else {
            holder.time.setBackgroundResource(R.drawable.shap_group_buy);
        }
        // Both ends use the same pattern and are joined with a hyphen into one label.
        String s1 = DateUtils.formatDate(startTime, "yyyy.MM.dd");
        String s2 = DateUtils.formatDate(endTime, "yyyy.MM.dd");
        holder.time.setText(s1 + "-" + s2);

        // A recycled row still holds the goods views of the campaign it showed before; without
        // this they would pile up under the new ones.
        holder.rl_petitem.removeAllViews();


        final List<YGroupBuyListBean.DataBean.GoodsBean> goodsBeanList = dataBean.getGoods();
        for (int i = 0; i < goodsBeanList.size(); i++) {
            // Final copy of the loop index for the click listener. The listener reads
            // goodsBeanList when clicked, not when bound.
            final int goodsIndex = i;
            // Inflated without attaching; it is added to the row's container only after it is
            // fully set up.
            View view = inflater.inflate(R.layout.item_new_group_buy, null, false);
            ImageView logo_pet = (ImageView) view.findViewById(R.id.logo_pet);
            TextView pet_name = (TextView) view.findViewById(R.id.pet_name);
            TextView pet_num = (TextView) view.findViewById(R.id.pet_num);
            TextView pet_group_buy_price = (TextView) view.findViewById(R.id.pet_group_buy_price);
            TextView pet_buy_price = (TextView) view.findViewById(R.id.pet_buy_price);
            TextView pet_buy_status = (TextView) view.findViewById(R.id.pet_buy_status);

            TextView pet_buy_address = (TextView) view.findViewById(R.id.pet_buy_address);

            logo_pet.setImageURI(Uri.parse(goodsBeanList.get(i).getImage()));

            pet_name.setText(goodsBeanList.get(i).getName());
            //详细地址
            String address = goodsBeanList.get(i).getAddress();
            // An empty or null address sets empty text rather than passing null to the view.
            if (TextUtils.isEmpty(address)){
                pet_buy_address.setText("");
            }else{
                pet_buy_address.setText(address);
            }

            pet_name.setMaxLines(1);
            pet_num.setText("【仅限" + goodsBeanList.get(i).getTotal_num() + "只】");
            // Whole-number prices drop the fraction. "12.0" parses to 12.0, which equals (int) 12,
            // so "￥12" is shown; for "12.5" the raw string is shown as "￥12.5". The string must
            // parse as a double.
            double now_price = Double.parseDouble(goodsBeanList.get(i).getNow_price());
            int price = (int) now_price;
            if (now_price != price) {
                pet_group_buy_price.setText("￥" + goodsBeanList.get(i).getNow_price());
            } else {
                pet_group_buy_price.setText("￥" + price);
            }

            // setFlags replaces the paint's flags with just strike-through and anti-alias, marking
            // this as the crossed-out original price.
            pet_buy_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


            // Same whole-number rule as the group price; "30.00" is shown as "￥30".
            double origin_price = Double.parseDouble(goodsBeanList.get(i).getOrigin_price());
            int orginPrice = (int) origin_price;
            if (origin_price != orginPrice) {
                pet_buy_price.setText("￥" + goodsBeanList.get(i).getOrigin_price());
            } else {
                pet_buy_price.setText("￥" + orginPrice);
            }
            // A tap anywhere on the goods view opens its detail screen, passing the pet id and
            // type "group".
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("pid", goodsBeanList.get(goodsIndex).getPet_id());
                    intent.putExtra("type", "group");
                    context.startActivity(intent);
                }
            });

            // Status must be non-null. "0" is open, "1" ended, "2" sold out. Any other value
            // leaves the button as the freshly inflated layout defines it, since the child is new
            // on every bind.
            String status = goodsBeanList.get(i).getStatus();

            if (status.equals("0")) {
                pet_buy_status.setText("立即抢购");
                pet_buy_status.setBackgroundResource(R.drawable.y_group_buy_bt_bg);
                pet_buy_status.setClickable(true);

                // Captured so the buy listener reads the goods entry of this iteration.
                final int statusIndex = i;
                pet_buy_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The login check runs at click time, so a user who logs in later can buy
                        // without the row being rebound.
                        String userId = SharePreferenceUtils.getString("userId");

                        if (TextUtils.isEmpty(userId)) {
                            context.startActivity(new Intent(context, MyLoginActivity.class));
                        } else {
                            buy(userId, goodsBeanList.get(statusIndex).getGroup_id(), goodsBeanList.get(statusIndex).getId(), goodsBeanList.get(statusIndex).getPet_id(),goodsBeanList.get(statusIndex));


                        }
                    }
                });

            } else if (status.equals("1")) {
                pet_buy_status.setText("已经结束");
                pet_buy_status.setBackgroundResource(R.drawable.y_group_buy_bt_bg_two);
                pet_buy_status.setClickable(false);
            } else if (status.equals("2")) {
                pet_buy_status.setText("已经售空");
                pet_buy_status.setBackgroundResource(R.drawable.y_group_buy_bt_bg_two);
                pet_buy_status.setClickable(false);

            }

            holder.rl_petitem.addView(view);
        }


        return convertView;
    }

    /**
     * Shows the loading dialog and posts a form body. Each callback dismisses the dialog first, so
     * it closes on both success and failure.
     */
    private void buy(final String userId, String groupid, final String goodsId, final String pid, final YGroupBuyListBean.DataBean.GoodsBean bean) {

        loadingDialog.showDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("user_id", userId);
        requestParams.addBodyParameter("group_id", groupid);
        // pid is not sent to the server; it is used only to fill the extras for the order screen.
        requestParams.addBodyParameter("goods_id", goodsId);

        httpUtils.send(HttpRequest.HttpMethod.POST, GroupBuy, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                loadingDialog.dissMiss();

                Gson gson = new Gson();
                // A purchase can go ahead only when code is "success" and data.have is "1". In
                // every other case the server's msg is shown.
                YGroupBuyBean yGroupBuyBean = gson.fromJson(responseInfo.result, YGroupBuyBean.class);
                Log.i("xym", responseInfo.result);
                if (yGroupBuyBean.getCode().equals("success")) {
                    if (yGroupBuyBean.getData().getHave().equals("1")) {
                        // The same pet id goes out under both newpid and pid; goodsId identifies
                        // the group-buy goods entry.
                        Intent intent = new Intent(context, NewSubmitOrderActivity.class);
                        intent.putExtra("newpid", pid);//抢购详细信息
                        //下单部分
                        intent.putExtra("pid", pid);
                        // A group buy starts at one; the order screen sets the quantity.
                        intent.putExtra("num", "1");
                        intent.putExtra("goodsId", goodsId);
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, yGroupBuyBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, yGroupBuyBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                loadingDialog.dissMiss();
                // On a network or HTTP failure, the message string from xUtils is shown as a
                // toast.
                Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Caches the date label and the container that receives the per-goods child views.
     */
    class ViewHolder {
        TextView time;
        LinearLayout rl_petitem;

        public ViewHolder(View convertView) {
            rl_petitem = (LinearLayout) convertView.findViewById(R.id.group_buy_child);
            time = (TextView) convertView.findViewById(R.id.group_time);
        }
    }
}
