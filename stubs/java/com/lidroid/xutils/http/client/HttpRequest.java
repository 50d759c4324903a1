/*
 * Stand-in for xUtils 2's com.lidroid.xutils.http.client.HttpRequest: a small working replacement,
 * holding only the HttpMethod enum that callers pass to HttpUtils.send.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        GET, POST
    }

    private HttpRequest() {
    }
}
