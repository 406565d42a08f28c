/*
 * Carries a failed answer's success value, error code and message.
 */
package com.elririx.converter;

/**
 * A server answer whose success value is not 1.
 */
public class ApiException extends RuntimeException {

    private final int successCode;
    private final String errorCode;
    private final String errorMessage;

    public ApiException(int successCode, String errorCode, String errorMessage) {
        // Passing errorMessage up keeps getMessage equal to getErrorMessage.
        super(errorMessage);
        this.successCode = successCode;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getSuccessCode() {
        return successCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
