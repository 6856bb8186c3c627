/*
 * Implements LiveApiService with four methods, each forwarding url, isGet and params to the
 * inherited execute along with httpApi and ERROR_RESULT and returning its string unchanged.
 */
package com.bradalor.cloud.sdk.service.impl;

import com.bradalor.cloud.sdk.service.LiveApiService;
import com.ju.lib.datacommunication.network.http.IHttpApi;

import java.util.HashMap;

public class LiveApiServiceImpl extends LiveApiService {

    private LiveApiServiceImpl(IHttpApi httpApi) {
        super(httpApi);
    }

    /**
     * Builds a new instance on each call; with the constructor private, this is the only way to
     * obtain one.
     */
    public static LiveApiService create(IHttpApi httpApi) {
        return new LiveApiServiceImpl(httpApi);
    }

    /**
     * The four bodies are identical, so the url alone chooses the endpoint.
     */
    @Override
    public String getCategoryList(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String getChannelList(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String getProgramList(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String getCurrentPlay(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

}
