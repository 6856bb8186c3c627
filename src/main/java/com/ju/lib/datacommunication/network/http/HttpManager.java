/*
 * Keeps one shared IHttpApi for the process, built from an HttpConfig. getHttpApi builds it on
 * first use with a default config, and setupHttpApi replaces it. setup turns the config into a
 * stack config. When the DNS flag is set, it first builds an HttpDns whose own client runs on a
 * separate stack with short timeouts and no retry. That separate stack is then passed to the main
 * stack's constructor. HTTP_API, HTTP_CONFIG and DNS are written under the class lock.
 */
package com.ju.lib.datacommunication.network.http;

import com.ju.lib.datacommunication.network.http.core.HiHttpClient;
import com.ju.lib.datacommunication.network.http.core.HttpStack;
import com.ju.lib.datacommunication.network.http.dns.HttpDns;
import com.ju.lib.datacommunication.network.http.impl.HttpStackImpl;

public class HttpManager {
    private static final String TAG = HiHttpClient.HTTP_COMMON_TAG + HttpManager.class.getSimpleName();

    /**
     * Volatile so the unlocked null check in getHttpApi sees a fully built instance.
     */
    private static volatile IHttpApi HTTP_API;
    /**
     * Set only by setupHttpApi, so it stays null while the API comes from the default setup in
     * getHttpApi.
     */
    private static HttpConfig HTTP_CONFIG;
    private static HttpStack.Dns DNS;

    public static final IHttpApi getHttpApi() {
        // Double-checked locking: only the first caller builds the default API, and the rest
        // return without taking the lock.
        if(HTTP_API == null){
            synchronized (HttpManager.class) {
                if(HTTP_API == null){
                    setup(new HttpConfig());
                    return HTTP_API;
                }
            }
        }
        return HTTP_API;
    }

    public static final HttpConfig obtainHttpConfig() {
        synchronized (HttpManager.class) {
            if (HTTP_CONFIG != null) {
                // Hands back a new HttpConfig built from the stored one, so the caller can adjust
                // it and pass it to setupHttpApi.
                return new HttpConfig(HTTP_CONFIG);
            }else{
                return new HttpConfig();
            }
        }
    }

    public static final IHttpApi setupHttpApi(HttpConfig config) {
        if (config == null) throw new NullPointerException("HttpConfig is null! ");
        synchronized (HttpManager.class) {
            // Stores a new HttpConfig built from the caller's, for later obtainHttpConfig calls.
            HTTP_CONFIG = new HttpConfig(config);
            setup(HTTP_CONFIG);
            return HTTP_API;
        }
    }

    private static void setup(HttpConfig config) {
        HttpStack.HttpStackConfig httpStackConfig = new HttpStack.HttpStackConfig();
        httpStackConfig.setConnectTimeOut(config.getConnectTimeOut());
        httpStackConfig.setReadTimeOut(config.getReadTimeOut());
        httpStackConfig.setEnableLog(config.isEnableLog());
        // Retry is switched on whatever the config says, and the config only supplies the backoff.
        httpStackConfig.setEnableRetry(true);
        httpStackConfig.setBackoffRetry(config.getBackoffRetry());

        // A cache size of zero or less leaves the stack without a cache.
        if (config.getCacheSize() > 0) {
            httpStackConfig.setCache(config.getCacheDirectory(), config.getCacheSize());
        }

        HttpStackImpl httpStack = null;

        if (config.isHttpDnsFlag()) {
            // On the first setup there is no current stack. Later setups pass the current API's
            // stack, cast to HttpStackImpl, into the new DNS stack.
            if (HTTP_API == null) {
                DNS = new HttpDns(new HiHttpClient(httpStack = createDnsStack(config, null)), config.getGslbCacheDirectory(), config.getDeviceId());
            } else {
                DNS = new HttpDns(new HiHttpClient(httpStack = createDnsStack(config, (HttpStackImpl) HTTP_API.getHttpClient().getStack())), config.getGslbCacheDirectory(),
                        config.getDeviceId());
            }
            httpStackConfig.setDns(DNS);
        }

        // httpStack is still null here when the DNS flag is off.
        HttpStackImpl stack = new HttpStackImpl(httpStackConfig, httpStack);
        HiHttpClient client = new HiHttpClient(stack);
        HTTP_API = new HttpApiImpl(client);
    }

    private static HttpStackImpl createDnsStack(HttpConfig config, HttpStackImpl stack) {
        HttpStack.HttpStackConfig httpDnsConfig = new HttpStack.HttpStackConfig();
        httpDnsConfig.setConnectTimeOut(500L);
        httpDnsConfig.setReadTimeOut(500L);
        httpDnsConfig.setEnableLog(true);
        httpDnsConfig.setEnableRetry(false);
        return new HttpStackImpl(httpDnsConfig, stack);
    }

    /**
     * Null until a setup runs with the DNS flag. A later setup without the flag leaves the
     * previous DNS in place.
     */
    public static HttpStack.Dns getDns() {
        synchronized (HttpManager.class) {
            return DNS;
        }
    }
}
