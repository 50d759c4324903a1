/*
 * Bridges a UserView and UserModelImpl for the login and user-information requests. Each method
 * sends the string map through the model; on a response it casts the body to UserInfo and passes
 * it to the view's matching method.
 */
package com.melravel.melravel.presenter.impl;

import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.model.UserModel;
import com.melravel.melravel.model.impl.UserModelImpl;
import com.melravel.melravel.presenter.UserPresenter;
import com.melravel.melravel.view.UserView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPresenterImpl implements UserPresenter {
    UserView userView;
    UserModel userModel;

    public UserPresenterImpl(UserView userView) {
        this.userView = userView;
        this.userModel = new UserModelImpl();
    }

    @Override
    public void userPresenter(Map<String, String> map) {
        userModel.userModel(map, new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx response yields a null body, which is passed on as is.
                userView.userView((UserInfo) response.body());
            }

            // Network failures are dropped silently, so the view gets no call at all.
            @Override
            public void onFailure(Call call, Throwable t) {
            }
        });
    }

    @Override
    public void myInformation(Map<String, String> map) {
        userModel.myInforMationModel(map, new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Uses the same UserInfo type as login, delivered to myInformatioinView.
                userView.myInformatioinView((UserInfo)response.body());
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        });
    }
}
