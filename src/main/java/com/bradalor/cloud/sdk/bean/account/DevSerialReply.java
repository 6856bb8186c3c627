/*
 * Adds one device serial string to the ReplyInfo fields; it stays null until setDevSerial is
 * called.
 */
package com.bradalor.cloud.sdk.bean.account;

import com.bradalor.cloud.sdk.bean.global.ReplyInfo;

/** Device serial reply. */
public class DevSerialReply extends ReplyInfo {
    private String devSerial;

    public String getDevSerial() {
        return devSerial;
    }

    public void setDevSerial(String devSerial) {
        this.devSerial = devSerial;
    }
}
