/*
 * Reply envelope pairing the RestResponseBase fields with an AclinkQueryLogResponse payload held
 * in the public response field.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetDoorOpenRecordRestResponse extends RestResponseBase {

public AclinkQueryLogResponse response;

    public AclinkQueryLogResponse getResponse() {
        return response;
    }

    public void setResponse(AclinkQueryLogResponse response) {
        this.response = response;
    }

}
