/*
 * Holds a list of AppPackageInfo entries on top of ReplyInfo; the list is kept by reference and
 * stays null until setAppPackageList runs.
 */
package com.bradalor.cloud.sdk.bean.upgrade;

import com.bradalor.cloud.sdk.bean.global.ReplyInfo;

import java.util.List;

/** Silent app upgrade check reply. */
public class CheckSilentSppUpgradeReply extends ReplyInfo {
    private List<AppPackageInfo> appPackageList;

    public List<AppPackageInfo> getAppPackageList() {
        return appPackageList;
    }

    public void setAppPackageList(List<AppPackageInfo> appPackageList) {
        this.appPackageList = appPackageList;
    }
}
