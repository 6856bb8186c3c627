package com.bradalor.cloud.sdk.bean.wallpaper;

/** One comment of a theme resource. */
public class Comment {
    private String comment;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
