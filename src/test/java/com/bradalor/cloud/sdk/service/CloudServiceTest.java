/*
 * Drives the cloud service layer against a local MockWebServer. It finds each service's operations
 * by reflection and, for both GET and POST, checks the request that went over the wire and the
 * reply the service parsed. A dispatcher echoes the request path back, as JSON for most services
 * and as an XML error document for UpgradeService paths, so each reply can be matched to the
 * operation that produced it. A second test turns a 404 and a refused port into the error
 * templates of the String, JSON-bean and XML-bean return styles. Every call is followed by one
 * take, so a missing request fails within five seconds instead of hanging.
 */
package com.bradalor.cloud.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bradalor.cloud.sdk.bean.account.SignonReplyInfo;
import com.bradalor.cloud.sdk.bean.basp.DomainListReplyInfo;
import com.bradalor.cloud.sdk.bean.global.ReplyInfo;
import com.bradalor.cloud.sdk.factory.HiCloudServiceFactory;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloudServiceTest {

    private static String json(String path) {
        // Reply 0 with desc set to the path lets a parsed bean be traced to its operation; token
        // and domainList feed the SignonReplyInfo and DomainListReplyInfo checks. For path
        // "/TVService/n" the desc is "/TVService/n".
        return "{\"reply\":0,\"desc\":\"" + path + "\",\"token\":\"t\",\"domainList\":[\"d\"]}";
    }

    private static RecordedRequest take(MockWebServer s) throws InterruptedException {
        // The 5 s bound turns a request the service never sent into an assertion failure instead
        // of a hang.
        RecordedRequest r = s.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no request arrived", r);
        return r;
    }

    /** Every operation of every service sends its params and system params by GET or POST and answers the reply. */
    @Test
    public void everyOperationReachesServerAndAnswersReply() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest r) {
                    String p = r.getRequestUrl().encodedPath();
                    // For "/UpgradeService/checkVersion", n is "checkVersion", which the Upgrade
                    // bean must then report as its error code.
                    String n = p.substring(p.lastIndexOf('/') + 1);
                    // Upgrade replies are XML with resultCode 2, so a nonzero reply parsed from
                    // XML can be checked; every other path gets json(p).
                    return new MockResponse().setBody(p.startsWith("/UpgradeService/")
                            ? "<response><resultCode>2</resultCode><errorCode>" + n + "</errorCode></response>"
                            : json(p));
                }
            });
            server.start();
            // The order matters: indexes 3 and 6 are later cast to MamService and TVService.
            HiCloudService[] svcs = {HiCloudServiceFactory.getFKNowService(),
                    ElecManualService.getService(HiCloudServiceFactory.iHttpApi),
                    HiCloudServiceFactory.getLiveApiService(), HiCloudServiceFactory.getMamService(),
                    HiCloudServiceFactory.getMessageService(), HiCloudServiceFactory.getShoppingGuiderApiService(),
                    HiCloudServiceFactory.getTVService(), HiCloudServiceFactory.getVIPCloudService(),
                    HiCloudServiceFactory.getVoiceBoxApiService(), HiCloudServiceFactory.getHiCloudAccountService(),
                    HiCloudServiceFactory.getBaspService(), HiCloudServiceFactory.getUpgradeService()};
            // server.url("") ends in "/", so appending the path without its leading slash gives
            // urls like base + "TVService/n".
            String base = server.url("").toString();
            int total = 0;
            for (HiCloudService svc : svcs) {
                // Registered before the service's operations run; every request below must then
                // carry sk=sv, either in the query or in the body.
                svc.addSystemParams("sk", "sv");
                // Operations are the abstract public methods declared on the superclass of the
                // object the factory returns, so only that class's own methods are scanned.
                Class<?> c = svc.getClass().getSuperclass();
                String cn = c.getSimpleName();
                int ops = 0;
                for (Method m : c.getDeclaredMethods()) {
                    // Skipping methods that are not both abstract and public keeps other members
                    // out of the walk and out of the total of 84.
                    if (!Modifier.isAbstract(m.getModifiers()) || !Modifier.isPublic(m.getModifiers())) continue;
                    ops++;
                    // The third parameter decides how params go in: as the raw string "k=v" or as
                    // a mutable map holding k=v.
                    boolean s1 = m.getParameterTypes()[2] == String.class;
                    String path = "/" + cn + "/" + m.getName();
                    for (boolean g : new boolean[]{true, false}) {
                        String id = path + " get=" + g;
                        // Each operation takes (url, isGet, params), and calling it once per flag
                        // value covers both the GET and the POST branch.
                        Object res = m.invoke(svc, base + path.substring(1), g,
                                s1 ? "k=v" : new HashMap<>(Map.of("k", "v")));
                        RecordedRequest r = take(server);
                        HttpUrl u = r.getRequestUrl();
                        String b = r.getBody().readUtf8();
                        assertEquals(id, path, u.encodedPath());
                        assertEquals(id, g ? "GET" : "POST", r.getMethod());
                        // On a POST with a map, the system param joins the form body, which is
                        // compared as a set because the pair order is not fixed.
                        if (g) assertEquals(id, "v", u.queryParameter("k"));
                        else if (s1) assertEquals(id, "k=v", b);
                        else assertEquals(id, Set.of("k=v", "sk=sv"), Set.of(b.split("&")));
                        // So sk=sv must appear in the query for GET and for a POST with string
                        // params, and must be absent from it for a POST with a map.
                        assertEquals(id, g || s1 ? "sv" : null, u.queryParameter("sk"));
                        // Operations that return String hand back the raw body, so it must equal
                        // the dispatched JSON exactly.
                        if (m.getReturnType() == String.class) {
                            assertEquals(id, json(path), res);
                            continue;
                        }
                        ReplyInfo ri = (ReplyInfo) res;
                        assertNotNull(id, ri);
                        // UpgradeService parses XML: resultCode 2 must arrive as a nonzero reply,
                        // and the errorCode element as the method name.
                        if (cn.equals("UpgradeService")) {
                            assertNotEquals(id, 0, ri.getReply());
                            assertEquals(id, m.getName(), ri.getError().getErrorCode());
                        } else {
                            // Every other service parses JSON, so desc must echo the requested
                            // path.
                            assertEquals(id, path, ri.getDesc());
                        }
                        if (ri instanceof SignonReplyInfo) assertEquals(id, "t", ((SignonReplyInfo) ri).getToken());
                        if (ri instanceof DomainListReplyInfo)
                            assertEquals(id, List.of("d"), ((DomainListReplyInfo) ri).getDomainList());
                    }
                }
                assertTrue(cn + " has no operations", ops > 0);
                total += ops;
            }
            // 84 is the sum of operations across the twelve services; adding or removing one fails
            // here.
            assertEquals("operations walked", 84, total);
            ((TVService) svcs[6]).shipment(base + "TVService/n", false, null);
            // A null params map on POST still gives a body that carries the system param alone.
            assertEquals("sk=sv", take(server).getBody().readUtf8());
            ((MamService) svcs[3]).getContentListByIds(base + "MamService/getContentListByIds?appKey=ak-9", true, "ids=7,8&type=tv");
            // The url's own appKey query, the string params and the system param must all end up
            // in one query.
            HttpUrl q = take(server).getRequestUrl();
            assertEquals(List.of("ak-9", "7,8", "tv", "sv"), List.of(q.queryParameter("appKey"),
                    q.queryParameter("ids"), q.queryParameter("type"), q.queryParameter("sk")));
            // These four factory services are only checked to be created; their operations are not
            // walked.
            for (Object o : new Object[]{HiCloudServiceFactory.getHiVipEcifService(), HiCloudServiceFactory.getVoiceService(),
                    HiCloudServiceFactory.getWallPaperService(), HiCloudServiceFactory.getWebAppStoreApiService()}) assertNotNull(o);
        }
    }

    /** A 404 and a refused connection give the String, JSON-bean and XML-bean error templates, never a throw or null. */
    @Test
    public void failuresGiveErrorTemplates() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // Three 404s, one for each call in the not-found pass; the refused pass never reaches
            // this server.
            for (int i = 0; i < 3; i++) server.enqueue(new MockResponse().setResponseCode(404));
            server.start();
            // Starting and then shutting down a second server yields a port with nothing
            // listening, so connections to it are refused.
            MockWebServer dead = new MockWebServer();
            dead.start();
            String refused = "http://127.0.0.1:" + dead.getPort() + "/x";
            dead.shutdown();
            for (String url : new String[]{server.url("/x").toString(), refused}) {
                boolean nf = !url.equals(refused);
                String s = HiCloudServiceFactory.getFKNowService().homepagePattern(url, true, new HashMap<>());
                // On a 404 the String-returning operation gives this exact JSON template instead
                // of throwing.
                if (nf) assertEquals("{\"response\":{\"resultCode\":1,\"errorCode\":\"404\"}}", s);
                JSONObject o = new JSONObject(s).getJSONObject("response");
                assertEquals(s, 1, o.getInt("resultCode"));
                // signIn parses a JSON bean and checkVersion an XML bean; both must give reply 1
                // with an error object rather than null.
                ReplyInfo a = HiCloudServiceFactory.getHiCloudAccountService().signIn(url, false, new HashMap<>());
                ReplyInfo x = HiCloudServiceFactory.getUpgradeService().checkVersion(url, false, new HashMap<>());
                String[] codes = {o.getString("errorCode"), a.getError().getErrorCode(), x.getError().getErrorCode()};
                assertEquals(1, a.getReply());
                assertEquals(1, x.getReply());
                // The error code is the status "404", or, for the refused port, text containing
                // ConnectException.
                for (String c : codes) assertTrue(c, nf ? c.equals("404") : c.contains("ConnectException"));
            }
            // Exactly three requests means each failing call was sent once, with no retry.
            assertEquals(3, server.getRequestCount());
        }
    }
}
