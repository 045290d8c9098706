package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list family bills and pays by family id request.
 */
public class ListFamilyBillsAndPaysByFamilyIdRestResponse extends RestResponseBase {
    /**
     * The payload bundles the bill list with the telephone numbers and the orgIsExist flag.
     */
    public ListFamilyBillsAndPaysByFamilyIdCommandResponse response;

    public ListFamilyBillsAndPaysByFamilyIdCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListFamilyBillsAndPaysByFamilyIdCommandResponse response) {
        this.response = response;
    }
}
