package com.bradalor.cloud.sdk.service;

import com.bradalor.cloud.sdk.service.impl.WallPaperServiceImpl;
import com.ju.lib.datacommunication.network.http.IHttpApi;

/**
 * Wallpaper service. It declares no operations yet; instances come only from getService.
 */
public abstract class WallPaperService extends HiCloudService {
    protected IHttpApi httpApi;

    protected WallPaperService(IHttpApi httpApi) {
        this.httpApi = httpApi;
    }

    public static WallPaperService getService(IHttpApi httpApi){
        return WallPaperServiceImpl.create(httpApi);
    }

}
