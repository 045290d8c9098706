/*
 * Response carrying a list of resource number and time entries, with toString printing the object
 * as JSON through StringHelper.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetRentalResourceOrdersResponse {
    /**
     * ItemType records the list's element class, which generic erasure hides at runtime. The field
     * name starts with a capital letter while the setter parameter does not, so the setter assigns
     * without this.
     */
    @ItemType(ResourceNumberTimeDTO.class)
    public List<ResourceNumberTimeDTO> ResourceNumberTimes;

    public List<ResourceNumberTimeDTO> getResourceNumberTimes() {
        return ResourceNumberTimes;
    }

    public void setResourceNumberTimes(List<ResourceNumberTimeDTO> resourceNumberTimes) {
        ResourceNumberTimes = resourceNumberTimes;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
