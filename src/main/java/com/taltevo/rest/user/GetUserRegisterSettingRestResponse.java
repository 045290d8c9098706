/*
 * RestResponseBase envelope carrying a GetUserRegisterSettingResponse. The payload remains null
 * until setResponse supplies it.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetUserRegisterSettingRestResponse extends RestResponseBase {
    public GetUserRegisterSettingResponse response;

    public GetUserRegisterSettingRestResponse() {
        
    }
    
    public GetUserRegisterSettingResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserRegisterSettingResponse response) {
        this.response = response;
    }
    

}
