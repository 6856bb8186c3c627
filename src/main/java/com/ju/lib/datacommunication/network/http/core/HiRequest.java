/*
 * Describes one HTTP call: url, method, headers, optional body, retry count, tag code, tag,
 * host-to-IP replacement and signature. It is assembled through Builder and fixed after build, and
 * the class also provides factory methods for request bodies. Each instance takes an id from a
 * static counter when built, which HiHttpClient uses for cancelById. Builder checks which methods
 * may or must carry a body and refuses to build without a url. The only field that changes after
 * construction is the cancel handle, set through a package-private setter. A Body reports its
 * content type and length and writes its bytes to a given OutputStream.
 */
package com.ju.lib.datacommunication.network.http.core;

import android.net.Uri;
import android.text.TextUtils;

import com.ju.lib.datacommunication.network.http.core.signature.ISignature;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request for remote server
 */

public class HiRequest {
    /**
     * Shared by all requests. getAndIncrement gives each built request a distinct id starting at
     * 0, until the int wraps after about 2^31 requests.
     */
    private static final AtomicInteger ID = new AtomicInteger(0);
    private final int mId;

    private final String mUrl;
    private final Method mMethod;
    private final HiHttpHeaders mHeaders;
    private final Body mBody;
    private final int mTagCode;
    private final Object mTag;
    private final int mRetry;
    private final ReplaceHost replaceHost;
    private final ISignature mSignature;
    /**
     * The only mutable field; it stays null until setCancelable is called after construction.
     */
    private HttpStack.Cancelable mCancelable;

    private HiRequest(Builder builder) {
        mId = ID.getAndIncrement();
        mUrl = builder.mUrl;
        mMethod = builder.mMethod;
        // Builds the header set now, so later changes to the same Builder do not reach this
        // request.
        mHeaders = builder.mHeaders.build();
        mBody = builder.mBody;
        mTagCode = builder.mTagCode;
        mTag = builder.mTag;
        mRetry = builder.mRetry;
        replaceHost = builder.replaceHost;
        mSignature = builder.mSignature;
    }

    public ReplaceHost getReplaceHost() {
        return replaceHost;
    }

    public String getUrl() {
        return mUrl;
    }

    public Method getMethod() {
        return mMethod;
    }

    public HiHttpHeaders getHeaders() {
        return mHeaders;
    }

    public String getHeader(String key) {
        return mHeaders.get(key);
    }


    public Body getBody() {
        return mBody;
    }

    public int getId() {
        return mId;
    }

    public int getRetry() {
        return mRetry;
    }

    public ISignature getSignature() {
        return mSignature;
    }

    public int getTagCode() {
        return mTagCode;
    }

    public Object getTag() {
        return mTag;
    }

    void setCancelable(HttpStack.Cancelable cancelable) {
        mCancelable = cancelable;
    }

    HttpStack.Cancelable getCancelable() {
        return mCancelable;
    }

    /**
     * Both values must be non-empty. Null or "" throws IllegalArgumentException as soon as
     * Builder.replaceHost is called, not at build time.
     */
    public static class ReplaceHost {
        public final String host;
        public final String ip;

        public ReplaceHost(String host, String ip) {
            if (TextUtils.isEmpty(host) || TextUtils.isEmpty(ip)) {
                throw new IllegalArgumentException("host = " + host + ", ip = " + ip);
            }
            this.host = host;
            this.ip = ip;
        }
    }

    public enum Method {
        GET, HEAD, PUT, DELETE, POST, PATCH
    }

    public static class Builder {
        private String mUrl;
        /**
         * Defaults to GET, so a builder given only a url builds a GET with no body.
         */
        private Method mMethod = Method.GET;
        private HiHttpHeaders.Builder mHeaders = new HiHttpHeaders.Builder();
        private Body mBody;
        private int mTagCode;
        private Object mTag;
        private int mRetry;
        private ReplaceHost replaceHost;
        private ISignature mSignature;

        /**
         * A null url is ignored and any earlier url is kept; build() throws only if no url was
         * ever set.
         */
        public Builder url(String url) {
            if (url == null) {
                return this;
            }
            return url(Uri.parse(url));
        }

        public Builder url(String url, Map<String, String> params) {
            if (url == null) {
                return this;
            }
            Uri.Builder builder = Uri.parse(url).buildUpon();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
            return url(builder.build());
        }

        public Builder url(Uri uri) {
            if (uri == null) {
                return this;
            }
            this.mUrl = uri.toString();
            return this;
        }

        /**
         * Replaces every existing header with this name. A null value is stored as an empty
         * string, but an invalid name still throws.
         */
        public Builder header(String name, String value) {
            mHeaders.set(name, value == null ? "" : value);
            return this;
        }

        /**
         * Appends a header without removing earlier ones with the same name, which allows repeated
         * headers.
         */
        public Builder addHeader(String name, String value) {
            mHeaders.add(name, value == null ? "" : value);
            return this;
        }

        public Builder removeHeader(String name) {
            mHeaders.removeAll(name);
            return this;
        }

        public Builder get() {
            return method(Method.GET, null);
        }

        public Builder head() {
            return method(Method.HEAD, null);
        }

        public Builder post(Body body) {
            return method(Method.POST, body);
        }

        public Builder delete(Body body) {
            return method(Method.DELETE, body);
        }

        /**
         * Sends an empty body with a null content type and length 0, since method() accepts a body
         * for DELETE.
         */
        public Builder delete() {
            return delete(createBody(null, new byte[0]));
        }


        public Builder put(Body body) {
            return method(Method.PUT, body);
        }

        public Builder patch(Body body) {
            return method(Method.PATCH, body);
        }

        /**
         * POST, PUT and PATCH need a body, DELETE may have one, and GET and HEAD must not. For
         * example, post(null) throws, and so does method(GET, body). The method and body are
         * replaced together, so switching to GET also clears an earlier body.
         */
        public Builder method(Method method, Body body) {
            if (method == null) {
                throw new NullPointerException("method == null");
            }
            if (body != null && !permitsRequestBody(method)) {
                throw new IllegalArgumentException("method " + method + " must not have a request body.");
            }
            if (body == null && requiresRequestBody(method)) {
                throw new IllegalArgumentException("method " + method + " must have a request body.");
            }
            mMethod = method;
            mBody = body;
            return this;
        }

        private boolean requiresRequestBody(Method method) {
            return method.equals(Method.POST)
                    || method.equals(Method.PUT)
                    || method.equals(Method.PATCH);
        }

        private boolean permitsRequestBody(Method method) {
            return requiresRequestBody(method)
                    || method.equals(Method.DELETE);
        }

        /**
         * Stored as given, with no range check.
         */
        public Builder retry(int retry) {
            mRetry = retry;
            return this;
        }

        public Builder signature(ISignature signature) {
            mSignature = signature;
            return this;
        }

        public Builder tagCode(int tag) {
            mTagCode = tag;
            return this;
        }

        public Builder tag(Object tag) {
            mTag = tag;
            return this;
        }

        /**
         * @param host host name to replace, eg: www.example.com
         * @param ip   actual ip, eg: 127.0.0.1
         */
        public Builder replaceHost(String host, String ip) {
            replaceHost = new ReplaceHost(host, ip);
            return this;
        }

        /**
         * The url is the only required field; every other field keeps its default or null.
         */
        public HiRequest build() {
            if (mUrl == null) {
                throw new IllegalStateException("url == null");
            }
            return new HiRequest(this);
        }
    }

    /**
     * The default contentLength of -1 means the length is unknown.
     */
    public static abstract class Body {
        public abstract String contentType();

        public long contentLength() throws IOException {
            return -1;
        }

        public abstract void writeTo(OutputStream out) throws IOException;
    }

    /**
     * Takes the charset from the content type's charset parameter. If there is none, it encodes as
     * UTF-8 and appends "; charset=utf-8" to a non-empty content type, so "text/plain" becomes
     * "text/plain; charset=utf-8", while "text/plain; charset=GBK" stays as is and is encoded with
     * GBK. An unknown or illegal charset name makes Charset.forName throw, and null content throws
     * NullPointerException at getBytes.
     */
    public static Body createBody(String contentType, String content) {
        Charset charset = null;
        if (!TextUtils.isEmpty(contentType)) {
            String charsetName = getCharset(contentType);
            if (!TextUtils.isEmpty(charsetName)) {
                Charset requestCharset = Charset.forName(charsetName);
                if (requestCharset != null) {
                    charset = requestCharset;
                }
            }
        }
        if (charset == null) {
            charset = Charset.forName("UTF-8");
            if (!TextUtils.isEmpty(contentType)) {
                contentType += "; charset=utf-8";
            }
        }
        return createBody(contentType, content.getBytes(charset));
    }

    /**
     * Finds the first "charset", matched case-sensitively, then the first "=" after it, and
     * returns the trimmed text up to the next ";" or the end. For example, "a/b; charset = UTF-8 ;
     * x=1" gives "UTF-8", while "Charset=UTF-8" gives null.
     */
    private static String getCharset(String contentType) {
        String CHARSET = "charset";
        int start = contentType.indexOf(CHARSET);
        if (start < 0) {
            return null;
        }
        int equals = contentType.indexOf("=", start + CHARSET.length());
        if (equals < 0) {
            return null;
        }
        int end = contentType.indexOf(";", equals);
        if (end < 0) {
            end = contentType.length();
        }
        return contentType.substring(equals + 1, end).trim();
    }

    /**
     * A null array throws NullPointerException here, when content.length is read.
     */
    public static Body createBody(final String contentType, final byte[] content) {
        return createBody(contentType, content, 0, content.length);
    }

    /**
     * The body keeps a reference to the array rather than a copy, so changing the array before
     * writing changes what is sent. A body can be written any number of times.
     */
    public static Body createBody(final String contentType, final byte[] content, final int offset, final int byteCount) {
        if (content == null) throw new NullPointerException("content == null");
        checkOffsetAndCount(content.length, offset, byteCount);
        return new Body() {
            @Override
            public String contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return byteCount;
            }

            @Override
            public void writeTo(OutputStream out) throws IOException {
                out.write(content, offset, byteCount);
            }
        };
    }

    /**
     * Checks that offset and count are non-negative and fit within length.
     */
    private static void checkOffsetAndCount(long length, long offset, long count) {
        // For example, with length 10 and offset 4, a count of 6 passes and 7 fails because 10 - 4
        // < 7. Subtracting instead of adding offset + count avoids overflow.
        if (offset < 0 || count < 0 || offset > length || length - offset < count) {
            throw new ArrayIndexOutOfBoundsException();
        }
    }

    /**
     * Reads the length from the file on each call, and File.length gives 0 for a missing file. The
     * file is reopened on every writeTo, so the body can be written more than once; a missing file
     * fails there with FileNotFoundException.
     */
    public static Body createBody(final String contentType, final File file) {
        return new Body() {
            @Override
            public String contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(OutputStream out) throws IOException {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(file);
                    // Copies in 4 KB chunks. The output stream is not closed here and stays with
                    // the caller.
                    byte[] buf = new byte[4096];
                    int t;
                    while ((t = fis.read(buf)) != -1) {
                        out.write(buf, 0, t);
                    }
                } finally {
                    // A failure on close is ignored, so it neither hides an exception from the
                    // copy loop nor fails a write that has already finished.
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException ex) {
                            // ignore
                        }
                    }
                }
            }
        };
    }
}
