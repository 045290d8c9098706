package com.taltevo.rest.rentalv2.admin;

import com.taltevo.util.StringHelper;

/**
 * Data of a resource number time.
 */
public class ResourceNumberTimeDTO {

    /**
     * No fields are declared, so toString has nothing of its own to render.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
