package com.bradalor.cloud.sdk.bean.global;

/** Common reply of the cloud services: result code, error on failure and a description. */
public class ReplyInfo {
    private int reply;
    private ErrorInfo error;
    private String desc;

    public int getReply() {
        return reply;
    }

    public void setReply(int reply) {
        this.reply = reply;
    }

    public ErrorInfo getError() {
        return error;
    }

    public void setError(ErrorInfo error) {
        this.error = error;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
