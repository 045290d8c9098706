/*
 * Wraps a KpassCheckQrResponse as the payload of the shared REST response base, read and written
 * through getResponse and setResponse.
 */
package com.taltevo.aclink.rest.aclink.kpass;

import com.taltevo.rest.RestResponseBase;

public class KpassCheckQrRestResponse extends RestResponseBase {
    public KpassCheckQrResponse response;
    
    public KpassCheckQrResponse getResponse() {
        return response;
    }
    
    public void setResponse(KpassCheckQrResponse response) {
        this.response = response;
    }

}
