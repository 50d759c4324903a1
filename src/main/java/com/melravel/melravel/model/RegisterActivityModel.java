/*
 * Declares three string-map requests (SMS verification, registration and password recovery), each
 * answered through a Retrofit callback.
 */
package com.melravel.melravel.model;

import java.util.Map;

import retrofit2.Callback;

public interface RegisterActivityModel {
    void SmsVerificationModel(Map<String, String> map, Callback callback);

    void RegisterModel(Map<String, String> map, Callback callback);

    void FindPasswordModel(Map<String, String> map, Callback callback);
}
