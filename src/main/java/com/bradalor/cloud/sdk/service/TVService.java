/*
 * Declares two string-returning calls and builds instances through TVServiceImpl.create, which
 * receives the client the protected constructor stores in httpApi.
 */
package com.bradalor.cloud.sdk.service;

import com.bradalor.cloud.sdk.service.impl.TVServiceImpl;
import com.ju.lib.datacommunication.network.http.IHttpApi;

import java.util.HashMap;

public abstract class TVService extends HiCloudService {
    protected IHttpApi httpApi;

    protected TVService(IHttpApi httpApi) {
        this.httpApi = httpApi;
    }

    public static TVService getService(IHttpApi httpApi){
        return TVServiceImpl.create(httpApi);
    }

    /**
     * Both calls share the URL, isGet and parameter-map signature.
     */
    public abstract String shipment(String url, boolean isGet, HashMap<String, String> params);

    public abstract String pixelratio(String url, boolean isGet, HashMap<String, String> params);

}
