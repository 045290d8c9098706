/*
 * Extends RestResponseBase with a response field typed as ModuleCategoryTreeDTO, exposed through a
 * plain getter and setter.
 */
package com.taltevo.rest.module;

import com.taltevo.rest.RestResponseBase;

public class GetModuleCategoryTreeRestResponse  extends RestResponseBase{

    public ModuleCategoryTreeDTO response;

    public ModuleCategoryTreeDTO getResponse() {
        return response;
    }

    public void setResponse(ModuleCategoryTreeDTO response) {
        this.response = response;
    }
}
