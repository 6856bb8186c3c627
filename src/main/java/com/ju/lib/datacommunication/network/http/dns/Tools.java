/*
 * Converts JSON from the DNS lookup service into HostInfo records and writes a record back to
 * JSON. `parseJson` requires retCode "0" and hands each hostname's object under "data" to
 * `parseItem`, with one timestamp shared by all of them. `parseItem` checks the ttl, filters the
 * ips and proxy lists through `checkIP`, and picks the record's timestamp. `toJson` writes ttl,
 * time and ips in the form `parseItem(String,String)` reads back.
 */
package com.ju.lib.datacommunication.network.http.dns;

import android.os.SystemClock;

import com.ju.lib.datacommunication.network.http.core.HostInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Tools {
    public static boolean checkIP(String ipStr) {
        String regex = "^((\\d|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5]|[*])\\.){3}(\\d|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5]|[*])$";
        Pattern pat = Pattern.compile(regex);
        Matcher mc = pat.matcher(ipStr);
        return mc.matches();
    }
    private static final String KEY_RET_CODE = "retCode";
    private static final String KEY_DATA = "data";

    private static final String KEY_TTL = "ttl";
    private static final String KEY_TIME = "time";
    private static final String KEY_IPS = "ips";
    private static final String KEY_PROXY_IPS = "proxy";

    private static final String RET_CODE_SUCCESS = "0";
    public static List<HostInfo> parseJson(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        // A missing retCode throws JSONException. Any other code yields an empty list rather than
        // an error.
        String retCode = root.getString(KEY_RET_CODE);
        if(!RET_CODE_SUCCESS.equals(retCode)){
            return Collections.emptyList();
        }
        JSONObject dataObj = root.getJSONObject(KEY_DATA);
        Iterator<String> hostnames = dataObj.keys();
        List<HostInfo> infoList = new ArrayList<>();
        // Captured once before the loop, so every host from one response shares the same base
        // time.
        long clientTime = SystemClock.elapsedRealtime();
        while(hostnames.hasNext()){
            String name = hostnames.next();
            // A value that is not an object throws and aborts the whole parse, whereas items that
            // `parseItem` rejects are only skipped.
            JSONObject data = dataObj.getJSONObject(name);
            HostInfo info = parseItem(name,data,clientTime);
            if(info != null){
                infoList.add(info);
            }
        }
        return infoList;
    }

    public static HostInfo parseItem(String name,String data) throws JSONException {
        JSONObject obj = new JSONObject(data);
        // -1 means no client time, so the stored "time" field written by `toJson` is used instead.
        return parseItem(name,obj,-1L);
    }

    public static HostInfo parseItem(String name, JSONObject data,long clientTime) throws JSONException {
        // optLong gives 0 for a missing or unparsable ttl, so such items are rejected.
        long ttl = data.optLong(KEY_TTL);
        if(ttl <= 0){
            // ttl无效
            return null;
        }

        JSONArray array = data.optJSONArray(KEY_IPS);
        if(array == null || array.length() <= 0){
            // ips字段格式错误或者数量为0
            return null;
        }

        // 使用LinkedHashSet保持配置顺序
        Set<String> ips = new LinkedHashSet<>(array.length());
        for(int i = 0;i < array.length();++i){
            // Invalid addresses are dropped and duplicates collapse in the set.
            String ip = array.getString(i);
            if(checkIP(ip)){
                ips.add(ip);
            }
        }

        // 忽略整组无法使用的
        if(ips.isEmpty()){
            return null;
        }

        // 使用配置顺序
        Set<String> proxyIps = new LinkedHashSet<>(array.length());
        // The proxy list is optional and may end up empty without rejecting the item.
        JSONArray proxyArray = data.optJSONArray(KEY_PROXY_IPS);
        if(proxyArray != null && proxyArray.length() > 0) {
            for (int i = 0; i < proxyArray.length(); ++i) {
                String ip = proxyArray.getString(i);
                if (checkIP(ip)) {
                    proxyIps.add(ip);
                }
            }
        }

        // Precedence: a positive caller time, then a positive stored "time", then the current
        // clock. For example, data with "time":5000 and clientTime -1 yields 5000.
        if(clientTime <= 0) {
            // 如果没有设置客户端时间戳,尝试使用服务器端的时间戳
            clientTime = data.optLong(KEY_TIME,clientTime);
            if(clientTime <= 0) {
                // 如果都没有取到,就使用本地时间戳
                clientTime = SystemClock.elapsedRealtime();
            }
        }

        return new HostInfo.Builder()
                .setHostName(name)
                .setTtl(ttl)
                .setClientTimeStamp(clientTime)
                .addIps(ips)
                .addProxyIps(proxyIps)
                .build();
    }

    public static String toJson(HostInfo hostInfo) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(KEY_TTL,hostInfo.getTtl());
        json.put(KEY_TIME,hostInfo.getTimeStamp());

        // Proxy addresses are not written, so a round trip through `parseItem` loses them.
        List<String> ips = hostInfo.getIps();
        JSONArray array = new JSONArray();
        for(int i = 0;i < ips.size();++i){
            array.put(i,ips.get(i));
        }
        json.put(KEY_IPS,array);
        return json.toString();
    }
}
