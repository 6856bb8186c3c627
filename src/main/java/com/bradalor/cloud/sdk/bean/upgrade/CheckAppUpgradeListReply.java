/*
 * Carries a check frequency, a storage threshold and a list of AppUpgradeInfo entries, one per app
 * id and package name, on top of ReplyInfo.
 */
package com.bradalor.cloud.sdk.bean.upgrade;

import com.bradalor.cloud.sdk.bean.global.ReplyInfo;

import java.util.List;

/** App upgrade list check reply. */
public class CheckAppUpgradeListReply extends ReplyInfo {
    private int checkFrequency;
    private int storageThreshold;
    /**
     * The list is stored and returned by reference, so changes made through it show in this reply;
     * it is null until set.
     */
    private List<AppUpgradeInfo> appUpgradeList;

    public int getCheckFrequency() {
        return checkFrequency;
    }

    public void setCheckFrequency(int checkFrequency) {
        this.checkFrequency = checkFrequency;
    }

    public int getStorageThreshold() {
        return storageThreshold;
    }

    public void setStorageThreshold(int storageThreshold) {
        this.storageThreshold = storageThreshold;
    }

    public List<AppUpgradeInfo> getAppUpgradeList() {
        return appUpgradeList;
    }

    public void setAppUpgradeList(List<AppUpgradeInfo> appUpgradeList) {
        this.appUpgradeList = appUpgradeList;
    }
}
