/*
 * Declares four string-returning calls with the URL, isGet and parameter-map signature; getService
 * delegates to LiveApiServiceImpl.create, and the protected constructor keeps the client in
 * httpApi.
 */
package com.bradalor.cloud.sdk.service;

import com.bradalor.cloud.sdk.service.impl.LiveApiServiceImpl;
import com.ju.lib.datacommunication.network.http.IHttpApi;

import java.util.HashMap;

public abstract class LiveApiService extends HiCloudService {
    /**
     * Not final; the inherited request helpers take the client as an argument, so subclasses read
     * it from here.
     */
    protected IHttpApi httpApi;

    protected LiveApiService(IHttpApi httpApi) {
        this.httpApi = httpApi;
    }

    public static LiveApiService getService(IHttpApi httpApi){
        return LiveApiServiceImpl.create(httpApi);
    }

    public abstract String getCategoryList(String url, boolean isGet, HashMap<String, String> params);

    public abstract String getChannelList(String url, boolean isGet, HashMap<String, String> params);

    public abstract String getProgramList(String url, boolean isGet, HashMap<String, String> params);

    public abstract String getCurrentPlay(String url, boolean isGet, HashMap<String, String> params);

}
