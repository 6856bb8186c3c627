/*
 * Carries a search result as a count plus a ResourceInfo list on top of the inherited base fields;
 * count is stored on its own and is not derived from the list.
 */
package com.bradalor.cloud.sdk.bean.wallpaper;

import java.util.List;

/** Theme search reply. */
public class ThemeSearchReply extends ThemeBaseReply {
    private int count;
    private List<ResourceInfo> resource;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ResourceInfo> getResource() {
        return resource;
    }

    public void setResource(List<ResourceInfo> resource) {
        this.resource = resource;
    }
}
