/*
 * Extends ThemeBaseReply with a count, an update flag, a last update time and a list of ObjectInfo
 * entries.
 */
package com.bradalor.cloud.sdk.bean.wallpaper;

import java.util.List;

/** Mobile browser label reply. */
public class MobilebrowserLableReplay extends ThemeBaseReply {
    /**
     * count is stored apart from objectInfos and is never checked against the list size, so the
     * two can differ.
     */
    private int count;
    private int updateFlag;
    /**
     * lastUpdateTime is a long kept as given; its unit is not fixed here.
     */
    private long lastUpdateTime;
    private List<ObjectInfo> objectInfos;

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

    public List<ObjectInfo> getObjectInfos() {
        return objectInfos;
    }

    public void setObjectInfos(List<ObjectInfo> objectInfos) {
        this.objectInfos = objectInfos;
    }
}
