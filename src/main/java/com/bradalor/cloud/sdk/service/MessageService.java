/*
 * Declares three string-returning calls, each with a URL, an isGet flag and a parameter map;
 * getService delegates to MessageServiceImpl.create, and the protected constructor stores the
 * client in httpApi.
 */
package com.bradalor.cloud.sdk.service;

import com.bradalor.cloud.sdk.service.impl.MessageServiceImpl;
import com.ju.lib.datacommunication.network.http.IHttpApi;

import java.util.HashMap;

public abstract class MessageService extends HiCloudService {
    /**
     * Not final, and set only by the constructor in this class.
     */
    protected IHttpApi httpApi;

    protected MessageService(IHttpApi httpApi) {
        this.httpApi = httpApi;
    }

    public static MessageService getService(IHttpApi httpApi){
        return MessageServiceImpl.create(httpApi);
    }

    public abstract String getMsg(String url, boolean isGet, HashMap<String, String> params);
    public abstract String getMsgChannel(String url, boolean isGet, HashMap<String, String> params);
    public abstract String getMsgConfigs(String url, boolean isGet, HashMap<String, String> params);

}
