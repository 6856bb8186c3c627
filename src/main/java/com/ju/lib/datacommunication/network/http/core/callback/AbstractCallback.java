/*
 * Adapts the raw ICallback to a typed callback: response hands a successful response to the
 * subclass's parse and passes the entity to onResponse. An unsuccessful status, a null parse
 * result, a thrown parse exception and a transport failure all end in onFailure with an error
 * code. Both outcomes go through success or error, which call the subclass directly when
 * getHandler returns null and otherwise post the call to that Handler.
 */
package com.ju.lib.datacommunication.network.http.core.callback;

import android.os.Handler;

import com.ju.lib.datacommunication.network.http.core.HiHttpClient;
import com.ju.lib.datacommunication.network.http.core.HiRequest;
import com.ju.lib.datacommunication.network.http.core.HiResponse;
import com.ju.lib.datacommunication.network.http.core.HttpException;
import com.ju.lib.datacommunication.network.http.core.ICallback;

/**
 * 回调
 *
 * @param <T> 指定返回类型
 */
public abstract class AbstractCallback<T> implements ICallback {

    @Override
    public final void response(HiResponse response) throws HttpException {
        if (response.isSuccessful()) {
            // isError stays true only until parse has returned. An exception that is not an
            // HttpException and is thrown later, from inside success or error (for example by
            // onResponse run inline), is caught below and dropped rather than reported as
            // ERROR_UNKNOW.
            boolean isError = true;
            try {
                final T parse = parse(response);
                if (parse != null) {
                    isError = false;
                    success(response, parse);
                } else {
                    // A null entity counts as a parse failure, reported with ERROR_PARSE as the
                    // code and inside the exception.
                    isError = false;
                    error(response.getRequest(), response.getTrace(), HiHttpClient.ERROR_PARSE, new HttpException(HiHttpClient.ERROR_PARSE));
                }
            } catch (HttpException e) {
                // The HttpException's own code is passed on instead of a generic one.
                error(response.getRequest(), response.getTrace(), e.getCode(), e);
            } catch (Exception e) {
                if (isError) {
                    error(response.getRequest(), response.getTrace(), HiHttpClient.ERROR_UNKNOW, e);
                }
            }
        } else {
            // Unsuccessful responses never reach parse; the HTTP status code and message become
            // both errorCode and the exception.
            error(response.getRequest(), response.getTrace(), response.getCode(), new HttpException(response.getCode(), response.getMessage()));
        }
    }

    @Override
    public final void failure(HiRequest hiRequest, HiResponse.Trace trace, Exception e) {
        // Every transport failure is reported as ERROR_IO, whatever the exception type.
        error(hiRequest, trace, HiHttpClient.ERROR_IO, e);
    }

    private void success(final HiResponse response, final T t) {
        // With no Handler, onResponse runs on the thread that called response; otherwise it runs
        // later on the Handler's thread, after response has returned.
        final Handler handler = getHandler();
        if (handler == null) {
            onResponse(response, t);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onResponse(response, t);
                }
            });
        }
    }

    private void error(final HiRequest hiRequest, final HiResponse.Trace trace, final int errorCode, final Exception e) {
        final Handler handler = getHandler();
        if (handler == null) {
            onFailure(hiRequest, trace, errorCode, e);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onFailure(hiRequest, trace, errorCode, e);
                }
            });
        }
    }

    /**
     * 获取 {@link Handler}
     *
     * @return {@link Handler}
     */
    public Handler getHandler() {
        // Returning null by default makes onResponse and onFailure run synchronously; overriding
        // this moves them onto the returned Handler's thread.
        return null;
    }

    /**
     * 数据解析
     *
     * @param response {@link HiResponse}
     * @return 数据实体
     * @throws HttpException {@link HttpException}
     */
    abstract T parse(HiResponse response) throws HttpException;

    /**
     * 回调
     *
     * @param response {@link HiResponse}
     * @param t        实体
     */
    public abstract void onResponse(HiResponse response, T t);

    /**
     * 失败回调
     *
     * @param hiRequest {@link HiRequest}
     * @param trace     {@link HiResponse.Trace}
     * @param errorCode 状态码
     * @param e         {@link Exception}
     */
    public abstract void onFailure(HiRequest hiRequest, HiResponse.Trace trace, int errorCode, Exception e);

}
