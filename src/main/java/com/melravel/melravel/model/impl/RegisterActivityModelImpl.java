/*
 * Wraps three requests, SMS verification, registration and password recovery, each sending the
 * caller's string map to its matching Retrofit endpoint and queuing it so the outcome arrives on
 * the caller's Callback.
 */
package com.melravel.melravel.model.impl;

import com.melravel.melravel.api.InitRetrofitApi;
import com.melravel.melravel.api.RetrofitApi;
import com.melravel.melravel.model.RegisterActivityModel;

import java.util.Map;

import retrofit2.Callback;

public class RegisterActivityModelImpl implements RegisterActivityModel {
    /**
     * Obtained once when this model is built and shared by all three methods.
     */
    RetrofitApi retrofitApi= InitRetrofitApi.MelravelApi();

    @Override
    public void SmsVerificationModel(Map<String, String> map, Callback callback) {
        retrofitApi.getSmsVerification(map).enqueue(callback);
    }

    @Override
    public void RegisterModel(Map<String, String> map, Callback callback) {
        retrofitApi.getRegister(map).enqueue(callback);
    }

    @Override
    public void FindPasswordModel(Map<String, String> map, Callback callback) {
        retrofitApi.getFindPassword(map).enqueue(callback);
    }

}
