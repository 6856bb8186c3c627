/*
 * Declares the account calls: the first five return reply beans and the last three return raw
 * strings, all with the same URL, isGet and parameter-map signature. getService delegates to
 * HiCloudAccountServiceImpl.create, and the protected constructor stores the client in httpApi.
 */
package com.bradalor.cloud.sdk.service;

import com.bradalor.cloud.sdk.bean.account.CustomerInfo;
import com.bradalor.cloud.sdk.bean.account.DevSerialReply;
import com.bradalor.cloud.sdk.bean.account.SignonReplyInfo;
import com.bradalor.cloud.sdk.bean.global.ReplyInfo;
import com.bradalor.cloud.sdk.service.impl.HiCloudAccountServiceImpl;
import com.ju.lib.datacommunication.network.http.IHttpApi;

import java.util.HashMap;

public abstract class HiCloudAccountService extends HiCloudService {
    protected IHttpApi httpApi;

    protected HiCloudAccountService(IHttpApi httpApi) {
        this.httpApi = httpApi;
    }

    public static HiCloudAccountService getService(IHttpApi httpApi){
        return HiCloudAccountServiceImpl.create(httpApi);
    }

    /**
     * signIn and refreshToken2 share the SignonReplyInfo return type, so callers can handle both
     * replies with the same code.
     */
    public abstract SignonReplyInfo signIn(String url, boolean isGet, HashMap<String, String> params);
    public abstract DevSerialReply getDevSerial(String url, boolean isGet, HashMap<String, String> params);
    public abstract SignonReplyInfo refreshToken2(String url, boolean isGet, HashMap<String, String> params);
    public abstract CustomerInfo getCustomerInfo(String url, boolean isGet, HashMap<String, String> params);
    /**
     * Bean-returning methods here have the shape of HiCloudService's generic execute, which reads
     * a JSON reply into a given class.
     */
    public abstract ReplyInfo createSignflagByToken(String url, boolean isGet, HashMap<String, String> params);
    public abstract String thirdTokenLoginV2(String url, boolean isGet, HashMap<String, String> params);
    public abstract String getThirdBindInfo(String url, boolean isGet, HashMap<String, String> params);
    public abstract String delThirdBindInfo(String url, boolean isGet, HashMap<String, String> params);

}
