/*
 * Connects an ImagesView to ImagesModelImpl: imagesPresenter forwards the parameter map to the
 * model, and when a response arrives it casts the body to UserInfo and hands it to the view.
 */
package com.melravel.melravel.presenter.impl;

import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.model.ImagesModel;
import com.melravel.melravel.model.impl.ImagesModelImpl;
import com.melravel.melravel.presenter.ImagesPresenter;
import com.melravel.melravel.view.ImagesView;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImagesPresenterImpl implements ImagesPresenter {
    ImagesView imagesView;
    ImagesModel imagesModel;
    public ImagesPresenterImpl(ImagesView imagesView){
        this.imagesView=imagesView;
        this.imagesModel=new ImagesModelImpl();
    }

    @Override
    public void imagesPresenter(Map<String, RequestBody> map) {
        imagesModel.imagesModel(map, new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Retrofit's body() is null for a non-2xx response, so the view can receive null
                // here.
                imagesView.imagesView((UserInfo)response.body());
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Failures are only printed; the view gets no call.
                t.printStackTrace();
            }
        });
    }
}
