/*
 * Implements MamService with two forwarding methods: one sends a raw string, the other a parameter
 * map together with ERROR_RESULT.
 */
package com.bradalor.cloud.sdk.service.impl;

import com.bradalor.cloud.sdk.service.MamService;
import com.ju.lib.datacommunication.network.http.IHttpApi;

import java.util.HashMap;

public class MamServiceImpl extends MamService {

    private MamServiceImpl(IHttpApi httpApi) {
        super(httpApi);
    }

    public static MamService create(IHttpApi httpApi) {
        return new MamServiceImpl(httpApi);
    }

    /**
     * Uses the four-argument inherited execute, which takes the string as given; no ERROR_RESULT
     * is passed.
     */
    @Override
    public String getContentListByIds(String url, boolean isGet, String str) {
        return execute(httpApi, url, isGet, str);
    }

    @Override
    public String getContentDetailByFilterValue(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

}
