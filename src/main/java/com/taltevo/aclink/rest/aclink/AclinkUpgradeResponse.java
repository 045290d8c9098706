/*
 * Carries an upgrade record as strings and ids with plain getters and setters. There is no
 * toString override, so printing it gives the default Object form, unlike the JSON-printing DTOs
 * in this package.
 */
package com.taltevo.aclink.rest.aclink;

/**
 * <ul>
 * <li>id : 升级ID</li>
 * <li>version: 版本号</li>
 * <li>downloadUrl: 升级地址</li>
 * <li>infoUrl: 信息展示</li>
 * <li>message: 信息 or 公告</li>
 * </ul>
 */
public class AclinkUpgradeResponse {

    public Long id;
    /**
     * creatorId is not among the fields listed in the class comment.
     */
    public Long creatorId;

    /**
     * version is a String, so nothing here parses or compares versions.
     */
    public String version;

    public String downloadUrl;

    public String infoUrl;

    public String message;

    public Long getCreatorId() {
        return creatorId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public Long getId() {
        return id;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getVersion() {
        return version;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
