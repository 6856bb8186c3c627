/*
 * Builds a POST whose body is one String, text/plain by default.
 */
package com.ju.lib.datacommunication.network.http.builder;

import com.ju.lib.datacommunication.network.http.core.HiHttpClient;
import com.ju.lib.datacommunication.network.http.core.HiRequest;

/**
 * Sends one String as the body, as text/plain unless contentType says otherwise.
 */
public class PostStringBuilder extends PostBuilder<PostStringBuilder> {
    /**
     * Starts empty, so a request built without content() posts an empty body.
     */
    private String mContent = "";

    public PostStringBuilder(HiHttpClient client) {
        super(client);
        mContentType = "text/plain";
    }

    @Override
    PostStringBuilder getTypeObject() {
        return this;
    }

    public PostStringBuilder content(String content) {
        mContent = content;
        return this;
    }

    @Override
    void onBuild(HiRequest.Builder builder) {
        super.onBuild(builder);
        builder.post(HiRequest.createBody(mContentType, mContent));
    }
}
