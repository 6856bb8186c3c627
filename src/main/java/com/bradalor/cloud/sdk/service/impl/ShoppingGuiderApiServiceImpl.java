/*
 * Implements ShoppingGuiderApiService with twelve forwarding methods. Each hands url, isGet and
 * params to the inherited execute along with the stored httpApi and ERROR_RESULT, and returns the
 * resulting string without reading it. The class holds no logic beyond choosing that overload.
 */
package com.bradalor.cloud.sdk.service.impl;

import com.bradalor.cloud.sdk.service.ShoppingGuiderApiService;
import com.ju.lib.datacommunication.network.http.IHttpApi;

import java.util.HashMap;

public class ShoppingGuiderApiServiceImpl extends ShoppingGuiderApiService {

    private ShoppingGuiderApiServiceImpl(IHttpApi httpApi) {
        super(httpApi);
    }

    /**
     * Returns a new instance on each call; because the constructor is private, this is the only
     * way to create one.
     */
    public static ShoppingGuiderApiService create(IHttpApi httpApi) {
        return new ShoppingGuiderApiServiceImpl(httpApi);
    }

    /**
     * This method and initbasicconfig further down are separate overrides whose names differ only
     * in case; both forward the same way, so given the same url they reach the same place.
     */
    @Override
    public String initBasicConfig(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String getModuleInfos(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String getLayoutGoodsList(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String getGoodsDetail(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String getGuideGoodsList(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String getAllGoodsList(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    /**
     * The name does not fix the form of the request; the isGet value the caller passes goes to
     * execute unchanged, as in every other method here.
     */
    @Override
    public String postBrowserHistory(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String getbrowserhistory(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String checkstatus(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String testTest(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String initbasicconfig(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String getlabletemplatelist(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

}
