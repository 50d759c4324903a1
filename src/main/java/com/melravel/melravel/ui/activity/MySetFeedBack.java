/*
 * Shows a feedback screen in which each of two pairs of text views, shi/shi1 and fou/fou1,
 * displays one member at a time according to a value returned by a server. initView shows a
 * loading dialog and queries the current value. Clicks on either member of a pair post a new value
 * through the same getDataServer call, and processData turns each reply into visibility changes
 * and sometimes a toast. The button opens EditFeedBackActivity, and the title bar's left image
 * closes the screen.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.DianZanBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;

/**
 * 意见反馈界面
 */
public class MySetFeedBack extends BaseActivity {

    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.shi)
    TextView shi;
    @Bind(R.id.shi1)
    TextView shi1;
    @Bind(R.id.fou)
    TextView fou;
    @Bind(R.id.fou1)
    TextView fou1;
    @Bind(R.id.btn_tucao)
    Button btnTucao;
    /**
     * One POST endpoint serves both the initial query and every click.
     */
    private String url = "https://api.service.example/beta//Setting/RunOpinion";
    private LoadingUtil loadingUtil;

    @Override
    protected void initView() {
        super.initView();
        AppAplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        loadingUtil = new LoadingUtil(this);
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MySetFeedBack.this.finish();
            }
        });

        // The first request sends 2, and a reply of "2" changes visibility without a toast. The
        // dialog is dismissed inside onSuccess and onFailure.
        loadingUtil.showDialog();
        getDataServer(2);
    }

    /**
     * Both members of a pair send the same value, shi/shi1 sending 1 and fou/fou1 sending 0, so a
     * tap has the same effect whichever member is visible.
     */
    @OnClick({R.id.shi, R.id.shi1, R.id.fou, R.id.fou1, R.id.btn_tucao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shi:
                getDataServer(1);
                break;
            case R.id.shi1:
                getDataServer(1);
                break;
            case R.id.fou:
                getDataServer(0);
                break;
            case R.id.fou1:
                getDataServer(0);
                break;
            case R.id.btn_tucao:
                startActivity(new Intent(this, EditFeedBackActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Posts the stored user's id as uid and i as text in fg, then passes the reply to processData.
     * If getSharePerfence yields null, getUser_id throws before any request is sent.
     */
    public void getDataServer(int i) {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        String user_id = user.getUser_id();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", user_id);
        params.addBodyParameter("fg", i + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Any exception from parsing or updating views, including a missing data object,
                // is caught here, leaves the screen as it was and shows a toast.
                try {
                    loadingUtil.dissMiss();
                    processData(responseInfo.result);
                } catch (Exception e) {
                    Toast.makeText(MySetFeedBack.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Dismissing here as well keeps the dialog from staying up after a network error.
                loadingUtil.dissMiss();
                Toast.makeText(MySetFeedBack.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void processData(String json) {

        DianZanBean dianZanBean = new Gson().fromJson(json, DianZanBean.class);
        String code = dianZanBean.getCode();
        // Using "success".equals sends a null code to the failure branch instead of throwing.
        if ("success".equals(code)) {
            // Switching on a null String would throw, so a missing value skips the update; values
            // other than "0", "1" and "2" also leave the views unchanged.
            if (dianZanBean.getData().getOpiLik() != null) {
                switch (dianZanBean.getData().getOpiLik()) {
                    // Reply "0" shows shi1 and fou, hides shi and fou1, then toasts the server's
                    // msg.
                    case "0":
                        shi1.setVisibility(View.VISIBLE);
                        shi.setVisibility(View.GONE);

                        fou1.setVisibility(View.GONE);
                        fou.setVisibility(View.VISIBLE);

                        Toast.makeText(this, dianZanBean.getMsg(), Toast.LENGTH_SHORT).show();
                        break;
                    // Reply "1" mirrors "0": it shows shi and fou1 and hides shi1 and fou. In all
                    // three cases each pair ends with exactly one member visible.
                    case "1":
                        shi1.setVisibility(View.GONE);
                        shi.setVisibility(View.VISIBLE);

                        fou1.setVisibility(View.VISIBLE);
                        fou.setVisibility(View.GONE);

                        Toast.makeText(this, dianZanBean.getMsg(), Toast.LENGTH_SHORT).show();
                        break;
                    // Reply "2" shows shi1 and fou1, combining the shi1 of "0" with the fou1 of
                    // "1".
                    case "2":
                        shi1.setVisibility(View.VISIBLE);
                        shi.setVisibility(View.GONE);

                        fou1.setVisibility(View.VISIBLE);
                        fou.setVisibility(View.GONE);
                        break;
                }
            }
        } else {
            // Any code other than "success" gets a fixed failure toast and no change to the views.
            Toast.makeText(this, "点赞失败", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myfeedback;
    }

}
