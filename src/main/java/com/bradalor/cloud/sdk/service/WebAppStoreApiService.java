package com.bradalor.cloud.sdk.service;

import com.bradalor.cloud.sdk.service.impl.WebAppStoreApiServiceImpl;
import com.ju.lib.datacommunication.network.http.IHttpApi;

/**
 * Web app store service. It declares no operations yet; instances come only from getService.
 */
public abstract class WebAppStoreApiService extends HiCloudService {
    protected IHttpApi httpApi;

    protected WebAppStoreApiService(IHttpApi httpApi) {
        this.httpApi = httpApi;
    }

    public static WebAppStoreApiService getService(IHttpApi httpApi){
        return WebAppStoreApiServiceImpl.create(httpApi);
    }

}
