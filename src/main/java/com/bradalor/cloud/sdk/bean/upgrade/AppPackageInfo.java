/*
 * Describes one app package as plain fields: a flag, a numeric app id, a package name and three
 * version strings; CheckSilentSppUpgradeReply keeps a list of these.
 */
package com.bradalor.cloud.sdk.bean.upgrade;

/** One app package of a silent upgrade check reply. */
public class AppPackageInfo {
    /**
     * An unset flag reads 0, since it is an int with no initializer; this class gives no value of
     * it a meaning.
     */
    private int updateFlag;
    private long appId;
    private String packageName;
    /**
     * versionName and version are separate strings; nothing here ties one to the other or parses
     * either.
     */
    private String versionName;
    private String version;
    private String versionDesc;

    public int getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(int updateFlag) {
        this.updateFlag = updateFlag;
    }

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

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }
}
