package com.elririx.converter;

/**
 * The status part of every answer, read before the body is turned into its bean.
 */
public class HttpStatus {

    private String success;
    private String message;
    private String errorCode;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMsg() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
