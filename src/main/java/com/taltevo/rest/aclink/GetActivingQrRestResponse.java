/*
 * Has the same shape as GetAclinkMsgCmdRestResponse: it extends RestResponseBase and adds one
 * public DoorMessage field, response, with a getter and setter, and it does not override toString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.DoorMessage;

public class GetActivingQrRestResponse extends RestResponseBase{
    public DoorMessage response;

    public DoorMessage getResponse() {
        return response;
    }

    public void setResponse(DoorMessage response) {
        this.response = response;
    }
}
