/*
 * Holds no fields of its own; toString passes the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.member.memberorganization;

import com.taltevo.util.StringHelper;

/**
 * Data of a organization manager.
 */
public class OrganizationManagerDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
