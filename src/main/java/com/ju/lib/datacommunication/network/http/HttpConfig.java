/*
 * Holds the HTTP settings as mutable fields behind chained setters. The copy constructor
 * duplicates every field, so a caller can derive a changed config without altering the original.
 * Both timeouts default to 10,000 ms, and the other fields default to false, 0 or null.
 */
package com.ju.lib.datacommunication.network.http;

/**
 * Settings read by HttpManager. Setters return this so they can be chained. The defaults are plain:
 * no cache, no HTTP DNS and no wait between retries.
 */
public class HttpConfig {
    /**
     * Milliseconds: 10 * 1000L is 10,000 ms, or 10 s. The long literal keeps the product in long
     * arithmetic.
     */
    private long mConnectTimeOut = 10 * 1000L;
    private long mReadTimeOut = 10 * 1000L;
    private boolean mEnableLog;
    /**
     * Wait in ms before the first retry; it doubles on each further retry.
     */
    private long mBackoffRetry;
    /**
     * Directory and size are only set together, through setCache.
     */
    private String mCacheDirectory;
    private long mCacheSize;
    private boolean mHttpDnsFlag;
    private String mGslbCacheDirectory;
    private String mDeviceId;

    public HttpConfig() {
    }

    /**
     * Copies all nine fields one by one. A field added to the class has to be copied here as well,
     * or copies will lose its value.
     */
    public HttpConfig(HttpConfig config) {
        mConnectTimeOut = config.mConnectTimeOut;
        mReadTimeOut = config.mReadTimeOut;
        mEnableLog = config.mEnableLog;
        mBackoffRetry = config.mBackoffRetry;
        mCacheDirectory = config.mCacheDirectory;
        mCacheSize = config.mCacheSize;
        mHttpDnsFlag = config.mHttpDnsFlag;
        mGslbCacheDirectory = config.mGslbCacheDirectory;
        mDeviceId = config.mDeviceId;
    }

    public long getConnectTimeOut() {
        return mConnectTimeOut;
    }

    public HttpConfig setConnectTimeOut(long connectTimeOut) {
        mConnectTimeOut = connectTimeOut;
        return this;
    }

    public long getReadTimeOut() {
        return mReadTimeOut;
    }

    public HttpConfig setReadTimeOut(long readTimeOut) {
        mReadTimeOut = readTimeOut;
        return this;
    }

    public boolean isEnableLog() {
        return mEnableLog;
    }

    public HttpConfig setEnableLog(boolean enableLog) {
        mEnableLog = enableLog;
        return this;
    }

    public long getBackoffRetry() {
        return mBackoffRetry;
    }

    public HttpConfig setBackoffRetry(long backoffRetry) {
        mBackoffRetry = backoffRetry;
        return this;
    }

    public String getCacheDirectory() {
        return mCacheDirectory;
    }

    public long getCacheSize() {
        return mCacheSize;
    }

    public HttpConfig setCache(String cacheDirectory, long cacheSize) {
        mCacheDirectory = cacheDirectory;
        mCacheSize = cacheSize;
        return this;
    }

    public boolean isHttpDnsFlag() {
        return mHttpDnsFlag;
    }

    public String getGslbCacheDirectory() {
        return mGslbCacheDirectory;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * The HTTP DNS flag, the GSLB cache directory and the device id can only be set together.
     */
    public HttpConfig setHttpDns(boolean httpDnsFlag, String gslbCacheDirectory, String deviceId) {
        mHttpDnsFlag = httpDnsFlag;
        mGslbCacheDirectory = gslbCacheDirectory;
        mDeviceId = deviceId;
        return this;
    }
}
