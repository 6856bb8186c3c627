/*
 * Describes one theme order: an int id, resource type, free flag, list price and order price, a
 * last-modify time, a picture string and a MetaInfo list; ThemeOrderReply keeps a list of these.
 */
package com.bradalor.cloud.sdk.bean.wallpaper;

import java.util.List;

/** One order of a theme order reply. */
public class OrderInfo {
    /**
     * id is an int here, while ResourceInfo and ObjectInfo use long ids.
     */
    private int id;
    private int resourceType;
    private int freeFlag;
    /**
     * price and orderPrice are separate ints with no unit or relation set here; nothing computes
     * one from the other or from freeFlag.
     */
    private int price;
    private int orderPrice;
    /**
     * lastModify is a long stored as given.
     */
    private long lastModify;
    private String picture;
    private List<MetaInfo> meta;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public int getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(int orderPrice) {
        this.orderPrice = orderPrice;
    }

    public long getLastModify() {
        return lastModify;
    }

    public void setLastModify(long lastModify) {
        this.lastModify = lastModify;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public List<MetaInfo> getMeta() {
        return meta;
    }

    public void setMeta(List<MetaInfo> meta) {
        this.meta = meta;
    }
}
