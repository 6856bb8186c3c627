/*
 * Builds a POST with a url-encoded form body. Params go into one HiFormBody.Builder, which is
 * finished in onBuild.
 */
package com.ju.lib.datacommunication.network.http.builder;

import com.ju.lib.datacommunication.network.http.core.HiHttpClient;
import com.ju.lib.datacommunication.network.http.core.HiRequest;
import com.ju.lib.datacommunication.network.http.core.request.HiFormBody;

import java.util.Map;

/**
 * Sends its params as an url-encoded form.
 */
public class PostFormBuilder extends PostBuilder<PostFormBuilder> {
    private final HiFormBody.Builder mForm = new HiFormBody.Builder();

    public PostFormBuilder(HiHttpClient client) {
        super(client);
    }

    @Override
    PostFormBuilder getTypeObject() {
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        // All params go into the single form builder held for this request.
        mForm.add(params);
        return this;
    }

    @Override
    void onBuild(HiRequest.Builder builder) {
        super.onBuild(builder);
        // The content type is applied when the request is built, so the value set last before
        // build is the one used.
        builder.post(mForm.contentType(mContentType).build());
    }
}
