/*
 * Keeps one process-wide cache of resolved host records keyed by hostname, with expiry measured on
 * the monotonic elapsed-time clock. Expired entries are not swept; `get` drops them when it finds
 * them. `put`, `get` and `failed` lock the instance around a plain HashMap. The set of unsupported
 * hostnames is a separate concurrent set that needs no lock.
 */
package com.ju.lib.datacommunication.network.http.dns;

import android.os.SystemClock;

import com.ju.lib.datacommunication.network.http.core.HostInfo;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 维护一个dns缓存
 */
class DnsCache{
    private static final class Holder{
        static final DnsCache INSTANCE = new DnsCache();
    }

    public static final DnsCache getInstance(){
        return Holder.INSTANCE;
    }

    // hostname->HostInfo
    private Map<String,HostInfo> mCache = new HashMap<>();
    private Set<String> mUnsupported = new CopyOnWriteArraySet<>();
    private DnsCache(){

    }

    public void addUnsupportedHostname(String hostname){
        mUnsupported.add(hostname);
    }

    public boolean isUnsupportedHostname(String hostname){
        return mUnsupported.contains(hostname);
    }

    public synchronized void put(HostInfo hostInfo){
        // Keyed by the record's own hostname, so a newer record replaces the older one.
        mCache.put(hostInfo.getHostName(),hostInfo);
    }

    public synchronized HostInfo get(String hostname){
        HostInfo cached = mCache.get(hostname);
        if(cached == null){
            return null;
        }
        if(isTimeout(cached)){
            mCache.remove(hostname);
            return null;
        }
        return cached;
    }

    public synchronized void failed(String hostname,InetAddress ip,long ttl){
        HostInfo cached = mCache.get(hostname);
        if(cached == null){
            return;
        }

        // Only single-address entries are shortened, since a host with other addresses still has
        // alternatives.
        if(cached.ipSize() != 1){
            // 有多个ip,不更新
            return;
        }

        if(cached.getTtl() <= ttl){
            // 新的ttl不小于当前ttl,忽略
            return;
        }

        // Example: ttl 600 stored at 0 ms, now 500000 ms, so 100000 ms remain; a new ttl of 60
        // (60000 ms) is shorter, so the entry is rebuilt to expire 60 s from now, while a new ttl
        // of 120 returns here.
        if(cached.getTtl() * 1000L + cached.getTimeStamp() - SystemClock.elapsedRealtime()
                <= ttl * 1000L){
            // 剩余有效期不超过新的ttl,无需更新
            return;
        }

        // 该ip疑似无法访问,缩短过期时间
        HostInfo newInfo = cached.builder()
            .setTtl(ttl)
            .setClientTimeStamp(SystemClock.elapsedRealtime())
            .build();
        mCache.put(cached.getHostName(),newInfo);
    }

    private boolean isTimeout(HostInfo hostInfo){
        // Expired only when elapsed time strictly exceeds ttl seconds, so an entry is still valid
        // at exactly ttl*1000 ms.
        return SystemClock.elapsedRealtime() - hostInfo.getTimeStamp() > hostInfo.getTtl() * 1000L;
    }
}
