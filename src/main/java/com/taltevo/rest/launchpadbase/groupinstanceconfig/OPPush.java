/*
 * Holds oppush group settings, which consist only of a nullable count of news items.
 */
package com.taltevo.rest.launchpadbase.groupinstanceconfig;

/**
 * Oppush.
 */
public class OPPush {
    public Integer newsSize;

    public Integer getNewsSize() {
        return newsSize;
    }

    public void setNewsSize(Integer newsSize) {
        this.newsSize = newsSize;
    }
}
