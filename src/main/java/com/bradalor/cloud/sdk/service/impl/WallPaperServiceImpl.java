/*
 * Concrete WallPaperService that only stores httpApi through the superclass; create, used by
 * WallPaperService.getService, returns a new instance on each call.
 */
package com.bradalor.cloud.sdk.service.impl;

import com.bradalor.cloud.sdk.service.WallPaperService;
import com.ju.lib.datacommunication.network.http.IHttpApi;

public class WallPaperServiceImpl extends WallPaperService {

    private WallPaperServiceImpl(IHttpApi httpApi) {
        super(httpApi);
    }

    public static WallPaperService create(IHttpApi httpApi) {
        return new WallPaperServiceImpl(httpApi);
    }

}
