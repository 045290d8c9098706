/*
 * Response payload carrying a list of AclinkCameraDTO entries behind a getter. toString delegates
 * to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListLocalCamerasResponse {

    public List<AclinkCameraDTO> aclinkCameras;

    public List<AclinkCameraDTO> getAclinkCameras() {
        return aclinkCameras;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
