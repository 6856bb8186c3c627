/*
 * Implements FKNowService as fourteen pass-through methods. Each forwards url, isGet and params
 * unchanged to the inherited execute, together with the httpApi given to create and the inherited
 * ERROR_RESULT, and returns execute's string untouched. No parsing, caching or state other than
 * httpApi lives here.
 */
package com.bradalor.cloud.sdk.service.impl;

import com.bradalor.cloud.sdk.service.FKNowService;
import com.ju.lib.datacommunication.network.http.IHttpApi;

import java.util.HashMap;

public class FKNowServiceImpl extends FKNowService {

    /**
     * Private, so that create is the only entry point; the superclass constructor stores httpApi.
     */
    private FKNowServiceImpl(IHttpApi httpApi) {
        super(httpApi);
    }

    /**
     * Returns a fresh instance on every call and caches nothing, so two calls give two objects,
     * each holding the httpApi it was given.
     */
    public static FKNowService create(IHttpApi httpApi) {
        return new FKNowServiceImpl(httpApi);
    }

    /**
     * Every method body is the same, so the method name does not shape the request: the caller's
     * url selects the endpoint, and isGet and params pass through as given.
     */
    @Override
    public String homepagePattern(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String homepageVideos(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String homepageApps(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String mediaDetail(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String recommendationRelatedMedias(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String recommendationPersonalizedMedias(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String searchHotWords(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String searchDefaultHotWords(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String searchCcontents(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    /**
     * As with the rest, the reply comes back as a string for the caller to interpret; this class
     * never inspects it.
     */
    @Override
    public String mediaOnlineCheck(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String applicationRegiste(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String supportInfo(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String homepageCategoryDetail(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String applicationFoxxumFilterWord(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

}
