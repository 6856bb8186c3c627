package com.ju.lib.datacommunication.network.http;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ju.lib.datacommunication.network.http.core.HiRequest;
import com.ju.lib.datacommunication.network.http.core.HiResponse;
import com.ju.lib.datacommunication.network.http.core.HttpException;
import com.ju.lib.datacommunication.network.http.core.callback.StringCallback;
import com.ju.lib.datacommunication.network.http.core.signature.ISignature;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpApiTest {

    static class Bean {
        String name;
        int n;
    }

    static class Cb extends StringCallback {
        final CountDownLatch done = new CountDownLatch(1);
        volatile String body;
        volatile int code;
        volatile Exception e;

        @Override
        public void onResponse(HiResponse r, String s) {
            body = s;
            done.countDown();
        }

        @Override
        public void onFailure(HiRequest q, HiResponse.Trace t, int c, Exception x) {
            code = c;
            e = x;
            done.countDown();
        }

        Cb await() throws InterruptedException {
            assertTrue("callback not called", done.await(5, SECONDS));
            return this;
        }
    }

    private static IHttpApi api() {
        return HttpManager.setupHttpApi(new HttpConfig());
    }

    /** A server whose responses wait until release (or its shutdown). */
    private static MockWebServer held(CountDownLatch release) throws IOException {
        MockWebServer s = new MockWebServer();
        s.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) throws InterruptedException {
                release.await(5, SECONDS);
                return new MockResponse().setBody("late");
            }

            @Override
            public void shutdown() {
                release.countDown();
            }
        });
        s.start();
        return s;
    }

    private static long ms(long startNanos) {
        return (System.nanoTime() - startNanos) / 1000000;
    }

    private static void check(MockWebServer s, String method, String type, String body) throws InterruptedException {
        RecordedRequest q = s.takeRequest(5, SECONDS);
        assertEquals(method, q.getMethod());
        assertEquals("/b", q.getPath());
        assertEquals(type, q.getHeader("Content-Type"));
        assertEquals(body, q.getBody().readUtf8());
    }

    /** GET and HEAD send the url's own query, map and string query params and headers; bad query strings throw. */
    @Test
    public void queryBuilders() throws Exception {
        try (MockWebServer s = new MockWebServer()) {
            s.enqueue(new MockResponse().setBody("ok"));
            s.enqueue(new MockResponse());
            IHttpApi api = api();
            HiResponse r = api.get().url(s.url("/q?z=0").toString())
                    .addQueryParams(Collections.singletonMap("k", "x y&z"))
                    .addQueryParams("a=1&b= 2 ").header("X-H", "v").execute();
            assertEquals(200, r.getCode());
            assertEquals("ok", r.getBody().string());
            RecordedRequest q = s.takeRequest();
            HttpUrl u = q.getRequestUrl();
            assertEquals("GET", q.getMethod());
            assertEquals("/q", u.encodedPath());
            assertEquals("0", u.queryParameter("z"));
            assertEquals("x y&z", u.queryParameter("k"));
            assertEquals("1", u.queryParameter("a"));
            assertEquals("2", u.queryParameter("b"));
            assertEquals(4, u.querySize());
            assertEquals("v", q.getHeader("X-H"));

            api.head().url(s.url("/h").toString()).addQueryParams("c=3").execute();
            q = s.takeRequest();
            assertEquals("HEAD", q.getMethod());
            assertEquals("/h?c=3", q.getPath());
            for (String bad : new String[]{"", "a=1&&b=2", "=1", "a=1=2"}) {
                assertThrows(bad, IllegalArgumentException.class, () -> api.get().addQueryParams(bad));
            }
        }
    }

    /** POST form/string/file/multipart, PUT, DELETE with and without content, and PATCH send method, Content-Type and body. */
    @Test
    public void bodyBuilders() throws Exception {
        File f = File.createTempFile("upl", ".bin");
        f.deleteOnExit();
        Files.write(f.toPath(), "FILE".getBytes());
        try (MockWebServer s = new MockWebServer()) {
            for (int i = 0; i < 8; i++) {
                s.enqueue(new MockResponse());
            }
            IHttpApi api = api();
            String u = s.url("/b").toString();
            Map<String, String> m = new LinkedHashMap<>();
            m.put("a", "1 2");
            m.put("b", "&");
            api.postForm().url(u).params(m).execute();
            check(s, "POST", "application/x-www-form-urlencoded", "a=1+2&b=%26");
            api.postString().url(u).contentType("application/json").content("{\"x\":\"\u00e9\"}").execute();
            check(s, "POST", "application/json; charset=utf-8", "{\"x\":\"\u00e9\"}");
            api.postFile().url(u).file(f).execute();
            check(s, "POST", "application/octet-stream", "FILE");

            api.postMultipart().url(u).params(Collections.singletonMap("k", "v")).addFile("f", f).execute();
            RecordedRequest q = s.takeRequest();
            assertEquals("POST", q.getMethod());
            assertTrue(q.getHeader("Content-Type").startsWith("multipart/form-data; boundary="));
            String b = q.getBody().readUtf8();
            assertTrue(b, b.contains("form-data; name=\"k\"\r\nContent-Length: 1\r\n\r\nv\r\n"));
            assertTrue(b, b.contains("form-data; name=\"f\"; filename=\"" + f.getName()
                    + "\"\r\nContent-Type: application/octet-stream\r\nContent-Length: 4\r\n\r\nFILE\r\n"));

            api.put().url(u).contentType("text/plain").content("p").execute();
            check(s, "PUT", "text/plain; charset=utf-8", "p");
            api.delete().url(u).content("d").execute();
            check(s, "DELETE", null, "d");
            api.delete().url(u).execute();
            check(s, "DELETE", null, "");
            api.patch().url(u).contentType("text/plain; charset=UTF-16BE").content("x").execute();
            check(s, "PATCH", "text/plain; charset=UTF-16BE", "\u0000x");
        }
    }

    /** execute(Class) maps JSON through the builder and IHttpApi; a non-2xx status gives its code, a bad body 1002. */
    @Test
    public void executeIntoClass() throws Exception {
        try (MockWebServer s = new MockWebServer()) {
            s.enqueue(new MockResponse().setBody("{\"name\":\"n\",\"n\":3}"));
            s.enqueue(new MockResponse().setBody("{\"name\":\"m\"}"));
            s.enqueue(new MockResponse().setResponseCode(404).setBody("{}"));
            s.enqueue(new MockResponse().setBody("not json"));
            IHttpApi api = api();
            String u = s.url("/j").toString();
            Bean b = api.get().url(u).execute(Bean.class);
            assertEquals("n", b.name);
            assertEquals(3, b.n);
            assertEquals("m", api.execute(new HiRequest.Builder().url(u).build(), Bean.class).name);
            assertEquals(404, assertThrows(HttpException.class, () -> api.get().url(u).execute(Bean.class)).getCode());
            assertEquals(1002, assertThrows(HttpException.class,
                    () -> api.execute(new HiRequest.Builder().url(u).build(), Bean.class)).getCode());
        }
    }

    /** enqueue delivers the body, a non-2xx status code, and 1001 for a refused connection. */
    @Test
    public void enqueueCallback() throws Exception {
        MockWebServer dead = new MockWebServer();
        dead.start();
        String gone = dead.url("/x").toString();
        dead.shutdown();
        try (MockWebServer s = new MockWebServer()) {
            s.enqueue(new MockResponse().setBody("hi"));
            s.enqueue(new MockResponse().setResponseCode(503));
            IHttpApi api = api();
            Cb c = new Cb();
            api.get().url(s.url("/a").toString()).enqueue(c);
            assertEquals("hi", c.await().body);
            c = new Cb();
            api.enqueue(new HiRequest.Builder().url(s.url("/a").toString()).build(), c);
            assertEquals(503, c.await().code);
            assertEquals(503, ((HttpException) c.e).getCode());
            c = new Cb();
            api.get().url(gone).enqueue(c);
            assertEquals(1001, c.await().code);
            assertTrue(String.valueOf(c.e), c.e.getCause() instanceof ConnectException);
        }
    }

    /** Each cancel form stops only its held request, which fails with 1001 and the IOException. */
    @Test
    public void cancelForms() throws Exception {
        try (MockWebServer s = held(new CountDownLatch(1))) {
            IHttpApi api = api();
            Cb by = new Cb();
            api.get().url(s.url("/by").toString()).enqueue(by);
            assertEquals("/by", s.takeRequest(5, SECONDS).getPath());
            for (int i = 0; i < 5; i++) {
                Object tag = new Object();
                int code = 70000 + i;
                String u = s.url("/c" + i).toString();
                Cb c = new Cb();
                api.get().url(u).tagCode(code).tag(tag).enqueue(c);
                assertEquals("/c" + i, s.takeRequest(5, SECONDS).getPath());
                if (i == 0) {
                    api.cancelById(code);
                } else if (i == 1) {
                    api.cancelByTag(tag);
                } else if (i == 2) {
                    api.cancel(code);
                } else if (i == 3) {
                    api.cancel(u);
                } else {
                    assertEquals("bystander cancelled", 1, by.done.getCount());
                    api.cancelAll();
                }
                assertEquals("form " + i, 1001, c.await().code);
                assertTrue(String.valueOf(c.e), c.e.getCause() instanceof IOException);
            }
            assertEquals(1001, by.await().code);
        }
    }

    /** retry(2) with backoff outlasts two dropped connections and traces each attempt; retry(0) fails at once; a cancel stops retries. */
    @Test
    public void retryWithBackoff() throws Exception {
        try (MockWebServer s = new MockWebServer()) {
            MockResponse drop = new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
            for (int i = 0; i < 3; i++) {
                s.enqueue(drop);
            }
            s.enqueue(new MockResponse().setBody("ok"));
            IHttpApi api = HttpManager.setupHttpApi(new HttpConfig().setBackoffRetry(100));
            String u = s.url("/r").toString();
            HttpException e = assertThrows(HttpException.class, () -> api.get().url(u).retry(0).execute());
            assertEquals(1001, e.getCode());
            assertEquals(1, s.getRequestCount());

            long t = System.nanoTime();
            HiResponse r = api.get().url(u).retry(2).execute();
            long ms = ms(t);
            assertEquals("ok", r.getBody().string());
            assertEquals(4, s.getRequestCount());
            assertTrue("elapsed " + ms, ms >= 300);
            HiResponse.Trace tr = r.getTrace();
            for (int i = 0; i < 2; i++, tr = tr.getNext()) {
                assertNotNull("attempt " + i, tr.getException());
            }
            assertNull(tr.getException());
            assertEquals(200, tr.getCode());
            assertNull(tr.getNext());

            // A cancel during the backoff wait keeps the retry from starting.
            s.enqueue(drop);
            Cb c = new Cb();
            HttpManager.setupHttpApi(new HttpConfig().setBackoffRetry(1000)).get().url(u).retry(1).tag(c).enqueue(c);
            for (int i = 0; i < 50 && s.getRequestCount() < 5; i++) {
                Thread.sleep(20);
            }
            Thread.sleep(200);
            HttpManager.getHttpApi().cancelByTag(c);
            assertEquals(1001, c.await().code);
            assertEquals(5, s.getRequestCount());
        }
    }

    /** The signature's headers replace the request's; a throwing signature gives 1003 and sends nothing. */
    @Test
    public void signature() throws Exception {
        try (MockWebServer s = new MockWebServer()) {
            s.enqueue(new MockResponse());
            IHttpApi api = api();
            String u = s.url("/s").toString();
            ISignature sig = q -> Collections.singletonMap("X-Sign", "s:" + q.getMethod());
            api.get().url(u).header("X-Sign", "old").signature(sig).execute();
            assertEquals(Collections.singletonList("s:GET"), s.takeRequest().getHeaders().values("X-Sign"));
            HttpException e = assertThrows(HttpException.class, () -> api.get().url(u).signature(q -> {
                throw new IllegalStateException("no key");
            }).execute());
            assertEquals(1003, e.getCode());
            assertEquals(1, s.getRequestCount());
        }
    }

    /** replaceHost reaches the server by ip, matching the host case-insensitively, and keeps the name in Host. */
    @Test
    public void replaceHost() throws Exception {
        try (MockWebServer s = new MockWebServer()) {
            s.enqueue(new MockResponse().setBody("ok"));
            s.start();
            String host = "upgrade.example.test:" + s.getPort();
            HiResponse r = api().get().url("http://" + host + "/x").replaceHost("Upgrade.Example.TEST", "127.0.0.1").execute();
            assertEquals("ok", r.getBody().string());
            RecordedRequest q = s.takeRequest();
            assertEquals("/x", q.getPath());
            assertEquals(host, q.getHeader("Host"));
        }
    }

    /** The read timeout set in HttpConfig fails a held response quickly with 1001. */
    @Test
    public void readTimeout() throws Exception {
        try (MockWebServer s = held(new CountDownLatch(1))) {
            IHttpApi api = HttpManager.setupHttpApi(new HttpConfig().setReadTimeOut(300));
            long t = System.nanoTime();
            HttpException e = assertThrows(HttpException.class, () -> api.get().url(s.url("/t").toString()).execute());
            long ms = ms(t);
            assertEquals(1001, e.getCode());
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof SocketTimeoutException);
            assertTrue("elapsed " + ms, ms >= 250 && ms < 4000);
            assertEquals(1, s.getRequestCount());
        }
    }
}
