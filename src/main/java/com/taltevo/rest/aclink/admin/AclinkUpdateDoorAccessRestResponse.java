/*
 * Wraps a GetAclinkSettingQrCodeResponse in a RestResponseBase reply, the same payload type as
 * AclinkGetAclinkSettingQrCodeRestResponse, through one public response field.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.GetAclinkSettingQrCodeResponse;

public class AclinkUpdateDoorAccessRestResponse extends RestResponseBase {
    public GetAclinkSettingQrCodeResponse response;

    public GetAclinkSettingQrCodeResponse getResponse() {
        return response;
    }

    public void setResponse(GetAclinkSettingQrCodeResponse response) {
        this.response = response;
    }
}
