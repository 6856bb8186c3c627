/*
 * Declares sixteen string-returning calls, each taking a URL, an isGet flag and a parameter map,
 * so callers parse every reply themselves. getService delegates to VoiceBoxApiServiceImpl.create,
 * and the protected constructor keeps the client in httpApi; systemParams inherited from
 * HiCloudService are held per instance.
 */
package com.bradalor.cloud.sdk.service;

import com.bradalor.cloud.sdk.service.impl.VoiceBoxApiServiceImpl;
import com.ju.lib.datacommunication.network.http.IHttpApi;

import java.util.HashMap;

public abstract class VoiceBoxApiService extends HiCloudService {
    /**
     * Not final; set only by the constructor in this class, and HiCloudService's helpers take the
     * client as an argument rather than reading a field.
     */
    protected IHttpApi httpApi;

    protected VoiceBoxApiService(IHttpApi httpApi) {
        this.httpApi = httpApi;
    }

    public static VoiceBoxApiService getService(IHttpApi httpApi){
        // Returns whatever VoiceBoxApiServiceImpl.create builds; the factory's getter calls this
        // with its shared client.
        return VoiceBoxApiServiceImpl.create(httpApi);
    }

    public abstract String getlauncherWord(String url, boolean isGet, HashMap<String, String> params);

    public abstract String gethotword(String url, boolean isGet, HashMap<String, String> params);

    public abstract String getFirstResult(String url, boolean isGet, HashMap<String, String> params);

    public abstract String getTabResult(String url, boolean isGet, HashMap<String, String> params);

    public abstract String getMainPage(String url, boolean isGet, HashMap<String, String> params);

    public abstract String getSideBar(String url, boolean isGet, HashMap<String, String> params);

    public abstract String getColumns(String url, boolean isGet, HashMap<String, String> params);

    public abstract String getTopicDetail(String url, boolean isGet, HashMap<String, String> params);

    public abstract String getItemDetail(String url, boolean isGet, HashMap<String, String> params);

    public abstract String getItemLayoutDetail(String url, boolean isGet, HashMap<String, String> params);

    /**
     * getConcatUrl and concatUrl are separate abstract methods with the same parameters, so a
     * concrete subclass has to implement each.
     */
    public abstract String getConcatUrl(String url, boolean isGet, HashMap<String, String> params);

    public abstract String getFavoriteContent(String url, boolean isGet, HashMap<String, String> params);

    public abstract String getAbilityList(String url, boolean isGet, HashMap<String, String> params);

    public abstract String specInfo(String url, boolean isGet, HashMap<String, String> params);

    public abstract String concatUrl(String url, boolean isGet, HashMap<String, String> params);

    public abstract String conductPlayUrl(String url, boolean isGet, HashMap<String, String> params);

}
