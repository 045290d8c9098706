/*
 * Holds the version and error fields that each reply envelope in this package extends, and
 * isSuccess judges a reply by its errorCode alone.
 */
package com.taltevo.rest;

/**
 * 服务器返回的公共结构，response由子类声明
 */
public class RestResponseBase {
    public String version;
    public Integer errorCode;
    public String errorScope;
    public String errorDescription;

    public RestResponseBase() {
    }

    /**
     * The int errorCode is autoboxed into the Integer field, so an envelope built with this
     * constructor never has a null code.
     */
    public RestResponseBase(String errorScope, int errorCode, String errorDescription) {
        this.errorScope = errorScope;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorScope() {
        return errorScope;
    }

    public void setErrorScope(String errorScope) {
        this.errorScope = errorScope;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    /**
     * Success needs a non-null envelope and an errorCode of exactly 200; a null code or any other
     * value, say 404, gives false. The null checks come first, so nothing is unboxed from null.
     */
    public static boolean isSuccess(RestResponseBase response) {
        return response != null && response.errorCode != null && response.errorCode == 200;
    }
}
