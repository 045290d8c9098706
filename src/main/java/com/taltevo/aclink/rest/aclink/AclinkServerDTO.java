/*
 * Server record with a numeric id and an ipAddress string, exposed through getters; toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkServerDTO {

    public Long id;
    public String ipAddress;

    public Long getId() {
        return id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
