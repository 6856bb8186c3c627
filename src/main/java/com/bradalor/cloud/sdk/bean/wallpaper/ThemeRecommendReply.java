/*
 * Holds a theme recommendation reply: besides the fields inherited from ThemeBaseReply, it carries
 * an update flag, a last-update time, a resource type, a count and a list of ResourceInfo entries,
 * each behind a plain getter and setter that checks nothing.
 */
package com.bradalor.cloud.sdk.bean.wallpaper;

import java.util.List;

/** Theme recommendation reply. */
public class ThemeRecommendReply extends ThemeBaseReply {
    private int updateFlag;
    private long lastUpdateTime;
    private int resourceType;
    /**
     * Nothing ties count to the size of recommends, because each is set on its own, so the two can
     * disagree.
     */
    private int count;
    private List<ResourceInfo> recommends;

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

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ResourceInfo> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<ResourceInfo> recommends) {
        this.recommends = recommends;
    }
}
