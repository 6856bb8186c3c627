/*
 * Builds a POST whose body is one file. The default content type is set in the constructor, so a
 * content type set later replaces it.
 */
package com.ju.lib.datacommunication.network.http.builder;

import com.ju.lib.datacommunication.network.http.core.HiHttpClient;
import com.ju.lib.datacommunication.network.http.core.HiRequest;

import java.io.File;

/**
 * Sends a file as the body, as application/octet-stream unless contentType says otherwise.
 */
public class PostFileBuilder extends PostBuilder<PostFileBuilder> {
    private File mFile;

    public PostFileBuilder(HiHttpClient client) {
        super(client);
        // Set before any setter can run, so the default only lasts until the caller sets a content
        // type of its own.
        mContentType = "application/octet-stream";
    }

    @Override
    PostFileBuilder getTypeObject() {
        return this;
    }

    public PostFileBuilder file(File file) {
        mFile = file;
        return this;
    }

    @Override
    void onBuild(HiRequest.Builder builder) {
        super.onBuild(builder);
        // Uses whichever file was passed to file() last, since each call replaces mFile.
        builder.post(HiRequest.createBody(mContentType, mFile));
    }
}
