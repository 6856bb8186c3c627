/*
 * Wraps a single ResourceDetailInfo on top of the inherited ThemeBaseReply fields; it stays null
 * until setResourceDetailInfo is called.
 */
package com.bradalor.cloud.sdk.bean.wallpaper;

/** Theme resource detail reply. */
public class ThemeResourceDetailReply extends ThemeBaseReply {
    private ResourceDetailInfo resourceDetailInfo;

    public ResourceDetailInfo getResourceDetailInfo() {
        return resourceDetailInfo;
    }

    public void setResourceDetailInfo(ResourceDetailInfo resourceDetailInfo) {
        this.resourceDetailInfo = resourceDetailInfo;
    }
}
