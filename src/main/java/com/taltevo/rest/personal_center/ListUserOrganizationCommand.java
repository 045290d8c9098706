package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;

/**
 * Request of the list user organization call.
 */
public class ListUserOrganizationCommand {

    /**
     * No fields are declared; toString hands the object to StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
