/*
 * Adds a single call center string to the ReplyInfo result fields; it stays null until
 * setCallCenter runs.
 */
package com.bradalor.cloud.sdk.bean.basp;

import com.bradalor.cloud.sdk.bean.global.ReplyInfo;

/** Call center reply. */
public class CallCenterReplyInfo extends ReplyInfo {
    private String callCenter;

    public String getCallCenter() {
        return callCenter;
    }

    public void setCallCenter(String callCenter) {
        this.callCenter = callCenter;
    }
}
