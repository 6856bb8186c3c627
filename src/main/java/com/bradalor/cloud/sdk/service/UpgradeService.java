/*
 * Declares nine calls that return typed reply beans instead of raw strings: three return the
 * generic ReplyInfo and the other six return their own reply types. Each takes a URL, an isGet
 * flag and a parameter map. getService delegates to UpgradeServiceImpl.create, and the protected
 * constructor keeps the client in httpApi.
 */
package com.bradalor.cloud.sdk.service;

import com.bradalor.cloud.sdk.bean.global.ReplyInfo;
import com.bradalor.cloud.sdk.bean.upgrade.AppDiffUpgradeReply;
import com.bradalor.cloud.sdk.bean.upgrade.AppUpgradeReply;
import com.bradalor.cloud.sdk.bean.upgrade.CheckAppUpgradeListReply;
import com.bradalor.cloud.sdk.bean.upgrade.CheckSilentSppUpgradeReply;
import com.bradalor.cloud.sdk.bean.upgrade.DevUpgradeReply;
import com.bradalor.cloud.sdk.bean.upgrade.PhoneDevUpgradeReply;
import com.bradalor.cloud.sdk.service.impl.UpgradeServiceImpl;
import com.ju.lib.datacommunication.network.http.IHttpApi;

import java.util.HashMap;

public abstract class UpgradeService extends HiCloudService {
    protected IHttpApi httpApi;

    protected UpgradeService(IHttpApi httpApi) {
        this.httpApi = httpApi;
    }

    public static UpgradeService getService(IHttpApi httpApi){
        return UpgradeServiceImpl.create(httpApi);
    }

    /**
     * If an implementation uses HiCloudService's generic execute, a failed request gives a bean
     * parsed from ERROR_REPLY and an unparsable body gives null, so callers should be ready for
     * both.
     */
    public abstract DevUpgradeReply checkVersion(String url, boolean isGet, HashMap<String, String> params);

    public abstract ReplyInfo reportUpgradeEvent(String url, boolean isGet, HashMap<String, String> params);

    public abstract PhoneDevUpgradeReply detectVersion(String url, boolean isGet, HashMap<String, String> params);

    public abstract ReplyInfo reportPhoneUpgradeEvent(String url, boolean isGet, HashMap<String, String> params);

    public abstract AppUpgradeReply checkAppVersion(String url, boolean isGet, HashMap<String, String> params);

    public abstract AppDiffUpgradeReply checkAppDiffVersion(String url, boolean isGet, HashMap<String, String> params);

    public abstract CheckSilentSppUpgradeReply checkSilentSppUpgrade(String url, boolean isGet, HashMap<String, String> params);

    public abstract CheckAppUpgradeListReply checkAppUpgradeList(String url, boolean isGet, HashMap<String, String> params);

    public abstract ReplyInfo reportSilentAppUpgradeEvent(String url, boolean isGet, HashMap<String, String> params);

}
