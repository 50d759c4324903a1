/*
 * Declares an upload of named request bodies, answered through a Retrofit callback.
 */
package com.melravel.melravel.model;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Callback;

public interface ImagesModel {
    void imagesModel(Map<String, RequestBody> map, Callback callback);
}
