/*
 * Registration screen taking a phone number, an SMS code and a password typed twice. Both requests
 * go through RegisterActivityPresenter, which answers through SmsVerificationView and
 * RegisterView, with null standing for a failed request. Sending a code first checks the phone;
 * registering checks phone and password format, then the code and the matching passwords, and
 * signs the fields with MD5. On the success code the returned token goes to TokenLogin, which logs
 * the user in and closes this screen; the countdown is cancelled in onDestroy.
 */
package com.melravel.melravel.ui.newlogin;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.Register;
import com.melravel.melravel.bean.SmsVerification;
import com.melravel.melravel.presenter.RegisterActivityPresenter;
import com.melravel.melravel.presenter.impl.RegisterActivityPresenterImpl;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.activity.UserRegistRule;
import com.melravel.melravel.util.DigestUtils;
import com.melravel.melravel.util.LoginUtil;
import com.melravel.melravel.util.RegisterUtils;
import com.melravel.melravel.util.SmsCodeUtil;
import com.melravel.melravel.util.TimeUtil;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.view.RegisterActivityView;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册：手机号、短信验证码、两次密码
 */
public class MyRegistActivtiy extends BaseActivity implements RegisterActivityView {

    private ImageView iv_back;
    private EditText et_phone;
    private EditText et_code;
    private TextView tv_getCode;
    private EditText et_password;
    private EditText et_confimPassword;
    private TextView tv_regist;
    private TextView tv_agreement;

    private String reslogin;
    /**
     * Set on each registration attempt; only regist reads it in this class.
     */
    private String phone;
    private TimeUtil timeUtil;
    private RegisterActivityPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myregist;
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
        et_confimPassword = (EditText) findViewById(R.id.et_confimPassword);
        tv_regist = (TextView) findViewById(R.id.tv_regist);
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);

        reslogin = getIntent().getStringExtra("reslogin");
        // The presenter gets this screen both as the context and as the view it calls back.
        presenter = new RegisterActivityPresenterImpl(this, this);
        // 60-second countdown with one-second ticks on the code button; it is handed to
        // SmsCodeUtil.codeSent when a code reply arrives.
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
        tv_regist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                regist();
            }
        });
        //用户协议
        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyRegistActivtiy.this, UserRegistRule.class));
            }
        });
    }

    //获取短信验证码
    private void sendCode() {
        String mobile = et_phone.getText().toString().trim();
        // A phone that fails the check sends no request and leaves the countdown untouched.
        if (!SmsCodeUtil.phoneCheck(this, mobile)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", mobile);
        presenter.smsVerificationPresenter(map);
    }

    private void regist() {
        phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        String confimPassword = et_confimPassword.getText().toString().trim();
        // 手机号与密码格式，再校验验证码和两次密码
        if (!LoginUtil.loginCheck(phone, password, this)) {
            return;
        }
        if (!RegisterUtils.registCheck(code, password, confimPassword, this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);
        // Same sign rule as the password reset: MD5 of code, password and phone as key=value pairs
        // joined by & in that order, plus a fixed suffix.
        String sign = DigestUtils.md5("code=" + code + "&password=" + password + "&phone=" + phone + "SIGN_SALT_PLACEHOLDER");
        map.put("sign", sign);
        presenter.registerPresenter(map);
    }

    @Override
    public void SmsVerificationView(SmsVerification smsVerification) {
        // A null reply means the request itself failed.
        if (smsVerification == null) {
            ToastMsg.getCorToast(this, "访问网络失败");
            return;
        }
        // The reply and the countdown both go to SmsCodeUtil.codeSent, which deals with the
        // reply's result.
        SmsCodeUtil.codeSent(this, smsVerification, timeUtil);
    }

    @Override
    public void RegisterView(Register register) {
        // A null reply means the request failed; a reply with any code other than "A00000" shows
        // the server's message.
        if (register == null) {
            ToastMsg.getCorToast(this, "注册失败");
            return;
        }
        if ("A00000".equals(register.getCode())) {
            Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
            // The token goes to TokenLogin, so this screen closes only after the user info has
            // loaded.
            TokenLogin.identifyUser(this, register.getData().getAuth_token(), reslogin);
        } else {
            ToastMsg.getCorToast(this, register.getMsg());
        }
    }

    @Override
    public void FindPasswordView(Register register) {
        // 本页不找回密码
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from ticking on the code button after the screen is gone.
        timeUtil.cancel();
    }
}
