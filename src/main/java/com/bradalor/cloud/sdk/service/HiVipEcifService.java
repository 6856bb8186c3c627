package com.bradalor.cloud.sdk.service;

import com.bradalor.cloud.sdk.service.impl.HiVipEcifServiceImpl;
import com.ju.lib.datacommunication.network.http.IHttpApi;

/**
 * HiVip ECIF service. It declares no operations yet; instances come only from getService.
 */
public abstract class HiVipEcifService extends HiCloudService {
    protected IHttpApi httpApi;

    protected HiVipEcifService(IHttpApi httpApi) {
        this.httpApi = httpApi;
    }

    public static HiVipEcifService getService(IHttpApi httpApi){
        return HiVipEcifServiceImpl.create(httpApi);
    }

}
