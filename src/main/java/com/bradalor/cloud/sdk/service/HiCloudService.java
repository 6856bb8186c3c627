/*
 * Holds the request plumbing shared by the service classes: a per-instance map of system
 * parameters, URL assembly, and GET, form-POST and string-POST helpers built on IHttpApi. A call
 * goes from an execute overload, which merges systemParams into the request, to a request helper,
 * which returns the body on success or fills the caller's error template otherwise. The generic
 * execute then reads that string into a bean. HttpException is caught in every request helper, so
 * those failures come back as text rather than as exceptions.
 */
package com.bradalor.cloud.sdk.service;

import android.net.Uri;
import android.text.TextUtils;

import com.bradalor.cloud.sdk.utils.SDKUtil;
import com.ju.lib.datacommunication.network.http.IHttpApi;
import com.ju.lib.datacommunication.network.http.core.HiResponse;
import com.ju.lib.datacommunication.network.http.core.HttpException;
import com.ju.lib.datacommunication.network.http.core.deserialization.DeserializeException;
import com.ju.lib.datacommunication.network.http.core.deserialization.JsonDeserializer;
import com.ju.lib.datacommunication.network.http.core.signature.ISignature;

import java.util.HashMap;
import java.util.Map;

public abstract class HiCloudService {
    protected HashMap<String, String> systemParams;

    public void setSystemParams(HashMap<String, String> systemParams) {
        // Stores the given map itself, so later changes by the caller and later addSystemParams
        // calls act on that same map; null clears the parameters.
        this.systemParams = systemParams;
    }

    public void addSystemParams(String key, String value){
        // A null or empty key is dropped silently; a repeated key overwrites the earlier value,
        // and the map is created on first use.
        if(TextUtils.isEmpty(key)) return;
        if(systemParams == null)
            systemParams = new HashMap<>();
        systemParams.put(key, value);
    }

    /**
     * Mutates and returns the caller's map when one is given, so the caller sees the system params
     * in it afterwards.
     */
    protected HashMap<String, String> mergeSystemParams(HashMap<String, String> params){
        if(params == null)
            params = new HashMap<>();
        if(systemParams == null || systemParams.isEmpty())
            return params;

        // putAll runs last, so a system param wins over a request param of the same name: {a=1,
        // t=x} merged with {t=y} gives {a=1, t=y}.
        params.putAll(systemParams);
        return params;
    }

    protected String buildUrl(String domain, String interfaceName, boolean isSecLevel) {

        StringBuilder sBuilder;
        if (isSecLevel) {

            sBuilder = new StringBuilder("https://" + domain);

        } else {
            sBuilder = new StringBuilder("http://" + domain);

        }

        sBuilder.append("/")
                .append(interfaceName);
        return sBuilder.toString();
    }

    protected String executeGet(IHttpApi httpApi, String finalUrl, Map<String, String> params, ISignature signature, String resultStr, String errorCodeMark){
        return executeGet(httpApi, finalUrl, params, signature, resultStr, errorCodeMark, null);
    }

    /**
     * resultStr is an error template, not an input value: a successful response replaces it with
     * the body, an unsuccessful status replaces every errorCodeMark with the code (404 turns
     * ERROR_RESULT into {"response":{"resultCode":1,"errorCode":"404"}}), and a null response
     * returns the template with the mark still in it.
     */
    protected String executeGet(IHttpApi httpApi, String finalUrl, Map<String, String> params, ISignature signature, String resultStr, String errorCodeMark, Map<String, String> headers){
        HiResponse httpResponse = null;
        try {
            // Headers are attached only when there is at least one, so null and an empty map
            // behave alike.
            if(headers != null && !headers.isEmpty()) {
                httpResponse = httpApi.get().url(finalUrl).addQueryParams(params).hearders(headers).signature(signature).execute();
            }else {
                httpResponse = httpApi.get().url(finalUrl).addQueryParams(params).signature(signature).execute();
            }
            if (httpResponse != null) {

                if (httpResponse.isSuccessful()) {
                    resultStr = httpResponse.getBody().string();
                    SDKUtil.LogD("HttpHandler", "result=" + resultStr);
                } else {
                    resultStr = resultStr.replace(errorCodeMark, (httpResponse.getCode() + "").replace("\"",""));
                }

            }
        } catch (HttpException e) {
            e.printStackTrace();
            // Double quotes are stripped so the exception text cannot end the template's quoted
            // errorCode value early.
            String error = SDKUtil.toUTF_8(e + ":"+ e.getMessage()+":"+ e.getCause()).replace("\"","");
            resultStr = resultStr.replace(errorCodeMark, error);
        }

        SDKUtil.LogD("HttpHandler", "result=" + resultStr);
        return resultStr;
    }


    protected String executePostForm(IHttpApi httpApi, String finalUrl, Map<String, String> params, ISignature signature, String resultStr, String errorCodeMark){
        return executePostForm(httpApi, finalUrl, params, signature, resultStr, errorCodeMark, null);
    }

    /**
     * Same result rules as executeGet, but params go out as form fields instead of the query
     * string.
     */
    protected String executePostForm(IHttpApi httpApi, String finalUrl, Map<String, String> params, ISignature signature, String resultStr, String errorCodeMark, Map<String, String> headers){
        HiResponse httpResponse = null;
        try {
            if(headers != null && !headers.isEmpty()) {
                httpResponse = httpApi.postForm().url(finalUrl).params(params).hearders(headers).signature(signature).execute();
            }else {
                httpResponse = httpApi.postForm().url(finalUrl).params(params).signature(signature).execute();
            }
            if (httpResponse != null) {

                if (httpResponse.isSuccessful()) {
                    resultStr = httpResponse.getBody().string();
                    SDKUtil.LogD("HttpHandler", "result=" + resultStr);
                } else {
                    resultStr = resultStr.replace(errorCodeMark, (httpResponse.getCode() + "").replace("\"",""));
                }

            }
        } catch (HttpException e) {
            e.printStackTrace();
            String error = SDKUtil.toUTF_8(e + ":"+ e.getMessage()+":"+ e.getCause()).replace("\"","");
            resultStr = resultStr.replace(errorCodeMark, error);
        }

        SDKUtil.LogD("HttpHandler", "result=" + resultStr);
        return resultStr;
    }

    /**
     * Sends params as the raw request body; contentType is set only when non-empty, otherwise the
     * library default applies. Results follow the same success, status-code and exception rules as
     * executeGet.
     */
    protected String executePostString(IHttpApi httpApi, String finalUrl, String params, ISignature signature, String resultStr, String errorCodeMark, Map<String, String> headers, String contentType){
        HiResponse httpResponse = null;
        try {
            if(headers != null && !headers.isEmpty()) {
                if(TextUtils.isEmpty(contentType))
                    httpResponse = httpApi.postString().url(finalUrl).content(params).hearders(headers).signature(signature).execute();
                else
                    httpResponse = httpApi.postString().url(finalUrl).content(params).contentType(contentType).hearders(headers).signature(signature).execute();
            }else {
                if(TextUtils.isEmpty(contentType))
                    httpResponse = httpApi.postString().url(finalUrl).content(params).signature(signature).execute();
                else
                    httpResponse = httpApi.postString().url(finalUrl).content(params).contentType(contentType).signature(signature).execute();
            }
            if (httpResponse != null) {

                if (httpResponse.isSuccessful()) {
                    resultStr = httpResponse.getBody().string();
                    SDKUtil.LogD("HttpHandler", "result=" + resultStr);
                } else {
                    resultStr = resultStr.replace(errorCodeMark, (httpResponse.getCode() + "").replace("\"",""));
                }

            }
        } catch (HttpException e) {
            e.printStackTrace();
            String error = SDKUtil.toUTF_8(e + ":"+ e.getMessage()+":"+ e.getCause()).replace("\"","");
            resultStr = resultStr.replace(errorCodeMark, error);
        }

        SDKUtil.LogD("HttpHandler", "result=" + resultStr);
        return resultStr;
    }

    /**
     * Replaced in the error templates by the status code or the error text of a failed call.
     */
    protected static final String ERROR_CODE_MARK = "#errorCode#";
    /**
     * Error template of the calls that answer the body as a String.
     */
    protected static final String ERROR_RESULT = "{\"response\":{\"resultCode\":1,\"errorCode\":\"" + ERROR_CODE_MARK + "\"}}";
    /**
     * Error template of the calls that answer a ReplyInfo bean read from JSON.
     */
    protected static final String ERROR_REPLY = "{\"reply\":1,\"error\":{\"errorCode\":\"" + ERROR_CODE_MARK + "\"}}";

    /**
     * Merges the system params into params, then sends them as the query (isGet) or as a form.
     */
    protected String execute(IHttpApi httpApi, String url, boolean isGet, HashMap<String, String> params, String resultStr){
        // The signature is always null on this path, and resultStr is whichever template the
        // caller picked, such as ERROR_RESULT or ERROR_REPLY.
        params = mergeSystemParams(params);
        if(isGet)
            return executeGet(httpApi, url, params, null, resultStr, ERROR_CODE_MARK);
        return executePostForm(httpApi, url, params, null, resultStr, ERROR_CODE_MARK);
    }

    /**
     * The one String is the query (isGet) or the body. The system params go on the query.
     */
    protected String execute(IHttpApi httpApi, String url, boolean isGet, String params){
        // Passing null makes mergeSystemParams return a new map, so systemParams itself is never
        // changed and query is never null.
        HashMap<String, String> query = mergeSystemParams(null);
        // The string is appended unencoded after "?" or, when the URL already has a query, after
        // "&": "h/p?x=1" with "y=2" becomes "h/p?x=1&y=2"; an empty string leaves the URL
        // unchanged.
        if(isGet)
            return executeGet(httpApi, TextUtils.isEmpty(params) ? url : url + (url.contains("?") ? "&" : "?") + params, query, null, ERROR_RESULT, ERROR_CODE_MARK);
        // For a POST the string is the body, so the system params go on the URL through
        // Uri.Builder, which encodes them, and no content type is passed.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return executePostString(httpApi, builder.build().toString(), params, null, ERROR_RESULT, ERROR_CODE_MARK, null, null);
    }

    /**
     * Reads the JSON reply into cls; a failed call gives the bean of ERROR_REPLY, a body that does
     * not deserialize gives null.
     */
    protected <T> T execute(IHttpApi httpApi, String url, boolean isGet, HashMap<String, String> params, Class<T> cls){
        try {
            // A 500 status turns the template into {"reply":1,"error":{"errorCode":"500"}}, which
            // is then read into cls like any body; a new JsonDeserializer is made per call.
            return new JsonDeserializer().transform(execute(httpApi, url, isGet, params, ERROR_REPLY), cls);
        } catch (DeserializeException e) {
            // Only DeserializeException is caught here, so callers must check for null.
            e.printStackTrace();
            return null;
        }
    }

}
