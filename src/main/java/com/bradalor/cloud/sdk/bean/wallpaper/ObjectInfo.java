/*
 * Describes one label object by id, display order, type and URL, with a list of MetaInfo entries;
 * MobilebrowserLableReplay keeps a list of these.
 */
package com.bradalor.cloud.sdk.bean.wallpaper;

import java.util.List;

/** One label object of a mobile browser label reply. */
public class ObjectInfo {
    private long id;
    /**
     * displayOrder is only stored; this class never sorts by it, and it reads 0 when unset.
     */
    private int displayOrder;
    private int type;
    private String url;
    private List<MetaInfo> meta;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<MetaInfo> getMeta() {
        return meta;
    }

    public void setMeta(List<MetaInfo> meta) {
        this.meta = meta;
    }
}
