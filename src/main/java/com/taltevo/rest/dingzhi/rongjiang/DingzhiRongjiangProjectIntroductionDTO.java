/*
 * Holds a digest text and a cover URL for one project introduction; both are Strings passed
 * through their accessors unchanged.
 */
package com.taltevo.rest.dingzhi.rongjiang;

/**
 * Data of a dingzhi rongjiang project introduction.
 */
public class DingzhiRongjiangProjectIntroductionDTO {
    public String digest;
    public String coverUrl;

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
