/*
 * Declares twelve string-returning calls, all taking a URL, an isGet flag and a parameter map, so
 * every reply is parsed by the caller. getService delegates to
 * ShoppingGuiderApiServiceImpl.create, and the protected constructor keeps the client in httpApi
 * for subclasses.
 */
package com.bradalor.cloud.sdk.service;

import com.bradalor.cloud.sdk.service.impl.ShoppingGuiderApiServiceImpl;
import com.ju.lib.datacommunication.network.http.IHttpApi;

import java.util.HashMap;

public abstract class ShoppingGuiderApiService extends HiCloudService {
    /**
     * Per instance and not final; HiCloudService's helpers expect the client as an argument, so
     * subclasses take it from this field.
     */
    protected IHttpApi httpApi;

    protected ShoppingGuiderApiService(IHttpApi httpApi) {
        this.httpApi = httpApi;
    }

    public static ShoppingGuiderApiService getService(IHttpApi httpApi){
        return ShoppingGuiderApiServiceImpl.create(httpApi);
    }

    /**
     * initBasicConfig and initbasicconfig differ only in letter case; Java identifiers are
     * case-sensitive, so they are two separate abstract methods and a concrete subclass must
     * implement both.
     */
    public abstract String initBasicConfig(String url, boolean isGet, HashMap<String, String> params);

    public abstract String getModuleInfos(String url, boolean isGet, HashMap<String, String> params);

    public abstract String getLayoutGoodsList(String url, boolean isGet, HashMap<String, String> params);

    public abstract String getGoodsDetail(String url, boolean isGet, HashMap<String, String> params);

    public abstract String getGuideGoodsList(String url, boolean isGet, HashMap<String, String> params);

    public abstract String getAllGoodsList(String url, boolean isGet, HashMap<String, String> params);

    public abstract String postBrowserHistory(String url, boolean isGet, HashMap<String, String> params);

    public abstract String getbrowserhistory(String url, boolean isGet, HashMap<String, String> params);

    public abstract String checkstatus(String url, boolean isGet, HashMap<String, String> params);

    public abstract String testTest(String url, boolean isGet, HashMap<String, String> params);

    public abstract String initbasicconfig(String url, boolean isGet, HashMap<String, String> params);

    public abstract String getlabletemplatelist(String url, boolean isGet, HashMap<String, String> params);

}
