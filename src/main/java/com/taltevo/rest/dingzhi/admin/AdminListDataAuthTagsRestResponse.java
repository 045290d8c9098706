/*
 * Adds to RestResponseBase a response payload holding a list of admin tag DTOs; the list stays
 * null until setResponse is called.
 */
package com.taltevo.rest.dingzhi.admin;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class AdminListDataAuthTagsRestResponse extends RestResponseBase {

    public List<DingzhiAdminDataAuthTagDTO> response;

    public AdminListDataAuthTagsRestResponse() {

    }

    public List<DingzhiAdminDataAuthTagDTO> getResponse() {
        return response;
    }

    public void setResponse(List<DingzhiAdminDataAuthTagDTO> response) {
        this.response = response;
    }
}
