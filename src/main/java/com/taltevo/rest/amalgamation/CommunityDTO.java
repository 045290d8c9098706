/*
 * One community entry: its id, its name, and two pinyin strings, fullPinyin and capitalPinyin.
 * AllCommunityDTO lists these per namespace, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.amalgamation;

import com.taltevo.util.StringHelper;

public class CommunityDTO {

    public Long communityId;

    public String communityName;

    /**
     * The pinyin fields are set independently of communityName; nothing here derives them, so a
     * caller must fill them itself.
     */
    public String fullPinyin;

    public String capitalPinyin;

    public String getCapitalPinyin() {
        return capitalPinyin;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getFullPinyin() {
        return fullPinyin;
    }

    public void setCapitalPinyin(String capitalPinyin) {
        this.capitalPinyin = capitalPinyin;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setFullPinyin(String fullPinyin) {
        this.fullPinyin = fullPinyin;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
