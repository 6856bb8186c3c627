/*
 * Fluent base for request builders. Each setter writes into one HiRequest.Builder, except url,
 * which is held in mUrl, and returns the concrete subclass through getTypeObject so chains keep
 * subclass methods. execute and enqueue first run onBuild, which subclasses override to apply the
 * URL and method-specific parts, then build the request and hand it to the client. The typed
 * execute runs the raw execute and passes the response to a deserializer, with JSON as the
 * default.
 */
package com.ju.lib.datacommunication.network.http.builder;

import com.ju.lib.datacommunication.network.http.core.HiHttpClient;
import com.ju.lib.datacommunication.network.http.core.HiRequest;
import com.ju.lib.datacommunication.network.http.core.HiResponse;
import com.ju.lib.datacommunication.network.http.core.HttpException;
import com.ju.lib.datacommunication.network.http.core.ICallback;
import com.ju.lib.datacommunication.network.http.core.deserialization.IDeserializer;
import com.ju.lib.datacommunication.network.http.core.deserialization.JsonDeserializer;
import com.ju.lib.datacommunication.network.http.core.signature.ISignature;

import java.util.Map;

/**
 * T is the concrete builder type, returned by every setter.
 */
abstract class HttpRequestBuilder<T extends HttpRequestBuilder<?>> {
    String mUrl;
    private HiHttpClient mClient;
    private final HiRequest.Builder mRequestBuilder = new HiRequest.Builder();

    public HttpRequestBuilder(HiHttpClient client) {
        this.mClient = client;
    }

    /**
     * Subclasses return this so chained calls keep their own type.
     */
    abstract T getTypeObject();

    public T url(String url){
        this.mUrl = url;
        return getTypeObject();
    }

    public T addHeader(String key, String value){
        mRequestBuilder.addHeader(key, value);
        return getTypeObject();
    }

    public T header(String key, String value){
        mRequestBuilder.header(key, value);
        return getTypeObject();
    }

    /**
     * Applies each entry through header rather than addHeader. A null map throws
     * NullPointerException.
     */
    public T hearders(Map<String, String> headers){
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            mRequestBuilder.header(entry.getKey(), entry.getValue());
        }
        return getTypeObject();
    }

    public T retry(int retryCount){
        mRequestBuilder.retry(retryCount);
        return getTypeObject();
    }

    public T signature(ISignature signature){
        mRequestBuilder.signature(signature);
        return getTypeObject();
    }

    public T tagCode(int code){
        mRequestBuilder.tagCode(code);
        return getTypeObject();
    }

    public T tag(Object tag){
        mRequestBuilder.tag(tag);
        return getTypeObject();
    }

    public T replaceHost(String host, String ip){
        mRequestBuilder.replaceHost(host, ip);
        return getTypeObject();
    }

    /**
     * Subclasses override this to set the method and any extra URL parts before build.
     */
    void onBuild(HiRequest.Builder builder){
        builder.url(mUrl);
    }

    /**
     * The same HiRequest.Builder is reused, so a second execute rebuilds from everything set so
     * far and runs onBuild again.
     */
    public HiResponse execute() throws HttpException {
        onBuild(mRequestBuilder);
        return mClient.execute(mRequestBuilder.build());
    }

    public <E> E execute(Class<E> cls) throws HttpException {
        return execute(cls, new JsonDeserializer());
    }

    public <E> E execute(Class<E> cls, IDeserializer deserializer) throws HttpException {
        // Deserialization starts only after the blocking execute returns, and HttpException from
        // the request passes straight through.
        return deserializer.transform(execute(), cls);
    }

    /**
     * Builds the request the same way as execute, but lets the client run it with the callback.
     */
    public void enqueue(ICallback callback){
        onBuild(mRequestBuilder);
        mClient.enqueue(mRequestBuilder.build(), callback);
    }
}
