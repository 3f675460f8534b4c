package com.dorreno.yxq.base;

/**
 * An error with a message for the user, as BaseObserver reports it.
 */
public class BaseException extends Exception {
    private final String errorMsg;

    public BaseException(String errorMsg) {
        super(errorMsg);
        this.errorMsg = errorMsg;
    }

    public BaseException(String errorMsg, Throwable cause) {
        super(errorMsg, cause);
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
