/*
 * Maps an owner-type string to one of four enum constants; each constant's code is the same text
 * as its own name.
 */
package com.taltevo.rest.promotion.point.pointlogs;

import org.apache.commons.lang.StringUtils;

public enum PointUserType {
    EhUsers("EhUsers"),EhOrganizations("EhOrganizations"),EhPools("EhPools"),EhBanks("EhBanks");
    private String code;
    /**
     * Returns EhUsers for a blank or unknown code, so this never returns null. Matching is exact
     * and case-sensitive, so "ehusers" also falls back to EhUsers.
     */
    public static PointUserType fromCode(String code) {
        if (StringUtils.isBlank(code)) {
            return PointUserType.EhUsers;
        }
        for (PointUserType value : PointUserType.values()) {
            if (value.code.equals(code)) {
                return value;

            }
        }
        return PointUserType.EhUsers;
    }

    public String getCode() {
        return code;
    }

    PointUserType(String code) {
        this.code = code;
    }
}
