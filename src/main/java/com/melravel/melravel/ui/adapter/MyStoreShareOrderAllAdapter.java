/*
 * Renders a shop's shared-pet orders as list rows, choosing each row's status text and action
 * buttons from the order's state code ("1" to "10"). The list is replaced through refreshData or
 * extended through addData, and each bind reads from it by position. A row in state "4" shows an
 * agree button that opens confirmBackPetDialog. Confirming that dialog calls
 * requestConfirmBackPet, which POSTs the order id, the stored shop id and state "5". On a
 * "success" code it posts PayEvents("11") on EventBus. Tapping a row opens
 * StoreApplyBackPetActivity for state "4" and StoreShareOrderDetailActivity for any other state.
 */
package com.melravel.melravel.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.bean.StoreShareOrderListBean;
import com.melravel.melravel.ui.activity.share.ShareOrderCommentActivity;
import com.melravel.melravel.ui.lmstore.myshare.StoreApplyBackPetActivity;
import com.melravel.melravel.ui.lmstore.myshare.StoreShareOrderDetailActivity;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.ui.widget.TimeViewGone;
import com.melravel.melravel.util.MyTimeUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 商家共享订单列表
 */
public class MyStoreShareOrderAllAdapter extends BaseAdapter {
    /**
     * Backing rows for every getView and click handler. They are read by position at click time,
     * not captured at bind time.
     */
    private List<StoreShareOrderListBean.DataBean> datas = new ArrayList<>();
    private Context context;

    public MyStoreShareOrderAllAdapter(Context context) {
        this.context = context;
    }

    /**
     * Endpoint that requestConfirmBackPet POSTs the return confirmation to.
     */
    private String ShopShareOrdersBack = "https://api.shop.example/beta//Shops/shareOrdersBack";

    @Override
    public int getCount() {
        // A null list, which refreshData(null) would set, is reported as an empty list.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they change when rows are inserted or reordered.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Holder pattern: a new row inflates the layout once and caches its views in the tag, and
        // a recycled row reuses that cached holder.
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_share_order_all, null);
            viewHolder.ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            viewHolder.FWCove = (SimpleDraweeView) view.findViewById(R.id.FWCove);
            viewHolder.nameText = (TextView) view.findViewById(R.id.FWFDNa);
            viewHolder.sharePrice = (TextView) view.findViewById(R.id.share_price);
            viewHolder.petprice = (TextView) view.findViewById(R.id.pet_price);
            viewHolder.tvStatus = (TextView) view.findViewById(R.id.tv_status);
            viewHolder.daojishiTag = (TextView) view.findViewById(R.id.daojishi_tag);
            viewHolder.daojishi = (TimeViewGone) view.findViewById(R.id.daojishi);
            viewHolder.daojishi2 = (MyTimeUtil) view.findViewById(R.id.daojishi2);
            viewHolder.tvPlay = (TextView) view.findViewById(R.id.tv_play);
            viewHolder.tvPlay2 = (TextView) view.findViewById(R.id.tv_play2);
            viewHolder.tv_total_price = (TextView) view.findViewById(R.id.tv_total_price);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Recycled rows keep the previous row's visibility, so every optional widget is hidden
        // first and each state below re-shows only the buttons it needs.
        viewHolder.daojishiTag.setVisibility(View.GONE);
        viewHolder.daojishi.setVisibility(View.GONE);
        viewHolder.tvPlay.setVisibility(View.GONE);
        viewHolder.tvPlay2.setVisibility(View.GONE);
        viewHolder.daojishi2.setVisibility(View.GONE);
        switch (datas.get(position).getState()) {
            case "1"://待付款
                viewHolder.tvStatus.setText("待付款");
                break;
            case "2"://待送宠，待取宠
                // Per the two labels, dist_type "1" means the user collects the pet, and any other
                // value means the shop delivers it.
                if (datas.get(position).getDist_type().equals("1")) {
                    viewHolder.tvStatus.setText("等待用户取宠");
                } else {
                    viewHolder.tvStatus.setText("等待商家送宠");
                }
                break;
            case "3"://共享中
                viewHolder.tvStatus.setText("共享中");
                viewHolder.tvPlay.setText("申请还宠");
                break;
            case "4"://申请还宠
                viewHolder.tvStatus.setText("申请还宠");
                viewHolder.tvPlay.setText("同意还宠");
                viewHolder.tvPlay.setVisibility(View.VISIBLE);
                // State "4" is the only state whose button opens the agree-to-return dialog. The
                // click handler captures this row's position.
                viewHolder.tvPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmBackPetDialog(context, position);
                    }
                });
                break;
            case "5"://同意还宠
                viewHolder.tvStatus.setText("同意还宠");
                viewHolder.tvPlay.setText("联系客服");
                viewHolder.tvPlay2.setText("评论用户");
                viewHolder.tvPlay.setVisibility(View.VISIBLE);
                viewHolder.tvPlay2.setVisibility(View.VISIBLE);
                viewHolder.tvPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String userId = SharePreferenceUtils.getString("userId");
                        // The code opens a private chat with id "36", labelled platform customer
                        // service. If the logged-in user already has that id, a toast is shown
                        // instead of starting a chat with itself.
                        if (!userId.equals("36")) {
                            RongIM.getInstance().startPrivateChat(context, "36", "平台客服");
                        } else {
                            ToastMsg.getGravityToast(context, "当前账号为平台客服账号");
                        }
                    }
                });
                viewHolder.tvPlay2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ShareOrderCommentActivity.class);
                        // The comment screen gets type "2" and the order id. States "5", "6" and
                        // "8" all launch this same intent.
                        intent.putExtra("type", "2");
                        intent.putExtra("orders_id", datas.get(position).getId());
                        context.startActivity(intent);
                    }
                });
                break;
            case "6"://共享结束
                // comment_shop "1" marks an order the shop has already reviewed, so it shows "已评价"
                // with no button. Both branches break, so control never falls into case "7".
                if (datas.get(position).getComment_shop().equals("1")) {
                    viewHolder.tvStatus.setText("已评价");
                    break;
                } else {
                    viewHolder.tvStatus.setText("共享结束");
                    viewHolder.tvPlay.setText("评价用户");
                    viewHolder.tvPlay.setVisibility(View.VISIBLE);
                    viewHolder.tvPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, ShareOrderCommentActivity.class);
                            intent.putExtra("type", "2");
                            intent.putExtra("orders_id", datas.get(position).getId());
                            context.startActivity(intent);
                        }
                    });
                    break;
                }
            case "7"://已评价
                viewHolder.tvStatus.setText("已评价");
                break;
            case "8"://已结算
                viewHolder.tvStatus.setText("已结算");
                // A settled order offers "评价用户" only while comment_shop is not "1".
                if (datas.get(position).getComment_shop().equals("1")) {
                    viewHolder.tvPlay.setVisibility(View.GONE);
                } else {
                    viewHolder.tvPlay.setText("评价用户");
                    viewHolder.tvPlay.setVisibility(View.VISIBLE);
                    viewHolder.tvPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, ShareOrderCommentActivity.class);
                            intent.putExtra("type", "2");
                            intent.putExtra("orders_id", datas.get(position).getId());
                            context.startActivity(intent);
                        }
                    });
                }
                break;
            case "9"://取消订单
                viewHolder.tvStatus.setText("取消订单");
                break;
            case "10"://交易成功，宠物异常
                viewHolder.tvStatus.setText("交易成功");
                viewHolder.tvPlay.setText("宠物异常");
                viewHolder.tvPlay.setVisibility(View.VISIBLE);
                // Clearing the listener drops any handler left by a recycled row, so the button is
                // visible but does nothing.
                viewHolder.tvPlay.setOnClickListener(null);
                break;
        }
        // A null or empty image string sets a null URI, which clears any picture left on a
        // recycled row.
        if (!"".equals(datas.get(position).getImages()) && datas.get(position).getImages() != null) {
            viewHolder.FWCove.setImageURI(Uri.parse(datas.get(position).getImages()));
        } else {
            viewHolder.FWCove.setImageURI((Uri) null);
        }
        viewHolder.nameText.setText(datas.get(position).getName());
        // Example: money_day "20" is shown as "¥20/天". petprice and tv_total_price below both show
        // money_total.
        viewHolder.sharePrice.setText("¥" + datas.get(position).getMoney_day() + "/天");
        viewHolder.petprice.setText("¥" + datas.get(position).getMoney_total());
        viewHolder.tv_total_price.setText("¥" + datas.get(position).getMoney_total());


        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // State is re-read at click time. State "4" rows go to the return-request screen
                // and every other state goes to the detail screen, both receiving orders_id.
                if (!datas.get(position).getState().equals("4")) {
                    Intent intent = new Intent(context, StoreShareOrderDetailActivity.class);
                    Log.i("12345", "位置" + position + "状态" + datas.get(position).getState() + "____" + datas.get(position).getId());

                    intent.putExtra("orders_id", datas.get(position).getId());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, StoreApplyBackPetActivity.class);
                    Log.i("12345", "位置" + position + "状态" + datas.get(position).getState() + "____" + datas.get(position).getId());
                    intent.putExtra("orders_id", datas.get(position).getId());
                    context.startActivity(intent);
                }
            }
        });


        return view;
    }


    @NonNull
    private Long getLong(String mDaojiTime, int daojishi2) {

        Long aLong = System.currentTimeMillis();
        Long mDaojiTime2 = Long.parseLong(mDaojiTime) * 1000;
        mDaojiTime2 = aLong - mDaojiTime2;

        long daojishi4 = Long.parseLong(daojishi2 * 60 * 1000 + "");

        daojishi4 = daojishi4 - mDaojiTime2;
        return daojishi4;
    }

    @NonNull
    private Long getLongpassedTime(long passTime, int countdown) {

        // The minute product is computed in int before being parsed into a long, so it is exact
        // only while countdown×60000 fits in an int.
        long daojishi4 = Long.parseLong(countdown * 60 * 1000 + "");

        // Same subtraction as getLong, but with the elapsed milliseconds passed in directly.
        // Example: 10 minutes and 120,000 ms passed gives 480,000.
        daojishi4 = daojishi4 - passTime;
        return daojishi4;
    }

    /**
     * Views cached per inflated row and stored in the row's tag.
     */
    static class ViewHolder {
        SimpleDraweeView FWCove;
        TextView nameText;
        TextView sharePrice;
        TextView petprice;
        TextView tv_total_price;
        TextView tvStatus;
        TextView daojishiTag;
        TimeViewGone daojishi;
        MyTimeUtil daojishi2;
        TextView tvPlay;
        TextView tvPlay2;

        LinearLayout ll_item;
    }

    public void refreshData(List<StoreShareOrderListBean.DataBean> data) {
        // The caller's list itself is kept, so later addData calls append into that same list
        // object.
        this.datas = data;
        notifyDataSetChanged();
    }

    public void addData(List<StoreShareOrderListBean.DataBean> data) {
        // Appends after the current rows, as used for paging, and redraws the list.
        this.datas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 确定还宠
     */
    private void requestConfirmBackPet(String ordersId) {
        // Reads the shop profile saved in preferences and takes its SDSIID as shop_id. This
        // expects that profile to have been stored earlier.
        NewMasterInfoBean.DataBean bean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
        String SDSIID = bean.getShopInfo().getSDSIID();
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("orders_id", ordersId);
        params.addBodyParameter("shop_id", SDSIID);
        // State "5" is sent as the new order state, matching the "同意还宠" label shown for state "5"
        // rows.
        params.addBodyParameter("state", "5");
        httpUtils.send(HttpRequest.HttpMethod.POST, ShopShareOrdersBack, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> result) {
                String jsonString = result.result;
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String info = jsonObject.optString("msg");
                    String state = jsonObject.optString("code");
                    // Only the "success" code posts PayEvents("11") so subscribers can react to
                    // the change. Every other code just toasts the server's msg, and a body that
                    // fails to parse is only printed.
                    if (state.equals("success")) {
                        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
                        PayEvents events = new PayEvents("11");
                        EventBus.getDefault().post(events);
                    } else {
                        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Transport failures toast the error text supplied by the HTTP library.
                Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 同意还宠
     */
    private void confirmBackPetDialog(Context context, final int positon) {
        View view = View.inflate(context, R.layout.lm_pet_order_xiashang_dialog, null);
        // Builds a modal yes/no dialog from a shared layout, re-titled as a return question. It
        // cannot be dismissed by touching outside, so the user must pick one of the two buttons.
        final Dialog dialog = new Dialog(context, R.style.dialog);
        TextView tv_continue = (TextView) view.findViewById(R.id.tv_continue);
        TextView tv_back = (TextView) view.findViewById(R.id.tv_back);
        TextView tv_if = (TextView) view.findViewById(R.id.tv_if);
        tv_if.setText("是否同意还宠？");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        // An empty BitmapDrawable replaces the window's default background, so only the inflated
        // layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog closes first, then the request reads the order id at the captured
                // position from the current list.
                requestConfirmBackPet(datas.get(positon).getId());
            }
        });

    }

}
