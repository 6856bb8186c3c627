/*
 * Carries topic content as a count, update flag, last-update time, topic type and a ResourceInfo
 * list on top of the inherited ThemeBaseReply fields, with plain accessors that check nothing.
 */
package com.bradalor.cloud.sdk.bean.wallpaper;

import java.util.List;

/** Theme topic content reply. */
public class ThemeTopicReply extends ThemeBaseReply {
    private int count;
    private int updateFlag;
    /**
     * Unlike the int fields, this is a long; it stays 0 until set, and this class fixes no unit
     * for it.
     */
    private long lastUpdateTime;
    private int topicType;
    /**
     * Stays null until setContentInfoList is called; the getter returns the stored reference
     * itself.
     */
    private List<ResourceInfo> contentInfoList;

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

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public List<ResourceInfo> getContentInfoList() {
        return contentInfoList;
    }

    public void setContentInfoList(List<ResourceInfo> contentInfoList) {
        this.contentInfoList = contentInfoList;
    }
}
