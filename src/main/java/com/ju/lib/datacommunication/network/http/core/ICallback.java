package com.ju.lib.datacommunication.network.http.core;

/**
 * 回调
 */

public interface ICallback {

    /**
     * HTTP 回调
     *
     * @param response {@link HiResponse}
     * @throws HttpException HTTP 异常
     */
    void response(HiResponse response) throws HttpException;

    /**
     * 失败回调
     *
     * @param hiRequest {@link HiRequest}
     * @param trace     {@link HiResponse.Trace}
     * @param e         {@link Exception}
     */
    void failure(HiRequest hiRequest, HiResponse.Trace trace, Exception e);
}
