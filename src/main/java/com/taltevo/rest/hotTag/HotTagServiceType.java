/*
 * Two service kinds, each carrying a string code equal to its constant name.
 */
package com.taltevo.rest.hotTag;

/**
 * Hot tag service type.
 */
public enum HotTagServiceType {
    TOPIC("TOPIC"),
    POLL("POLL");

    private String code;

    HotTagServiceType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
