/*
 * Extends RestResponseBase with a ListMiniProgramModulesResponse payload; the module list itself
 * lives inside that payload, not on this class.
 */
package com.taltevo.rest.miniProgram;

import com.taltevo.rest.RestResponseBase;

public class ListMiniProgramModulesRestResponse extends RestResponseBase {

    public ListMiniProgramModulesResponse response;

    public ListMiniProgramModulesResponse getResponse() {
        return response;
    }

    public void setResponse(ListMiniProgramModulesResponse response) {
        this.response = response;
    }
}
