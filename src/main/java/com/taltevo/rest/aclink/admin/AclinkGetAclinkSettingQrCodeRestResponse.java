/*
 * Wraps a GetAclinkSettingQrCodeResponse in a RestResponseBase reply through one public response
 * field.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.GetAclinkSettingQrCodeResponse;

public class AclinkGetAclinkSettingQrCodeRestResponse extends RestResponseBase {

    public GetAclinkSettingQrCodeResponse response;

    /**
     * Adds nothing over the default constructor Java would supply, and it leaves response null
     * until it is set.
     */
    public AclinkGetAclinkSettingQrCodeRestResponse(){

    }

    public GetAclinkSettingQrCodeResponse getResponse() {
        return response;
    }

    public void setResponse(GetAclinkSettingQrCodeResponse response) {
        this.response = response;
    }
}
