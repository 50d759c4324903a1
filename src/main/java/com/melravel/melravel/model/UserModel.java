/*
 * Declares two user requests from string parameters, each answered through a Retrofit callback.
 */
package com.melravel.melravel.model;

import java.util.Map;

import retrofit2.Callback;

public interface UserModel {
    void userModel(Map<String, String> map, Callback callback);

    void myInforMationModel(Map<String, String> map, Callback callback);
}
