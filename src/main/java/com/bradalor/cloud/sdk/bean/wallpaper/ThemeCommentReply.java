/*
 * Extends ThemeBaseReply with a count, an update flag, a last update time and a list of Comment
 * entries.
 */
package com.bradalor.cloud.sdk.bean.wallpaper;

import java.util.List;

/** Theme comment list reply. */
public class ThemeCommentReply extends ThemeBaseReply {
    /**
     * count is stored separately from comments and never compared with the list size; it reads 0
     * when unset.
     */
    private int count;
    private int updateFlag;
    private long lastUpdateTime;
    /**
     * The list is kept by reference.
     */
    private List<Comment> comments;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(int updateFlag) {
        this.updateFlag = updateFlag;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }
}
