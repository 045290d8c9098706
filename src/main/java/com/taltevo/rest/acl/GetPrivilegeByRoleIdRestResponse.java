/*
 * Wraps a GetPrivilegeByRoleIdResponse as the payload of a RestResponseBase reply, written with
 * setResponse and read with getResponse.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: GetPrivilegeByRoleIdResponse</li>
 * </ul>
 */
public class GetPrivilegeByRoleIdRestResponse extends RestResponseBase {
    
    /**
     * Null until set, and it is stored as given with no checks.
     */
    private GetPrivilegeByRoleIdResponse response;
    

    public GetPrivilegeByRoleIdResponse getResponse() 
    {
        return response;
    }

    public void setResponse(GetPrivilegeByRoleIdResponse response) 
    {
        this.response = response;
    }
}
