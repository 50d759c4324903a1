/*
 * Drives payment for one order. showSelectDialog stores the activity, order number, price argument
 * and pet data, then shows a bottom dialog offering Alipay, WeChat or cancel. Each payment choice
 * sends a server request whose reply is passed to PayUtils together with the loading dialog. After
 * payment, isPay asks the server for the order's result, posts refresh events and routes to a
 * success or order-detail screen. A price argument of "-1" selects the shared-order screens, and
 * otherwise a non-empty petUrl selects the pet screens. showSelectDialog must run first, because
 * every other method reads the fields it sets.
 */
package com.melravel.melravel.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.melravel.melravel.bean.AliBean;
import com.melravel.melravel.bean.AliPayBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.bean.WechatPaymentBean;
import com.melravel.melravel.payUtil.PayUtils;
import com.melravel.melravel.ui.activity.MyOrderDetailActivityTwo;
import com.melravel.melravel.ui.activity.PaySucActivity;
import com.melravel.melravel.ui.activity.PaySuccessActivity;
import com.melravel.melravel.ui.activity.share.ShareOrderDetailActivity;
import com.melravel.melravel.ui.myevents.HuoChangMoneyEvent;
import com.melravel.melravel.ui.myevents.OrderDetailEvent;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.ui.myevents.RefreshDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhiFuUtil {
    /**
     * Created anew by each showSelectDialog call; questServer dismisses it on its result paths.
     */
    public Dialog dialog;
    private Activity activity;
    /**
     * Endpoint queried by questServer for the payment result of orderNum.
     */
    private String url = "https://api.shop.example/beta//ShopPay/SyncNotify";
    /**
     * Used by getDataFromServer, which the WeChat button calls with type "wxPay"; the Alipay
     * button goes through newAliPayRequest instead.
     */
    private String AlipayURl = "https://api.shop.example/beta//ShopPay/ApiPay";
    private String orderNum;
    private LoadingUtil loadingDialog;
    /**
     * WeChat amount in fen, that is the price times 100, rounded.
     */
    Long payprice;
    /**
     * Holds the orderprice argument. The value "-1" routes to the shared-order screens, and the
     * WeChat button also parses it as the price.
     */
    private String mtype;
    private String petUrl;
    private String petName;

    /**
     * 弹出选择支付方式的dialog
     *  @param orderNum
     * @param orderprice
     * @param petUrl
     * @param petName
     */
    public void showSelectDialog(Activity activity, String orderNum, final String orderprice, final String petUrl, final String petName) {
        this.activity = activity;
        this.mtype = orderprice;
        this.petUrl = petUrl;
        this.petName = petName;
        View contentView = View.inflate(activity, R.layout.dialog_zhifu, null);
        LinearLayout shop_layout_zhifubao = (LinearLayout) contentView.findViewById(R.id.ll_alipay);
        LinearLayout shop_layout_weixin = (LinearLayout) contentView.findViewById(R.id.ll_weixin);
        TextView tv_dissmiss = (TextView) contentView.findViewById(R.id.tv_dissmiss);
        loadingDialog = new LoadingUtil(activity);
        dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(contentView);
        // Neither an outside touch nor the back key closes the dialog, so the user must pick one
        // of the three rows.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        this.orderNum = orderNum;

        tv_dissmiss.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Cancel: an order that is not "-1" and has no petUrl just closes the activity.
                // Otherwise it opens the matching order-detail screen with orders_id and then
                // closes the activity.
                if (!mtype.equals("-1") && TextUtils.isEmpty(petUrl)) {
                    ZhiFuUtil.this.activity.finish();
                } else {
                    dialog.dismiss();
                    Intent intent;
                    if (mtype.equals("-1")) {
                        intent = new Intent(ZhiFuUtil.this.activity, ShareOrderDetailActivity.class);
                    } else {
                        intent = new Intent(ZhiFuUtil.this.activity, MyOrderDetailActivityTwo.class);
                    }
                    intent.putExtra("orders_id", ZhiFuUtil.this.orderNum);
                    ZhiFuUtil.this.activity.startActivity(intent);
                    ZhiFuUtil.this.activity.finish();
                }
            }
        });

        shop_layout_zhifubao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog closes before the request goes out; HttpUtils.send returns before the
                // reply, so the loading dialog appears while the request is still pending.
                dialog.dismiss();
                Log.d("-----","11111111");
                newAliPayRequest();
                loadingDialog.showDialog();
                // Subscribers get this refresh event at once, before any payment result is known.
                EventBus.getDefault().post(new RefreshDataEvent("刷新详情页"));
            }
        });
        shop_layout_weixin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // A price that is not a number makes parseFloat throw NumberFormatException here.
                Float wxprice = Float.valueOf(Float.parseFloat(orderprice));
                // 保留两位小数后换算成分
                payprice = (long) Math.round(wxprice * 100);
                getDataFromServer("wxPay", false, "" + payprice);
                loadingDialog.showDialog();
                EventBus.getDefault().post(new RefreshDataEvent("刷新详情页"));
            }
        });

        //设置弹窗弹出的位置
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();//获取window对象的布局参数
        // The dialog is moved down from its default position by half the display height, for
        // example 960 px on a 1920 px display, while x stays 0; onWindowAttributesChanged applies
        // the change.
        WindowManager wm = activity.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        lp.x = 0;// 新位置X坐标
        lp.y = height / 2;// 新位置Y坐标
        dialog.onWindowAttributesChanged(lp);
        // 在 window 上设置进出场动画
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        // Reuses the platform's input-method window animation for entering and leaving.
        dialogWindow.setWindowAnimations(android.R.style.Animation_InputMethod);
        dialog.show();
        SharedPreferences sharedPreferences = activity.getSharedPreferences("支付方式", Activity.MODE_PRIVATE);
        String leixing = sharedPreferences.getString("leixing", "");

    }

    /*
     *
     *去服务器取数据
     **/
    private void getDataFromServer(final String type, final Boolean isAlipay, final String money) {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        // The user id comes from the stored "user" preference object and is sent as the uid
        // parameter.
        UserInfo.User sharePerfence = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        String user_id = sharePerfence.getUser_id();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", "" + user_id);
        params.addBodyParameter("order", orderNum);
        params.addBodyParameter("type", type);
        params.addBodyParameter("money", "" + money);
        Log.d("--", "--" + user_id + "--" + money);
        httpUtils.send(HttpRequest.HttpMethod.POST, AlipayURl, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Log.i("123", "支付" + responseInfo.result);
                JSONObject object = null;
                try {
                    object = new JSONObject(json);
                    // The code is checked twice: first in the raw JSON, then in the parsed bean.
                    // If the code key is missing, getString throws a JSONException, which is only
                    // printed, with no toast.
                    if (object.getString("code").equals("success")) {
                        if (isAlipay) {
                            // A Gson parse error or a missing nested data object lands in this
                            // catch and shows the failure toast instead of crashing the callback.
                            try {
                                AliPayBean bean = new Gson().fromJson(json, AliPayBean.class);
                                if ("success".equals(bean.getCode())) {
                                    new PayUtils(activity).alipay(bean.getData().getAlipay(), loadingDialog);
                                }
                            } catch (Exception e) {
                                Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            try {
                                WechatPaymentBean bean = new Gson().fromJson(json, WechatPaymentBean.class);
                                if ("success".equals(bean.getCode())) {
                                    new PayUtils(activity).weiPay(bean.getData().getWxpay(), loadingDialog);
                                }
                            } catch (Exception e) {
                                Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Toast.makeText(activity, "访问网络失败", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Asks the server for the payment outcome of orderNum. Every reply first posts three refresh
     * events, whatever the outcome. The code in the reply then decides between the success
     * screens, the order-detail screens and a plain dismissal.
     */
    public void questServer() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        UserInfo.User sharePerfence = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        String user_id = sharePerfence.getUser_id();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", "" + user_id);
        params.addBodyParameter("order", orderNum);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Log.i("xym", "支付结果" + json);
                EventBus.getDefault().post(new PayEvents("11"));
                EventBus.getDefault().post(new HuoChangMoneyEvent("huochongdingdan"));
                EventBus.getDefault().post(new OrderDetailEvent("1"));

                JSONObject object = null;
                Intent intent;
                try {
                    object = new JSONObject(json);
                    if ("success".equals(object.getString("code"))) {
                        // The dialog is dismissed and the activity finished before the next screen
                        // starts; startActivity still works from a finishing activity.
                        dialog.dismiss();
                        activity.finish();
                        // A plain order with no petUrl ends here, so it gets no success screen and
                        // no message toast.
                        if (!mtype.equals("-1") && TextUtils.isEmpty(petUrl)) {
                            return;
                        } else {
                            SharedPreferences sharedPreferences = activity.getSharedPreferences("dingdan", Activity.MODE_PRIVATE);
                            String type = sharedPreferences.getString("type", "");


                            // A "-1" order opens PaySuccessActivity marked with type "-1". Other
                            // orders open PaySucActivity carrying the pet name and URL.
                            if (mtype.equals("-1")) {
                                intent = new Intent(activity, PaySuccessActivity.class);
                                intent.putExtra("type", "-1");
                                intent.putExtra("order", orderNum);
                                activity.startActivity(intent);
                            } else {
                                intent = new Intent(activity, PaySucActivity.class);
                                intent.putExtra("order", orderNum);
                                intent.putExtra("petName", petName);
                                intent.putExtra("petUrl", petUrl);
                                activity.startActivity(intent);
                            }
                        }
                    } else {
                        // A failed result reopens the order detail for shared or pet orders. Plain
                        // orders only dismiss the dialog and return without the toast below.
                        if (mtype.equals("-1") || !TextUtils.isEmpty(petUrl)){
                            if (mtype.equals("-1")) {
                                intent = new Intent(activity, ShareOrderDetailActivity.class);
                            } else {
                                intent = new Intent(activity, MyOrderDetailActivityTwo.class);
                            }
                            intent.putExtra("orders_id", orderNum);
                            activity.startActivity(intent);
                            activity.finish();
                        }else {
                            dialog.dismiss();
                            return;
                        }
                    }
                    // Reached on success with a follow-up screen, and on failure with a detail
                    // screen. If msg is missing, getString throws a JSONException, which is caught
                    // below.
                    Toast.makeText(activity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Toast.makeText(activity, "支付已取消", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Public entry for checking the payment result; it only delegates to questServer.
     */
    public void isPay() {
        questServer();
    }

    /**
     * Alipay path: posts only the order number with no uid. It parses the reply as AliBean and
     * passes the nested data string to PayUtils.alipay along with the loading dialog.
     */
    private void newAliPayRequest() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        Log.i("xym", "order:" + orderNum);
        params.addBodyParameter("order", orderNum);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/beta//Alipay/pay", params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Log.i("xym", "newAliPayRequest" + responseInfo.result);
                JSONObject object = null;
                try {
                    object = new JSONObject(json);
                    // As in getDataFromServer, a reply without a code key throws a JSONException,
                    // which is only printed.
                    if (object.getString("code").equals("success")) {
                        try {
                            AliBean bean = new Gson().fromJson(json, AliBean.class);
                            if ("success".equals(bean.getCode())) {
                                new PayUtils(activity).alipay(bean.getData().getData(), loadingDialog);
                            }
                        } catch (Exception e) {
                            Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Toast.makeText(activity, "支付已取消", Toast.LENGTH_SHORT).show();

            }
        });
    }
}
