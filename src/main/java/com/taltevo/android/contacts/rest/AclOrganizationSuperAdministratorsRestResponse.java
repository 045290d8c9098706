/*
 * Carries the reply of the list-super-administrators call: the RestResponseBase fields plus a list
 * of OrganizationContactDTO. ListOrganizationSuperAdministratorsRequest names this class as its
 * response class, and callers read the list through getResponse.
 */
package com.taltevo.android.contacts.rest;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationContactDTO;

import java.util.List;

public class AclOrganizationSuperAdministratorsRestResponse extends RestResponseBase {
    private static final String TAG = AclOrganizationSuperAdministratorsRestResponse.class.getSimpleName();

    private List<OrganizationContactDTO> response;

    public List<OrganizationContactDTO> getResponse() {
        return response;
    }

    public void setResponse(List<OrganizationContactDTO> response) {
        this.response = response;
    }

}
