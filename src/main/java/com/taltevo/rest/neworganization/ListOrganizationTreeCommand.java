/*
 * Request parameters for listing an organization tree. They cover the top and target organization
 * ids, a member fetch flag, group type filters, a privilege filter flag with privilege ids, and an
 * app id. Instances come either from the no-argument constructor plus setters or from the two
 * field-setting constructors. The shorter of those delegates to the full one with privilege
 * filtering defaults.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.util.StringHelper;

import java.util.Collections;
import java.util.List;

public class ListOrganizationTreeCommand {
    public Long topOrganizationId;
    public Long targetOrganizationId;
    public Byte fetchMemberFlag;
    public List<String> groupTypes;
    public Byte privilegeFilterFlag;
    public List<Long> privilegeIds;
    public Long appId;

    /**
     * Leaves every field null, for callers that fill the command through setters.
     */
    public ListOrganizationTreeCommand() {
    }

    public ListOrganizationTreeCommand(Long topOrganizationId,
                                       Long targetOrganizationId,
                                       Byte fetchMemberFlag,
                                       List<String> groupTypes) {
        // Delegates with privilegeFilterFlag set to the TrueOrFalseFlag.FALSE code, appId null and
        // privilegeIds the shared immutable Collections.EMPTY_LIST. Adding to that list throws
        // UnsupportedOperationException, so replace it via setPrivilegeIds before filling it.
        this(topOrganizationId, targetOrganizationId, fetchMemberFlag, groupTypes,
                TrueOrFalseFlag.FALSE.getCode(), null, Collections.EMPTY_LIST);
    }

    /**
     * In this constructor appId comes before privilegeIds, unlike the field order. The lists are
     * stored by reference, so later changes the caller makes to them are seen by this command.
     */
    public ListOrganizationTreeCommand(Long topOrganizationId,
                                       Long targetOrganizationId,
                                       Byte fetchMemberFlag,
                                       List<String> groupTypes,
                                       Byte privilegeFilterFlag,
                                       Long appId,
                                       List<Long> privilegeIds) {
        this.topOrganizationId = topOrganizationId;
        this.targetOrganizationId = targetOrganizationId;
        this.fetchMemberFlag = fetchMemberFlag;
        this.groupTypes = groupTypes;
        this.privilegeFilterFlag = privilegeFilterFlag;
        this.appId = appId;
        this.privilegeIds = privilegeIds;
    }

    public Long getAppId() {
        return appId;
    }

    public Byte getFetchMemberFlag() {
        return fetchMemberFlag;
    }

    public List<String> getGroupTypes() {
        return groupTypes;
    }

    public Byte getPrivilegeFilterFlag() {
        return privilegeFilterFlag;
    }

    public List<Long> getPrivilegeIds() {
        return privilegeIds;
    }

    public Long getTargetOrganizationId() {
        return targetOrganizationId;
    }

    public Long getTopOrganizationId() {
        return topOrganizationId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setFetchMemberFlag(Byte fetchMemberFlag) {
        this.fetchMemberFlag = fetchMemberFlag;
    }

    public void setGroupTypes(List<String> groupTypes) {
        this.groupTypes = groupTypes;
    }

    public void setPrivilegeFilterFlag(Byte privilegeFilterFlag) {
        this.privilegeFilterFlag = privilegeFilterFlag;
    }

    public void setPrivilegeIds(List<Long> privilegeIds) {
        this.privilegeIds = privilegeIds;
    }

    public void setTargetOrganizationId(Long targetOrganizationId) {
        this.targetOrganizationId = targetOrganizationId;
    }

    public void setTopOrganizationId(Long topOrganizationId) {
        this.topOrganizationId = topOrganizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }


}
