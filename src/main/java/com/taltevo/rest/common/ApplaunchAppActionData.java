/*
 * Holds a package name and a download string for an app launch action, as two nullable strings
 * exposed both as public fields and through accessors.
 */
package com.taltevo.rest.common;

/**
 * Applaunch app action data.
 */
public class ApplaunchAppActionData {
    public String pkg;
    public String download;

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }
}
