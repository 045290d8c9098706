/*
 * Response payload with a list of AclinkGroupDTO groups and a nextPageAnchor for the next page.
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDoorGroupResponse {

    public List<AclinkGroupDTO> group;
    public Long nextPageAnchor;

    public List<AclinkGroupDTO> getGroup() {
        return group;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
