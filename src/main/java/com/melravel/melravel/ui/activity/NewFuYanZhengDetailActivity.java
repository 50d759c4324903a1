/*
 * Shows the details the server returns for a shop id and code pair, and lets the user confirm
 * them. initView binds the views, reads both values from the starting intent and calls getdata,
 * which posts them to the info endpoint and writes the returned fields into the text views.
 * Tapping tvSure calls yanNumber, which posts the same two values to the second endpoint and
 * closes the screen on success. Any non-success reply shows the server's msg in a toast.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.NewFuYanZhengDetailBean;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.TimeTransFormUtil;
import com.melravel.melravel.util.ToastMsg;

import org.json.JSONException;
import org.json.JSONObject;

public class NewFuYanZhengDetailActivity extends BaseActivity {
    private String fuName;
    private String number;
    private String nowTime;
    private String payMoney;
    private String toTime;
    private String detailMessage;
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.tv_fuName)
    TextView tvFuName;
    @Bind(R.id.tv_nowTime)
    TextView tvNowTime;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_toTime)
    TextView tvToTime;
    @Bind(R.id.tv_payMoney)
    TextView tvPayMoney;
    @Bind(R.id.tv_detail)
    TextView tvDetail;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    private String shopId;
    private String yanZhengNumber;
    private HttpUtils https;

    /**
     * Both endpoints take the same shop_id and code form fields; the first returns the details
     * shown here, and the second is posted only when the user taps tvSure.
     */
    private String YANZHENGDETAIL = "https://api.petshop.example/beta//Shops/verifyInfo";
    private String YANZHENGNUMBER = "https://api.petshop.example/beta//Shops/verify";

    @Override
    public int getLayoutId() {
        return R.layout.n_fu_yan_zheng_detail_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        // Binding has to come before the listeners below, because mytitlebar and tvSure stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        // These are read before getdata runs because it sends both; a missing extra leaves the
        // field null.
        shopId = getIntent().getStringExtra("shop_id");
        yanZhengNumber = getIntent().getStringExtra("yanzhengma");

        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getdata();

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yanNumber();
            }
        });
    }

    private void getdata() {
        this.https = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);
        params.addBodyParameter("code", yanZhengNumber);
        this.https.send(HttpRequest.HttpMethod.POST, YANZHENGDETAIL, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> info) {
                String result = info.result;

                try {

                    // The reply is parsed twice: first as a bare JSONObject to check code, then
                    // with Gson into the bean. A body that is not JSON or has no code key ends in
                    // the catch block and shows nothing.
                    JSONObject json = new JSONObject(result);
                    String jsonStr = json.getString("code");

                    if (jsonStr.equals("success")) {
                        Gson gson = new Gson();
                        NewFuYanZhengDetailBean fuYanZhengDetailBean = gson.fromJson(info.result, NewFuYanZhengDetailBean.class);
                        fuName = fuYanZhengDetailBean.getData().getSDName();
                        number = fuYanZhengDetailBean.getData().getODOrNu();
                        nowTime = fuYanZhengDetailBean.getData().getODCrTi();
                        payMoney = fuYanZhengDetailBean.getData().getODMone();
                        toTime = fuYanZhengDetailBean.getData().getPay_time();
                        detailMessage = fuYanZhengDetailBean.getData().getSDInfo();
                        // The reply can arrive after onDestroy has run ButterKnife.unbind and
                        // nulled the views; checking one bound view stops the writes below in that
                        // case.
                        if (tvFuName == null) {
                            return;
                        }


                        tvFuName.setText(fuName);
                        tvNumber.setText(number);
                        // The two time fields go through different TimeTransFormUtil formatters,
                        // while the other fields are shown exactly as received.
                        tvNowTime.setText(TimeTransFormUtil.getDate2(nowTime));
                        tvToTime.setText(TimeTransFormUtil.getDate4(toTime));
                        tvPayMoney.setText(payMoney);
                        tvDetail.setText(detailMessage);


                    } else {
                        // Failure replies carry their reason in msg; if that key is missing,
                        // getString throws and the catch below swallows it.
                        Toast.makeText(NewFuYanZhengDetailActivity.this, json.getString("msg"), Toast.LENGTH_SHORT).show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(NewFuYanZhengDetailActivity.this, "获取信息失败，请检查网络连接", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void yanNumber() {
        this.https = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);
        params.addBodyParameter("code", yanZhengNumber);
        this.https.send(HttpRequest.HttpMethod.POST, YANZHENGNUMBER, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> info) {
                String result = info.result;

                try {

                    JSONObject json = new JSONObject(result);
                    String jsonStr = json.getString("code");

                    // The toast is shown before finish, so it stays visible after the screen
                    // closes. On any other code the screen stays open and the server's msg is
                    // shown instead.
                    if (jsonStr.equals("success")) {
                        Toast.makeText(NewFuYanZhengDetailActivity.this, "验证消费成功", Toast.LENGTH_SHORT).show();
                        finish();


                    } else {
                        Toast.makeText(NewFuYanZhengDetailActivity.this, json.getString("msg"), Toast.LENGTH_SHORT).show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure here shows the library's error string, whereas getdata shows a
                // fixed text.
                ToastMsg.getCorToast(NewFuYanZhengDetailActivity.this, s);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, which is what the null check in getdata's callback
        // relies on.
        ButterKnife.unbind(this);
    }
}
