/*
 * Holds the result of executing a HiRequest: status code, message, headers, body and an optional
 * diagnostic Trace, assembled through Builder. The builder refuses to build until a non-negative
 * code is set. Body gives access to the content as a length, bytes, a string or a stream; reading
 * bytes or a string may throw HttpException. Trace is a mutable record of request and response
 * details for one exchange and can link to a further Trace through its next field.
 */
package com.ju.lib.datacommunication.network.http.core;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;

/**
 * A response of server
 */

public class HiResponse {
    private final HiRequest mRequest;
    private final int mCode;
    private final String mMessage;
    private final HiHttpHeaders mHeaders;
    private final Body mBody;
    private final Trace mTrace;

    private HiResponse(Builder builder) {
        mRequest = builder.mRequest;
        mCode = builder.mCode;
        mMessage = builder.mMessage;
        // Builds the header set now, so later changes to the same Builder do not reach this
        // response.
        mHeaders = builder.mHeaders.build();
        mBody = builder.mBody;
        mTrace = builder.mTrace;
    }

    public HiRequest getRequest() {
        return mRequest;
    }

    /**
     * Only 2xx codes count as success: 204 does, while 199 and 304 do not.
     */
    public boolean isSuccessful() {
        return mCode >= 200 && mCode < 300;
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public HiHttpHeaders getHeaders() {
        return mHeaders;
    }

    public Body getBody() {
        return mBody;
    }

    public Trace getTrace() {
        return mTrace;
    }

    /**
     * Unlike the response it belongs to, a Trace is mutable; every field is set independently
     * through its setter and stays at its default until then. The next link forms a singly linked
     * chain that callers walk with getNext until it returns null.
     */
    public static final class Trace {
        // =======================request params==========================
        private String mUrl;
        private InetSocketAddress mAddress;
        private HiHttpHeaders mRequestHeaders;

        // =======================response params==========================
        private boolean mIsSuccess;
        private int mCode;
        private HiHttpHeaders mResponseHeaders;
        private IOException mException;
        private long mRequestTimestamp;
        private long mResponseTimestamp;
        private Trace mNext;

        public String getUrl() {
            return mUrl;
        }

        public void setUrl(String url) {
            this.mUrl = url;
        }

        public InetSocketAddress getAddress() {
            return mAddress;
        }

        public void setAddress(InetSocketAddress address) {
            mAddress = address;
        }

        public HiHttpHeaders getRequestHeaders() {
            return mRequestHeaders;
        }

        public void setRequestHeaders(HiHttpHeaders requestHeaders) {
            mRequestHeaders = requestHeaders;
        }

        public boolean isSuccess() {
            return mIsSuccess;
        }

        public void setSuccess(boolean success) {
            mIsSuccess = success;
        }

        public int getCode() {
            return mCode;
        }

        public void setCode(int code) {
            mCode = code;
        }

        public HiHttpHeaders getResponseHeaders() {
            return mResponseHeaders;
        }

        public void setResponseHeaders(HiHttpHeaders responseHeaders) {
            mResponseHeaders = responseHeaders;
        }

        public IOException getException() {
            return mException;
        }

        public void setException(IOException exception) {
            mException = exception;
        }

        public long getRequestTimestamp() {
            return mRequestTimestamp;
        }

        public void setRequestTimestamp(long requestTimestamp) {
            mRequestTimestamp = requestTimestamp;
        }

        public long getResponseTimestamp() {
            return mResponseTimestamp;
        }

        public void setResponseTimestamp(long responseTimestamp) {
            mResponseTimestamp = responseTimestamp;
        }

        public Trace getNext() {
            return mNext;
        }

        public void setNext(Trace next) {
            mNext = next;
        }
    }

    public static class Builder {
        private HiRequest mRequest;
        /**
         * The -1 sentinel makes build() throw unless code() was called with 0 or more; a code of 0
         * is accepted.
         */
        private int mCode = -1;
        private String mMessage;
        private HiHttpHeaders.Builder mHeaders = new HiHttpHeaders.Builder();
        private Body mBody;
        private Trace mTrace;

        public Builder request(HiRequest request) {
            mRequest = request;
            return this;
        }

        public Builder code(int code) {
            this.mCode = code;
            return this;
        }

        public Builder message(String message) {
            this.mMessage = message;
            return this;
        }

        /**
         * Unlike HiRequest.Builder.header, null is not turned into "", so a null value throws
         * NullPointerException during validation.
         */
        public Builder header(String name, String value) {
            mHeaders.set(name, value);
            return this;
        }

        public Builder addHeader(String name, String value) {
            mHeaders.add(name, value);
            return this;
        }

        public Builder removeHeader(String name) {
            mHeaders.removeAll(name);
            return this;
        }

        public Builder body(Body body) {
            this.mBody = body;
            return this;
        }

        public Builder trace(Trace trace) {
            this.mTrace = trace;
            return this;
        }

        /**
         * The code is the only value checked; request, message, body and trace may all stay null.
         */
        public HiResponse build() {
            if (mCode < 0) {
                throw new IllegalStateException("code < 0: " + mCode);
            }
            return new HiResponse(this);
        }
    }

    public static abstract class Body {

        public abstract long contentLength();

        public abstract byte[] bytes() throws HttpException;

        public abstract String string() throws HttpException;

        public abstract InputStream getInputStream();
    }
}
