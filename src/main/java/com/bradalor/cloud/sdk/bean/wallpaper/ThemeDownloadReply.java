/*
 * Adds one finalUrl string to ThemeBaseReply's fields; it stays null until setFinalUrl runs.
 */
package com.bradalor.cloud.sdk.bean.wallpaper;

/** Theme download reply. */
public class ThemeDownloadReply extends ThemeBaseReply {
    private String finalUrl;

    public String getFinalUrl() {
        return finalUrl;
    }

    public void setFinalUrl(String finalUrl) {
        this.finalUrl = finalUrl;
    }
}
