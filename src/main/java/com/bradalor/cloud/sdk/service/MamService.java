/*
 * Declares two string-returning calls and builds instances through MamServiceImpl.create, storing
 * the client in httpApi.
 */
package com.bradalor.cloud.sdk.service;

import com.bradalor.cloud.sdk.service.impl.MamServiceImpl;
import com.ju.lib.datacommunication.network.http.IHttpApi;

import java.util.HashMap;

public abstract class MamService extends HiCloudService {
    protected IHttpApi httpApi;

    protected MamService(IHttpApi httpApi) {
        this.httpApi = httpApi;
    }

    public static MamService getService(IHttpApi httpApi){
        return MamServiceImpl.create(httpApi);
    }

    /**
     * Takes one String instead of a map, the same shape as HiCloudService's execute overload that
     * sends a string as query or body.
     */
    public abstract String getContentListByIds(String url, boolean isGet, String str);

    public abstract String getContentDetailByFilterValue(String url, boolean isGet, HashMap<String, String> params);

}
