/*
 * Holds the staticUrlWeigen payload: a single URL string in activeNoticeUrl, which is null until
 * set. toString renders it as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

public class StaticUrlWeigenResponse {
    public String activeNoticeUrl;

    public String getActiveNoticeUrl() {
        return activeNoticeUrl;
    }

    public void setActiveNoticeUrl(String activeNoticeUrl) {
        this.activeNoticeUrl = activeNoticeUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
