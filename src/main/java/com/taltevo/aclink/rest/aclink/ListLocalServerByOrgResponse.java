/*
 * Response payload carrying a list of AclinkServerDTO entries behind a getter. toString delegates
 * to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListLocalServerByOrgResponse {

    public List<AclinkServerDTO> listServer;

    public List<AclinkServerDTO> getListServer() {
        return listServer;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
