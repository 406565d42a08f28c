package com.zg.common.base;

import java.io.Serializable;

/**
 * Fields every server answer carries; the response beans add their own data beside them.
 * success is "1" when the request worked.
 */
public class BaseResponse implements Serializable {

    private String success;
    private String message;
    private String errorCode;
    private String responseTime;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getResponseTime() {
        return responseTime;
    }
}
