/*
 * Builds a form-encoded request body: the Builder URL-encodes each name-value pair with the
 * platform default charset as it is added, and build gives the body its own copy of the pairs.
 * writeTo then streams them as name=value joined by '&', in insertion order. For example, add("a
 * b", "x&y") followed by add("k", null) writes a+b=x%26y&k=.
 */
package com.ju.lib.datacommunication.network.http.core.request;

import com.ju.lib.datacommunication.network.http.core.HiRequest;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 请求表单
 */

public final class HiFormBody extends HiRequest.Body {

    /**
     * Name-Value 对 URL 编码
     */
    private static class UrlEncodeNameValuePair {
        /**
         * Both fields hold the already encoded text, so writeTo writes them with no further
         * escaping.
         */
        final String mName;
        final String mValue;

        /**
         * @param name  字段名
         * @param value 字段值
         */
        UrlEncodeNameValuePair(String name, String value) {
            try {
                this.mName = URLEncoder.encode(name, Charset.defaultCharset().name());
                // A null value is encoded as an empty string; a null name reaches
                // URLEncoder.encode as is, which throws NullPointerException.
                this.mValue = URLEncoder.encode(value == null ? "" : value, Charset.defaultCharset().name());
            } catch (UnsupportedEncodingException e) {
                // Rethrown unchecked, so a charset problem surfaces from add rather than from
                // build or writeTo.
                throw new IllegalArgumentException("name  = " + name + ", value = " + value);
            }
        }

        /**
         * 获取 name
         *
         * @return name
         */
        String getName() {
            return mName;
        }

        /**
         * 获取 value
         *
         * @return value
         */
        String getValue() {
            return mValue;
        }
    }

    /**
     * Name-Value 对 URL 编码集合
     */
    private final List<UrlEncodeNameValuePair> mPairs;
    private final String mContentType;

    private HiFormBody(Builder builder) {
        // Copying the list means pairs added to the Builder after build do not change this body,
        // and one Builder can build several bodies.
        this.mPairs = new ArrayList<>(builder.mPairs);
        this.mContentType = builder.mContentType;
    }

    /**
     * 获取请求参数类型
     *
     * @return 请求参数类型
     */
    @Override
    public String contentType() {
        return mContentType;
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        // Pairs with the same name are all kept and each is written.
        for (int i = 0, size = mPairs.size(); i < size; i++) {
            // The separator goes before every pair except the first, so a form with no pairs
            // writes zero bytes.
            if (i > 0) {
                outputStream.write('&');
            }
            UrlEncodeNameValuePair pair = mPairs.get(i);
            // getBytes uses the platform default charset; URL-encoded text is ASCII only, so these
            // bytes match the characters in ASCII-compatible charsets.
            outputStream.write(pair.getName().getBytes());
            outputStream.write('=');
            outputStream.write(pair.getValue().getBytes());
        }
    }

    /**
     * 请求表单 Body 管理类
     */
    public static final class Builder {
        private final List<UrlEncodeNameValuePair> mPairs = new ArrayList<>();
        /**
         * This value stays in effect when contentType is never called or is called only with null.
         */
        private String mContentType = "application/x-www-form-urlencoded";

        public Builder() {
        }

        /**
         * 添加 Key-Value 对
         *
         * @param params 文本内容集合
         * @return {@link Builder}
         */
        public Builder add(Map<String, String> params) {
            // Pairs follow the map's iteration order; a null map throws NullPointerException.
            for (Map.Entry<String, String> each : params.entrySet()) {
                mPairs.add(new UrlEncodeNameValuePair(each.getKey(), each.getValue()));
            }
            return this;
        }

        /**
         * 添加 Key-Value 对
         *
         * @param name  字段名
         * @param value 字段值
         * @return {@link Builder}
         */
        public Builder add(String name, String value) {
            mPairs.add(new UrlEncodeNameValuePair(name, value));
            return this;
        }

        /**
         * 请求参数类型
         *
         * @param contentType 请求参数类型
         * @return {@link Builder}
         */
        public Builder contentType(String contentType) {
            // A null argument is ignored, leaving the earlier or default type in place.
            if (contentType != null) {
                this.mContentType = contentType;
            }
            return this;
        }

        /**
         * 请求表单 Body
         *
         * @return {@link HiFormBody}
         */
        public HiFormBody build() {
            return new HiFormBody(this);
        }

    }

}
