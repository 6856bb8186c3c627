/*
 * Contract for the HTTP facade that HttpManager hands out. It covers blocking execution that
 * returns either the raw HiResponse or a deserialized object, and per-method request builders. It
 * also covers asynchronous enqueue with a callback, and cancellation by id, tag, URL or request.
 */
package com.ju.lib.datacommunication.network.http;

import com.ju.lib.datacommunication.network.http.builder.GetBuilder;
import com.ju.lib.datacommunication.network.http.builder.HeadBuilder;
import com.ju.lib.datacommunication.network.http.builder.OtherRequestBuilder;
import com.ju.lib.datacommunication.network.http.builder.PostFileBuilder;
import com.ju.lib.datacommunication.network.http.builder.PostFormBuilder;
import com.ju.lib.datacommunication.network.http.builder.PostMultipartBuilder;
import com.ju.lib.datacommunication.network.http.builder.PostStringBuilder;
import com.ju.lib.datacommunication.network.http.core.HiHttpClient;
import com.ju.lib.datacommunication.network.http.core.HiRequest;
import com.ju.lib.datacommunication.network.http.core.HiResponse;
import com.ju.lib.datacommunication.network.http.core.HttpException;
import com.ju.lib.datacommunication.network.http.core.ICallback;
import com.ju.lib.datacommunication.network.http.core.deserialization.IDeserializer;

import okhttp3.OkHttpClient;

public interface IHttpApi {
    /**
     * HttpManager.setup reads the current stack through this client when it rebuilds the API with
     * DNS enabled.
     */
    HiHttpClient getHttpClient();
    OkHttpClient getOkHttpClient();
    HiResponse execute(HiRequest request) throws HttpException;
    <T> T execute(HiRequest request, Class<T> cls) throws HttpException;
    <T> T execute(HiRequest request, Class<T> cls, IDeserializer deserializer) throws HttpException;
    /**
     * Each call returns a builder bound to this API's client. The request runs only when the
     * builder's execute or enqueue is called.
     */
    GetBuilder get();
    PostStringBuilder postString();
    PostFileBuilder postFile();
    PostFormBuilder postForm();
    PostMultipartBuilder postMultipart();
    HeadBuilder head();
    /**
     * put, delete and patch all share OtherRequestBuilder.
     */
    OtherRequestBuilder put();
    OtherRequestBuilder delete();
    OtherRequestBuilder patch();

    /**
     * Returns straight away, and the outcome is delivered to the callback.
     */
    void enqueue(HiRequest request, ICallback callback);

    void cancelAll();
    void cancelById(int tagCode);
    void cancelByTag(Object tag);
    void cancel(int tagCode);
    void cancel(String url);
    void cancel(HiRequest request);
}
