/*
 * Builds PUT, DELETE or PATCH requests with an optional String body. At build time it picks
 * between a DELETE without a body and a request that carries the content under this builder's
 * content type.
 */
package com.ju.lib.datacommunication.network.http.builder;

import com.ju.lib.datacommunication.network.http.core.HiHttpClient;
import com.ju.lib.datacommunication.network.http.core.HiRequest;

/**
 * PUT, DELETE or PATCH with a String body. A DELETE without content goes through
 * HiRequest.Builder.delete().
 */
public class OtherRequestBuilder extends PostBuilder<OtherRequestBuilder> {
    private final HiRequest.Method mMethod;
    /**
     * Stays null until content() is called, and that null decides the branch in onBuild.
     */
    private String mContent;

    public OtherRequestBuilder(HiHttpClient client, HiRequest.Method method) {
        super(client);
        mMethod = method;
    }

    @Override
    OtherRequestBuilder getTypeObject() {
        return this;
    }

    public OtherRequestBuilder content(String content) {
        mContent = content;
        return this;
    }

    @Override
    void onBuild(HiRequest.Builder builder) {
        super.onBuild(builder);
        // Only a DELETE without content takes the bodiless path. For example, put() with no
        // content() becomes a PUT whose body is "" of mContentType.
        if (mContent == null && mMethod == HiRequest.Method.DELETE) {
            builder.delete();
        } else {
            builder.method(mMethod, HiRequest.createBody(mContentType, mContent == null ? "" : mContent));
        }
    }
}
