/*
 * Result listing AmalgamationCommunityDTO entries, wrapped by
 * AmalgamationListAmalgamationCommunityRestResponse; toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.amalgamation;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListAmalgamationCommunityResponse {

    /**
     * The annotation names the element class again beside the generic type; keep the two in step
     * if the element type changes.
     */
    @ItemType(AmalgamationCommunityDTO.class)
    public List<AmalgamationCommunityDTO> amalgamationCommunityDTOS;

    public List<AmalgamationCommunityDTO> getAmalgamationCommunityDTOS() {
        return amalgamationCommunityDTOS;
    }

    public void setAmalgamationCommunityDTOS(List<AmalgamationCommunityDTO> amalgamationCommunityDTOS) {
        this.amalgamationCommunityDTOS = amalgamationCommunityDTOS;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
