/*
 * Implements VIPCloudService with seven forwarding methods of two kinds. The three that take
 * params as a String use the four-argument inherited execute with no ERROR_RESULT; the four that
 * take a map also pass ERROR_RESULT. All of them return execute's string unchanged.
 */
package com.bradalor.cloud.sdk.service.impl;

import com.bradalor.cloud.sdk.service.VIPCloudService;
import com.ju.lib.datacommunication.network.http.IHttpApi;

import java.util.HashMap;

public class VIPCloudServiceImpl extends VIPCloudService {

    private VIPCloudServiceImpl(IHttpApi httpApi) {
        super(httpApi);
    }

    public static VIPCloudService create(IHttpApi httpApi) {
        return new VIPCloudServiceImpl(httpApi);
    }

    /**
     * The params string goes to execute exactly as given; this class builds and encodes nothing,
     * so the caller supplies its whole content.
     */
    @Override
    public String favoriteUpload(String url, boolean isGet, String params) {
        return execute(httpApi, url, isGet, params);
    }

    /**
     * Map-based form: the map is handed over as is, with ERROR_RESULT supplied alongside it.
     */
    @Override
    public String favoriteDownload(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String favoriteUniversalDownload(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String playHistoryDownload(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String playHistoryUpload(String url, boolean isGet, String params) {
        return execute(httpApi, url, isGet, params);
    }

    @Override
    public String favoriteQuery(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String favoriteDelete(String url, boolean isGet, String params) {
        return execute(httpApi, url, isGet, params);
    }

}
