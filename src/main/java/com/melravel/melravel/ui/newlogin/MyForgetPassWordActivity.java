/*
 * Screen for resetting a forgotten password from a phone number, an SMS code and a new password.
 * The code button hands the trimmed phone, the forget-password code type and the countdown to
 * SmsCodeUtil. The confirm button checks the three fields, posts them with an MD5 sign, and on the
 * success code passes the returned token to TokenLogin, which logs the user in and closes this
 * screen. The countdown made in initView is cancelled in onDestroy.
 */
package com.melravel.melravel.ui.newlogin;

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
import com.melravel.melravel.bean.Register;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.util.DigestUtils;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.LoginUtil;
import com.melravel.melravel.util.SmsCodeUtil;
import com.melravel.melravel.util.TimeUtil;
import com.melravel.melravel.util.ToastMsg;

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

        // reslogin is only forwarded to TokenLogin, where a non-empty value opens MainActivity
        // after logging in.
        reslogin = getIntent().getStringExtra("reslogin");
        httpUtils = AppAplication.getHttpUtils();
        loadingUtil = new LoadingUtil(this);
        // Countdown of 60000 ms ticking every 1000 ms, that is 60 one-second ticks shown on the
        // code button.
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
        // No checking happens on this screen before the call; the phone, code type and countdown
        // all go to SmsCodeUtil.sendCode.
        String phone = et_phone.getText().toString().trim();
        SmsCodeUtil.sendCode(this, AppContent.ForgetPasswordCode, phone, timeUtil);
    }

    //重置密码
    private void resetPassword() {
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        // No request is sent when findPasswordCheck returns false.
        if (!LoginUtil.findPasswordCheck(phone, code, password, this)) {
            return;
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("code", code);
        params.addBodyParameter("password", password);
        // The sign is the MD5 of the three fields as key=value pairs joined by & in the order
        // code, password, phone, followed by a fixed suffix. Example: code 1234, password abc123
        // and phone 13800000000 hash "code=1234&password=abc123&phone=13800000000" plus the
        // suffix; any change in order or value changes the sign.
        String sign = DigestUtils.md5("code=" + code + "&password=" + password + "&phone=" + phone + "SIGN_SALT_PLACEHOLDER");
        params.addBodyParameter("sign", sign);
        // Both callbacks dismiss the dialog first, so it closes whatever the outcome.
        loadingUtil.showDialog();
        httpUtils.send(HttpRequest.HttpMethod.POST, AppContent.BASE_URL + AppContent.FORGET_PASSWORDNEW, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                loadingUtil.dissMiss();
                Register register = new Gson().fromJson(responseInfo.result, Register.class);
                // "A00000" is the success code; any other code shows the server's message and
                // leaves the screen open.
                if ("A00000".equals(register.getCode())) {
                    Toast.makeText(MyForgetPassWordActivity.this, "密码重置成功", Toast.LENGTH_SHORT).show();
                    // TokenLogin finishes this screen only after the user info request succeeds.
                    TokenLogin.identifyUser(MyForgetPassWordActivity.this, register.getData().getAuth_token(), reslogin);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from ticking on the code button after the screen is gone.
        timeUtil.cancel();
    }
}
