/*
 * Describes one downloadable file: name, version, type, URL, checksum and SHA-256 strings, and two
 * sizes; DevUpgradeReply and UpgradePolicyInfo each hold a list of these.
 */
package com.bradalor.cloud.sdk.bean.upgrade;

/** One upgrade file of a device or phone upgrade reply. */
public class FileInfo {
    private String fileName;
    private String fileVersion;
    /**
     * fileType is an int with no values defined here.
     */
    private int fileType;
    private String downloadUrl;
    /**
     * checkSum and sha256Sum are separate strings; nothing here computes or compares either
     * against a file.
     */
    private String checkSum;
    private long fileSize;
    /**
     * fakeSize is a second long next to fileSize; both read 0 when unset and the class sets no
     * relation between them.
     */
    private long fakeSize;
    private String sha256Sum;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileVersion() {
        return fileVersion;
    }

    public void setFileVersion(String fileVersion) {
        this.fileVersion = fileVersion;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getFakeSize() {
        return fakeSize;
    }

    public void setFakeSize(long fakeSize) {
        this.fakeSize = fakeSize;
    }

    public String getSha256Sum() {
        return sha256Sum;
    }

    public void setSha256Sum(String sha256Sum) {
        this.sha256Sum = sha256Sum;
    }
}
