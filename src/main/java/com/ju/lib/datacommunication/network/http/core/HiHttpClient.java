/*
 * Wraps an HttpStack and passes synchronous execution, asynchronous enqueueing and cancellation
 * straight through to it, so all network behavior comes from the stack given to the constructor.
 * The cancel-by-id, by-tag-code, by-url and by-tag methods each take the stack's list of running
 * requests and call the stack's cancel on each match. Only requests the stack currently reports as
 * running can be cancelled this way.
 */
package com.ju.lib.datacommunication.network.http.core;

import android.text.TextUtils;

import java.util.List;

/**
 * A client send requests to server
 */

public class HiHttpClient {
    public static final String HTTP_COMMON_TAG = "HTTP1.";
    public static final int ERROR_UNKNOW = -1;
    public static final int ERROR_IO = 1001;
    public static final int ERROR_PARSE = 1002;
    public static final int ERROR_SIGNATURE = 1003;
    private final HttpStack mStack;

    public HiHttpClient(HttpStack httpStack) {
        mStack = httpStack;
    }

    public HttpStack getStack() {
        return mStack;
    }

    public HiResponse execute(HiRequest request) throws HttpException {
        return mStack.execute(request);
    }

    public void enqueue(HiRequest request, ICallback callback) {
        mStack.enqueue(request, callback);
    }

    public void cancel(HiRequest request) {
        mStack.cancel(request);
    }

    public void cancelAll() {
        mStack.cancelAll();
    }

    /**
     * Stops at the first match because ids come from a single incrementing counter in HiRequest,
     * so one running request per id is expected.
     */
    public void cancelById(int requestId) {
        List<HiRequest> list = mStack.getRunningRequests();
        for (HiRequest request : list) {
            if (request.getId() == requestId) {
                mStack.cancel(request);
                return;
            }
        }
    }

    /**
     * Unlike cancelById, this cancels every running request with this tag code. The builder's tag
     * code defaults to 0, so cancel(0) also hits requests that never set one.
     */
    public void cancel(int tagCode) {
        List<HiRequest> list = mStack.getRunningRequests();
        for (HiRequest request : list) {
            if (request.getTagCode() == tagCode) {
                mStack.cancel(request);
            }
        }
    }

    /**
     * A null or empty url does nothing. Matching is exact string equality with the stored url,
     * which is the Uri's string form, so any query parameters appended when building must match
     * too.
     */
    public void cancel(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        List<HiRequest> list = mStack.getRunningRequests();
        for (HiRequest request : list) {
            if (url.equals(request.getUrl())) {
                mStack.cancel(request);
            }
        }
    }

    /**
     * Matches by reference identity, not equals, so an equal but distinct tag object cancels
     * nothing.
     */
    public void cancelByTag(Object tag) {
        if (tag == null) {
            throw new NullPointerException("Tag is null! ");
        }
        List<HiRequest> list = mStack.getRunningRequests();
        for (HiRequest request : list) {
            if (tag == request.getTag()) {
                mStack.cancel(request);
            }
        }
    }
}
