/*
 * Holds the full detail of one theme resource: type, id, pricing and purchase state, size,
 * designer and producer, scores, download count, version, last-modify time, preview pictures and
 * per-language MetaInfo entries. Every property is an independent field with a plain getter and
 * setter, so values are stored exactly as set and nothing is derived or checked here.
 */
package com.bradalor.cloud.sdk.bean.wallpaper;

import java.util.List;

/** Details of one theme resource. */
public class ResourceDetailInfo {
    private int resourceType;
    /**
     * The id field and its accessors are spelled resourcetId; renaming the field changes the
     * getter and setter names as well.
     */
    private long resourcetId;
    private int freeFlag;
    private int price;
    /**
     * isPurchased is an int, not a boolean, and freeFlag is likewise an int; neither is checked
     * against price.
     */
    private int isPurchased;
    /**
     * size is a long with no unit fixed here.
     */
    private long size;
    private String designer;
    private String producer;
    /**
     * score and customerscore are two separate ints; neither is computed from the other here.
     */
    private int score;
    private int downloadTimes;
    private String version;
    private long lastModify;
    private int customerscore;
    /**
     * Both lists are stored and returned by reference and stay null until set.
     */
    private List<Picture> pictureInfo;
    private List<MetaInfo> meta;

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public long getResourcetId() {
        return resourcetId;
    }

    public void setResourcetId(long resourcetId) {
        this.resourcetId = resourcetId;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public void setFreeFlag(int freeFlag) {
        this.freeFlag = freeFlag;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getIsPurchased() {
        return isPurchased;
    }

    public void setIsPurchased(int isPurchased) {
        this.isPurchased = isPurchased;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDesigner() {
        return designer;
    }

    public void setDesigner(String designer) {
        this.designer = designer;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getDownloadTimes() {
        return downloadTimes;
    }

    public void setDownloadTimes(int downloadTimes) {
        this.downloadTimes = downloadTimes;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public long getLastModify() {
        return lastModify;
    }

    public void setLastModify(long lastModify) {
        this.lastModify = lastModify;
    }

    public int getCustomerscore() {
        return customerscore;
    }

    public void setCustomerscore(int customerscore) {
        this.customerscore = customerscore;
    }

    public List<Picture> getPictureInfo() {
        return pictureInfo;
    }

    public void setPictureInfo(List<Picture> pictureInfo) {
        this.pictureInfo = pictureInfo;
    }

    public List<MetaInfo> getMeta() {
        return meta;
    }

    public void setMeta(List<MetaInfo> meta) {
        this.meta = meta;
    }
}
