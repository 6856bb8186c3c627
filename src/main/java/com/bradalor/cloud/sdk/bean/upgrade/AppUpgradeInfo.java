/*
 * Names one app by numeric id and package name; CheckAppUpgradeListReply keeps a list of these,
 * and appId reads 0 until set.
 */
package com.bradalor.cloud.sdk.bean.upgrade;

/** One app of an app upgrade list reply. */
public class AppUpgradeInfo {
    private long appId;
    private String packageName;

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
