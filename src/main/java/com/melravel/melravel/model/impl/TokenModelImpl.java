/*
 * Sends the token request by passing the caller's string map to the Retrofit service's getToken
 * call and queuing it for the given Callback.
 */
package com.melravel.melravel.model.impl;

import com.melravel.melravel.api.InitRetrofitApi;
import com.melravel.melravel.api.RetrofitApi;
import com.melravel.melravel.model.TokenModel;

import java.util.Map;

import retrofit2.Callback;

public class TokenModelImpl implements TokenModel {
    RetrofitApi retrofitApi = InitRetrofitApi.MelravelApi();

    @Override
    public void tokenModel(Map<String, String> map, Callback callback) {
        retrofitApi.getToken(map).enqueue(callback);
    }
}
