/*
 * Implements BaspService by handing each call's url, isGet flag and params to the inherited
 * execute, together with the shared httpApi and a reply class, so the typed result comes straight
 * from execute.
 */
package com.bradalor.cloud.sdk.service.impl;

import com.bradalor.cloud.sdk.bean.basp.CallCenterReplyInfo;
import com.bradalor.cloud.sdk.bean.basp.DomainListReplyInfo;
import com.bradalor.cloud.sdk.service.BaspService;
import com.ju.lib.datacommunication.network.http.IHttpApi;

import java.util.HashMap;

public class BaspServiceImpl extends BaspService {

    /**
     * Private, so instances come only through create, which builds a new one on every call.
     */
    private BaspServiceImpl(IHttpApi httpApi) {
        super(httpApi);
    }

    public static BaspService create(IHttpApi httpApi) {
        return new BaspServiceImpl(httpApi);
    }

    @Override
    public CallCenterReplyInfo getCallCenter(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, CallCenterReplyInfo.class);
    }

    @Override
    public DomainListReplyInfo getAppServiceDomainListWithoutToken(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, DomainListReplyInfo.class);
    }

}
