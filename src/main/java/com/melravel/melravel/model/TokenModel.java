/*
 * Declares a token request from string parameters with a Retrofit callback.
 */
package com.melravel.melravel.model;

import java.util.Map;

import retrofit2.Callback;

public interface TokenModel {
    void tokenModel(Map<String, String> map, Callback callback);
}
