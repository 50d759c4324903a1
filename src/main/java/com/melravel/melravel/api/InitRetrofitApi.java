/*
 * Builds a Retrofit proxy for the RetrofitApi interface against one of three server addresses,
 * with Gson turning each JSON response into the bean named in the method. Every call builds a new
 * Retrofit and a new proxy, so a caller that wants to reuse one has to keep it.
 */
package com.melravel.melravel.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InitRetrofitApi {
    public static RetrofitApi getApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://www.imooc.com")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(RetrofitApi.class);
    }

    /**
     * 测试数据
     */
    public static RetrofitApi getTestApi() {
        // Uses the same interface as getApi, so any RetrofitApi method can be sent to this host
        // instead; only the server changes.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://open.qyer.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(RetrofitApi.class);
    }

    /**
     * Shares nothing with the other two builders: it returns its own proxy and converter.
     */
    public static RetrofitApi MelravelApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.pets.example/beta/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(RetrofitApi.class);
    }


}
