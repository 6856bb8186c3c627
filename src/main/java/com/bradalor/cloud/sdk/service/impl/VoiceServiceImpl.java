/*
 * Concrete VoiceService that only stores httpApi through the superclass; create, used by
 * VoiceService.getService, returns a new instance on each call.
 */
package com.bradalor.cloud.sdk.service.impl;

import com.bradalor.cloud.sdk.service.VoiceService;
import com.ju.lib.datacommunication.network.http.IHttpApi;

public class VoiceServiceImpl extends VoiceService {

    private VoiceServiceImpl(IHttpApi httpApi) {
        super(httpApi);
    }

    public static VoiceService create(IHttpApi httpApi) {
        return new VoiceServiceImpl(httpApi);
    }

}
