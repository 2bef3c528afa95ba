/*
 * Holds the auth code and token of an Alipay authorization as plain mutable fields. The
 * no-argument constructor leaves both null until the setters fill them, and the two-argument
 * constructor sets both at once.
 */
package com.syvetor.basis.componentprovider.account.alipay;

/**
 * Result of an Alipay authorization: the auth code and the token.
 */
public class AlipayAuthBean {

    private String authCode;
    private String token;

    public AlipayAuthBean() {
    }

    public AlipayAuthBean(String authCode, String token) {
        this.authCode = authCode;
        this.token = token;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
