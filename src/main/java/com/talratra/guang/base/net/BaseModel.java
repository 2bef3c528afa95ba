package com.talratra.guang.base.net;

/**
 * Base of the reply models that Gson fills from a JSON reply: the result code and whether the call succeeded.
 */
public class BaseModel {

    private int code;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
