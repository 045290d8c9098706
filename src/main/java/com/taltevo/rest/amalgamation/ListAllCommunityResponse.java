/*
 * Top-level result listing AllCommunityDTO groups, each one namespace with its communities;
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.amalgamation;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListAllCommunityResponse {

    /**
     * Unlike the nested lists, this field has no ItemType annotation.
     */
    public List<AllCommunityDTO> allCommunityDTOS;

    public List<AllCommunityDTO> getAllCommunityDTOS() {
        return allCommunityDTOS;
    }

    public void setAllCommunityDTOS(List<AllCommunityDTO> allCommunityDTOS) {
        this.allCommunityDTOS = allCommunityDTOS;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
