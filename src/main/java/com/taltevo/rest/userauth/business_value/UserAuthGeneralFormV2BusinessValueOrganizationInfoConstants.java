/*
 * String keys for organization-info values in a general user-auth form, including a
 * placeholder-wrapped form of the name key.
 */
package com.taltevo.rest.userauth.business_value;

/**
 * @description : UserAuthGeneralFormBusinessValueOrganizationInfoV2 常量
 */
public class UserAuthGeneralFormV2BusinessValueOrganizationInfoConstants {

    public static final String ORGANIZATION_NAME = "organizationName";
    public static final String ORGANIZATION_ID  = "organizationId";
    public static final String ORGANIZATION_NAME_WITH_WILDCARD = "${#organizationName}";
}
