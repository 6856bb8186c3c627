/*
 * Tests the HTTP DNS resolver that HttpManager builds when HttpConfig.setHttpDns is on. Lookups go
 * to a GSLB server named by the HttpDns.PROPERTY_SERVER system property, and answers are cached
 * both in memory and in per-host files under the given directory. Answers that cannot be used fall
 * back to the system resolver. Made-up host names point at loopback ports, so a request only
 * succeeds if the GSLB answer was used. Robolectric's ShadowSystemClock moves time forward to
 * expire entries, and the GSLB server's request count shows whether a lookup was served from cache
 * or sent to the GSLB.
 */
package com.ju.lib.datacommunication.network.http.dns;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.ju.lib.datacommunication.network.http.HttpConfig;
import com.ju.lib.datacommunication.network.http.HttpManager;
import com.ju.lib.datacommunication.network.http.IHttpApi;
import com.ju.lib.datacommunication.network.http.core.HiRequest;
import com.ju.lib.datacommunication.network.http.core.HttpException;
import com.ju.lib.datacommunication.network.http.core.HttpStack;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class HttpDnsTest {
    /**
     * A fresh folder per test, so cache files written by one test never seed another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void clearServer() {
        // Clearing the property keeps a later test from inheriting a GSLB address that has already
        // been shut down.
        System.clearProperty(HttpDns.PROPERTY_SERVER);
    }

    /** A request to a made-up host reaches the app server at the GSLB's address; the answer holds for its ttl. */
    @Test
    public void requestResolvesThroughGslb() throws Exception {
        try (MockWebServer gslb = new MockWebServer(); MockWebServer app = new MockWebServer()) {
            gslb.enqueue(answer("0", "a.dns.test", "127.0.0.1"));
            // Connection: close, so the second request needs a new lookup.
            app.enqueue(new MockResponse().setHeader("Connection", "close").setBody("ok"));
            app.enqueue(new MockResponse().setHeader("Connection", "close").setBody("ok"));
            // url() also starts the GSLB server as a side effect and returns its /d endpoint.
            System.setProperty(HttpDns.PROPERTY_SERVER, url(gslb));
            // "dev-1" is the device id that the lookup must send to the GSLB as a query parameter.
            IHttpApi api = HttpManager.setupHttpApi(new HttpConfig().setHttpDns(true, tmp.getRoot().getPath(), "dev-1"));
            // a.dns.test has no real address and the port is the app server's, so success proves
            // the GSLB ip was used.
            HiRequest req = new HiRequest.Builder().url("http://a.dns.test:" + app.getPort() + "/x").build();

            assertEquals("ok", api.execute(req).getBody().string());
            assertEquals("/x", app.takeRequest(1, SECONDS).getPath());
            HttpUrl asked = gslb.takeRequest(1, SECONDS).getRequestUrl();
            assertEquals("a.dns.test", asked.queryParameter("host"));
            assertEquals("dev-1", asked.queryParameter("deviceId"));

            assertEquals("ok", api.execute(req).getBody().string());
            assertEquals(2, app.getRequestCount());
            // The second request needed a new lookup, yet the GSLB count stays 1, so the 600 s
            // entry came from memory.
            assertEquals(1, gslb.getRequestCount());

            // 601 s passes the 600 s ttl, so the next lookup must ask the GSLB again, and it needs
            // the answer queued just below.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(601));
            gslb.enqueue(answer("0", "a.dns.test", "127.0.0.1"));
            HttpManager.getDns().lookup("a.dns.test");
            assertEquals(2, gslb.getRequestCount());
        }
    }

    /** A new resolver over the same directory reads a host from the file the GSLB answer left, unless it is stale. */
    @Test
    public void newResolverReadsFileCache() throws Exception {
        try (MockWebServer gslb = new MockWebServer()) {
            gslb.enqueue(answer("0", "b.dns.test", "127.0.0.1"));
            gslb.enqueue(answer("0", "d.dns.test", "127.0.0.2"));
            System.setProperty(HttpDns.PROPERTY_SERVER, url(gslb));
            File dir = tmp.getRoot();
            HttpConfig cfg = new HttpConfig().setHttpDns(true, dir.getPath(), "dev-1");
            HttpManager.setupHttpApi(cfg);
            // This lookup asks the GSLB and leaves a file named after the host, dir/b.dns.test.
            HttpManager.getDns().lookup("b.dns.test");
            // c.dns.test is in no memory cache, only in a file with the format HttpDns wrote.
            Files.copy(new File(dir, "b.dns.test").toPath(), new File(dir, "c.dns.test").toPath());

            // Calling setupHttpApi again replaces the resolver, so its memory holds no entry for
            // the copied host.
            HttpManager.setupHttpApi(cfg);
            assertEquals(Collections.singletonList("127.0.0.1"), ips(HttpManager.getDns().lookup("c.dns.test")));
            // The count stays 1: the file answered without a GSLB request.
            assertEquals(1, gslb.getRequestCount());

            // A file saved before a reboot holds a later uptime than now, so it is not used.
            Files.write(new File(dir, "d.dns.test").toPath(), "{\"ttl\":600,\"time\":9000000000,\"ips\":[\"127.0.0.9\"]}".getBytes());
            assertEquals(Collections.singletonList("127.0.0.2"), ips(HttpManager.getDns().lookup("d.dns.test")));
        }
    }

    /** A refused connection cuts a single-IP entry and its file to ttl 60, so the GSLB is asked again; two IPs stay. */
    @Test
    public void failedConnectShortensTtl() throws Exception {
        try (MockWebServer gslb = new MockWebServer()) {
            // One answer covers both hosts: f with a single ip and g with two, each with ttl 600.
            gslb.enqueue(new MockResponse().setBody("{\"retCode\":\"0\",\"data\":{\"f.dns.test\":{\"ttl\":600,\"ips\":[\"127.0.0.1\"]},"
                    + "\"g.dns.test\":{\"ttl\":600,\"ips\":[\"127.0.0.1\",\"127.0.0.2\"]}}}"));
            System.setProperty(HttpDns.PROPERTY_SERVER, url(gslb));
            File dir = tmp.getRoot();
            IHttpApi api = HttpManager.setupHttpApi(new HttpConfig().setHttpDns(true, dir.getPath(), "dev-1"));
            // Started and then shut down, so its port refuses connections while both names resolve
            // to loopback.
            MockWebServer closed = new MockWebServer();
            closed.start();
            closed.shutdown();
            for (String host : new String[]{"f.dns.test", "g.dns.test"}) {
                HiRequest req = new HiRequest.Builder().url("http://" + host + ":" + closed.getPort() + "/x").build();
                assertEquals(1001, assertThrows(HttpException.class, () -> api.execute(req)).getCode());
                // f has only one ip, so its ttl drops to 60; g keeps 600 because it still has
                // another ip.
                long ttl = host.startsWith("f") ? 60 : 600;
                assertEquals(ttl, DnsCache.getInstance().get(host).getTtl());
                // The cache file on disk must carry the same ttl as the memory entry.
                assertEquals(ttl, new JSONObject(new String(Files.readAllBytes(new File(dir, host).toPath()))).getLong("ttl"));
            }
            // 61 s outlasts the cut ttl of 60, so f is looked up again; a total of 2 shows that
            // the first answer served both hosts in the loop.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
            gslb.enqueue(answer("0", "f.dns.test", "127.0.0.1"));
            HttpManager.getDns().lookup("f.dns.test");
            assertEquals(2, gslb.getRequestCount());
        }
    }

    /** Down GSLB, retCode != 0 and an answer without the host fall back; only the last marks it unsupported. */
    @Test
    public void fallsBackToSystemResolver() throws Exception {
        // The baseline is what the system resolver returns for localhost.
        List<String> sys = ips(Arrays.asList(InetAddress.getAllByName("localhost")));
        HttpManager.setupHttpApi(new HttpConfig().setHttpDns(true, tmp.getRoot().getPath(), "dev-1"));
        HttpStack.Dns dns = HttpManager.getDns();

        // url() starts this server; shutting it down leaves the property pointing at a closed
        // port, so the GSLB is unreachable.
        MockWebServer down = new MockWebServer();
        System.setProperty(HttpDns.PROPERTY_SERVER, url(down));
        down.shutdown();
        assertEquals(sys, ips(dns.lookup("localhost")));

        try (MockWebServer gslb = new MockWebServer()) {
            // The first answer has retCode 1; the second has retCode 0 but names only e.dns.test,
            // so localhost is missing from it.
            gslb.enqueue(answer("1", "localhost", "127.0.0.2"));
            gslb.enqueue(answer("0", "e.dns.test", "127.0.0.2"));
            System.setProperty(HttpDns.PROPERTY_SERVER, url(gslb));
            assertEquals(sys, ips(dns.lookup("localhost")));
            assertEquals(sys, ips(dns.lookup("localhost")));
            // This third lookup sends nothing: the answer that lacked localhost marked it
            // unsupported, so the count stays 2.
            assertEquals(sys, ips(dns.lookup("localhost")));
            assertEquals(2, gslb.getRequestCount());

            // An IP literal resolves to itself without a GSLB request.
            assertEquals(Collections.singletonList("127.0.0.3"), ips(dns.lookup("127.0.0.3")));
            assertEquals(2, gslb.getRequestCount());
        }
    }

    private static String url(MockWebServer s) throws Exception {
        s.start();
        // The resolver's lookup requests arrive at this loopback address and path.
        return "http://127.0.0.1:" + s.getPort() + "/d";
    }

    private static MockResponse answer(String code, String host, String ip) {
        // Builds a GSLB reply: retCode as a string and a data map keyed by host, with ttl 600 and
        // one ip.
        return new MockResponse().setBody("{\"retCode\":\"" + code + "\",\"data\":{\"" + host
                + "\":{\"ttl\":600,\"ips\":[\"" + ip + "\"]}}}");
    }

    /**
     * Converts addresses to text so that lists compare by value.
     */
    private static List<String> ips(List<InetAddress> list) {
        List<String> out = new ArrayList<>();
        for (InetAddress a : list) {
            out.add(a.getHostAddress());
        }
        return out;
    }
}
