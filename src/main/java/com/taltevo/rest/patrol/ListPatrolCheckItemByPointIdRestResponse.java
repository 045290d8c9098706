/*
 * Wraps a list of PatrolCheckItemDTO for a point's check items. It has the same shape as
 * ListPatrolCheckItemsByPointIdRestResponse and extends RestResponseBase.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListPatrolCheckItemByPointIdRestResponse extends RestResponseBase {

    public List<PatrolCheckItemDTO> response;

    public List<PatrolCheckItemDTO> getResponse() {
        return response;
    }

    public void setResponse(List<PatrolCheckItemDTO> response) {
        this.response = response;
    }
}
