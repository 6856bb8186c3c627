/*
 * Holds an error code and error text as two plain strings; both ReplyInfo and ThemeBaseReply keep
 * one of these in their error field.
 */
package com.bradalor.cloud.sdk.bean.global;

/** Error code and error text of a failed reply. */
public class ErrorInfo {
    private String errorCode;
    private String errorName;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorName() {
        return errorName;
    }

    public void setErrorName(String errorName) {
        this.errorName = errorName;
    }
}
