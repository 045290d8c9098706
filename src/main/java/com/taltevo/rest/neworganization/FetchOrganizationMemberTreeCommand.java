/*
 * Request parameters for fetching an organization member tree. They are the top organization id, a
 * list of data type strings, a byte flag on whether to pull group members, and an app id. Fields
 * are public and are also exposed through getters and setters. Nothing here validates or defaults
 * them, so each may be null.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

import java.util.List;

public class FetchOrganizationMemberTreeCommand {
    public Long topOrganizationId;

    public List<String> dataTypes;

    /**
     * 是否拉取group member
     */
    public Byte fetchMemberFlag;

    public Long appId;

    public Long getAppId() {
        return appId;
    }

    public List<String> getDataTypes() {
        return dataTypes;
    }

    public Byte getFetchMemberFlag() {
        return fetchMemberFlag;
    }

    public Long getTopOrganizationId() {
        return topOrganizationId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setDataTypes(List<String> dataTypes) {
        this.dataTypes = dataTypes;
    }

    public void setFetchMemberFlag(Byte fetchMemberFlag) {
        this.fetchMemberFlag = fetchMemberFlag;
    }

    public void setTopOrganizationId(Long topOrganizationId) {
        this.topOrganizationId = topOrganizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }


}
