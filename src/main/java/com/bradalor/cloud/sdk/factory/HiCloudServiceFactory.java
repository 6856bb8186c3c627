/*
 * Builds one HTTP client when the class is loaded and hands that same client to every service it
 * returns. Each getter passes the static iHttpApi to the matching service's getService and returns
 * the result, so all those services share its timeouts, DNS setting and logging. Nothing here
 * caches services; whether a getter gives a new or a reused object is up to each service's
 * getService.
 */
package com.bradalor.cloud.sdk.factory;

import com.bradalor.cloud.sdk.service.BaspService;
import com.bradalor.cloud.sdk.service.FKNowService;
import com.bradalor.cloud.sdk.service.HiCloudAccountService;
import com.bradalor.cloud.sdk.service.HiVipEcifService;
import com.bradalor.cloud.sdk.service.LiveApiService;
import com.bradalor.cloud.sdk.service.MamService;
import com.bradalor.cloud.sdk.service.MessageService;
import com.bradalor.cloud.sdk.service.ShoppingGuiderApiService;
import com.bradalor.cloud.sdk.service.TVService;
import com.bradalor.cloud.sdk.service.UpgradeService;
import com.bradalor.cloud.sdk.service.VIPCloudService;
import com.bradalor.cloud.sdk.service.VoiceBoxApiService;
import com.bradalor.cloud.sdk.service.VoiceService;
import com.bradalor.cloud.sdk.service.WallPaperService;
import com.bradalor.cloud.sdk.service.WebAppStoreApiService;
import com.ju.lib.datacommunication.network.http.HttpManager;
import com.ju.lib.datacommunication.network.http.IHttpApi;

public class HiCloudServiceFactory {
    /**
     * Built once during class initialisation: connect and read timeouts are both 10 * 1000 =
     * 10000, the HTTP DNS option is switched off with its other two arguments null, and logging is
     * on. The field is public and not final, so code that assigns it changes the client that every
     * later getter passes on, while services obtained earlier keep what they were given.
     */
    public static IHttpApi iHttpApi = HttpManager.setupHttpApi(HttpManager.obtainHttpConfig()
            .setConnectTimeOut(10 * 1000)
            .setReadTimeOut(10 * 1000)
            .setHttpDns(false, null, null)
            .setEnableLog(true));

    /**
     * Passes the shared client straight through; every getter below follows this same one-line
     * pattern for its own service type.
     */
    public static HiCloudAccountService getHiCloudAccountService(){
        return HiCloudAccountService.getService(iHttpApi);
    }

    public static FKNowService getFKNowService(){
        return FKNowService.getService(iHttpApi);
    }

    public static BaspService getBaspService(){
        return BaspService.getService(iHttpApi);
    }

    public static WebAppStoreApiService getWebAppStoreApiService(){
        return WebAppStoreApiService.getService(iHttpApi);
    }

    public static UpgradeService getUpgradeService(){
        return UpgradeService.getService(iHttpApi);
    }

    public static MessageService getMessageService(){
        return MessageService.getService(iHttpApi);
    }

    public static ShoppingGuiderApiService getShoppingGuiderApiService(){
        return ShoppingGuiderApiService.getService(iHttpApi);
    }

    public static VoiceBoxApiService getVoiceBoxApiService(){
        return VoiceBoxApiService.getService(iHttpApi);
    }

    public static VIPCloudService getVIPCloudService(){
        return VIPCloudService.getService(iHttpApi);
    }

    public static HiVipEcifService getHiVipEcifService(){
        return HiVipEcifService.getService(iHttpApi);
    }

    public static LiveApiService getLiveApiService(){
        return LiveApiService.getService(iHttpApi);
    }

    public static WallPaperService getWallPaperService(){
        return WallPaperService.getService(iHttpApi);
    }

    public static TVService getTVService(){
        return TVService.getService(iHttpApi);
    }

    public static MamService getMamService(){
        return MamService.getService(iHttpApi);
    }

    public static VoiceService getVoiceService(){
        return VoiceService.getService(iHttpApi);
    }


}
