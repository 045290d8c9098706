/*
 * Wraps an AclinkQueryLogResponse as the response payload of the shared RestResponseBase envelope.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response：开门记录，参考#{com.taltevo.aclink.rest.aclink.AclinkQueryLogResponse}</li>
 * </ul>
 */
public class GetDoorOpenRecordRestResponse extends RestResponseBase {

    /**
     * The type resolves to AclinkQueryLogResponse in this package, since no import names another
     * class of that name.
     */
    public AclinkQueryLogResponse response;

    public GetDoorOpenRecordRestResponse() {
    }

    public AclinkQueryLogResponse getResponse() {
        return response;
    }

    public void setResponse(AclinkQueryLogResponse data) {
        this.response = data;
    }

}
