/*
 * Shows a refund application for one order and submits it. initView reads the order and price from
 * the launching Intent, shows them, and POSTs for the refund information; processData parses the
 * reply with Gson into the reason list and the reason type shown in tvMeth and tvMethtime. Tapping
 * the select icon passes that list to TuiKuanMethodPop, and tapping tvComment joins the ids of
 * entries whose select flag is set and calls publish. publish posts them with the order, price and
 * stored user id, and opens the success screen when the reply's code is success. The loading
 * dialog is shown when each request starts and dismissed in both of its callbacks.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.TuiKuanYuanYinBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.popupwindow.TuiKuanMethodPop;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.UIUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退款申请页面
 */
public class TuikuanShenQingActivity extends BaseActivity  {

    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.tv_mima)
    TextView tvMima;
    @Bind(R.id.tv_showSelect)
    TextView tvShowSelect;
    @Bind(R.id.iv_select)
    ImageView ivSelect;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.imageView12)
    ImageView imageView12;
    @Bind(R.id.imageView11)
    ImageView imageView11;
    @Bind(R.id.textView12)
    TextView textView12;
    @Bind(R.id.imageView10)
    ImageView imageView10;
    @Bind(R.id.tv_meth)
    TextView tvMeth;
    @Bind(R.id.tv_methtime)
    TextView tvMethtime;
    /**
     * Order number from the Intent extra "order"; shown after the password label and sent as the
     * order parameter.
     */
    private String order;
    private LoadingUtil loadingUtil;
    /**
     * Refund reasons from the server; null until processData sees a success code, which onClick
     * allows for by checking for null in its loop.
     */
    private List<TuiKuanYuanYinBean.DataBean.ReasonBean> list;
    /**
     * Comma-joined ids of the selected reasons, set in onClick just before publish reads it.
     */
    private String reason;
    /**
     * Price text from the Intent extra "price", shown in tvMoney and sent unchanged as the money
     * parameter.
     */
    private String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Binding here makes mytitlebar and the text views usable for the rest of initView.
        ButterKnife.bind(this);
        loadingUtil = new LoadingUtil(this);
        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
        order = getIntent().getStringExtra("order");
        price = getIntent().getStringExtra("price");
        Log.d("1111111111111pp", order + "ppp");

        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvMima.setText("密码： " + order);
        tvMoney.setText(price);
        // The dialog stays up until getDataFromServer's callback dismisses it, on success or
        // failure.
        loadingUtil.showDialog();
        getDataFromServer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tuikuan_shen_qing;
    }


    /**
     * 请求数据，请求退款所受到的信息
     */
    private void getDataFromServer() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        // Sends a POST without parameters; the reply body is handed to processData on the main
        // thread.
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/beta/" + "/User/OrderServe/GetApplyInfo",
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        LogUtils.d(result);
                        loadingUtil.dissMiss();
                        // Any exception while parsing or reading the reply is dropped, leaving
                        // list and the labels as they were.
                        try {
                            processData(result);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        loadingUtil.dissMiss();
                    }
                });


    }


    @OnClick({R.id.tv_comment, R.id.iv_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                // Hands the popup the shared list and tvShowSelect; before the reasons load, list
                // is still null here.
                new TuiKuanMethodPop(this, list, tvShowSelect);
                break;
            case R.id.tv_comment:
                StringBuilder builder = new StringBuilder();
                // Example: entries with ids 3 and 7 selected give the builder "3,7,", and the
                // trailing comma is cut off below to send "3,7".
                for (int i = 0; list != null && i < list.size(); i++) {
                    if (list.get(i).getSelect()) {
                        builder.append(list.get(i).getId() + ",");
                    }
                }
                // Nothing selected, or no list loaded, leaves the builder empty, and only a toast
                // is shown.
                if (builder.toString().length() == 0) {
                    Toast.makeText(this, "请填写退款原因", Toast.LENGTH_SHORT).show();
                } else {
                    // The builder is non-empty here, so removing its last character cannot go out
                    // of range.
                    reason = builder.toString().substring(0, builder.toString().length() - 1);
                    publish();
                    loadingUtil.showDialog();
                }
                break;
        }
    }

    private void processData(String result) {
        Gson gson = new Gson();
        TuiKuanYuanYinBean tuiKuanYuanYinBean = gson.fromJson(result, TuiKuanYuanYinBean.class);
        // Only a code of "success" fills list and the two labels; any other code leaves them
        // unchanged.
        if ("success".equals(tuiKuanYuanYinBean.getCode())) {
            TuiKuanYuanYinBean.DataBean data = tuiKuanYuanYinBean.getData();
            list = data.getReason();
            // Two spaces separate the reason type name from the title text shown next to it.
            tvMeth.setText(data.getReasonType().getName() + "  ");
            tvMethtime.setText(data.getReasonType().getTitle());
        }
    }


    public void publish() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        String uid = null;
        // Reads the logged-in user stored under the key "user" in shared preferences; its user_id
        // becomes the uid parameter.
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);

        uid = user.getUser_id();
        RequestParams params = new RequestParams();
        //用户id
        params.addBodyParameter("uid", uid);
        //订单编号
        params.addBodyParameter("order", order);
        //退款原因id  多个用英文逗号隔开
        params.addBodyParameter("reason", reason);
        //退款金额
        params.addBodyParameter("money", price);
        //申请类型
        params.addBodyParameter("type", "");
        Log.d("1111111111111pp", "" + uid);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/beta/" + "/User/OrderServe/RunReasonApply", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        loadingUtil.dissMiss();
                        try {
                            // A success code opens TuiKuanSuccessctivity without finishing this
                            // screen; another code, unparseable JSON or a network failure all show
                            // the same failure toast.
                            if ("success".equals(new JSONObject(result).getString("code"))) {
                                startActivity(new Intent(TuikuanShenQingActivity.this, TuiKuanSuccessctivity.class));
                                Log.d("1111111111111pp", order+"ppp");
                            } else {
                                Toast.makeText(TuikuanShenQingActivity.this, "申请失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(TuikuanShenQingActivity.this, "申请失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        loadingUtil.dissMiss();
                        Toast.makeText(TuikuanShenQingActivity.this, "申请失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
