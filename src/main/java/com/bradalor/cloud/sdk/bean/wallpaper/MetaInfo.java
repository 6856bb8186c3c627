/*
 * Holds one language id with a name, a description and a picture string; ObjectInfo, OrderInfo,
 * ResourceInfo and ResourceDetailInfo each keep a list of these.
 */
package com.bradalor.cloud.sdk.bean.wallpaper;

/** Language-specific name of a theme resource. */
public class MetaInfo {
    /**
     * languageId is an int and reads 0 when unset; nothing here checks that it is unique within a
     * list.
     */
    private int languageId;
    private String name;
    private String desc;
    private String picture;

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
