/*
 * Wraps one wxCode string, set at construction and replaceable through its setter.
 */
package com.dorreno.yxq.event;

public class WXLoginResultEvent {
    public String wxCode;

    public WXLoginResultEvent(String wxCode) {
        this.wxCode = wxCode;
    }

    public String getWxCode() {
        return wxCode;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }
}
