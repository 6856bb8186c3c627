/*
 * Callback whose result is the response body read as one String. An I/O failure while reading the
 * body surfaces as the HttpException thrown by string().
 */
package com.ju.lib.datacommunication.network.http.core.callback;

import com.ju.lib.datacommunication.network.http.core.HiResponse;
import com.ju.lib.datacommunication.network.http.core.HttpException;

/**
 * 回调, 返回 body 字符串
 */
public abstract class StringCallback extends AbstractCallback<String> {

    @Override
    String parse(HiResponse response) throws HttpException {
        return response.getBody().string();
    }
}
