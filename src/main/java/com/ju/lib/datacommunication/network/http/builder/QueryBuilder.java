/*
 * Request builder that collects query parameters into a map. At build time it marks the request as
 * GET and passes the URL together with the map.
 */
package com.ju.lib.datacommunication.network.http.builder;

import android.text.TextUtils;

import com.ju.lib.datacommunication.network.http.core.HiHttpClient;
import com.ju.lib.datacommunication.network.http.core.HiRequest;

import java.util.HashMap;
import java.util.Map;

abstract class QueryBuilder<T extends QueryBuilder<?>> extends HttpRequestBuilder<T> {
    /**
     * HashMap, so a repeated key keeps the last value put.
     */
    private Map<String, String> mQuery = new HashMap<>();

    public QueryBuilder(HiHttpClient client) {
        super(client);
    }

    public T addQueryParams(Map<String, String> query){
        mQuery.putAll(query);
        return getTypeObject();
    }

    public T addQueryParams(String key, String value){
        mQuery.put(key, value);
        return getTypeObject();
    }

    /**
     * Parses a raw query string. For example, "a=1&b=" gives a="1" and b="", and an empty or null
     * string throws IllegalArgumentException.
     */
    public T addQueryParams(String query){

        if(TextUtils.isEmpty(query)){
            throwQueryException(query);
        }
        String[] params = query.split("&");
        if(params == null){
            throwQueryException(query);
        }

        // accepted pairs: key=value, key=
        // empty pairs (e.g. &key1=value1 or a&&b) are rejected
        for (String param : params) {
            if(TextUtils.isEmpty(param)){
                throwQueryException(query);
            }
            // String.split drops trailing empty parts. So "key=" gives one part and the value "",
            // and a trailing "&" adds no empty pair.
            String[] keyValue = param.split("=");
            if(keyValue == null){
                throwQueryException(query);
            }else if(keyValue.length > 2 || keyValue.length == 0 || TextUtils.isEmpty(keyValue[0])){
                // key=value=1, =value
                throwQueryException(query);
            }else{
                 // Keys and values are trimmed only after the empty-key check.
                 mQuery.put(keyValue[0].trim(), keyValue.length == 1 ? "" : keyValue[1].trim());
            }
        }
        return getTypeObject();
    }

    /**
     * Always throws, so a malformed query aborts the call before later pairs are added.
     */
    private void throwQueryException(String query) {
        throw new IllegalArgumentException("Query is error! " + query);
    }

    @Override
    void onBuild(HiRequest.Builder builder) {
        // Marks the request as GET before the URL and query map are applied.
        builder.get();
        builder.url(mUrl, mQuery);
    }
}
