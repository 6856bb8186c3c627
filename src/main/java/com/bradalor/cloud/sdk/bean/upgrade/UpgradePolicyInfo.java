/*
 * Describes one upgrade policy: version strings, a description, check frequencies, an automatic
 * upgrade window given as two strings, download limits, a screen-close time, a package type and
 * the FileInfo list to fetch. PhoneDevUpgradeReply keeps a list of these. All properties are
 * independent fields with matching getters and setters, and nothing here checks one against
 * another.
 */
package com.bradalor.cloud.sdk.bean.upgrade;

import java.util.List;

/** One upgrade policy of a phone device upgrade reply. */
public class UpgradePolicyInfo {
    /**
     * latestVersion and displayVersion are separate strings; neither is derived from the other
     * here.
     */
    private String latestVersion;
    private String upgradePolicyDesc;
    private int updateType;
    private String displayVersion;
    /**
     * checkFrequence and newCheckFrequence are two ints kept side by side; the class does not
     * choose between them, and both read 0 when unset.
     */
    private int checkFrequence;
    private int newCheckFrequence;
    private String versionDesc;
    private String releaseTime;
    /**
     * The start and end of the window are strings, not parsed times, so this class does not check
     * that start comes before end.
     */
    private String autoUpgradeStart;
    private String autoUpgradeEnd;
    /**
     * wifiDownload is an int rather than a boolean, so any int value can be stored.
     */
    private int wifiDownload;
    /**
     * maxDownloadTimes and screenCloseTime are stored as given, with no range check; a negative
     * value passes through unchanged.
     */
    private int maxDownloadTimes;
    private int screenCloseTime;
    private int packageType;
    /**
     * The file list is kept by reference, not copied.
     */
    private List<FileInfo> fileList;

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public String getUpgradePolicyDesc() {
        return upgradePolicyDesc;
    }

    public void setUpgradePolicyDesc(String upgradePolicyDesc) {
        this.upgradePolicyDesc = upgradePolicyDesc;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public String getDisplayVersion() {
        return displayVersion;
    }

    public void setDisplayVersion(String displayVersion) {
        this.displayVersion = displayVersion;
    }

    public int getCheckFrequence() {
        return checkFrequence;
    }

    public void setCheckFrequence(int checkFrequence) {
        this.checkFrequence = checkFrequence;
    }

    public int getNewCheckFrequence() {
        return newCheckFrequence;
    }

    public void setNewCheckFrequence(int newCheckFrequence) {
        this.newCheckFrequence = newCheckFrequence;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getAutoUpgradeStart() {
        return autoUpgradeStart;
    }

    public void setAutoUpgradeStart(String autoUpgradeStart) {
        this.autoUpgradeStart = autoUpgradeStart;
    }

    public String getAutoUpgradeEnd() {
        return autoUpgradeEnd;
    }

    public void setAutoUpgradeEnd(String autoUpgradeEnd) {
        this.autoUpgradeEnd = autoUpgradeEnd;
    }

    public int getWifiDownload() {
        return wifiDownload;
    }

    public void setWifiDownload(int wifiDownload) {
        this.wifiDownload = wifiDownload;
    }

    public int getMaxDownloadTimes() {
        return maxDownloadTimes;
    }

    public void setMaxDownloadTimes(int maxDownloadTimes) {
        this.maxDownloadTimes = maxDownloadTimes;
    }

    public int getScreenCloseTime() {
        return screenCloseTime;
    }

    public void setScreenCloseTime(int screenCloseTime) {
        this.screenCloseTime = screenCloseTime;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public List<FileInfo> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileInfo> fileList) {
        this.fileList = fileList;
    }
}
