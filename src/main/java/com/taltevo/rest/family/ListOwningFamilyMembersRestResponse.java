package com.taltevo.rest.family;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * Reply envelope of the list owning family members request.
 */
public class ListOwningFamilyMembersRestResponse extends RestResponseBase {
    /**
     * The getter hands back the stored list itself, so changing it changes this response; it may
     * be null.
     */
    public List<FamilyMemberDTO> response;

    public List<FamilyMemberDTO> getResponse() {
        return response;
    }

    public void setResponse(List<FamilyMemberDTO> response) {
        this.response = response;
    }
}
