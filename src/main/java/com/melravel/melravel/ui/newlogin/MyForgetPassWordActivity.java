package com.melravel.melravel.ui.newlogin;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.melravel.melravel.app.AppContent;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.Register;
import com.melravel.melravel.bean.SmsVerification;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.activity.MainActivity;
import com.melravel.melravel.ui.myevents.NewLoginEvent;
import com.melravel.melravel.util.DigestUtils;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.LoginUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.StringUtils;
import com.melravel.melravel.util.TimeUtil;
import com.melravel.melravel.util.ToastMsg;

import org.greenrobot.eventbus.EventBus;

/**
 * 忘记密码：手机号、短信验证码、新密码
 */
public class MyForgetPassWordActivity extends BaseActivity {

    private ImageView iv_back;
    private EditText et_phone;
    private EditText et_code;
    private TextView tv_getCode;
    private EditText et_password;
    private TextView tv_confim;

    private String UserURL = "https://api.app.example/beta//account/info";
    private String reslogin;
    private HttpUtils httpUtils;
    private TimeUtil timeUtil;
    private LoadingUtil loadingUtil;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myforget_password;
    }

    @Override
    protected void initView() {
        super.initView();
        AppAplication.getInstance().addActivity(this);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_getCode = (TextView) findViewById(R.id.tv_getCode);
        et_password = (EditText) findViewById(R.id.et_password);
        tv_confim = (TextView) findViewById(R.id.tv_confim);

        reslogin = getIntent().getStringExtra("reslogin");
        httpUtils = AppAplication.getHttpUtils();
        loadingUtil = new LoadingUtil(this);
        timeUtil = new TimeUtil(60000, 1000, tv_getCode, this);
    }

    @Override
    protected void listener() {
        super.listener();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        tv_confim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPassword();
            }
        });
    }

    //获取短信验证码
    private void sendCode() {
        String phone = et_phone.getText().toString().trim();
        if ("".equals(phone)) {
            ToastMsg.getCorToast(this, "请输入手机号");
            return;
        }
        if (!StringUtils.isPhone(phone)) {
            ToastMsg.getCorToast(this, "请输入正确手机号");
            return;
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("phone", phone);
        httpUtils.send(HttpRequest.HttpMethod.POST, AppContent.ForgetPasswordCode, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                SmsVerification sms = new Gson().fromJson(responseInfo.result, SmsVerification.class);
                if ("A00000".equals(sms.getCode())) {
                    Toast.makeText(MyForgetPassWordActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                    timeUtil.start();
                } else {
                    ToastMsg.getCorToast(MyForgetPassWordActivity.this, sms.getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                ToastMsg.getCorToast(MyForgetPassWordActivity.this, "访问网络失败");
            }
        });
    }

    //重置密码
    private void resetPassword() {
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        if (!LoginUtil.findPasswordCheck(phone, code, password, this)) {
            return;
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("code", code);
        params.addBodyParameter("password", password);
        String sign = DigestUtils.md5("code=" + code + "&password=" + password + "&phone=" + phone + "SIGN_SALT_PLACEHOLDER");
        params.addBodyParameter("sign", sign);
        loadingUtil.showDialog();
        httpUtils.send(HttpRequest.HttpMethod.POST, AppContent.BASE_URL + AppContent.FORGET_PASSWORDNEW, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                loadingUtil.dissMiss();
                Register register = new Gson().fromJson(responseInfo.result, Register.class);
                if ("A00000".equals(register.getCode())) {
                    Toast.makeText(MyForgetPassWordActivity.this, "密码重置成功", Toast.LENGTH_SHORT).show();
                    identifyUser(register.getData().getAuth_token());
                } else {
                    ToastMsg.getCorToast(MyForgetPassWordActivity.this, register.getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                loadingUtil.dissMiss();
                ToastMsg.getCorToast(MyForgetPassWordActivity.this, msg);
            }
        });
    }

    //重置后登录：取用户信息并保存，同登录页
    private void identifyUser(final String auth_token) {
        SharePreferenceUtils.putString(SharePerferenceKey.TOKEN, " " + auth_token);
        RequestParams params = new RequestParams();
        params.addBodyParameter("auth_token", auth_token);
        String sign = DigestUtils.md5("auth_token=" + auth_token + "SIGN_SALT_PLACEHOLDER");
        params.addBodyParameter("sign", sign);
        httpUtils.send(HttpRequest.HttpMethod.POST, UserURL, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                UserInfo userInfo = new Gson().fromJson(responseInfo.result, UserInfo.class);
                if ("A00000".equals(userInfo.getCode())) {
                    SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.ACCOUNT, userInfo.getData());
                    SharePreferenceUtils.putString("userId", userInfo.getData().getUser_id());
                    EventBus.getDefault().postSticky(new NewLoginEvent("login"));
                    if (reslogin != null && !reslogin.equals("")) {
                        Intent intent = new Intent(MyForgetPassWordActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                    // 已登录，登录页一并关闭
                    if (MyLoginActivity.instance != null) {
                        MyLoginActivity.instance.finish();
                    }
                    finish();
                } else {
                    ToastMsg.getCorToast(MyForgetPassWordActivity.this, userInfo.getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                ToastMsg.getCorToast(MyForgetPassWordActivity.this, msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeUtil.cancel();
    }
}
