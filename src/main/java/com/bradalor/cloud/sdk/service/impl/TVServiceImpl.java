/*
 * Implements TVService with two methods, each forwarding url, isGet and params to the inherited
 * execute with httpApi and ERROR_RESULT and returning its string unchanged; create is the only way
 * to build one.
 */
package com.bradalor.cloud.sdk.service.impl;

import com.bradalor.cloud.sdk.service.TVService;
import com.ju.lib.datacommunication.network.http.IHttpApi;

import java.util.HashMap;

public class TVServiceImpl extends TVService {

    private TVServiceImpl(IHttpApi httpApi) {
        super(httpApi);
    }

    public static TVService create(IHttpApi httpApi) {
        return new TVServiceImpl(httpApi);
    }

    @Override
    public String shipment(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String pixelratio(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

}
