/*
 * One constant, TAB, whose string code "Tab" differs from its name in case.
 */
package com.taltevo.rest.launchpad;

/**
 * Style.
 */
public enum Style {
    TAB("Tab");

    private String code;

    Style(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
