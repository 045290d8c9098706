/*
 * Request body that pairs a namespace id and an app id with a list of AmalgamationCommunityDTO
 * entries to save. Fields are public with matching accessors.
 */
package com.taltevo.rest.amalgamation;

import com.taltevo.util.StringHelper;

import java.util.List;

public class SaveAmalgamationCommunityCommand {
    public Integer namespaceId;
    public List<AmalgamationCommunityDTO> amalgamationCommunityDTOS;
    public Long appId;

    public List<AmalgamationCommunityDTO> getAmalgamationCommunityDTOS() {
        return amalgamationCommunityDTOS;
    }

    public Long getAppId() {
        return appId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setAmalgamationCommunityDTOS(List<AmalgamationCommunityDTO> amalgamationCommunityDTOS) {
        this.amalgamationCommunityDTOS = amalgamationCommunityDTOS;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        // Hands the whole command to StringHelper.toJsonString, so logs show its fields rather
        // than the default class-and-hash string.
        return StringHelper.toJsonString(this);
    }
}
