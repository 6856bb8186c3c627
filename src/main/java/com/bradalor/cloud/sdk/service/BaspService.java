/*
 * Declares two calls that return parsed reply beans rather than raw strings, each taking a URL, an
 * isGet flag and a parameter map. getService builds the concrete object through
 * BaspServiceImpl.create, and the protected constructor keeps the client in httpApi.
 */
package com.bradalor.cloud.sdk.service;

import com.bradalor.cloud.sdk.bean.basp.CallCenterReplyInfo;
import com.bradalor.cloud.sdk.bean.basp.DomainListReplyInfo;
import com.bradalor.cloud.sdk.service.impl.BaspServiceImpl;
import com.ju.lib.datacommunication.network.http.IHttpApi;

import java.util.HashMap;

public abstract class BaspService extends HiCloudService {
    protected IHttpApi httpApi;

    protected BaspService(IHttpApi httpApi) {
        this.httpApi = httpApi;
    }

    public static BaspService getService(IHttpApi httpApi){
        return BaspServiceImpl.create(httpApi);
    }

    public abstract CallCenterReplyInfo getCallCenter(String url, boolean isGet, HashMap<String, String> params);
    public abstract DomainListReplyInfo getAppServiceDomainListWithoutToken(String url, boolean isGet, HashMap<String, String> params);

}
