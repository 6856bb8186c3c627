/*
 * Implements VoiceBoxApiService as sixteen pass-through methods. Each forwards url, isGet and
 * params unchanged to the inherited execute, together with the httpApi given at creation and the
 * inherited ERROR_RESULT. Each returns execute's string without reading it, leaving parsing to
 * callers. The only state is httpApi, set once in the constructor.
 */
package com.bradalor.cloud.sdk.service.impl;

import com.bradalor.cloud.sdk.service.VoiceBoxApiService;
import com.ju.lib.datacommunication.network.http.IHttpApi;

import java.util.HashMap;

public class VoiceBoxApiServiceImpl extends VoiceBoxApiService {

    /**
     * Private, which leaves create as the sole way in; the superclass constructor stores httpApi.
     */
    private VoiceBoxApiServiceImpl(IHttpApi httpApi) {
        super(httpApi);
    }

    /**
     * Builds a new instance on each call; nothing is shared or cached here.
     */
    public static VoiceBoxApiService create(IHttpApi httpApi) {
        return new VoiceBoxApiServiceImpl(httpApi);
    }

    /**
     * All bodies are the same, so the endpoint depends only on the url the caller supplies; the
     * method name changes nothing about the request.
     */
    @Override
    public String getlauncherWord(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String gethotword(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String getFirstResult(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String getTabResult(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String getMainPage(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String getSideBar(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String getColumns(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String getTopicDetail(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String getItemDetail(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String getItemLayoutDetail(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    /**
     * This method and concatUrl below are distinct overrides with the same body, so for the same
     * arguments they behave alike.
     */
    @Override
    public String getConcatUrl(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String getFavoriteContent(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String getAbilityList(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String specInfo(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String concatUrl(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    /**
     * Returns the reply string exactly as execute yields it; nothing here checks it for errors.
     */
    @Override
    public String conductPlayUrl(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

}
