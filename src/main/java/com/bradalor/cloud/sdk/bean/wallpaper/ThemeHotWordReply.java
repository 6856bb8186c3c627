/*
 * Extends ThemeBaseReply with an update flag, a last update time, a count and a list of hot word
 * strings.
 */
package com.bradalor.cloud.sdk.bean.wallpaper;

import java.util.List;

/** Theme search hot word reply. */
public class ThemeHotWordReply extends ThemeBaseReply {
    private int updateFlag;
    private long lastUpdateTime;
    /**
     * count is kept apart from hotWord and is never checked against its size, so a caller reads
     * both as given.
     */
    private int count;
    private List<String> hotWord;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<String> getHotWord() {
        return hotWord;
    }

    public void setHotWord(List<String> hotWord) {
        this.hotWord = hotWord;
    }
}
