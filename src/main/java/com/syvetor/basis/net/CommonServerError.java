package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/**
 * The basis module's server error: status and error code from the reply header, the server's message
 * and the raw reply text.
 */
public class CommonServerError extends VolleyError {

    private int status;
    private int errorCode;
    private String message;
    private String response;

    public CommonServerError() {
        super();
    }

    /** @param detail text kept as the exception's own message (the reply header, for the logs) */
    public CommonServerError(String detail) {
        super(detail);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /** The server's message when one was set, else the detail the error was built with. */
    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return "CommonServerError{status=" + status + ", errorCode=" + errorCode
                + ", message=" + getMessage() + ", response=" + response + "}";
    }
}
