/*
 * Adds a content type setting to request builders. It is only stored in mContentType, for
 * subclasses to use.
 */
package com.ju.lib.datacommunication.network.http.builder;

import com.ju.lib.datacommunication.network.http.core.HiHttpClient;

abstract class PostBuilder<T extends PostBuilder<?>> extends HttpRequestBuilder<T> {
    String mContentType;

    public PostBuilder(HiHttpClient client) {
        super(client);
    }

    public T contentType(String contentType){
        mContentType = contentType;
        return getTypeObject();
    }
}
