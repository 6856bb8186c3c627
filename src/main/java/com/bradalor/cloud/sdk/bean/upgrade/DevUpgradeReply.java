/*
 * Carries the outcome of a device firmware check: latest version, update flag and type,
 * description, area, release time, an EULA link with two checksum strings, a package type and a
 * list of FileInfo entries, all over ReplyInfo's result fields. Each property is independent, so
 * setters may run in any order.
 */
package com.bradalor.cloud.sdk.bean.upgrade;

import com.bradalor.cloud.sdk.bean.global.ReplyInfo;

import java.util.List;

/** Device firmware upgrade check reply. */
public class DevUpgradeReply extends ReplyInfo {
    private String latestVersion;
    private int updateFlag;
    private int updateType;
    private String versionDesc;
    private String areaId;
    private String areaName;
    /**
     * releaseTime is kept as a string, not parsed into a time value.
     */
    private String releaseTime;
    private String eulaUrl;
    /**
     * eulaChkSum and eulaSHA256Sum are two separate strings beside the same eulaUrl; this class
     * stores both and compares neither with anything.
     */
    private String eulaChkSum;
    private String eulaSHA256Sum;
    /**
     * packageType and updateType are plain ints that read 0 when unset; no values are defined for
     * them here.
     */
    private int packageType;
    /**
     * The FileInfo list is kept by reference; each entry carries its own URL, sizes and checksums.
     */
    private List<FileInfo> fileList;

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public int getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(int updateFlag) {
        this.updateFlag = updateFlag;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getEulaUrl() {
        return eulaUrl;
    }

    public void setEulaUrl(String eulaUrl) {
        this.eulaUrl = eulaUrl;
    }

    public String getEulaChkSum() {
        return eulaChkSum;
    }

    public void setEulaChkSum(String eulaChkSum) {
        this.eulaChkSum = eulaChkSum;
    }

    public String getEulaSHA256Sum() {
        return eulaSHA256Sum;
    }

    public void setEulaSHA256Sum(String eulaSHA256Sum) {
        this.eulaSHA256Sum = eulaSHA256Sum;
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
