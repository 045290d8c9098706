/*
 * Plain holder that Gson fills from the upload reply's uri and url members; it has no logic of its
 * own.
 */
package com.taltevo.android.volley.vendor.storage;

/**
 * 上传后内容服务器返回的资源：uri为内部标识，url为访问地址
 */
public class UploadedUri {
    private String uri;
    private String url;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
