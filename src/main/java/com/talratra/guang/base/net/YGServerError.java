package com.talratra.guang.base.net;

import com.android.volley.VolleyError;

/**
 * A request that reached the server but got a business error back: the server's error code and message.
 */
public class YGServerError extends VolleyError {

    private int errorCode;
    private String message;

    public YGServerError() {
        super();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** The server's message when one was set, else the message the error was built with. */
    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }

    @Override
    public String toString() {
        return "YGServerError{errorCode=" + errorCode + ", message=" + getMessage() + "}";
    }
}
