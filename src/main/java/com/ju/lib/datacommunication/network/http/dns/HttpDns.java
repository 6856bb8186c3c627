package com.ju.lib.datacommunication.network.http.dns;

import android.os.SystemClock;
import android.util.Log;

import com.ju.lib.datacommunication.network.http.core.HiHttpClient;
import com.ju.lib.datacommunication.network.http.core.HiRequest;
import com.ju.lib.datacommunication.network.http.core.HiResponse;
import com.ju.lib.datacommunication.network.http.core.HostInfo;
import com.ju.lib.datacommunication.network.http.core.HttpException;
import com.ju.lib.datacommunication.network.http.core.HttpStack;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Resolves host names through a GSLB server, with a memory cache and an optional file cache.
 * Any failure falls back to the system resolver.
 */
public class HttpDns implements HttpStack.Dns {
    /**
     * System property holding the GSLB server URL; unset or empty disables HTTP DNS.
     */
    public static final String PROPERTY_SERVER = "httpdns.server";

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final HiHttpClient mClient;
    private final String mGslbCacheDirectory;
    private final String mDeviceId;

    public HttpDns(HiHttpClient client, String gslbCacheDirectory, String deviceId) {
        mClient = client;
        mGslbCacheDirectory = gslbCacheDirectory;
        mDeviceId = deviceId;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (Tools.checkIP(hostname)) {
            return Collections.singletonList(InetAddress.getByName(hostname));
        }
        DnsCache cache = DnsCache.getInstance();
        HostInfo info = cache.get(hostname);
        if (info == null && !cache.isUnsupportedHostname(hostname)) {
            try {
                info = readFile(hostname);
                if (info == null) {
                    info = query(hostname);
                }
            } catch (Exception e) {
                // Includes runtime failures, so HTTP DNS alone never fails a request.
                Log.d(HiHttpClient.HTTP_COMMON_TAG + "HttpDns", "fallback for " + hostname + ": " + e);
            }
        }
        if (info != null) {
            List<InetAddress> addresses = info.getInetAddress();
            if (!addresses.isEmpty()) {
                return addresses;
            }
        }
        return Arrays.asList(InetAddress.getAllByName(hostname));
    }

    /**
     * Shortens a single-IP entry to 60 s and saves it, so the file does not bring the old ttl back.
     */
    @Override
    public void failed(String hostname, InetAddress ip) {
        DnsCache cache = DnsCache.getInstance();
        HostInfo before = cache.get(hostname);
        cache.failed(hostname, ip, 60);
        HostInfo after = cache.get(hostname);
        if (after != null && after != before) {
            writeFile(after);
        }
    }

    // Reads a saved entry back after a restart; returns null if absent, unreadable or stale.
    private HostInfo readFile(String hostname) {
        if (mGslbCacheDirectory == null) {
            return null;
        }
        File file = new File(mGslbCacheDirectory, hostname);
        if (!file.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), UTF_8)) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[1024];
            int n;
            while ((n = reader.read(buf)) != -1) {
                sb.append(buf, 0, n);
            }
            HostInfo info = Tools.parseItem(hostname, sb.toString());
            if (info == null) {
                return null;
            }
            // The saved time is uptime, so one later than now was saved before a reboot.
            long age = SystemClock.elapsedRealtime() - info.getTimeStamp();
            if (age < 0 || age > info.getTtl() * 1000L) {
                return null;
            }
            DnsCache.getInstance().put(info);
            return info;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    // Asks the GSLB server; returns null when no server is configured or the host is unknown.
    private HostInfo query(String hostname) throws HttpException, JSONException {
        String server = System.getProperty(PROPERTY_SERVER);
        if (server == null || server.isEmpty()) {
            return null;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("host", hostname);
        if (mDeviceId != null) {
            params.put("deviceId", mDeviceId);
        }
        HiResponse response = mClient.execute(new HiRequest.Builder().url(server, params).build());
        if (!response.isSuccessful()) {
            throw new HttpException(response.getCode());
        }
        String body = response.getBody().string();
        HostInfo result = null;
        for (HostInfo info : Tools.parseJson(body)) {
            DnsCache.getInstance().put(info);
            writeFile(info);
            if (hostname.equals(info.getHostName())) {
                result = info;
            }
        }
        // Only a successful answer without this host marks it unsupported.
        if (result == null && "0".equals(new JSONObject(body).optString("retCode"))) {
            DnsCache.getInstance().addUnsupportedHostname(hostname);
        }
        return result;
    }

    private void writeFile(HostInfo info) {
        if (mGslbCacheDirectory == null) {
            return;
        }
        File dir = new File(mGslbCacheDirectory);
        dir.mkdirs();
        try (Writer writer = new OutputStreamWriter(
                new FileOutputStream(new File(dir, info.getHostName())), UTF_8)) {
            writer.write(Tools.toJson(info));
        } catch (IOException | JSONException e) {
            // Ignored: the file cache is optional.
        }
    }
}
