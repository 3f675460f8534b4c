package com.dorreno.yxq.event;

/**
 * Posted when the session can't be refreshed; BaseActivity clears the stored session.
 */
public class LoginOutEvent {
    private final String msg;

    public LoginOutEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
