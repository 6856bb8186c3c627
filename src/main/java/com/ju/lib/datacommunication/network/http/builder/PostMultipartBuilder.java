/*
 * Builds a multipart/form-data POST. Fields and files go into an OkHttp MultipartBody.Builder as
 * they are added. onBuild wraps the finished body in a HiRequest.Body adapter, so the stack only
 * ever sees HiRequest types.
 */
package com.ju.lib.datacommunication.network.http.builder;

import com.ju.lib.datacommunication.network.http.core.HiHttpClient;
import com.ju.lib.datacommunication.network.http.core.HiRequest;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * Sends form fields and files as multipart/form-data, encoded by okhttp3.MultipartBody.
 */
public class PostMultipartBuilder extends PostBuilder<PostMultipartBuilder> {
    /**
     * FORM makes the built body's media type multipart/form-data.
     */
    private final MultipartBody.Builder mParts = new MultipartBody.Builder().setType(MultipartBody.FORM);

    public PostMultipartBuilder(HiHttpClient client) {
        super(client);
        mContentType = "application/octet-stream";
    }

    @Override
    PostMultipartBuilder getTypeObject() {
        return this;
    }

    public PostMultipartBuilder params(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value becomes an empty field, because OkHttp's addFormDataPart needs a
            // non-null value.
            mParts.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return this;
    }

    /**
     * The file part is sent with this builder's contentType.
     */
    public PostMultipartBuilder addFile(String name, File file) {
        // mContentType is read at this call, so a contentType set after addFile does not reach
        // this part; the default is application/octet-stream. OkHttp reads the file when the body
        // is written, not here.
        mParts.addFormDataPart(name, file.getName(), RequestBody.create(MediaType.parse(mContentType), file));
        return this;
    }

    @Override
    void onBuild(HiRequest.Builder builder) {
        super.onBuild(builder);
        // Built once per onBuild. The generated boundary is fixed here and reused by the adapter
        // below.
        final MultipartBody body = mParts.build();
        builder.post(new HiRequest.Body() {
            @Override
            public String contentType() {
                // Includes the generated boundary, in the form "multipart/form-data; boundary=…",
                // which the server needs to split the parts.
                return body.contentType().toString();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(OutputStream out) throws IOException {
                // The buffered sink wraps out. flush pushes the buffered bytes into out before
                // returning and leaves out open for its owner to close.
                BufferedSink sink = Okio.buffer(Okio.sink(out));
                body.writeTo(sink);
                sink.flush();
            }
        });
    }
}
