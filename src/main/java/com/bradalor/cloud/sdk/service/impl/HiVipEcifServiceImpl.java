/*
 * Concrete HiVipEcifService that only stores httpApi through the superclass; create, which
 * HiVipEcifService.getService calls, builds a new instance each time.
 */
package com.bradalor.cloud.sdk.service.impl;

import com.bradalor.cloud.sdk.service.HiVipEcifService;
import com.ju.lib.datacommunication.network.http.IHttpApi;

public class HiVipEcifServiceImpl extends HiVipEcifService {

    private HiVipEcifServiceImpl(IHttpApi httpApi) {
        super(httpApi);
    }

    public static HiVipEcifService create(IHttpApi httpApi) {
        return new HiVipEcifServiceImpl(httpApi);
    }

}
