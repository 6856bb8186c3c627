/*
 * Declares seven string-returning calls: three take their params as one String and four as a map.
 * getService delegates to VIPCloudServiceImpl.create, and the protected constructor stores the
 * client in httpApi.
 */
package com.bradalor.cloud.sdk.service;

import com.bradalor.cloud.sdk.service.impl.VIPCloudServiceImpl;
import com.ju.lib.datacommunication.network.http.IHttpApi;

import java.util.HashMap;

public abstract class VIPCloudService extends HiCloudService {
    protected IHttpApi httpApi;

    protected VIPCloudService(IHttpApi httpApi) {
        this.httpApi = httpApi;
    }

    public static VIPCloudService getService(IHttpApi httpApi){
        return VIPCloudServiceImpl.create(httpApi);
    }

    /**
     * The String parameter matches HiCloudService's execute overload that sends one string as the
     * query for GET or as the body for POST.
     */
    public abstract String favoriteUpload(String url, boolean isGet, String params);

    public abstract String favoriteDownload(String url, boolean isGet, HashMap<String, String> params);

    public abstract String favoriteUniversalDownload(String url, boolean isGet, HashMap<String, String> params);

    public abstract String playHistoryDownload(String url, boolean isGet, HashMap<String, String> params);

    public abstract String playHistoryUpload(String url, boolean isGet, String params);

    public abstract String favoriteQuery(String url, boolean isGet, HashMap<String, String> params);

    public abstract String favoriteDelete(String url, boolean isGet, String params);

}
