/*
 * Bridges a RegisterActivityView and RegisterActivityModelImpl for three requests: SMS
 * verification, registration and password recovery. Each method passes the caller's string map to
 * the model with an anonymous Callback. A response body is cast to the type the view expects
 * (SmsVerification or Register) and handed to the matching view method. A network failure prints
 * the stack trace and shows a short toast on the given activity.
 */
package com.melravel.melravel.presenter.impl;

import android.app.Activity;
import android.widget.Toast;

import com.melravel.melravel.bean.Register;
import com.melravel.melravel.bean.SmsVerification;
import com.melravel.melravel.model.RegisterActivityModel;
import com.melravel.melravel.model.impl.RegisterActivityModelImpl;
import com.melravel.melravel.presenter.RegisterActivityPresenter;
import com.melravel.melravel.view.RegisterActivityView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivityPresenterImpl implements RegisterActivityPresenter {
    /**
     * Created with the field rather than in the constructor, so every instance has its own model.
     */
    RegisterActivityModel registerActivityModel=new RegisterActivityModelImpl();
    RegisterActivityView registerActivityView;
    /**
     * Used only as the context for the failure toasts.
     */
    Activity activity;
    public RegisterActivityPresenterImpl(RegisterActivityView view,Activity activity){
        this.registerActivityView=view;
        this.activity=activity;
    }
    @Override
    public void smsVerificationPresenter(Map<String, String> map) {
        registerActivityModel.SmsVerificationModel(map, new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // body() is null when the server answers with a non-2xx status, and that null
                // reaches the view unchecked.
                registerActivityView.SmsVerificationView((SmsVerification) response.body());
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                t.printStackTrace();
                // The same toast text is shown for a failure in any of the three requests.
                Toast.makeText(activity,"访问网络失败",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void registerPresenter(Map<String, String> map) {
        registerActivityModel.RegisterModel(map, new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The registration body is parsed as Register.
                registerActivityView.RegisterView((Register) response.body());
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(activity,"访问网络失败",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void findPasswordPresenter(Map<String, String> map) {
        registerActivityModel.FindPasswordModel(map, new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Password recovery reuses the Register type for its response body.
                registerActivityView.FindPasswordView((Register)response.body());
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(activity,"访问网络失败",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
