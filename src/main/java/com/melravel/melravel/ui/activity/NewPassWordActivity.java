/*
 * Lets the user change the password. The confirm button reads the old, new and repeated passwords,
 * checks them locally, and POSTs them with the stored user id. A success code shows a toast and
 * closes the screen; any other code shows the server's message, and a network failure shows a
 * generic error. initView binds the views and fetches the shared HttpUtils that onClick later
 * uses, so onClick relies on initView having run.
 */
package com.melravel.melravel.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.melravel.melravel.bean.NewResetPassWord;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;

public class NewPassWordActivity extends   BaseActivity {

    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.et_inputPassword)
    EditText etInputPassword;
    @Bind(R.id.et_confimPassword)
    EditText etConfimPassword;
    @Bind(R.id.btn_confim)
    ImageButton btnConfim;

    private String RESET_PASSWORDNEW = "https://api.shop.example/beta//Password/RunUpdate";
    private HttpUtils httpUtils;
    @Bind(R.id.et_oldPassword)
    EditText et_oldPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        httpUtils = AppAplication.getHttpUtils();
    }

    @OnClick(R.id.btn_confim)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confim:
                // Because of trim, input made only of spaces counts as empty.
                String oldPassword = et_oldPassword.getText().toString().trim();
                String password = etInputPassword.getText().toString().trim();
                String confimPassword = etConfimPassword.getText().toString().trim();
                // An empty old password stops the submission here, before the other checks.
                if("".equals(oldPassword) || et_oldPassword == null){
                    ToastMsg.getCorToast(NewPassWordActivity.this, "请输入密码");
                    return;
                }
                if("".equals(password) || password == null){
                    ToastMsg.getCorToast(NewPassWordActivity.this, "请输入新密码");
                    return;
                }
                // Compared after trimming: "abc" and "abc " match and are sent, while "abc" and
                // "abd" show the mismatch toast and send nothing.
                if (password.equals(confimPassword)) {
                    user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
                    RequestParams params = new RequestParams();
                    // The repeat is sent as re_password alongside the new password.
                    params.addBodyParameter("uid", user.getUser_id());
                    params.addBodyParameter("old_password", oldPassword);
                    params.addBodyParameter("new_password", password);
                    params.addBodyParameter("re_password", confimPassword);
                    httpUtils.send(HttpRequest.HttpMethod.POST, RESET_PASSWORDNEW, params, new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            NewResetPassWord resetPassWord = new Gson().fromJson(responseInfo.result, NewResetPassWord.class);
                            // Comparing from the literal side means a null code falls to the else
                            // branch instead of throwing.
                            if ("success".equals(resetPassWord.getCode())) {
                                Toast.makeText(NewPassWordActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                // Shows whatever msg the server returned with the rejection.
                                ToastMsg.getCorToast(NewPassWordActivity.this, resetPassWord.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                            ToastMsg.getCorToast(NewPassWordActivity.this, "服务器异常");
                        }
                    });
                } else {
                    Toast.makeText(this, "两次输入密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_password_activity;
    }
}
