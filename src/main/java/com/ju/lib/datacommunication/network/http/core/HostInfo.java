/*
 * Stores a hostname with its IP strings, proxy IP strings, a TTL and a client timestamp. It is
 * built through Builder and can be turned back into a seeded Builder to make a changed copy.
 * Builder collects IPs in LinkedHashSets, so duplicates are dropped and first-insertion order is
 * kept; the built object holds them as lists and exposes them read-only. getInetAddress and
 * getProxyInetAddress turn the strings into InetAddress objects labelled with the hostname.
 */
package com.ju.lib.datacommunication.network.http.core;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A set of ip and host info
 */

public class HostInfo {
    private String mHostname;
    private List<String> mIps;
    private List<String> mProxyIps;
    private long mTtl;
    private long mClientTimeStamp;

    /**
     * Copies the sets into new lists, so later edits to the Builder do not change this instance.
     */
    private HostInfo(Builder builder) {
        this.mHostname = builder.mHostname;
        this.mIps = new ArrayList<>(builder.mIps);
        this.mProxyIps = new ArrayList<>(builder.mProxyIps);
        this.mTtl = builder.mTtl;
        this.mClientTimeStamp = builder.mClientTimeStamp;
    }

    public String getHostName() {
        return mHostname;
    }

    public long getTtl() {
        return mTtl;
    }

    public List<String> getIps() {
        return Collections.unmodifiableList(mIps);
    }

    public List<String> getProxyIps() {
        return Collections.unmodifiableList(mProxyIps);
    }

    public List<InetAddress> getInetAddress() {
        ArrayList<InetAddress> list = new ArrayList<>();
        for (String ip : mIps) {
            try {
                list.add(InetAddress.getByAddress(getHostName(), InetAddress.getByName(ip).getAddress()));
            } catch (UnknownHostException e) {
            }
        }
        return list;
    }

    /**
     * Same conversion as getInetAddress, applied to the proxy IP list, with strings that fail to
     * parse skipped.
     */
    public List<InetAddress> getProxyInetAddress() {
        ArrayList<InetAddress> list = new ArrayList<>();
        for (String ip : mProxyIps) {
            try {
                list.add(InetAddress.getByAddress(getHostName(), InetAddress.getByName(ip).getAddress()));
            } catch (UnknownHostException e) {
            }
        }
        return list;
    }

    public int ipSize() {
        return mIps.size();
    }

    public int proxyIpsSize() {
        return mProxyIps.size();
    }

    public long getTimeStamp() {
        return mClientTimeStamp;
    }

    /**
     * Returns a new Builder seeded with copies of this instance's values, so editing it leaves
     * this instance unchanged.
     */
    public Builder builder() {
        return new Builder(this);
    }

    @Override
    public String toString() {
        return "HostInfo: " + mHostname + ", " + mTtl + ", " + mIps + ", " + mProxyIps;
    }

    public static final class Builder {
        private String mHostname;
        private Set<String> mIps;
        private Set<String> mProxyIps;
        private long mTtl;
        private long mClientTimeStamp;

        public Builder() {
            mIps = new LinkedHashSet<>();
            mProxyIps = new LinkedHashSet<>();
        }

        private Builder(HostInfo info) {
            this.mHostname = info.mHostname;
            this.mIps = new LinkedHashSet<>(info.getIps());
            this.mProxyIps = new LinkedHashSet<>(info.getProxyIps());
            this.mTtl = info.mTtl;
            this.mClientTimeStamp = info.mClientTimeStamp;
        }

        public Builder setHostName(String hostName) {
            mHostname = hostName;
            return this;
        }

        public Builder setTtl(long ttl) {
            mTtl = ttl;
            return this;
        }

        public Builder addIp(String ip) {
            mIps.add(ip);
            return this;
        }

        public Builder addIps(Collection<String> ips) {
            // A null collection throws NullPointerException from addAll; entries already present
            // are not added again.
            mIps.addAll(ips);
            return this;
        }

        public Builder addProxyIp(String ip) {
            mProxyIps.add(ip);
            return this;
        }

        public Builder addProxyIps(Collection<String> ips) {
            mProxyIps.addAll(ips);
            return this;
        }

        public Builder setClientTimeStamp(long timeStamp) {
            mClientTimeStamp = timeStamp;
            return this;
        }

        public HostInfo build() {
            return new HostInfo(this);
        }
    }
}
