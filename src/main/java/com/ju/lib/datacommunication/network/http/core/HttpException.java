/*
 * Carries an int code beside the message, so callers can branch on the code instead of parsing the
 * text.
 */
package com.ju.lib.datacommunication.network.http.core;

/**
 * An HTTP status code, or one of HiHttpClient's ERROR_* codes.
 */
public class HttpException extends Exception {
    private final int mCode;

    public HttpException(int code) {
        // The default message embeds the code; code 404 gives "code = 404".
        super("code = " + code);
        mCode = code;
    }

    public HttpException(int code, String message) {
        super(message);
        mCode = code;
    }

    public HttpException(int code, Throwable cause) {
        super(cause);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
