/*
 * Stand-in for xUtils 2's com.lidroid.xutils.http.RequestParams: a small working replacement.
 * Body parameters go out as form fields (POST) or in the query string (GET).
 */
package com.lidroid.xutils.http;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public class RequestParams {

    // Kept in order; a name may repeat.
    private final List<String[]> bodyParams = new ArrayList<String[]>();

    public RequestParams() {
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new String[]{name, value});
    }

    /** Used by HttpUtils for GET requests. */
    public HttpUrl addToQuery(HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder();
        for (String[] p : bodyParams) {
            builder.addQueryParameter(p[0], p[1]);
        }
        return builder.build();
    }

    /** Used by HttpUtils for POST requests. */
    public RequestBody toRequestBody() {
        FormBody.Builder builder = new FormBody.Builder();
        for (String[] p : bodyParams) {
            builder.add(p[0], p[1] == null ? "" : p[1]);
        }
        return builder.build();
    }
}
