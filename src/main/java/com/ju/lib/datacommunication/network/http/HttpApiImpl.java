/*
 * Implements IHttpApi by forwarding each call to one HiHttpClient: synchronous execute, enqueue,
 * the cancel variants and the request builders. Every builder gets the same client, so the
 * requests it builds run through that client too. The typed execute first runs the request, then
 * hands the response to a deserializer, which is a new JsonDeserializer when none is passed.
 * getOkHttpClient reaches through the client's stack to its OkHttpClient. The class keeps no state
 * besides the client.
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
import com.ju.lib.datacommunication.network.http.core.deserialization.JsonDeserializer;
import com.ju.lib.datacommunication.network.http.impl.HttpStackImpl;

import okhttp3.OkHttpClient;

/**
 * IHttpApi over one HiHttpClient.
 */
class HttpApiImpl implements IHttpApi {
    /**
     * Set once in the constructor and shared by every builder this object returns.
     */
    private final HiHttpClient mClient;

    HttpApiImpl(HiHttpClient client) {
        mClient = client;
    }

    @Override
    public HiHttpClient getHttpClient() {
        return mClient;
    }

    /**
     * Throws ClassCastException if the client's stack is any HttpStack other than HttpStackImpl.
     */
    @Override
    public OkHttpClient getOkHttpClient() {
        // HttpManager only builds HttpStackImpl stacks.
        return ((HttpStackImpl) mClient.getStack()).getOkHttpClient();
    }

    @Override
    public HiResponse execute(HiRequest request) throws HttpException {
        return mClient.execute(request);
    }

    @Override
    public <T> T execute(HiRequest request, Class<T> cls) throws HttpException {
        return execute(request, cls, new JsonDeserializer());
    }

    /**
     * The default IDeserializer.transform turns a non-successful response into
     * HttpException(status code, message) and a parse failure into ERROR_PARSE, so a returned
     * object always comes from a successful body.
     */
    @Override
    public <T> T execute(HiRequest request, Class<T> cls, IDeserializer deserializer) throws HttpException {
        return deserializer.transform(execute(request), cls);
    }

    @Override
    public GetBuilder get() {
        return new GetBuilder(mClient);
    }

    @Override
    public PostStringBuilder postString() {
        return new PostStringBuilder(mClient);
    }

    @Override
    public PostFileBuilder postFile() {
        return new PostFileBuilder(mClient);
    }

    @Override
    public PostFormBuilder postForm() {
        return new PostFormBuilder(mClient);
    }

    @Override
    public PostMultipartBuilder postMultipart() {
        return new PostMultipartBuilder(mClient);
    }

    @Override
    public HeadBuilder head() {
        return new HeadBuilder(mClient);
    }

    /**
     * put, delete and patch all use OtherRequestBuilder and differ only in the method they pass.
     */
    @Override
    public OtherRequestBuilder put() {
        return new OtherRequestBuilder(mClient, HiRequest.Method.PUT);
    }

    @Override
    public OtherRequestBuilder delete() {
        return new OtherRequestBuilder(mClient, HiRequest.Method.DELETE);
    }

    @Override
    public OtherRequestBuilder patch() {
        return new OtherRequestBuilder(mClient, HiRequest.Method.PATCH);
    }

    @Override
    public void enqueue(HiRequest request, ICallback callback) {
        mClient.enqueue(request, callback);
    }

    @Override
    public void cancelAll() {
        mClient.cancelAll();
    }

    @Override
    public void cancelById(int tagCode) {
        // As IHttpApi documents, this matches the tag code, not HiRequest.getId().
        mClient.cancel(tagCode);
    }

    @Override
    public void cancelByTag(Object tag) {
        mClient.cancelByTag(tag);
    }

    /**
     * Does the same as cancelById; both forward the tag code to mClient.cancel(int).
     */
    @Override
    public void cancel(int tagCode) {
        mClient.cancel(tagCode);
    }

    @Override
    public void cancel(String url) {
        mClient.cancel(url);
    }

    @Override
    public void cancel(HiRequest request) {
        mClient.cancel(request);
    }
}
