/*
 * Declares fourteen string-returning calls that share one signature: a URL, an isGet flag and a
 * parameter map. Instances come from getService, which delegates to FKNowServiceImpl.create; the
 * protected constructor only keeps the HTTP client in httpApi. Because the class extends
 * HiCloudService, each instance also carries its own systemParams for the inherited helpers to
 * merge into requests.
 */
package com.bradalor.cloud.sdk.service;

import com.bradalor.cloud.sdk.service.impl.FKNowServiceImpl;
import com.ju.lib.datacommunication.network.http.IHttpApi;

import java.util.HashMap;

public abstract class FKNowService extends HiCloudService {
    /**
     * Per instance and not final; HiCloudService's helpers take a client as an argument rather
     * than storing one, so this field is where the subclass keeps it.
     */
    protected IHttpApi httpApi;

    protected FKNowService(IHttpApi httpApi) {
        this.httpApi = httpApi;
    }

    public static FKNowService getService(IHttpApi httpApi){
        return FKNowServiceImpl.create(httpApi);
    }

    /**
     * Results are raw strings, so parsing is left to callers; the (url, isGet, params) shape
     * matches HiCloudService's execute overload that returns a String.
     */
    public abstract String homepagePattern(String url, boolean isGet, HashMap<String, String> params);
    public abstract String homepageVideos(String url, boolean isGet, HashMap<String, String> params);
    public abstract String homepageApps(String url, boolean isGet, HashMap<String, String> params);
    public abstract String mediaDetail(String url, boolean isGet, HashMap<String, String> params);
    public abstract String recommendationRelatedMedias(String url, boolean isGet, HashMap<String, String> params);
    public abstract String recommendationPersonalizedMedias(String url, boolean isGet, HashMap<String, String> params);
    public abstract String searchHotWords(String url, boolean isGet, HashMap<String, String> params);
    public abstract String searchDefaultHotWords(String url, boolean isGet, HashMap<String, String> params);
    public abstract String searchCcontents(String url, boolean isGet, HashMap<String, String> params);
    public abstract String mediaOnlineCheck(String url, boolean isGet, HashMap<String, String> params);
    public abstract String applicationRegiste(String url, boolean isGet, HashMap<String, String> params);
    public abstract String supportInfo(String url, boolean isGet, HashMap<String, String> params);
    public abstract String homepageCategoryDetail(String url, boolean isGet, HashMap<String, String> params);
    public abstract String applicationFoxxumFilterWord(String url, boolean isGet, HashMap<String, String> params);

}
