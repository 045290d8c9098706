/*
 * Interface constants: a scope string and seven int template codes for authority log entries,
 * numbered separately from AuthorityOperateType's byte codes.
 */
package com.taltevo.rest.acl;

public interface AuthorityOperateLogTemplateCode {
    String SCOPE = "authority.log";
    int CHANGE_SUPER_ADMIN_RESERVE_SYSTEM_ADMIN = 1;
    int CHANGE_SUPER_ADMIN_NOT_RESERVE_SYSTEM_ADMIN = 2;
    int ADD_SYSTEM_ADMIN = 3;
    int REMOVE_SYSTEM_ADMIN = 4;
    int ADD_APP_ADMIN = 5;
    int ALTER_APP_ADMIN = 6;
    int REMOVE_APP_ADMIN = 7;
}
