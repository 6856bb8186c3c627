/*
 * Runs HiRequests on OkHttp. The constructor builds an OkHttpClient from HttpStackConfig, derived
 * from a base stack's client when one is given. It connects the stack's Dns to OkHttp, reports
 * connect failures back to it, and records each connection's address in a Trace. execute turns a
 * HiRequest into an OkHttp Request, applying headers, body, host replacement and signature. It
 * then runs the request with retries and backoff and wraps the result as a HiResponse. While it
 * runs, each request is listed in mRunning and has a CallCancelable, and enqueue runs the same
 * path on the dispatcher's thread pool.
 */
package com.ju.lib.datacommunication.network.http.impl;

import android.util.Log;

import com.ju.lib.datacommunication.network.http.core.HiHttpClient;
import com.ju.lib.datacommunication.network.http.core.HiHttpHeaders;
import com.ju.lib.datacommunication.network.http.core.HiRequest;
import com.ju.lib.datacommunication.network.http.core.HiResponse;
import com.ju.lib.datacommunication.network.http.core.HttpException;
import com.ju.lib.datacommunication.network.http.core.HttpStack;
import com.ju.lib.datacommunication.network.http.core.ICallback;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;

/**
 * HttpStack over OkHttp. A base stack lends its connection pool and dispatcher.
 */
public class HttpStackImpl extends HttpStack {
    private static final String TAG = HiHttpClient.HTTP_COMMON_TAG + HttpStackImpl.class.getSimpleName();

    private final OkHttpClient mClient;
    private final HttpStackConfig mConfig;
    /**
     * Copy-on-write because requests are added and removed from caller and pool threads while
     * getRunningRequests copies the list.
     */
    private final List<HiRequest> mRunning = new CopyOnWriteArrayList<>();

    public HttpStackImpl(HttpStackConfig config, HttpStackImpl base) {
        mConfig = config;
        // newBuilder shares the base's connection pool and dispatcher. It also inherits the base's
        // other settings, which the lines below overwrite.
        OkHttpClient.Builder builder = base == null ? new OkHttpClient.Builder() : base.mClient.newBuilder();
        builder.connectTimeout(config.getConnectTimeOut(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getReadTimeOut(), TimeUnit.MILLISECONDS)
                .cache(config.getCacheDirectory() == null ? null : new Cache(config.getCacheDirectory(), config.getCacheSize()));
        final Dns dns = config.getDns();
        // Without a Dns the system resolver is used; otherwise the adapter forwards each lookup to
        // the stack's Dns.
        builder.dns(dns == null ? okhttp3.Dns.SYSTEM : new okhttp3.Dns() {
            @Override
            public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                return dns.lookup(hostname);
            }
        });
        // Set on every build, since a base stack's builder hands its own listener on.
        builder.eventListener(dns == null ? EventListener.NONE : new EventListener() {
            @Override
            public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
                // Passes the host of the URL that was dialled, which is the ip after a replaceHost
                // rewrite, and the address that failed.
                dns.failed(call.request().url().host(), inetSocketAddress.getAddress());
            }
        });
        // Records the address that each attempt connected to in its Trace.
        builder.networkInterceptors().clear();
        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                HiResponse.Trace trace = chain.request().tag(HiResponse.Trace.class);
                // Requests without a Trace tag pass through unchanged, though each call built in
                // execute carries one.
                if (trace != null && chain.connection() != null) {
                    trace.setAddress(chain.connection().route().socketAddress());
                }
                return chain.proceed(chain.request());
            }
        });
        mClient = builder.build();
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    @Override
    public HiResponse execute(HiRequest request) throws HttpException {
        // Each synchronous call starts a new trace chain. Its head is attached to the response
        // through toHiResponse.
        return execute(request, new HiResponse.Trace());
    }

    @Override
    public void enqueue(final HiRequest request, final ICallback callback) {
        // Runs on the dispatcher's thread pool instead of Call.enqueue, so one pool thread is held
        // for the whole retry loop, backoff sleeps included.
        mClient.dispatcher().executorService().execute(new Runnable() {
            @Override
            public void run() {
                HiResponse.Trace trace = new HiResponse.Trace();
                try {
                    callback.response(execute(request, trace));
                } catch (HttpException e) {
                    // The failure gets the trace chain, so callers can inspect every attempt even
                    // when there is no response. Only HttpException is caught here.
                    callback.failure(request, trace, e);
                }
            }
        });
    }

    @Override
    public List<HiRequest> getRunningRequests() {
        // Returns a copy, so callers can iterate while requests start and finish.
        return new ArrayList<>(mRunning);
    }

    /**
     * Sends the request, retrying an I/O failure up to request.getRetry() times when retry is
     * enabled. Each attempt is recorded in a Trace, chained from the first.
     */
    private HiResponse execute(HiRequest request, HiResponse.Trace first) throws HttpException {
        // Conversion runs before the request is registered, so a signing failure (ERROR_SIGNATURE)
        // never appears in mRunning.
        Request okRequest = toOkRequest(request);
        // Counts extra attempts: a retry of 2 allows up to 3 attempts. A negative retry, or retry
        // switched off in the config, allows exactly one attempt.
        int retries = mConfig.isEnableRetry() ? Math.max(request.getRetry(), 0) : 0;
        long backoff = mConfig.getBackoffRetry();
        // Taken from the built OkHttp request, so the trace shows the signature and Host headers
        // as well.
        HiHttpHeaders requestHeaders = toHiHeaders(okRequest.headers());
        CallCancelable cancelable = new CallCancelable();
        // The Cancelable is attached before the request enters mRunning, so cancelAll finds a
        // Cancelable on every request it lists.
        setCancelable(request, cancelable);
        mRunning.add(request);
        try {
            HiResponse.Trace trace = first;
            for (int attempt = 0; ; attempt++) {
                // An OkHttp Call executes only once, so each attempt gets a new one. The tag lets
                // the network interceptor find this attempt's trace.
                Call call = mClient.newCall(okRequest.newBuilder().tag(HiResponse.Trace.class, trace).build());
                cancelable.mCall = call;
                // Catches a cancel that came during the backoff sleep, before mCall pointed at
                // this call. The cancelled call then fails with IOException, and the loop stops
                // because mCanceled is set.
                if (cancelable.mCanceled) {
                    call.cancel();
                }
                trace.setUrl(request.getUrl());
                trace.setRequestHeaders(requestHeaders);
                trace.setRequestTimestamp(System.currentTimeMillis());
                try {
                    // HTTP error statuses return here without a retry, since only IOException
                    // leads to another attempt. The response carries the first trace, the head of
                    // the chain.
                    HiResponse response = toHiResponse(request, call.execute(), first);
                    trace.setResponseTimestamp(System.currentTimeMillis());
                    trace.setSuccess(response.isSuccessful());
                    trace.setCode(response.getCode());
                    trace.setResponseHeaders(response.getHeaders());
                    log(request, "response " + response.getCode());
                    return response;
                } catch (IOException e) {
                    trace.setResponseTimestamp(System.currentTimeMillis());
                    trace.setException(e);
                    log(request, "failed " + e);
                    // With retries = 2, attempts 0 and 1 go on to another try and attempt 2
                    // throws. A cancelled request throws at once.
                    if (attempt >= retries || cancelable.mCanceled) {
                        throw new HttpException(HiHttpClient.ERROR_IO, e);
                    }
                }
                // The wait doubles each time: with a backoff of 500 ms the waits are 500, 1000 and
                // 2000 ms, and with 0 there is no wait.
                sleep(backoff << attempt);
                HiResponse.Trace next = new HiResponse.Trace();
                trace.setNext(next);
                trace = next;
            }
        } finally {
            // Runs on return and on every throw, including an interrupted sleep, so mRunning never
            // keeps a finished request.
            mRunning.remove(request);
        }
    }

    /**
     * Cancels the current attempt, and keeps a later retry from starting.
     */
    private static final class CallCancelable implements Cancelable {
        /**
         * Volatile because cancel may run on a different thread from the one executing the
         * attempts.
         */
        volatile Call mCall;
        volatile boolean mCanceled;

        @Override
        public void cancel() {
            // The flag is written before mCall is read, while execute writes mCall before reading
            // the flag. So either this call sees the new Call, or the loop sees the flag and
            // cancels it itself.
            mCanceled = true;
            Call call = mCall;
            if (call != null) {
                call.cancel();
            }
        }
    }

    private static void sleep(long millis) throws HttpException {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt status so code further up the thread still sees it.
            Thread.currentThread().interrupt();
            throw new HttpException(HiHttpClient.ERROR_IO, e);
        }
    }

    private void log(HiRequest request, String message) {
        if (mConfig.isEnableLog()) {
            Log.d(TAG, request.getMethod() + " " + request.getUrl() + ": " + message);
        }
    }

    /**
     * Applies the headers, the body, replaceHost and the signature.
     */
    private Request toOkRequest(HiRequest request) throws HttpException {
        Request.Builder builder = new Request.Builder().url(request.getUrl());
        HiHttpHeaders headers = request.getHeaders();
        for (int i = 0; i < headers.size(); i++) {
            // addHeader keeps duplicate names. The header() calls below replace a value instead.
            builder.addHeader(headers.getName(i), headers.getValue(i));
        }
        final HiRequest.Body body = request.getBody();
        // The method name comes from the enum constant, such as "PUT". A null body yields an
        // OkHttp request without one.
        builder.method(request.getMethod().name(), body == null ? null : new RequestBody() {
            @Override
            public MediaType contentType() {
                // A body with no content type produces no Content-Type header from the body.
                return body.contentType() == null ? null : MediaType.parse(body.contentType());
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // The body writes into the sink's stream; OkHttp owns the sink and closes it.
                body.writeTo(sink.outputStream());
            }
        });

        HiRequest.ReplaceHost replaceHost = request.getReplaceHost();
        HttpUrl url = HttpUrl.get(request.getUrl());
        if (replaceHost != null && replaceHost.host.equalsIgnoreCase(url.host())) {
            // Connects to the ip; the Host header keeps the name.
            builder.url(url.newBuilder().host(replaceHost.ip).build());
            builder.header("Host", url.port() == HttpUrl.defaultPort(url.scheme()) ? url.host() : url.host() + ":" + url.port());
        }

        // Signing runs last, but it is given the HiRequest, so it does not see the replaced host
        // or the added Host header. The signed headers replace any headers of the same name.
        if (request.getSignature() != null) {
            try {
                Map<String, String> signed = request.getSignature().sign(request);
                if (signed != null) {
                    for (Map.Entry<String, String> entry : signed.entrySet()) {
                        builder.header(entry.getKey(), entry.getValue());
                    }
                }
            } catch (Exception e) {
                // Any exception from sign, runtime ones included, becomes ERROR_SIGNATURE.
                throw new HttpException(HiHttpClient.ERROR_SIGNATURE, e);
            }
        }
        return builder.build();
    }

    /**
     * Copies names and values in order and keeps duplicates.
     */
    private static HiHttpHeaders toHiHeaders(Headers headers) {
        HiHttpHeaders.Builder builder = new HiHttpHeaders.Builder();
        for (int i = 0; i < headers.size(); i++) {
            builder.add(headers.name(i), headers.value(i));
        }
        return builder.build();
    }

    /**
     * trace is the head of the chain, so the response exposes every attempt.
     */
    private static HiResponse toHiResponse(HiRequest request, Response response, HiResponse.Trace trace) {
        HiResponse.Builder builder = new HiResponse.Builder()
                .request(request)
                .code(response.code())
                .message(response.message())
                .trace(trace);
        Headers headers = response.headers();
        for (int i = 0; i < headers.size(); i++) {
            builder.addHeader(headers.name(i), headers.value(i));
        }
        // The OkHttp body can only be consumed once: bytes() and string() each read it fully and
        // close it, so at most one of them works per response.
        final ResponseBody body = response.body();
        return builder.body(new HiResponse.Body() {
            @Override
            public long contentLength() {
                // OkHttp returns -1 when the length is unknown.
                return body.contentLength();
            }

            @Override
            public byte[] bytes() throws HttpException {
                try {
                    return body.bytes();
                } catch (IOException e) {
                    throw new HttpException(HiHttpClient.ERROR_IO, e);
                }
            }

            @Override
            public String string() throws HttpException {
                try {
                    return body.string();
                } catch (IOException e) {
                    throw new HttpException(HiHttpClient.ERROR_IO, e);
                }
            }

            @Override
            public InputStream getInputStream() {
                // The caller has to close this stream, because the connection is only released
                // after the body is closed.
                return body.byteStream();
            }
        }).build();
    }
}
