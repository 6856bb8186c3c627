package com.bradalor.cloud.sdk.bean.wallpaper;

/** One preview picture of a theme resource. */
public class Picture {
    private String picture;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
