/*
 * Declares five string-returning calls, each taking a URL, an isGet flag and a parameter map, on
 * top of HiCloudService's request helpers. getService delegates to ElecManualServiceImpl.create,
 * and the protected constructor only stores the client.
 */
package com.bradalor.cloud.sdk.service;

import com.bradalor.cloud.sdk.service.impl.ElecManualServiceImpl;
import com.ju.lib.datacommunication.network.http.IHttpApi;

import java.util.HashMap;

public abstract class ElecManualService extends HiCloudService {
    protected IHttpApi httpApi;

    protected ElecManualService(IHttpApi httpApi) {
        this.httpApi = httpApi;
    }

    /**
     * HiCloudServiceFactory has no getter for this service, so callers pass in the client
     * themselves.
     */
    public static ElecManualService getService(IHttpApi httpApi){
        return ElecManualServiceImpl.create(httpApi);
    }

    //获取
    public abstract String getElecInfoDownloadDetail(String url, boolean isGet, HashMap<String, String> params);

    //添加
    public abstract String elecInfoUpload(String url, boolean isGet, HashMap<String, String> params);

    //查询
    public abstract String elecQuery(String url, boolean isGet, HashMap<String, String> params);

    //删除
    public abstract String elecDelete(String url, boolean isGet, HashMap<String, String> params);

    //模糊查询
    public abstract String fuzzySearch(String url, boolean isGet, HashMap<String, String> params);

}
