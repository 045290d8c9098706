/*
 * Holds key names such as userId and namespaceId as string constants; fields in an interface are
 * implicitly public static final, so callers read them without any instance.
 */
package com.taltevo.rest.messaging;

public interface BadgeConstant {
    final String USER_ID = "userId";
    final String MODULE_ID = "moduleId";
    final String APP_NAME = "appName";
    final String FAMILY_ID = "familyId";
    
    final String ORGANIZATION_ID = "organizationId";
    final String COMMUNITY_ID = "communityId";
    final String NAMESPACE_ID = "namespaceId"; 
}
