/*
 * Presenter contract that starts the images request from a map of request-body parts.
 */
package com.melravel.melravel.presenter;

import java.util.Map;

import okhttp3.RequestBody;

public interface ImagesPresenter {
    void imagesPresenter(Map<String, RequestBody> map);
}
