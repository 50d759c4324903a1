/*
 * Shows and syncs a push setting for the logged-in user. initView labels the system notification
 * state, replays the locally stored switch value to the server, then asks the server for its
 * current value. The switch listener stores each change under the "isOpen" key and posts it. Every
 * POST goes through getDataFromServer, and processData sets btNotification from the server's
 * pushIs.
 */
package com.melravel.melravel.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.melravel.melravel.bean.NewsBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.ui.widget.SlipButton;
import com.melravel.melravel.util.NotificationsUtils;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.UIUtils;

public class MyNotificationPushActivity extends BaseActivity {
    /**
     * Both endpoints receive the same uid and pushis body fields; for the info request pushis is a
     * single space.
     */
    private String setnews="https://api.app.example/beta//User/Setting/SetPush";
    private String newsInfor="https://api.app.example/beta//User/Setting/GetPushInfo";
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.opened)
    TextView opened;
    @Bind(R.id.newNotification)
    RelativeLayout newNotification;
    @Bind(R.id.notification)
    RelativeLayout notification;
    @Bind(R.id.evaluteNotification)
    RelativeLayout evaluteNotification;
    @Bind(R.id.zanNotification)
    RelativeLayout zanNotification;
    @Bind(R.id.attentionMe)
    RelativeLayout attentionMe;
    @Bind(R.id.bt_notification)
    SlipButton btNotification;
    @Bind(R.id.bt_evaluteNotification)
    SlipButton btEvaluteNotification;
    @Bind(R.id.bt_zanNotification)
    SlipButton btZanNotification;
    @Bind(R.id.bt_attentionMe)
    SlipButton btAttentionMe;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notificationpush;
    }

    @Override
    protected void initView() {
        super.initView();

        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);
        UIUtils.setImmerseLayout(this,mytitlebar.getBg(),true);
        // The stored value is a string and defaults to "true", so a user who never touched the
        // switch is sent "1" on first open.
        SharedPreferences preferences = getSharedPreferences("tuisong", Context.MODE_PRIVATE);
        String isOpena = preferences.getString("isOpen", "true");
        // The label depends only on NotificationsUtils' check for this context, not on the stored
        // or server switch value.
        boolean isenable = NotificationsUtils.isNotificationEnabled(this);
        if(isenable){
            opened.setText("已开启");
        }else {
            opened.setText("已关闭");
        }
        if("true".equals(isOpena)){
            getDataFromServer(setnews,"1");
        }else {
            getDataFromServer(setnews,"0");
        }
        // Sent right after the set request without waiting for it; both responses reach
        // processData, so whichever is handled last decides the switch position.
        getDataFromServer(newsInfor," ");
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        btNotification.setOnChangeListener(new SlipButton.OnChangeListener() {
            @Override
            public void onCheckChanged(View v, boolean isCheck) {

                SharedPreferences preferences = getSharedPreferences("tuisong", MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                // commit writes synchronously before the request is sent, so the value initView
                // replays next time matches this choice even if the POST fails.
                if(isCheck){
                    //按钮的开关
                    edit.putString("isOpen","true");
                    edit.commit();
                    Toast.makeText(getApplicationContext(), "已开启", Toast.LENGTH_SHORT).show();
                    getDataFromServer(setnews,"1");
                }else {
                    edit.putString("isOpen","false");
                    edit.commit();
                    Toast.makeText(getApplicationContext(), "关闭了", Toast.LENGTH_SHORT).show();
                    getDataFromServer(setnews,"0");
                }
            }
        });
    }



    private void getDataFromServer(String url, final String pushIs) {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        // Requires a stored user: the result is cast and getUser_id is called on it directly.
        String loginedUser = ((UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class)).getUser_id();
        //处理请求参数信息
        //将参数的名字和参数的值以键值对的方式表现出来
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("uid", loginedUser + "");
        requestParams.addBodyParameter("pushis", pushIs);
        Log.d("uid", loginedUser + "");

        httpUtils.send(HttpRequest.HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.d("222222", result + "");
                processData(result);
            }

            // On failure the switch keeps its position and the stored preference is left as
            // written.
            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }



    /**
     * Only a code of "success" with non-null data changes the switch; any pushIs other than "1",
     * including null, turns it off, and any exception is swallowed so malformed JSON leaves the
     * switch unchanged.
     */
    private void processData(String result) {

        try {
            Gson gson = new Gson();
            NewsBean newsBean = gson.fromJson(result, NewsBean.class);
            if ("success".equals(newsBean.getCode())) {
                NewsBean.DataBean data = newsBean.getData();
                if (null != data) {
                    if ("1".equals(data.getPushIs())) {
                        btNotification.setIsOpen(true);
                    }else {
                        btNotification.setIsOpen(false);
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Binds after the base onCreate; initView also binds, and repeating the bind only reassigns
     * the same fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
