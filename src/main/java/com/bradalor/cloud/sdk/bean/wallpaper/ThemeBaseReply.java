/*
 * Gives the theme replies a result code, an ErrorInfo and a description; unlike ReplyInfo its code
 * field is named resultCode, and ThemeCommentReply, ThemeRankReply and the other theme replies
 * extend this instead of ReplyInfo.
 */
package com.bradalor.cloud.sdk.bean.wallpaper;

import com.bradalor.cloud.sdk.bean.global.ErrorInfo;

/** Base of the theme replies: result code, error on failure and a description. */
public class ThemeBaseReply {
    private int resultCode;
    private ErrorInfo error;
    private String desc;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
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
