/*
 * Stand-in for xUtils 2's com.lidroid.xutils.HttpUtils: a small working replacement.
 * send() makes the real request off the main thread through OkHttp and answers the
 * RequestCallBack on the main thread.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {

    // One client for every HttpUtils, so connections and threads are shared.
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public HttpUtils() {
    }

    /**
     * In this stub, send returns nothing and takes only String callbacks. In xUtils 2, send is
     * generic and returns an HttpHandler that can cancel the request.
     */
    public void send(HttpRequest.HttpMethod method, String url, RequestCallBack<String> callBack) {
        send(method, url, null, callBack);
    }

    public void send(HttpRequest.HttpMethod method, String url, RequestParams params,
                     final RequestCallBack<String> callBack) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = buildRequest(method, url, params);
        } catch (IllegalArgumentException e) {
            postFailure(mainHandler, callBack, new HttpException(e), e.getMessage());
            return;
        }
        // Each request ends in exactly one onSuccess or onFailure. Unlike xUtils 2, there is no
        // onStart call and no onLoading progress.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailure(mainHandler, callBack, new HttpException(e), e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String body = response.body() != null ? response.body().string() : "";
                    if (response.code() < 300) {
                        postSuccess(mainHandler, callBack, new ResponseInfo<String>(body));
                    } else {
                        String msg = response.message();
                        postFailure(mainHandler, callBack,
                                new HttpException("HTTP " + response.code() + " " + msg), msg);
                    }
                } catch (IOException e) {
                    postFailure(mainHandler, callBack, new HttpException(e), e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
    }

    private static Request buildRequest(HttpRequest.HttpMethod method, String url, RequestParams params) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        Request.Builder builder = new Request.Builder();
        if (method == HttpRequest.HttpMethod.GET) {
            // GET sends the parameters in the query string.
            if (params != null) {
                httpUrl = params.addToQuery(httpUrl);
            }
            builder.url(httpUrl).get();
        } else {
            RequestParams body = params != null ? params : new RequestParams();
            builder.url(httpUrl).method(method.name(), body.toRequestBody());
        }
        return builder.build();
    }

    private static void postSuccess(Handler handler, final RequestCallBack<String> callBack,
                                    final ResponseInfo<String> info) {
        if (callBack == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(info);
            }
        });
    }

    private static void postFailure(Handler handler, final RequestCallBack<String> callBack,
                                    final HttpException error, final String msg) {
        if (callBack == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, msg);
            }
        });
    }
}
