/*
 * Describes one theme resource in a list: long id, resource type, free flag, price, a picture
 * string, display order, last-modify time and MetaInfo entries; ThemeRankReply keeps its ranks as
 * a list of these.
 */
package com.bradalor.cloud.sdk.bean.wallpaper;

import java.util.List;

/** One theme resource of a list reply. */
public class ResourceInfo {
    private long id;
    private int resourceType;
    private int freeFlag;
    private int price;
    private String picture;
    /**
     * displayOrder is only stored; the list this entry sits in is not sorted by this class.
     */
    private int displayOrder;
    private long lastModify;
    /**
     * meta is kept by reference; ResourceDetailInfo uses the same MetaInfo type for its own
     * per-language entries.
     */
    private List<MetaInfo> meta;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public long getLastModify() {
        return lastModify;
    }

    public void setLastModify(long lastModify) {
        this.lastModify = lastModify;
    }

    public List<MetaInfo> getMeta() {
        return meta;
    }

    public void setMeta(List<MetaInfo> meta) {
        this.meta = meta;
    }
}
