/*
 * Implements HiCloudAccountService by forwarding each call to the inherited execute with the
 * stored httpApi. Five methods pass a reply class, so execute returns a typed object; three pass
 * ERROR_RESULT and return the raw string. The return type fixes which form a method uses.
 */
package com.bradalor.cloud.sdk.service.impl;

import com.bradalor.cloud.sdk.bean.account.CustomerInfo;
import com.bradalor.cloud.sdk.bean.account.DevSerialReply;
import com.bradalor.cloud.sdk.bean.account.SignonReplyInfo;
import com.bradalor.cloud.sdk.bean.global.ReplyInfo;
import com.bradalor.cloud.sdk.service.HiCloudAccountService;
import com.ju.lib.datacommunication.network.http.IHttpApi;

import java.util.HashMap;

public class HiCloudAccountServiceImpl extends HiCloudAccountService {

    /**
     * Private; create is the only way to build an instance.
     */
    private HiCloudAccountServiceImpl(IHttpApi httpApi) {
        super(httpApi);
    }

    public static HiCloudAccountService create(IHttpApi httpApi) {
        return new HiCloudAccountServiceImpl(httpApi);
    }

    /**
     * signIn and refreshToken2 both ask for SignonReplyInfo, so callers read both replies through
     * the same type.
     */
    @Override
    public SignonReplyInfo signIn(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, SignonReplyInfo.class);
    }

    @Override
    public DevSerialReply getDevSerial(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, DevSerialReply.class);
    }

    @Override
    public SignonReplyInfo refreshToken2(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, SignonReplyInfo.class);
    }

    @Override
    public CustomerInfo getCustomerInfo(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, CustomerInfo.class);
    }

    /**
     * Uses the shared ReplyInfo type rather than a bean of its own.
     */
    @Override
    public ReplyInfo createSignflagByToken(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ReplyInfo.class);
    }

    /**
     * This and the two methods after it return strings, so any parsing of their replies is left to
     * the caller.
     */
    @Override
    public String thirdTokenLoginV2(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String getThirdBindInfo(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

    @Override
    public String delThirdBindInfo(String url, boolean isGet, HashMap<String, String> params) {
        return execute(httpApi, url, isGet, params, ERROR_RESULT);
    }

}
