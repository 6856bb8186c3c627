/*
 * Pairs a token with a refresh token on top of ReplyInfo's result fields; each is an independent
 * string, null until set, and neither setter touches the other.
 */
package com.bradalor.cloud.sdk.bean.account;

import com.bradalor.cloud.sdk.bean.global.ReplyInfo;

/** Sign-in and token refresh reply. */
public class SignonReplyInfo extends ReplyInfo {
    private String token;
    private String refreshToken;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
