/*
 * Concrete WebAppStoreApiService that only stores httpApi through the superclass; create, used by
 * WebAppStoreApiService.getService, returns a new instance on each call.
 */
package com.bradalor.cloud.sdk.service.impl;

import com.bradalor.cloud.sdk.service.WebAppStoreApiService;
import com.ju.lib.datacommunication.network.http.IHttpApi;

public class WebAppStoreApiServiceImpl extends WebAppStoreApiService {

    private WebAppStoreApiServiceImpl(IHttpApi httpApi) {
        super(httpApi);
    }

    public static WebAppStoreApiService create(IHttpApi httpApi) {
        return new WebAppStoreApiServiceImpl(httpApi);
    }

}
