/*
 * Holds the API base URL and returns a new OkHttpUtils GET or POST-form request builder on every
 * call.
 */
package com.jetpack.common;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class UrlParams {

    public static final String BaseUrl = "http://api.example/";

    public static GetBuilder getNormalHttpUtils() {
        return OkHttpUtils.get();
    }

    public static PostFormBuilder postNormalHttpUtils() {
        return OkHttpUtils.post();
    }
}
