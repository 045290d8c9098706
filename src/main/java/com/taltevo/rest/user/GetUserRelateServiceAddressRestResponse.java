/*
 * Wraps a list of UserServiceAddressDTO in the shared RestResponseBase envelope, exposing it
 * through the public response field and its getter and setter.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.openapi.UserServiceAddressDTO;

import java.util.List;

/**
 * REST envelope whose payload is a list of UserServiceAddressDTO.
 */
public class GetUserRelateServiceAddressRestResponse extends RestResponseBase {
    public List<UserServiceAddressDTO> response;

    public List<UserServiceAddressDTO> getResponse() {
        return response;
    }

    public void setResponse(List<UserServiceAddressDTO> response) {
        this.response = response;
    }
}
