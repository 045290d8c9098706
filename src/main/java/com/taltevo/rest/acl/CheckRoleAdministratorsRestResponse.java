/*
 * Carries a RoleAuthorizationsDTO as the payload of a RestResponseBase reply, which by its own
 * comment gives a management role's scope.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

/**
 * <p>
 *     <ul>response: 如果role是管理角色，则返回其对应的管理范围，见RoleAuthorizationsDTO
 *     </ul>
 * </p>
 *
 */
public class CheckRoleAdministratorsRestResponse extends RestResponseBase {

    /**
     * Null unless setResponse is called, and stored without checks.
     */
    private RoleAuthorizationsDTO response;

    public RoleAuthorizationsDTO getResponse() {
        return response;
    }

    public void setResponse(RoleAuthorizationsDTO response) {
        this.response = response;
    }
}
