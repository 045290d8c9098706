/*
 * Wraps a single nullable string code, passed through its accessors unchanged.
 */
package com.taltevo.rest.techpark.expansion;

public class ApplyEntrySourceType {
    public String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
