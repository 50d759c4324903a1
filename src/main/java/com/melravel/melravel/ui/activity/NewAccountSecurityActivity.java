/*
 * Shows the signed-in user's phone number and offers two actions: opening the password screen, or
 * switching to a new number. To switch, sendCode asks SmsCodeUtil to text a code to the typed
 * number, using timeUtil to drive the countdown on the get-code button. changePhone then posts
 * uid, phone and code. On a "success" reply it writes the new number into the shared user object,
 * saves that object under the ACCOUNT preference key and clears both inputs. initView must run
 * before listener and onDestroy, because they use the views and the timer it creates.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import com.melravel.melravel.bean.NewResetPassWord;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.SmsCodeUtil;
import com.melravel.melravel.util.TimeUtil;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.util.UIUtils;

/**
 * 账号安全：修改密码、更换手机号
 */
public class NewAccountSecurityActivity extends BaseActivity {

    private MyTitleBar mytitlebar;
    private TextView tv_changePassword;
    private TextView tv_phone;
    private EditText et_newPhone;
    private EditText et_code;
    private TextView tv_getCode;
    private TextView tv_changePhone;

    private HttpUtils httpUtils;
    private TimeUtil timeUtil;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_account_security;
    }

    @Override
    protected void initView() {
        super.initView();
        AppAplication.getInstance().addActivity(this);
        mytitlebar = (MyTitleBar) findViewById(R.id.mytitlebar);
        tv_changePassword = (TextView) findViewById(R.id.tv_changePassword);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        et_newPhone = (EditText) findViewById(R.id.et_newPhone);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_getCode = (TextView) findViewById(R.id.tv_getCode);
        tv_changePhone = (TextView) findViewById(R.id.tv_changePhone);

        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
        mytitlebar.getTextMid().setText("账号安全");
        httpUtils = AppAplication.getHttpUtils();
        // The same timer instance goes to SmsCodeUtil.sendCode on every tap, so a new code request
        // and the button countdown share one object; onDestroy cancels it.
        timeUtil = new TimeUtil(60000, 1000, tv_getCode, this);
        // With no stored user or phone the label keeps whatever text the layout gives it.
        if (user != null && user.getPhone() != null) {
            tv_phone.setText(user.getPhone());
        }
    }

    @Override
    protected void listener() {
        super.listener();
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //修改密码
        tv_changePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewAccountSecurityActivity.this, NewPassWordActivity.class));
            }
        });
        tv_getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        tv_changePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePhone();
            }
        });
    }

    //给新手机号发验证码
    private void sendCode() {
        // The trimmed number is passed on unchecked here; any format check is left to
        // SmsCodeUtil.sendCode, whereas changePhone calls phoneCheck itself before posting.
        String phone = et_newPhone.getText().toString().trim();
        SmsCodeUtil.sendCode(this, AppContent.BASE_URL + AppContent.SEND_VERIFICATION_CODE, phone, timeUtil);
    }

    //更换手机号
    private void changePhone() {
        // Returns before reading any input when isLogin reports false, so user is not touched
        // below in that case.
        if (!isLogin(true)) {
            return;
        }
        // Final because the callback reads it later: the saved and displayed number is the one
        // captured at the tap, even if the field is edited while the request is in flight.
        final String phone = et_newPhone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        if (!SmsCodeUtil.phoneCheck(this, phone)) {
            return;
        }
        // Trimming first means a code of only spaces counts as missing.
        if ("".equals(code)) {
            ToastMsg.getCorToast(this, "请输入验证码");
            return;
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", user.getUser_id());
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("code", code);
        httpUtils.send(HttpRequest.HttpMethod.POST, AppContent.NewPhoneNumber, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Only code and msg of the reply are read, besides the success path that uses the
                // locally captured phone.
                NewResetPassWord result = new Gson().fromJson(responseInfo.result, NewResetPassWord.class);
                if ("success".equals(result.getCode())) {
                    Toast.makeText(NewAccountSecurityActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    // 本地保存的用户换成新手机号
                    user.setPhone(phone);
                    // The user object is updated in memory and then saved, so both this screen and
                    // later reads of the ACCOUNT preference see the new number.
                    SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.ACCOUNT, user);
                    tv_phone.setText(phone);
                    // Clearing both inputs after success means a second tap fails the phone check
                    // instead of resending the same change.
                    et_newPhone.setText("");
                    et_code.setText("");
                } else {
                    ToastMsg.getCorToast(NewAccountSecurityActivity.this, result.getMsg());
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Any transport failure shows one fixed message; the library's own error text is
                // not shown.
                ToastMsg.getCorToast(NewAccountSecurityActivity.this, "服务器异常");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer ticks against tv_getCode after the screen is gone.
        timeUtil.cancel();
    }
}
