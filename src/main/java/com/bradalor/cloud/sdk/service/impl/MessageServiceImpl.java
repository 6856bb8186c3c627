/*
 * Implements MessageService with three methods, each forwarding url, isGet and params to the
 * inherited execute together with httpApi and ERROR_RESULT and returning its string as is.
 */
package com.bradalor.cloud.sdk.service.impl;

import com.bradalor.cloud.sdk.service.MessageService;
import com.ju.lib.datacommunication.network.http.IHttpApi;

import java.util.HashMap;

public class MessageServiceImpl extends MessageService {

    private MessageServiceImpl(IHttpApi httpApi) {
        super(httpApi);
    }

    public static MessageService create(IHttpApi httpApi) {
        return new MessageServiceImpl(httpApi);
    }

    /**
     * The bodies are identical, so only the url decides which endpoint is reached.
     */
    @Override
    public String getMsg(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String getMsgChannel(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String getMsgConfigs(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

}
