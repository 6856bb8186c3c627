package com.ju.lib.datacommunication.network.http.core.signature;

import com.ju.lib.datacommunication.network.http.core.HiRequest;

import java.util.Map;

/**
 * Signs a request. The stack calls it just before sending; a throw fails the request with
 * HiHttpClient.ERROR_SIGNATURE.
 */
public interface ISignature {
    /**
     * @return headers to set on the request, or null for none
     */
    Map<String, String> sign(HiRequest request) throws Exception;
}
