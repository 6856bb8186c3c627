/*
 * Implements ElecManualService as five thin pass-throughs: each sends url, isGet and params
 * through the inherited execute with httpApi and the inherited ERROR_RESULT, and returns the raw
 * string unchanged.
 */
package com.bradalor.cloud.sdk.service.impl;

import com.bradalor.cloud.sdk.service.ElecManualService;
import com.ju.lib.datacommunication.network.http.IHttpApi;

import java.util.HashMap;

public class ElecManualServiceImpl extends ElecManualService {

    private ElecManualServiceImpl(IHttpApi httpApi) {
        super(httpApi);
    }

    /**
     * The only way to get an instance from outside, since the constructor is private; each call
     * wraps the given httpApi in a new object.
     */
    public static ElecManualService create(IHttpApi httpApi) {
        return new ElecManualServiceImpl(httpApi);
    }

    /**
     * All five bodies are identical, so the url passed in decides what is reached, not the method
     * called.
     */
    @Override
    public String getElecInfoDownloadDetail(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String elecInfoUpload(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String elecQuery(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String elecDelete(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String fuzzySearch(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

}
