/*
 * Sends the images request through the shared Retrofit service, passing the caller's map of
 * request-body parts to getImages and queuing the call so the result arrives later on the caller's
 * Callback.
 */
package com.melravel.melravel.model.impl;

import com.melravel.melravel.api.InitRetrofitApi;
import com.melravel.melravel.api.RetrofitApi;
import com.melravel.melravel.model.ImagesModel;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Callback;

public class ImagesModelImpl implements ImagesModel {
    RetrofitApi retrofitApi=InitRetrofitApi.MelravelApi();
    @Override
    public void imagesModel(Map<String, RequestBody> map, Callback callback) {
        retrofitApi.getImages(map).enqueue(callback);
    }
}
