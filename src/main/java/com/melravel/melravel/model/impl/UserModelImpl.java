/*
 * Queues two requests on the shared Retrofit service: login through getLogin and the user's own
 * information through getMyInformation.
 */
package com.melravel.melravel.model.impl;

import com.melravel.melravel.api.InitRetrofitApi;
import com.melravel.melravel.api.RetrofitApi;
import com.melravel.melravel.model.UserModel;

import java.util.Map;

import retrofit2.Callback;

public class UserModelImpl implements UserModel{
    RetrofitApi retrofitApi= InitRetrofitApi.MelravelApi();
    @Override
    public void userModel(Map<String, String> map, Callback callback) {
        // enqueue returns at once; the response or the failure is delivered later to callback.
        retrofitApi.getLogin(map).enqueue(callback);
    }

    @Override
    public void myInforMationModel(Map<String, String> map, Callback callback) {
        retrofitApi.getMyInformation(map).enqueue(callback);
    }
}
