package com.taltevo.rest.family;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list user family by community id request.
 */
public class ListUserFamilyByCommunityIdRestResponse extends RestResponseBase {
    /**
     * The families sit one level deeper, in response.dtos, whereas
     * ListOwningFamilyMembersRestResponse holds its list directly.
     */
    public ListUserFamilyByCommunityIdResponse response;

    public ListUserFamilyByCommunityIdResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserFamilyByCommunityIdResponse response) {
        this.response = response;
    }
}
