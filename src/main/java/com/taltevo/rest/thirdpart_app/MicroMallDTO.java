/*
 * One mall entry with an id, a name, a link URL, a realm and a second numeric id. All are public
 * fields with accessors, and toString serializes them through StringHelper.
 */
package com.taltevo.rest.thirdpart_app;

import com.taltevo.util.StringHelper;

public class MicroMallDTO {

    public Long microMallId;

    public String microMallName;

    public String linkUrl;

    public String realm;

    /**
     * An Integer, unlike the Long microMallId, so the two ids differ in range and one cannot
     * always hold the other's value.
     */
    public Integer mallId;

    public String getLinkUrl() {
        return linkUrl;
    }

    public Integer getMallId() {
        return mallId;
    }

    public Long getMicroMallId() {
        return microMallId;
    }

    public String getMicroMallName() {
        return microMallName;
    }

    public String getRealm() {
        return realm;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMallId(Integer mallId) {
        this.mallId = mallId;
    }

    public void setMicroMallId(Long microMallId) {
        this.microMallId = microMallId;
    }

    public void setMicroMallName(String microMallName) {
        this.microMallName = microMallName;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
