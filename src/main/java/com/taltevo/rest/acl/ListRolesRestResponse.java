/*
 * Wraps a ListRolesResponse from the admin subpackage, the role list, as the payload of a
 * RestResponseBase reply.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.acl.admin.ListRolesResponse;

/**
 * <ul>ListRolesRestResponse:返回角色的信息
 * <li>response：角色列表，见ListRolesResponse</li>
 * </ul>
 *
 */
public class ListRolesRestResponse extends RestResponseBase {
    /**
     * Null until setResponse runs, and it is returned as the same reference that was stored.
     */
    private ListRolesResponse response;

    public ListRolesResponse getResponse() {
        return response;
    }

    public void setResponse(ListRolesResponse response) {
        this.response = response;
    }
}
