/*
 * Requests group parameters for a namespace, narrowed by a club type byte that ClubType.fromCode
 * maps to NORMAL for 1 or GUILD for 2.
 */
package com.taltevo.rest.group;

/**
 * Parameters of the get group parameters request.
 */
public class GetGroupParametersCommand {
    public Integer namespaceId;
    public Byte clubType;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Byte getClubType() {
        return clubType;
    }

    public void setClubType(Byte clubType) {
        this.clubType = clubType;
    }
}
