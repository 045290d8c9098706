/*
 * Wraps a CheckVipPhoneResponse in a RestResponseBase reply, the same payload type that
 * AclinkCheckVipPhoneRestResponse carries, through one public response field.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.CheckVipPhoneResponse;

public class AclinkCheckVipUserIdRestResponse extends RestResponseBase{
	
    public CheckVipPhoneResponse response;

    public CheckVipPhoneResponse getResponse() {
        return response;
    }

    public void setResponse(CheckVipPhoneResponse response) {
        this.response = response;
    }
}
