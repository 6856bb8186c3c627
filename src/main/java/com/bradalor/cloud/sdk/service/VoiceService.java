package com.bradalor.cloud.sdk.service;

import com.bradalor.cloud.sdk.service.impl.VoiceServiceImpl;
import com.ju.lib.datacommunication.network.http.IHttpApi;

/**
 * Voice service. It declares no operations yet; instances come only from getService.
 */
public abstract class VoiceService extends HiCloudService {
    protected IHttpApi httpApi;

    protected VoiceService(IHttpApi httpApi) {
        this.httpApi = httpApi;
    }

    public static VoiceService getService(IHttpApi httpApi){
        return VoiceServiceImpl.create(httpApi);
    }

}
