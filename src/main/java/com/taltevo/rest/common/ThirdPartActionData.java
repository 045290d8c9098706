/*
 * Pairs a url string with a byte declare flag for a third-party action. The flag is a raw byte, so
 * null, 0 and any other value are all stored as given.
 */
package com.taltevo.rest.common;

/**
 * Third part action data.
 */
public class ThirdPartActionData {
    public String url;
    public Byte declareFlag;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Byte getDeclareFlag() {
        return declareFlag;
    }

    public void setDeclareFlag(Byte declareFlag) {
        this.declareFlag = declareFlag;
    }
}
