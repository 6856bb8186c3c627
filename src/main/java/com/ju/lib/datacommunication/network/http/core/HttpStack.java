/*
 * Base class for request stacks. Subclasses send requests and report which ones are running.
 * Cancellation goes through a Cancelable that a subclass attaches to each request with
 * setCancelable, so cancel(request) and cancelAll work without knowing the transport.
 * HttpStackConfig carries the settings into a stack.
 */
package com.ju.lib.datacommunication.network.http.core;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * Sends HiRequests. It lives in core so that stacks elsewhere can attach a Cancelable to a request.
 */
public abstract class HttpStack {

    public abstract HiResponse execute(HiRequest request) throws HttpException;

    public abstract void enqueue(HiRequest request, ICallback callback);

    /**
     * A snapshot of the requests under way.
     */
    public abstract List<HiRequest> getRunningRequests();

    public void cancel(HiRequest request) {
        // A request with no Cancelable attached, for example one never started on a stack, is left
        // as it is.
        Cancelable cancelable = request.getCancelable();
        if (cancelable != null) {
            cancelable.cancel();
        }
    }

    public void cancelAll() {
        // Iterates the snapshot from getRunningRequests, so requests that finish during the loop
        // do not disturb it.
        for (HiRequest request : getRunningRequests()) {
            cancel(request);
        }
    }

    /**
     * Lets a subclass attach its own Cancelable to a request while it runs.
     */
    protected static void setCancelable(HiRequest request, Cancelable cancelable) {
        request.setCancelable(cancelable);
    }

    public interface Cancelable {
        void cancel();
    }

    /**
     * Resolves the host names of the stack's requests.
     */
    public interface Dns {
        List<InetAddress> lookup(String hostname) throws UnknownHostException;

        /**
         * Called when a connection to ip, an address that lookup gave for hostname, fails.
         */
        void failed(String hostname, InetAddress ip);
    }

    /**
     * A plain mutable holder. Unlike HttpConfig, its setters return void, it has a retry switch
     * and a Dns, and it stores the cache directory as a File.
     */
    public static class HttpStackConfig {
        private long mConnectTimeOut;
        private long mReadTimeOut;
        private boolean mEnableLog;
        /**
         * HttpStackImpl retries failed attempts only when this is true.
         */
        private boolean mEnableRetry;
        private long mBackoffRetry;
        private File mCacheDirectory;
        private long mCacheSize;
        /**
         * When null, HttpStackImpl uses OkHttp's system resolver and reports no connect failures.
         */
        private Dns mDns;

        public long getConnectTimeOut() {
            return mConnectTimeOut;
        }

        public void setConnectTimeOut(long connectTimeOut) {
            mConnectTimeOut = connectTimeOut;
        }

        public long getReadTimeOut() {
            return mReadTimeOut;
        }

        public void setReadTimeOut(long readTimeOut) {
            mReadTimeOut = readTimeOut;
        }

        public boolean isEnableLog() {
            return mEnableLog;
        }

        public void setEnableLog(boolean enableLog) {
            mEnableLog = enableLog;
        }

        public boolean isEnableRetry() {
            return mEnableRetry;
        }

        public void setEnableRetry(boolean enableRetry) {
            mEnableRetry = enableRetry;
        }

        /**
         * Wait in ms before the first retry; it doubles on each further retry.
         */
        public long getBackoffRetry() {
            return mBackoffRetry;
        }

        public void setBackoffRetry(long backoffRetry) {
            mBackoffRetry = backoffRetry;
        }

        public File getCacheDirectory() {
            return mCacheDirectory;
        }

        public long getCacheSize() {
            return mCacheSize;
        }

        public void setCache(String cacheDirectory, long cacheSize) {
            // new File(null) throws NullPointerException, so a null directory fails here.
            mCacheDirectory = new File(cacheDirectory);
            mCacheSize = cacheSize;
        }

        public Dns getDns() {
            return mDns;
        }

        public void setDns(Dns dns) {
            mDns = dns;
        }
    }
}
